/*
 * Binds the activity_demmane_client layout to typed fields: inflate builds the layout and hands
 * its root to bind, which finds button, message, nom, tel and tel2 by id and passes them, with the
 * root, to the private constructor. The main field is the LinearLayout root itself, not a
 * looked-up child. If any lookup returns null, bind throws NullPointerException naming the first
 * missing id in lookup order, and no binding is created.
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
 * Created only by inflate or bind; every field refers to a view found under the same root.
 */
public final class ActivityDemmaneClientBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button button;

  /**
   * Holds the same object as rootView, since bind assigns the root to it directly.
   */
  @NonNull
  public final LinearLayout main;

  @NonNull
  public final EditText message;

  @NonNull
  public final EditText nom;

  @NonNull
  public final EditText tel;

  @NonNull
  public final EditText tel2;

  private ActivityDemmaneClientBinding(@NonNull LinearLayout rootView, @NonNull Button button,
      @NonNull LinearLayout main, @NonNull EditText message, @NonNull EditText nom,
      @NonNull EditText tel, @NonNull EditText tel2) {
    this.rootView = rootView;
    this.button = button;
    this.main = main;
    this.message = message;
    this.nom = nom;
    this.tel = tel;
    this.tel2 = tel2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDemmaneClientBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDemmaneClientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_demmane_client, parent, false);
    // parent must be non-null here; inflating with attachToParent false above gave the root the
    // parent's layout params without adding it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDemmaneClientBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.button;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      // The root carries the id main, so it is used directly and cannot fail as a lookup; a root
      // of another type throws ClassCastException here.
      LinearLayout main = (LinearLayout) rootView;

      // Lookup order decides which id the error names: with message and tel both absent, it names
      // message, because that check comes first.
      id = R.id.message;
      EditText message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.nom;
      EditText nom = ViewBindings.findChildViewById(rootView, id);
      if (nom == null) {
        break missingId;
      }

      id = R.id.tel;
      EditText tel = ViewBindings.findChildViewById(rootView, id);
      if (tel == null) {
        break missingId;
      }

      id = R.id.tel2;
      EditText tel2 = ViewBindings.findChildViewById(rootView, id);
      if (tel2 == null) {
        break missingId;
      }

      // Reached only after all five lookups found their views.
      return new ActivityDemmaneClientBinding((LinearLayout) rootView, button, main, message, nom,
          tel, tel2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
