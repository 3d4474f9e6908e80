/*
 * Binds one item_confermation layout, whose root is a LinearLayout, and holds its two ImageViews,
 * one CardView, three TextViews and one RecyclerView in final fields. Either inflate overload
 * loads the layout and hands its root to bind, and bind may also be called on a root that already
 * exists. bind looks up the seven children in a fixed order and throws on the first one it cannot
 * find, so a returned binding always has every field set. bind only finds the RecyclerView; it
 * sets no adapter or layout manager on it.
 */
package com.brivavan.patiencegs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivavan.patiencegs.R;

public final class ItemConfermationBinding implements ViewBinding {
  /**
   * The LinearLayout returned by getRoot; getRoot's return type is narrowed from View to this
   * type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView confermation;

  @NonNull
  public final ImageView confermationvert;

  @NonNull
  public final CardView linn;

  @NonNull
  public final TextView qte;

  @NonNull
  public final TextView qtedemande;

  @NonNull
  public final RecyclerView recyclerEvenement2;

  @NonNull
  public final TextView stock;

  /**
   * Private; only bind calls it, after every lookup has succeeded.
   */
  private ItemConfermationBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView confermation, @NonNull ImageView confermationvert,
      @NonNull CardView linn, @NonNull TextView qte, @NonNull TextView qtedemande,
      @NonNull RecyclerView recyclerEvenement2, @NonNull TextView stock) {
    this.rootView = rootView;
    this.confermation = confermation;
    this.confermationvert = confermationvert;
    this.linn = linn;
    this.qte = qte;
    this.qtedemande = qtedemande;
    this.recyclerEvenement2 = recyclerEvenement2;
    this.stock = stock;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemConfermationBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the caller must add getRoot to a container later if it is to be
    // shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemConfermationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so parent only shapes the LayoutParams and the returned
    // view is the layout's own root.
    View root = inflater.inflate(R.layout.item_confermation, parent, false);
    if (attachToParent) {
      // Attaching is a separate step so inflate still returns a binding for the item; a true flag
      // with a null parent fails at addView.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemConfermationBinding bind(@NonNull View rootView) {
    // Keeps the ID of the lookup in progress for the error message.
    int id;
    missingId: {
      id = R.id.confermation;
      ImageView confermation = ViewBindings.findChildViewById(rootView, id);
      if (confermation == null) {
        break missingId;
      }

      id = R.id.confermationvert;
      ImageView confermationvert = ViewBindings.findChildViewById(rootView, id);
      if (confermationvert == null) {
        break missingId;
      }

      id = R.id.linn;
      // The CardView is looked up like any other child and stored as linn.
      CardView linn = ViewBindings.findChildViewById(rootView, id);
      if (linn == null) {
        break missingId;
      }

      id = R.id.qte;
      TextView qte = ViewBindings.findChildViewById(rootView, id);
      if (qte == null) {
        break missingId;
      }

      id = R.id.qtedemande;
      TextView qtedemande = ViewBindings.findChildViewById(rootView, id);
      if (qtedemande == null) {
        break missingId;
      }

      id = R.id.recycler_evenement2;
      // The resource ID recycler_evenement2 maps to the field recyclerEvenement2.
      RecyclerView recyclerEvenement2 = ViewBindings.findChildViewById(rootView, id);
      if (recyclerEvenement2 == null) {
        break missingId;
      }

      id = R.id.stock;
      TextView stock = ViewBindings.findChildViewById(rootView, id);
      if (stock == null) {
        break missingId;
      }

      // ClassCastException if the layout's root is not a LinearLayout.
      return new ItemConfermationBinding((LinearLayout) rootView, confermation, confermationvert,
          linn, qte, qtedemande, recyclerEvenement2, stock);
    }
    // Only reached by a break; id then holds the first ID that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
