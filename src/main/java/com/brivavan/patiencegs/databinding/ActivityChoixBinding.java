/*
 * Wraps the activity_choix layout in an object with one typed, non-null field for each required
 * view, so callers reach its eight buttons without doing their own lookups. Both inflate methods
 * end in bind, and bind can also be called on a view inflated elsewhere. bind checks every
 * required id in a fixed order and calls the private constructor only after all of them are found,
 * so no instance exists with a missing button.
 */
package com.brivavan.patiencegs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivavan.patiencegs.R;

public final class ActivityChoixBinding implements ViewBinding {
  /**
   * The inflated root, kept private and exposed through getRoot; main holds this same object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button codeBare;

  @NonNull
  public final Button commande;

  @NonNull
  public final Button confermation;

  @NonNull
  public final Button inventaire;

  /**
   * Not searched for among the children: bind takes it from the root itself, so it is identical to
   * rootView.
   */
  @NonNull
  public final LinearLayout main;

  @NonNull
  public final Button quanti;

  @NonNull
  public final Button reclamation;

  @NonNull
  public final Button similation;

  @NonNull
  public final Button vente;

  /**
   * Private so that instances come only from bind, which has already checked every argument
   * against null.
   */
  private ActivityChoixBinding(@NonNull LinearLayout rootView, @NonNull Button codeBare,
      @NonNull Button commande, @NonNull Button confermation, @NonNull Button inventaire,
      @NonNull LinearLayout main, @NonNull Button quanti, @NonNull Button reclamation,
      @NonNull Button similation, @NonNull Button vente) {
    this.rootView = rootView;
    this.codeBare = codeBare;
    this.commande = commande;
    this.confermation = confermation;
    this.inventaire = inventaire;
    this.main = main;
    this.quanti = quanti;
    this.reclamation = reclamation;
    this.similation = similation;
    this.vente = vente;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChoixBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent lets the inflater build the root's layout parameters from it even though
   * attachToRoot is false. Adding the view by hand keeps root pointing at the inflated layout, not
   * at parent, before it goes to bind.
   */
  @NonNull
  public static ActivityChoixBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_choix, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first absent id. The root must be a LinearLayout, with
   * every other id somewhere below it.
   */
  @NonNull
  public static ActivityChoixBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id still set, for the error message.
    int id;
    missingId: {
      id = R.id.code_bare;
      Button codeBare = ViewBindings.findChildViewById(rootView, id);
      if (codeBare == null) {
        break missingId;
      }

      id = R.id.commande;
      Button commande = ViewBindings.findChildViewById(rootView, id);
      if (commande == null) {
        break missingId;
      }

      id = R.id.confermation;
      Button confermation = ViewBindings.findChildViewById(rootView, id);
      if (confermation == null) {
        break missingId;
      }

      id = R.id.inventaire;
      Button inventaire = ViewBindings.findChildViewById(rootView, id);
      if (inventaire == null) {
        break missingId;
      }

      // The root is cast directly instead of looked up, so a root of another type fails here with
      // ClassCastException rather than with the missing-view message.
      LinearLayout main = (LinearLayout) rootView;

      id = R.id.quanti;
      Button quanti = ViewBindings.findChildViewById(rootView, id);
      if (quanti == null) {
        break missingId;
      }

      id = R.id.reclamation;
      Button reclamation = ViewBindings.findChildViewById(rootView, id);
      if (reclamation == null) {
        break missingId;
      }

      id = R.id.similation;
      Button similation = ViewBindings.findChildViewById(rootView, id);
      if (similation == null) {
        break missingId;
      }

      id = R.id.vente;
      Button vente = ViewBindings.findChildViewById(rootView, id);
      if (vente == null) {
        break missingId;
      }

      return new ActivityChoixBinding((LinearLayout) rootView, codeBare, commande, confermation,
          inventaire, main, quanti, reclamation, similation, vente);
    }
    // Turns the numeric id left by the failed lookup into its resource name. If commande were
    // absent, the message would name that id instead of printing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
