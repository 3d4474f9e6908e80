/*
 * Binds the activity_client layout to seven typed fields: a text view, an edit text, three image
 * views, a RecyclerView and the root LinearLayout, also exposed as main. Both inflate overloads
 * inflate the layout and pass it to bind. bind searches for each id below the root in a fixed
 * order and throws at the first one absent, so an instance is built only when all the views exist.
 */
package com.brivavan.patiencegs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class ActivityClientBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView client;

  @NonNull
  public final EditText code;

  /**
   * The root itself, not a child: bind assigns it by casting rootView, so main and getRoot return
   * the same object.
   */
  @NonNull
  public final LinearLayout main;

  @NonNull
  public final ImageView nfc;

  @NonNull
  public final RecyclerView recyclerEvenement2;

  @NonNull
  public final ImageView scan;

  @NonNull
  public final ImageView searche;

  /**
   * Called only from bind, after each argument has passed its null check.
   */
  private ActivityClientBinding(@NonNull LinearLayout rootView, @NonNull TextView client,
      @NonNull EditText code, @NonNull LinearLayout main, @NonNull ImageView nfc,
      @NonNull RecyclerView recyclerEvenement2, @NonNull ImageView scan,
      @NonNull ImageView searche) {
    this.rootView = rootView;
    this.client = client;
    this.code = code;
    this.main = main;
    this.nfc = nfc;
    this.recyclerEvenement2 = recyclerEvenement2;
    this.scan = scan;
    this.searche = searche;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityClientBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityClientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the root's layout parameters here; it is joined to the
    // tree only through the addView call below.
    View root = inflater.inflate(R.layout.activity_client, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityClientBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id still set, for the error message.
    int id;
    missingId: {
      id = R.id.client;
      TextView client = ViewBindings.findChildViewById(rootView, id);
      if (client == null) {
        break missingId;
      }

      id = R.id.code;
      EditText code = ViewBindings.findChildViewById(rootView, id);
      if (code == null) {
        break missingId;
      }

      // Taken from the root instead of looked up. A root of another type throws ClassCastException
      // here, before nfc is even searched for.
      LinearLayout main = (LinearLayout) rootView;

      id = R.id.nfc;
      ImageView nfc = ViewBindings.findChildViewById(rootView, id);
      if (nfc == null) {
        break missingId;
      }

      id = R.id.recycler_evenement2;
      RecyclerView recyclerEvenement2 = ViewBindings.findChildViewById(rootView, id);
      if (recyclerEvenement2 == null) {
        break missingId;
      }

      id = R.id.scan;
      ImageView scan = ViewBindings.findChildViewById(rootView, id);
      if (scan == null) {
        break missingId;
      }

      id = R.id.searche;
      ImageView searche = ViewBindings.findChildViewById(rootView, id);
      if (searche == null) {
        break missingId;
      }

      return new ActivityClientBinding((LinearLayout) rootView, client, code, main, nfc,
          recyclerEvenement2, scan, searche);
    }
    // Converts the id left by the failed lookup into its resource name. If code and searche were
    // both absent, only code would be named, since it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
