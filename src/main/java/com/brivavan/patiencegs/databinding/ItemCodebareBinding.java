/*
 * Binds one item_codebare layout, a RelativeLayout root holding five Buttons, three TextViews and
 * one EditText, and keeps each of them in a final field. The inflate overloads load the layout and
 * pass its root to bind. bind checks the nine children in order and either returns a complete
 * binding or throws a NullPointerException naming the first missing ID. The field set and the
 * lookup order match ItemStockinventBinding exactly; only the layout resource differs.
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

public final class ItemCodebareBinding implements ViewBinding {
  /**
   * Private and final, returned unchanged by getRoot.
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
   * Reachable only through bind, so no field is ever null.
   */
  private ItemCodebareBinding(@NonNull RelativeLayout rootView, @NonNull Button clos,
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
  public static ItemCodebareBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for building a detached item, with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCodebareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The last argument stays false so the returned root is the item view and not the parent;
    // attaching is done by hand below.
    View root = inflater.inflate(R.layout.item_codebare, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, and then parent must not be null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCodebareBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up, so the error after a break can name it.
    int id;
    missingId: {
      // The first missing view, in this order, decides which ID the exception reports.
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

      // The resource ID id_sto is stored in the field idSto.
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
      // qua is an EditText, so callers can read and change its text directly.
      EditText qua = ViewBindings.findChildViewById(rootView, id);
      if (qua == null) {
        break missingId;
      }

      // ClassCastException here if the layout root is not a RelativeLayout.
      return new ItemCodebareBinding((RelativeLayout) rootView, clos, dat, des, idSto, moi, plus,
          plus100, plus50, qua);
    }
    // Reached only by a break, with id naming the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
