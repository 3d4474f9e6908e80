/*
 * Binds one item_stockinvent layout, a RelativeLayout with five Buttons, three TextViews and one
 * EditText, and keeps each child in a final field. The two inflate overloads both go through bind,
 * which checks the nine children in a fixed order and throws on the first one missing, so a
 * returned binding never has a null field. Its field names, types and lookup order are the same as
 * in ItemCodebareBinding; only the layout resource differs, so each class checks its own layout.
 */
package com.brivavan.patiencegs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivavan.patiencegs.R;

public final class ItemStockinventBinding implements ViewBinding {
  /**
   * The bound root, returned by getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button clos;

  @NonNull
  public final TextView dat;

  @NonNull
  public final TextView des;

  @NonNull
  public final TextView idSto;

  @NonNull
  public final Button moi;

  @NonNull
  public final Button plus;

  @NonNull
  public final Button plus100;

  @NonNull
  public final Button plus50;

  @NonNull
  public final EditText qua;

  /**
   * Private; bind is the only path that creates an instance.
   */
  private ItemStockinventBinding(@NonNull RelativeLayout rootView, @NonNull Button clos,
      @NonNull TextView dat, @NonNull TextView des, @NonNull TextView idSto, @NonNull Button moi,
      @NonNull Button plus, @NonNull Button plus100, @NonNull Button plus50,
      @NonNull EditText qua) {
    this.rootView = rootView;
    this.clos = clos;
    this.dat = dat;
    this.des = des;
    this.idSto = idSto;
    this.moi = moi;
    this.plus = plus;
    this.plus100 = plus100;
    this.plus50 = plus50;
    this.qua = qua;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStockinventBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate with a null parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStockinventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the inflater return the item view, with parent used only for
    // LayoutParams.
    View root = inflater.inflate(R.layout.item_stockinvent, parent, false);
    if (attachToParent) {
      // Attach manually only when asked; a null parent with a true flag throws at addView.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStockinventBinding bind(@NonNull View rootView) {
    // The ID being searched for, kept so that a break can report it.
    int id;
    missingId: {
      // Lookups run in this order, and the first failure stops all later ones.
      id = R.id.clos;
      Button clos = ViewBindings.findChildViewById(rootView, id);
      if (clos == null) {
        break missingId;
      }

      id = R.id.dat;
      TextView dat = ViewBindings.findChildViewById(rootView, id);
      if (dat == null) {
        break missingId;
      }

      id = R.id.des;
      TextView des = ViewBindings.findChildViewById(rootView, id);
      if (des == null) {
        break missingId;
      }

      // The resource ID id_sto is stored as idSto.
      id = R.id.id_sto;
      TextView idSto = ViewBindings.findChildViewById(rootView, id);
      if (idSto == null) {
        break missingId;
      }

      id = R.id.moi;
      Button moi = ViewBindings.findChildViewById(rootView, id);
      if (moi == null) {
        break missingId;
      }

      id = R.id.plus;
      Button plus = ViewBindings.findChildViewById(rootView, id);
      if (plus == null) {
        break missingId;
      }

      id = R.id.plus100;
      Button plus100 = ViewBindings.findChildViewById(rootView, id);
      if (plus100 == null) {
        break missingId;
      }

      id = R.id.plus50;
      Button plus50 = ViewBindings.findChildViewById(rootView, id);
      if (plus50 == null) {
        break missingId;
      }

      id = R.id.qua;
      // The quantity field is an EditText, unlike the TextViews around it.
      EditText qua = ViewBindings.findChildViewById(rootView, id);
      if (qua == null) {
        break missingId;
      }

      // The layout's root must be a RelativeLayout for this cast to pass.
      return new ItemStockinventBinding((RelativeLayout) rootView, clos, dat, des, idSto, moi, plus,
          plus100, plus50, qua);
    }
    // Converts the failing ID into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
