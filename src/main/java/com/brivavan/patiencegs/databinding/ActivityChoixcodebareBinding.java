/*
 * Binds the activity_choixcodebare layout to eight typed fields: three buttons, an app bar, two
 * text views, an image view and a RecyclerView. Both inflate methods inflate the layout and pass
 * its root to bind. bind searches below the root for each id in declaration order and stops at the
 * first absent one, so the constructor runs only when all eight views exist.
 */
package com.brivavan.patiencegs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.brivavan.patiencegs.R;

public final class ActivityChoixcodebareBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the view given to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button Recherche;

  @NonNull
  public final AppBarLayout bar;

  @NonNull
  public final Button confermie;

  @NonNull
  public final TextView fullname;

  @NonNull
  public final TextView fullname2;

  @NonNull
  public final ImageView qti;

  @NonNull
  public final RecyclerView recyclerEvenement2;

  @NonNull
  public final Button vente;

  private ActivityChoixcodebareBinding(@NonNull LinearLayout rootView, @NonNull Button Recherche,
      @NonNull AppBarLayout bar, @NonNull Button confermie, @NonNull TextView fullname,
      @NonNull TextView fullname2, @NonNull ImageView qti,
      @NonNull RecyclerView recyclerEvenement2, @NonNull Button vente) {
    this.rootView = rootView;
    this.Recherche = Recherche;
    this.bar = bar;
    this.confermie = confermie;
    this.fullname = fullname;
    this.fullname2 = fullname2;
    this.qti = qti;
    this.recyclerEvenement2 = recyclerEvenement2;
    this.vente = vente;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChoixcodebareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChoixcodebareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout itself; with true it would return
    // parent, and bind would look for the ids in the wrong tree.
    View root = inflater.inflate(R.layout.activity_choixcodebare, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChoixcodebareBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id still set, for the error message.
    int id;
    missingId: {
      id = R.id.Recherche;
      Button Recherche = ViewBindings.findChildViewById(rootView, id);
      if (Recherche == null) {
        break missingId;
      }

      id = R.id.bar;
      // The result type is inferred from the variable, so a view with this id that is not an
      // AppBarLayout fails with ClassCastException on this assignment.
      AppBarLayout bar = ViewBindings.findChildViewById(rootView, id);
      if (bar == null) {
        break missingId;
      }

      id = R.id.confermie;
      Button confermie = ViewBindings.findChildViewById(rootView, id);
      if (confermie == null) {
        break missingId;
      }

      id = R.id.fullname;
      TextView fullname = ViewBindings.findChildViewById(rootView, id);
      if (fullname == null) {
        break missingId;
      }

      id = R.id.fullname2;
      TextView fullname2 = ViewBindings.findChildViewById(rootView, id);
      if (fullname2 == null) {
        break missingId;
      }

      id = R.id.qti;
      ImageView qti = ViewBindings.findChildViewById(rootView, id);
      if (qti == null) {
        break missingId;
      }

      id = R.id.recycler_evenement2;
      RecyclerView recyclerEvenement2 = ViewBindings.findChildViewById(rootView, id);
      if (recyclerEvenement2 == null) {
        break missingId;
      }

      id = R.id.vente;
      Button vente = ViewBindings.findChildViewById(rootView, id);
      if (vente == null) {
        break missingId;
      }

      // The root is cast only after every lookup has succeeded, so a root that is not a
      // LinearLayout throws ClassCastException at this point.
      return new ActivityChoixcodebareBinding((LinearLayout) rootView, Recherche, bar, confermie,
          fullname, fullname2, qti, recyclerEvenement2, vente);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id in lookup order is reported. If both Recherche and vente were
    // absent, the message would name Recherche alone.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
