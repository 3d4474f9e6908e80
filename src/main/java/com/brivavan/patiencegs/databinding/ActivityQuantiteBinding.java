/*
 * Binds the activity_quantite layout to typed fields: inflate builds the layout and hands its root
 * to bind, which looks up the code and qua views and passes them, with the root, to the private
 * constructor. The main field is the root itself, and a missing code or qua makes bind throw
 * NullPointerException naming that id.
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
 * Created only through inflate or bind; all fields are final and non-null.
 */
public final class ActivityQuantiteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText code;

  @NonNull
  public final LinearLayout main;

  @NonNull
  public final TextView qua;

  private ActivityQuantiteBinding(@NonNull LinearLayout rootView, @NonNull EditText code,
      @NonNull LinearLayout main, @NonNull TextView qua) {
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
  public static ActivityQuantiteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQuantiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent gives the root its layout params while keeping it detached until the
    // optional attach step below.
    View root = inflater.inflate(R.layout.activity_quantite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQuantiteBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.code;
      EditText code = ViewBindings.findChildViewById(rootView, id);
      if (code == null) {
        break missingId;
      }

      // The root has the id main, so it is reused directly and cannot be reported missing; a root
      // that is not a LinearLayout throws ClassCastException.
      LinearLayout main = (LinearLayout) rootView;

      id = R.id.qua;
      TextView qua = ViewBindings.findChildViewById(rootView, id);
      if (qua == null) {
        break missingId;
      }

      // Runs only when both code and qua were found; the root is passed twice, once for getRoot
      // and once for main.
      return new ActivityQuantiteBinding((LinearLayout) rootView, code, main, qua);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
