/*
 * Binds one item_dialog_quantite layout, a LinearLayout holding two TextViews, qte and stock, and
 * keeps both in final fields. The inflate overloads load the layout and call bind, which returns a
 * binding only when both views are present and otherwise throws, naming the missing ID.
 */
package com.brivavan.patiencegs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivavan.patiencegs.R;

public final class ItemDialogQuantiteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView qte;

  @NonNull
  public final TextView stock;

  /**
   * Private; bind is the only caller.
   */
  private ItemDialogQuantiteBinding(@NonNull LinearLayout rootView, @NonNull TextView qte,
      @NonNull TextView stock) {
    this.rootView = rootView;
    this.qte = qte;
    this.stock = stock;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDialogQuantiteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDialogQuantiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the return value the inflated item; parent is used only for
    // LayoutParams.
    View root = inflater.inflate(R.layout.item_dialog_quantite, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDialogQuantiteBinding bind(@NonNull View rootView) {
    // Tracks the current lookup; if qte is absent the error names qte and stock is never searched
    // for.
    int id;
    missingId: {
      id = R.id.qte;
      TextView qte = ViewBindings.findChildViewById(rootView, id);
      if (qte == null) {
        break missingId;
      }

      id = R.id.stock;
      TextView stock = ViewBindings.findChildViewById(rootView, id);
      if (stock == null) {
        break missingId;
      }

      // The root must be a LinearLayout or the cast throws.
      return new ItemDialogQuantiteBinding((LinearLayout) rootView, qte, stock);
    }
    // Builds a readable message from the ID that broke out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
