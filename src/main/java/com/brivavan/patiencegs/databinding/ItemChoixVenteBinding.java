/*
 * Binds the item_choix_vente layout to typed fields: two TextViews and two Buttons under a
 * RelativeLayout root. inflate builds the tree and passes the root to bind. bind returns a binding
 * only when all four children are found by id, and otherwise throws a NullPointerException naming
 * the first missing one.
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

public final class ItemChoixVenteBinding implements ViewBinding {
  /**
   * The root is a RelativeLayout; the cast in bind enforces this and getRoot returns that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView nom;

  /**
   * num and validation are both Buttons, so only the constructor's argument order, num before
   * validation, keeps them from being swapped.
   */
  @NonNull
  public final Button num;

  @NonNull
  public final Button validation;

  private ItemChoixVenteBinding(@NonNull RelativeLayout rootView, @NonNull TextView date,
      @NonNull TextView nom, @NonNull Button num, @NonNull Button validation) {
    this.rootView = rootView;
    this.date = date;
    this.nom = nom;
    this.num = num;
    this.validation = validation;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChoixVenteBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so the root's layout_* attributes are not
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChoixVenteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while false keeps the root detached, so bind always
    // receives the layout's own root.
    View root = inflater.inflate(R.layout.item_choix_vente, parent, false);
    // attachToParent true with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChoixVenteBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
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

      id = R.id.validation;
      Button validation = ViewBindings.findChildViewById(rootView, id);
      if (validation == null) {
        break missingId;
      }

      // Reached only when date, nom, num and validation were all found; the cast throws
      // ClassCastException if the inflated root is not a RelativeLayout.
      return new ItemChoixVenteBinding((RelativeLayout) rootView, date, nom, num, validation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
