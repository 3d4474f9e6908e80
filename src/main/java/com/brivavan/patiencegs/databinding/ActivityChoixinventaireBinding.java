/*
 * Binds the activity_choixinventaire layout to six typed fields: two buttons, an app bar, two text
 * views and a RecyclerView. The inflate overloads create the layout and hand it to bind, which
 * also accepts a view inflated elsewhere. bind looks up each id below the root in a fixed order
 * and returns a new binding only when none is missing; otherwise it throws.
 */
package com.brivavan.patiencegs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.brivavan.patiencegs.R;

public final class ActivityChoixinventaireBinding implements ViewBinding {
  /**
   * Exposed through getRoot, typically for passing to setContentView.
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
  public final RecyclerView recyclerEvenement2;

  /**
   * Reached only from bind, which has already checked every argument against null.
   */
  private ActivityChoixinventaireBinding(@NonNull LinearLayout rootView,
      @NonNull Button Recherche, @NonNull AppBarLayout bar, @NonNull Button confermie,
      @NonNull TextView fullname, @NonNull TextView fullname2,
      @NonNull RecyclerView recyclerEvenement2) {
    this.rootView = rootView;
    this.Recherche = Recherche;
    this.bar = bar;
    this.confermie = confermie;
    this.fullname = fullname;
    this.fullname2 = fullname2;
    this.recyclerEvenement2 = recyclerEvenement2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChoixinventaireBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's own layout_ attributes have no parent to be resolved against,
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChoixinventaireBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so the returned view is always the layout root; an attach request
    // is then handled by addView.
    View root = inflater.inflate(R.layout.activity_choixinventaire, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChoixinventaireBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id still set, for the error message.
    int id;
    missingId: {
      id = R.id.Recherche;
      Button Recherche = ViewBindings.findChildViewById(rootView, id);
      if (Recherche == null) {
        break missingId;
      }

      id = R.id.bar;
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

      // The id resource name differs in form from the field name recyclerEvenement2; the field is
      // what callers use.
      id = R.id.recycler_evenement2;
      RecyclerView recyclerEvenement2 = ViewBindings.findChildViewById(rootView, id);
      if (recyclerEvenement2 == null) {
        break missingId;
      }

      // Reached only when all six lookups returned non-null, which makes every public field
      // non-null for the binding's lifetime.
      return new ActivityChoixinventaireBinding((LinearLayout) rootView, Recherche, bar, confermie,
          fullname, fullname2, recyclerEvenement2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception carries the resource name of the one id that broke out of the block, for
    // example fullname2 if that was the first absent view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
