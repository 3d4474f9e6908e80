/*
 * Binds the activity_inventaire layout to typed fields: inflate builds the layout and passes its
 * root to bind, which looks up seven views by id, in alphabetical order of the ids, and hands them
 * with the root to the private constructor. Unlike bindings whose root is named main, the root
 * here is not exposed as its own field; it is reachable only through getRoot. A missing view makes
 * bind throw NullPointerException naming the first id not found, so a returned binding always has
 * every field set.
 */
package com.brivavan.patiencegs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.brivavan.patiencegs.R;

/**
 * Fields are final and non-null once constructed; instances come only from inflate or bind.
 */
public final class ActivityInventaireBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout bar;

  @NonNull
  public final EditText des;

  @NonNull
  public final TextView fullname;

  @NonNull
  public final TextView num;

  @NonNull
  public final TextView qua;

  /**
   * Field name is the camel-case form of the layout id recycler_evenement2, which is the id bind
   * looks up.
   */
  @NonNull
  public final RecyclerView recyclerEvenement2;

  @NonNull
  public final CollapsingToolbarLayout toolbar;

  /**
   * Private so that only bind, after all lookups succeed, can build an instance; argument order
   * must match the call in bind.
   */
  private ActivityInventaireBinding(@NonNull LinearLayout rootView, @NonNull AppBarLayout bar,
      @NonNull EditText des, @NonNull TextView fullname, @NonNull TextView num, @NonNull TextView qua,
      @NonNull RecyclerView recyclerEvenement2, @NonNull CollapsingToolbarLayout toolbar) {
    this.rootView = rootView;
    this.bar = bar;
    this.des = des;
    this.fullname = fullname;
    this.num = num;
    this.qua = qua;
    this.recyclerEvenement2 = recyclerEvenement2;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInventaireBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInventaireBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params to the root without attaching it; attaching happens below
    // only on request and then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_inventaire, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInventaireBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // When several ids are missing, the first in this order is reported; with des and toolbar
      // both absent the message names des.
      id = R.id.bar;
      AppBarLayout bar = ViewBindings.findChildViewById(rootView, id);
      if (bar == null) {
        break missingId;
      }

      id = R.id.des;
      EditText des = ViewBindings.findChildViewById(rootView, id);
      if (des == null) {
        break missingId;
      }

      id = R.id.fullname;
      TextView fullname = ViewBindings.findChildViewById(rootView, id);
      if (fullname == null) {
        break missingId;
      }

      id = R.id.num;
      TextView num = ViewBindings.findChildViewById(rootView, id);
      if (num == null) {
        break missingId;
      }

      id = R.id.qua;
      TextView qua = ViewBindings.findChildViewById(rootView, id);
      if (qua == null) {
        break missingId;
      }

      id = R.id.recycler_evenement2;
      RecyclerView recyclerEvenement2 = ViewBindings.findChildViewById(rootView, id);
      if (recyclerEvenement2 == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CollapsingToolbarLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout, even when every
      // lookup succeeded.
      return new ActivityInventaireBinding((LinearLayout) rootView, bar, des, fullname, num, qua,
          recyclerEvenement2, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName turns the failed numeric id back into its package-qualified resource name
    // for the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
