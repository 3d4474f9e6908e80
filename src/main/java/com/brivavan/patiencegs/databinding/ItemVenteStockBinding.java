/*
 * Binds one item_vente_stock layout, whose root is a RelativeLayout, and exposes its twelve
 * children as final fields: five Buttons, six TextViews and one EditText. It has the same nine
 * views as ItemStockinventBinding plus three more TextViews, prix, prixfac and quaexiste. Each
 * inflate overload loads the layout and passes its root to bind, which finds the children in a
 * fixed order and either returns a full binding or throws a NullPointerException naming the first
 * missing ID. Once built, a binding refers to one view tree only and its fields cannot be
 * reassigned.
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

public final class ItemVenteStockBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the view passed to bind, typed as RelativeLayout.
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
  public final TextView prix;

  @NonNull
  public final TextView prixfac;

  @NonNull
  public final EditText qua;

  @NonNull
  public final TextView quaexiste;

  /**
   * Private, so every instance has passed all twelve null checks in bind.
   */
  private ItemVenteStockBinding(@NonNull RelativeLayout rootView, @NonNull Button clos,
      @NonNull TextView dat, @NonNull TextView des, @NonNull TextView idSto, @NonNull Button moi,
      @NonNull Button plus, @NonNull Button plus100, @NonNull Button plus50, @NonNull TextView prix,
      @NonNull TextView prixfac, @NonNull EditText qua, @NonNull TextView quaexiste) {
    this.rootView = rootView;
    this.clos = clos;
    this.dat = dat;
    this.des = des;
    this.idSto = idSto;
    this.moi = moi;
    this.plus = plus;
    this.plus100 = plus100;
    this.plus50 = plus50;
    this.prix = prix;
    this.prixfac = prixfac;
    this.qua = qua;
    this.quaexiste = quaexiste;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVenteStockBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces an item with no parent, so it takes no parent-derived LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVenteStockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the item as the returned view; parent only supplies
    // LayoutParams.
    View root = inflater.inflate(R.layout.item_vente_stock, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null or addView throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVenteStockBinding bind(@NonNull View rootView) {
    // Holds the ID of the current lookup; after a break it names the missing view.
    int id;
    missingId: {
      // The order matters only for error reporting: the first absent view, in this order, is the
      // one named.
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

      // The resource ID id_sto maps to the field idSto.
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

      // prix, prixfac and quaexiste are the three lookups this binding has beyond
      // ItemStockinventBinding.
      id = R.id.prix;
      TextView prix = ViewBindings.findChildViewById(rootView, id);
      if (prix == null) {
        break missingId;
      }

      id = R.id.prixfac;
      TextView prixfac = ViewBindings.findChildViewById(rootView, id);
      if (prixfac == null) {
        break missingId;
      }

      id = R.id.qua;
      EditText qua = ViewBindings.findChildViewById(rootView, id);
      if (qua == null) {
        break missingId;
      }

      // The last lookup; passing it means all twelve children exist.
      id = R.id.quaexiste;
      TextView quaexiste = ViewBindings.findChildViewById(rootView, id);
      if (quaexiste == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a RelativeLayout.
      return new ItemVenteStockBinding((RelativeLayout) rootView, clos, dat, des, idSto, moi, plus,
          plus100, plus50, prix, prixfac, qua, quaexiste);
    }
    // Reached only by a break; if only quaexiste is missing, the message names that ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
