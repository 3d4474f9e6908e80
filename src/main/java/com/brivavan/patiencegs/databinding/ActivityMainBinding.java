/*
 * Binds the activity_main layout to typed fields: inflate builds the layout and hands its root to
 * bind, which finds basse, button, ip, mail and pass by id and passes them, with the root, to the
 * private constructor. The main field is the root LinearLayout itself rather than a looked-up
 * child. If any lookup returns null, bind throws NullPointerException naming the first missing id
 * in lookup order, so a returned binding always has all six fields set.
 */
package com.brivavan.patiencegs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivavan.patiencegs.R;

/**
 * Built only by inflate or bind; its fields are final references to views under one root.
 */
public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText basse;

  @NonNull
  public final Button button;

  @NonNull
  public final EditText ip;

  @NonNull
  public final EditText mail;

  /**
   * Same object as rootView; bind assigns the root here without a lookup.
   */
  @NonNull
  public final LinearLayout main;

  @NonNull
  public final EditText pass;

  private ActivityMainBinding(@NonNull LinearLayout rootView, @NonNull EditText basse,
      @NonNull Button button, @NonNull EditText ip, @NonNull EditText mail,
      @NonNull LinearLayout main, @NonNull EditText pass) {
    this.rootView = rootView;
    this.basse = basse;
    this.button = button;
    this.ip = ip;
    this.mail = mail;
    this.main = main;
    this.pass = pass;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    // attachToParent true requires a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.basse;
      EditText basse = ViewBindings.findChildViewById(rootView, id);
      if (basse == null) {
        break missingId;
      }

      id = R.id.button;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.ip;
      EditText ip = ViewBindings.findChildViewById(rootView, id);
      if (ip == null) {
        break missingId;
      }

      id = R.id.mail;
      EditText mail = ViewBindings.findChildViewById(rootView, id);
      if (mail == null) {
        break missingId;
      }

      // Placed between the mail and pass lookups to follow alphabetical id order; it performs no
      // lookup, so it never sets id and never triggers the error path.
      LinearLayout main = (LinearLayout) rootView;

      id = R.id.pass;
      EditText pass = ViewBindings.findChildViewById(rootView, id);
      if (pass == null) {
        break missingId;
      }

      // main and rootView refer to the same view; the cast throws ClassCastException if the root
      // is not a LinearLayout.
      return new ActivityMainBinding((LinearLayout) rootView, basse, button, ip, mail, main, pass);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
