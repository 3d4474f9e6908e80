/*
 * Binds one item_client layout, whose root is a RelativeLayout, and exposes its ten TextView
 * children and one ImageView as final fields, so callers reach each view without their own
 * lookups. Both inflate methods end in bind, and bind can also take a root the caller already has.
 * bind searches for the eleven children in a fixed order and builds the object only when all are
 * found; otherwise it throws, naming the first ID it could not find. The fields are set once in
 * the constructor, so a binding stays tied to the single view tree it was built from.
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

public final class ItemClientBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same view handed to bind, cast to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView adresse;

  @NonNull
  public final TextView ccp;

  @NonNull
  public final TextView credit;

  @NonNull
  public final TextView id;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextView mpm;

  @NonNull
  public final TextView ne;

  @NonNull
  public final TextView nidentite;

  @NonNull
  public final TextView nom;

  @NonNull
  public final ImageView ok;

  @NonNull
  public final TextView tel;

  /**
   * Private, so every instance comes from bind, which has already checked that each argument is
   * non-null.
   */
  private ItemClientBinding(@NonNull RelativeLayout rootView, @NonNull TextView adresse,
      @NonNull TextView ccp, @NonNull TextView credit, @NonNull TextView id,
      @NonNull TextView message, @NonNull TextView mpm, @NonNull TextView ne,
      @NonNull TextView nidentite, @NonNull TextView nom, @NonNull ImageView ok,
      @NonNull TextView tel) {
    this.rootView = rootView;
    this.adresse = adresse;
    this.ccp = ccp;
    this.credit = credit;
    this.id = id;
    this.message = message;
    this.mpm = mpm;
    this.ne = ne;
    this.nidentite = nidentite;
    this.nom = nom;
    this.ok = ok;
    this.tel = tel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemClientBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the root's own layout attributes are not turned into LayoutParams
    // until some container adds the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemClientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater only uses parent to build matching
    // LayoutParams and returns the item view itself rather than the parent.
    View root = inflater.inflate(R.layout.item_client, parent, false);
    // A true attachToParent needs a non-null parent, because addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemClientBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress so that, after a break, the exception names exactly
    // the view that was not found.
    int id;
    // Every failed lookup breaks out of this labelled block; the block can only end normally by
    // returning the finished binding.
    missingId: {
      id = R.id.adresse;
      // If adresse is found but ccp is not, the break happens with id still equal to R.id.ccp, and
      // that is the name reported.
      TextView adresse = ViewBindings.findChildViewById(rootView, id);
      if (adresse == null) {
        break missingId;
      }

      id = R.id.ccp;
      TextView ccp = ViewBindings.findChildViewById(rootView, id);
      if (ccp == null) {
        break missingId;
      }

      id = R.id.credit;
      TextView credit = ViewBindings.findChildViewById(rootView, id);
      if (credit == null) {
        break missingId;
      }

      id = R.id.id;
      // Named id_ because id is already the int that tracks the current lookup.
      TextView id_ = ViewBindings.findChildViewById(rootView, id);
      if (id_ == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.mpm;
      TextView mpm = ViewBindings.findChildViewById(rootView, id);
      if (mpm == null) {
        break missingId;
      }

      id = R.id.ne;
      TextView ne = ViewBindings.findChildViewById(rootView, id);
      if (ne == null) {
        break missingId;
      }

      id = R.id.nidentite;
      TextView nidentite = ViewBindings.findChildViewById(rootView, id);
      if (nidentite == null) {
        break missingId;
      }

      id = R.id.nom;
      TextView nom = ViewBindings.findChildViewById(rootView, id);
      if (nom == null) {
        break missingId;
      }

      id = R.id.ok;
      ImageView ok = ViewBindings.findChildViewById(rootView, id);
      if (ok == null) {
        break missingId;
      }

      id = R.id.tel;
      TextView tel = ViewBindings.findChildViewById(rootView, id);
      if (tel == null) {
        break missingId;
      }

      // The cast expects the root of item_client to be a RelativeLayout; any other root type fails
      // here with a ClassCastException.
      return new ItemClientBinding((RelativeLayout) rootView, adresse, ccp, credit, id_, message,
          mpm, ne, nidentite, nom, ok, tel);
    }
    // Converts the int ID into its full resource name, in the form package:type/entry, so the
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
