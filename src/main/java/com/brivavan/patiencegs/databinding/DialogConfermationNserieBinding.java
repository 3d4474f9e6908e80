/*
 * Binds the dialog_confermation_nserie layout to typed fields: a Button, one EditText and four
 * TextViews under a LinearLayout root. inflate creates the tree and passes its root to bind, which
 * looks up the six children by id in a fixed order. It returns a binding only if every one is
 * present and otherwise throws a NullPointerException naming the first id it could not find.
 */
package com.brivavan.patiencegs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivavan.patiencegs.R;

public final class DialogConfermationNserieBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnretour;

  @NonNull
  public final TextView code;

  @NonNull
  public final TextView desi;

  @NonNull
  public final EditText nserie;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView titre01;

  /**
   * Private, so instances come only from bind, directly or through inflate, and that method passes
   * in only views it has found.
   */
  private DialogConfermationNserieBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnretour, @NonNull TextView code, @NonNull TextView desi,
      @NonNull EditText nserie, @NonNull TextView text, @NonNull TextView titre01) {
    this.rootView = rootView;
    this.btnretour = btnretour;
    this.code = code;
    this.desi = desi;
    this.nserie = nserie;
    this.text = text;
    this.titre01 = titre01;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogConfermationNserieBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so the root's layout_* attributes are not
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogConfermationNserieBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while false keeps the root detached, so bind receives the
    // layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.dialog_confermation_nserie, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogConfermationNserieBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btnretour;
      // The result is assigned to the declared type, so if the view with this id has another
      // class, a ClassCastException is thrown here instead of the missing-view error.
      Button btnretour = ViewBindings.findChildViewById(rootView, id);
      if (btnretour == null) {
        break missingId;
      }

      id = R.id.code;
      TextView code = ViewBindings.findChildViewById(rootView, id);
      if (code == null) {
        break missingId;
      }

      id = R.id.desi;
      TextView desi = ViewBindings.findChildViewById(rootView, id);
      if (desi == null) {
        break missingId;
      }

      id = R.id.nserie;
      EditText nserie = ViewBindings.findChildViewById(rootView, id);
      if (nserie == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.titre01;
      TextView titre01 = ViewBindings.findChildViewById(rootView, id);
      if (titre01 == null) {
        break missingId;
      }

      // By this point all six children were found; the cast still throws ClassCastException if the
      // inflated root is not a LinearLayout.
      return new DialogConfermationNserieBinding((LinearLayout) rootView, btnretour, code, desi,
          nserie, text, titre01);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
