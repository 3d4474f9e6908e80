/*
 * Binds the dialog_quantite layout to typed fields: four TextViews and a RecyclerView under a
 * LinearLayout root. inflate creates the view tree and passes its root to bind. bind finds each
 * child by id and returns a binding only when all are present; otherwise it throws a
 * NullPointerException naming the first missing id.
 */
package com.brivavan.patiencegs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivavan.patiencegs.R;

public final class DialogQuantiteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView code;

  @NonNull
  public final TextView designation;

  @NonNull
  public final TextView prixcash;

  @NonNull
  public final TextView prixfac;

  /**
   * Only a reference to the list view; nothing here sets an adapter or layout manager, so the
   * caller supplies both before any rows appear.
   */
  @NonNull
  public final RecyclerView recyclerViewdialog;

  private DialogQuantiteBinding(@NonNull LinearLayout rootView, @NonNull TextView code,
      @NonNull TextView designation, @NonNull TextView prixcash, @NonNull TextView prixfac,
      @NonNull RecyclerView recyclerViewdialog) {
    this.rootView = rootView;
    this.code = code;
    this.designation = designation;
    this.prixcash = prixcash;
    this.prixfac = prixfac;
    this.recyclerViewdialog = recyclerViewdialog;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogQuantiteBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root's layout_* attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogQuantiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout params while false keeps the root detached, so bind gets the
    // layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.dialog_quantite, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogQuantiteBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in the order code, designation, prixcash, prixfac, recyclerViewdialog, and
      // that order decides which id the error names when several are missing.
      id = R.id.code;
      TextView code = ViewBindings.findChildViewById(rootView, id);
      if (code == null) {
        break missingId;
      }

      id = R.id.designation;
      TextView designation = ViewBindings.findChildViewById(rootView, id);
      if (designation == null) {
        break missingId;
      }

      id = R.id.prixcash;
      TextView prixcash = ViewBindings.findChildViewById(rootView, id);
      if (prixcash == null) {
        break missingId;
      }

      id = R.id.prixfac;
      TextView prixfac = ViewBindings.findChildViewById(rootView, id);
      if (prixfac == null) {
        break missingId;
      }

      id = R.id.recyclerViewdialog;
      RecyclerView recyclerViewdialog = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewdialog == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the inflated root is not a LinearLayout, even though
      // all five children were found.
      return new DialogQuantiteBinding((LinearLayout) rootView, code, designation, prixcash,
          prixfac, recyclerViewdialog);
    }
    // getResourceName returns the package:type/entry form, so the message shows the layout id,
    // such as id/prixfac.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
