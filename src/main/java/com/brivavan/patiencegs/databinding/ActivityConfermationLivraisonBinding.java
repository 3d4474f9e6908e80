/*
 * Binds the activity_confermation_livraison layout to typed fields: inflate builds the layout and
 * hands its root to bind, which looks up the code and qua views and passes them, with the root, to
 * the private constructor. The main field is the root itself, so it needs no lookup, and a missing
 * code or qua makes bind throw NullPointerException naming that id.
 */
package com.brivavan.patiencegs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivavan.patiencegs.R;

/**
 * Built only through inflate or bind; the fields are final and set once.
 */
public final class ActivityConfermationLivraisonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText code;

  @NonNull
  public final LinearLayout main;

  @NonNull
  public final TextView qua;

  private ActivityConfermationLivraisonBinding(@NonNull LinearLayout rootView,
      @NonNull EditText code, @NonNull LinearLayout main, @NonNull TextView qua) {
    this.rootView = rootView;
    this.code = code;
    this.main = main;
    this.qua = qua;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConfermationLivraisonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConfermationLivraisonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params without attaching; the attach step below needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_confermation_livraison, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConfermationLivraisonBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.code;
      EditText code = ViewBindings.findChildViewById(rootView, id);
      if (code == null) {
        break missingId;
      }

      // The root has the id main, so it is taken as is rather than searched for and can never be
      // reported missing; the cast throws ClassCastException if the root is not a LinearLayout.
      LinearLayout main = (LinearLayout) rootView;

      id = R.id.qua;
      TextView qua = ViewBindings.findChildViewById(rootView, id);
      if (qua == null) {
        break missingId;
      }

      // rootView and main are the same object, passed twice so both getRoot and the main field
      // return it.
      return new ActivityConfermationLivraisonBinding((LinearLayout) rootView, code, main, qua);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
