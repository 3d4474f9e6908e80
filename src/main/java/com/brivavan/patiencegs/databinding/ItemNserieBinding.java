/*
 * Binds one item_nserie layout, a RelativeLayout holding the TextView nserie and the ImageView
 * sup, and keeps both in final fields. Inflating goes through bind, which returns a binding only
 * when both children are present and otherwise throws, naming the first missing ID.
 */
package com.brivavan.patiencegs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivavan.patiencegs.R;

public final class ItemNserieBinding implements ViewBinding {
  /**
   * The inflated root, handed back by getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView nserie;

  @NonNull
  public final ImageView sup;

  /**
   * Private; bind supplies both views once they are found.
   */
  private ItemNserieBinding(@NonNull RelativeLayout rootView, @NonNull TextView nserie,
      @NonNull ImageView sup) {
    this.rootView = rootView;
    this.nserie = nserie;
    this.sup = sup;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNserieBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNserieBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the item view, not the parent, is what gets bound.
    View root = inflater.inflate(R.layout.item_nserie, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNserieBinding bind(@NonNull View rootView) {
    // Remembers which ID is being searched for; if nserie is missing, sup is never looked up.
    int id;
    missingId: {
      id = R.id.nserie;
      TextView nserie = ViewBindings.findChildViewById(rootView, id);
      if (nserie == null) {
        break missingId;
      }

      id = R.id.sup;
      ImageView sup = ViewBindings.findChildViewById(rootView, id);
      if (sup == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout.
      return new ItemNserieBinding((RelativeLayout) rootView, nserie, sup);
    }
    // Reached only by a break, with id set to the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
