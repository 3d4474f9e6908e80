/*
 * Binds one item_invent layout, a RelativeLayout with two TextViews, date and nom, and one Button,
 * num, keeping each in a final field. Each inflate overload loads the layout and calls bind, which
 * finds the three children in order, returns a binding only when all exist, and otherwise throws
 * with the first missing resource name.
 */
package com.brivavan.patiencegs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivavan.patiencegs.R;

public final class ItemInventBinding implements ViewBinding {
  /**
   * Returned by getRoot; this is the view to add to a list or container.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView nom;

  @NonNull
  public final Button num;

  /**
   * Private, so a binding only exists when all three views were found.
   */
  private ItemInventBinding(@NonNull RelativeLayout rootView, @NonNull TextView date,
      @NonNull TextView nom, @NonNull Button num) {
    this.rootView = rootView;
    this.date = date;
    this.nom = nom;
    this.num = num;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInventBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the item unattached and without parent-derived LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflated item as the return value, and parent only shapes its LayoutParams.
    View root = inflater.inflate(R.layout.item_invent, parent, false);
    if (attachToParent) {
      // A true attachToParent requires parent to be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInventBinding bind(@NonNull View rootView) {
    // The ID of the lookup in progress, reported if that lookup fails.
    int id;
    missingId: {
      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.nom;
      TextView nom = ViewBindings.findChildViewById(rootView, id);
      if (nom == null) {
        break missingId;
      }

      id = R.id.num;
      Button num = ViewBindings.findChildViewById(rootView, id);
      if (num == null) {
        break missingId;
      }

      // A non-RelativeLayout root fails the cast here.
      return new ItemInventBinding((RelativeLayout) rootView, date, nom, num);
    }
    // Names the missing view, for example the date ID if date was the first not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
