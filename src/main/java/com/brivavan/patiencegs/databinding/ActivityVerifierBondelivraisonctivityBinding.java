/*
 * Binds the activity_verifier_bondelivraisonctivity layout to typed fields. inflate builds the
 * view tree from that layout and hands its root to bind. bind finds each required child by id and
 * either returns a binding holding all of them or throws, naming the first one that is absent.
 * Every field is final and set once by the private constructor, so a binding exists only when all
 * seven children were found and the root is a LinearLayout. The root is reachable twice, through
 * getRoot and through main.
 */
package com.brivavan.patiencegs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivavan.patiencegs.R;

public final class ActivityVerifierBondelivraisonctivityBinding implements ViewBinding {
  /**
   * The same object that bind received; getRoot returns it and main points at it too.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bon;

  @NonNull
  public final EditText code;

  @NonNull
  public final Button confermation;

  @NonNull
  public final TextView juste;

  /**
   * Not looked up by id: bind sets it to the root view itself, so main and getRoot() are the same
   * object for every instance.
   */
  @NonNull
  public final LinearLayout main;

  @NonNull
  public final TextView qua;

  @NonNull
  public final RecyclerView recyclerEvenement2;

  @NonNull
  public final ImageView refreche;

  private ActivityVerifierBondelivraisonctivityBinding(@NonNull LinearLayout rootView,
      @NonNull TextView bon, @NonNull EditText code, @NonNull Button confermation,
      @NonNull TextView juste, @NonNull LinearLayout main, @NonNull TextView qua,
      @NonNull RecyclerView recyclerEvenement2, @NonNull ImageView refreche) {
    this.rootView = rootView;
    this.bon = bon;
    this.code = code;
    this.confermation = confermation;
    this.juste = juste;
    this.main = main;
    this.qua = qua;
    this.recyclerEvenement2 = recyclerEvenement2;
    this.refreche = refreche;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVerifierBondelivraisonctivityBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_* attributes have nothing to resolve against, and the
    // result is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVerifierBondelivraisonctivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build the root's layout params from its XML, while false
    // keeps it detached. Attaching is done by hand below because inflating with attach set returns
    // the parent, and bind must receive the layout's own root.
    View root = inflater.inflate(R.layout.activity_verifier_bondelivraisonctivity, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVerifierBondelivraisonctivityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.bon;
      TextView bon = ViewBindings.findChildViewById(rootView, id);
      if (bon == null) {
        break missingId;
      }

      id = R.id.code;
      EditText code = ViewBindings.findChildViewById(rootView, id);
      if (code == null) {
        break missingId;
      }

      id = R.id.confermation;
      Button confermation = ViewBindings.findChildViewById(rootView, id);
      if (confermation == null) {
        break missingId;
      }

      id = R.id.juste;
      TextView juste = ViewBindings.findChildViewById(rootView, id);
      if (juste == null) {
        break missingId;
      }

      // The cast runs before the qua lookup, so a root that is not a LinearLayout throws
      // ClassCastException here even if later views are also missing.
      LinearLayout main = (LinearLayout) rootView;

      id = R.id.qua;
      TextView qua = ViewBindings.findChildViewById(rootView, id);
      if (qua == null) {
        break missingId;
      }

      id = R.id.recycler_evenement2;
      RecyclerView recyclerEvenement2 = ViewBindings.findChildViewById(rootView, id);
      if (recyclerEvenement2 == null) {
        break missingId;
      }

      id = R.id.refreche;
      ImageView refreche = ViewBindings.findChildViewById(rootView, id);
      if (refreche == null) {
        break missingId;
      }

      return new ActivityVerifierBondelivraisonctivityBinding((LinearLayout) rootView, bon, code,
          confermation, juste, main, qua, recyclerEvenement2, refreche);
    }
    // getResourceName returns the package:type/entry form, so the message shows the layout id, for
    // example recycler_evenement2 rather than the field name recyclerEvenement2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
