/*
 * Binds the dialog_mois_versment layout to typed fields: an AppBarLayout, a NestedScrollView,
 * three inner LinearLayouts, seven Buttons, two ImageViews, two EditTexts and twenty TextViews,
 * all under a LinearLayout root. inflate builds the view tree and passes its root to bind. bind
 * looks up the 35 children one id at a time, in the same sequence as the constructor parameters.
 * It either hands them all to the private constructor or stops at the first gap and throws a
 * NullPointerException naming that id. Every field is final and assigned once, so a live binding
 * never holds a null view.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.brivavan.patiencegs.R;

public final class DialogMoisVersmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Fields, constructor parameters and lookups in bind all share one sequence, sorted by id name
   * as strings. That is why mois24 precedes mois3, and mois20po sits between mois18 and mois24.
   */
  @NonNull
  public final AppBarLayout bar;

  /**
   * lin18, lin24 and lincash are the three LinearLayout children, separate from the LinearLayout
   * root held in rootView.
   */
  @NonNull
  public final LinearLayout lin18;

  @NonNull
  public final LinearLayout lin24;

  @NonNull
  public final LinearLayout lincash;

  @NonNull
  public final Button mois12;

  @NonNull
  public final Button mois18;

  /**
   * An ImageView, although it sits among the mois* Buttons; code that treats it as a Button will
   * not compile against this field.
   */
  @NonNull
  public final ImageView mois20po;

  @NonNull
  public final Button mois24;

  @NonNull
  public final Button mois3;

  @NonNull
  public final Button mois6;

  @NonNull
  public final Button mois9;

  @NonNull
  public final Button moiscash;

  @NonNull
  public final TextView parcache;

  @NonNull
  public final TextView parmois12;

  @NonNull
  public final TextView parmois18;

  @NonNull
  public final TextView parmois24;

  @NonNull
  public final TextView parmois3;

  @NonNull
  public final TextView parmois6;

  @NonNull
  public final TextView parmois9;

  /**
   * rech and mois20po are the only ImageView children.
   */
  @NonNull
  public final ImageView rech;

  /**
   * Bound from the id scroll_view, so the error text from bind uses scroll_view, not this field
   * name.
   */
  @NonNull
  public final NestedScrollView scrollView;

  /**
   * totel and versment are the only EditText children; every par*, totel*mois and vers*mois view
   * is a plain TextView.
   */
  @NonNull
  public final EditText totel;

  @NonNull
  public final TextView totel12mois;

  @NonNull
  public final TextView totel18mois;

  @NonNull
  public final TextView totel24mois;

  @NonNull
  public final TextView totel3mois;

  @NonNull
  public final TextView totel6mois;

  @NonNull
  public final TextView totel9mois;

  @NonNull
  public final TextView vers12mois;

  @NonNull
  public final TextView vers18mois;

  @NonNull
  public final TextView vers24mois;

  @NonNull
  public final TextView vers3mois;

  @NonNull
  public final TextView vers6mois;

  @NonNull
  public final TextView vers9mois;

  @NonNull
  public final EditText versment;

  /**
   * Takes the root plus all 35 children by position. Many parameters share a type, so swapping two
   * TextView arguments would still compile but bind the wrong views; the argument order in bind
   * must match this list.
   */
  private DialogMoisVersmentBinding(@NonNull LinearLayout rootView, @NonNull AppBarLayout bar,
      @NonNull LinearLayout lin18, @NonNull LinearLayout lin24, @NonNull LinearLayout lincash,
      @NonNull Button mois12, @NonNull Button mois18, @NonNull ImageView mois20po,
      @NonNull Button mois24, @NonNull Button mois3, @NonNull Button mois6, @NonNull Button mois9,
      @NonNull Button moiscash, @NonNull TextView parcache, @NonNull TextView parmois12,
      @NonNull TextView parmois18, @NonNull TextView parmois24, @NonNull TextView parmois3,
      @NonNull TextView parmois6, @NonNull TextView parmois9, @NonNull ImageView rech,
      @NonNull NestedScrollView scrollView, @NonNull EditText totel, @NonNull TextView totel12mois,
      @NonNull TextView totel18mois, @NonNull TextView totel24mois, @NonNull TextView totel3mois,
      @NonNull TextView totel6mois, @NonNull TextView totel9mois, @NonNull TextView vers12mois,
      @NonNull TextView vers18mois, @NonNull TextView vers24mois, @NonNull TextView vers3mois,
      @NonNull TextView vers6mois, @NonNull TextView vers9mois, @NonNull EditText versment) {
    this.rootView = rootView;
    this.bar = bar;
    this.lin18 = lin18;
    this.lin24 = lin24;
    this.lincash = lincash;
    this.mois12 = mois12;
    this.mois18 = mois18;
    this.mois20po = mois20po;
    this.mois24 = mois24;
    this.mois3 = mois3;
    this.mois6 = mois6;
    this.mois9 = mois9;
    this.moiscash = moiscash;
    this.parcache = parcache;
    this.parmois12 = parmois12;
    this.parmois18 = parmois18;
    this.parmois24 = parmois24;
    this.parmois3 = parmois3;
    this.parmois6 = parmois6;
    this.parmois9 = parmois9;
    this.rech = rech;
    this.scrollView = scrollView;
    this.totel = totel;
    this.totel12mois = totel12mois;
    this.totel18mois = totel18mois;
    this.totel24mois = totel24mois;
    this.totel3mois = totel3mois;
    this.totel6mois = totel6mois;
    this.totel9mois = totel9mois;
    this.vers12mois = vers12mois;
    this.vers18mois = vers18mois;
    this.vers24mois = vers24mois;
    this.vers3mois = vers3mois;
    this.vers6mois = vers6mois;
    this.vers9mois = vers9mois;
    this.versment = versment;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout that bind cast and stored; the narrower return type spares
    // callers a cast.
    return rootView;
  }

  @NonNull
  public static DialogMoisVersmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root's layout_* attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMoisVersmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while false keeps the root detached. Attaching happens by
    // hand below, so bind always receives the layout's own root rather than the parent that an
    // attaching inflate would return.
    View root = inflater.inflate(R.layout.dialog_mois_versment, parent, false);
    // If attachToParent is true, parent must not be null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMoisVersmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is overwritten just before each lookup, so after a break it holds the failing id, and
    // views after it are never searched. If lin18 and versment are both missing, only lin18 is
    // reported, because it comes second in the sequence.
    missingId: {
      id = R.id.bar;
      // The result is assigned straight to the declared type, so a view with this id of another
      // class causes a ClassCastException at this assignment rather than the missing-view error
      // below.
      AppBarLayout bar = ViewBindings.findChildViewById(rootView, id);
      if (bar == null) {
        break missingId;
      }

      id = R.id.lin18;
      LinearLayout lin18 = ViewBindings.findChildViewById(rootView, id);
      if (lin18 == null) {
        break missingId;
      }

      id = R.id.lin24;
      LinearLayout lin24 = ViewBindings.findChildViewById(rootView, id);
      if (lin24 == null) {
        break missingId;
      }

      id = R.id.lincash;
      LinearLayout lincash = ViewBindings.findChildViewById(rootView, id);
      if (lincash == null) {
        break missingId;
      }

      id = R.id.mois12;
      Button mois12 = ViewBindings.findChildViewById(rootView, id);
      if (mois12 == null) {
        break missingId;
      }

      id = R.id.mois18;
      Button mois18 = ViewBindings.findChildViewById(rootView, id);
      if (mois18 == null) {
        break missingId;
      }

      id = R.id.mois20po;
      ImageView mois20po = ViewBindings.findChildViewById(rootView, id);
      if (mois20po == null) {
        break missingId;
      }

      id = R.id.mois24;
      Button mois24 = ViewBindings.findChildViewById(rootView, id);
      if (mois24 == null) {
        break missingId;
      }

      id = R.id.mois3;
      Button mois3 = ViewBindings.findChildViewById(rootView, id);
      if (mois3 == null) {
        break missingId;
      }

      id = R.id.mois6;
      Button mois6 = ViewBindings.findChildViewById(rootView, id);
      if (mois6 == null) {
        break missingId;
      }

      id = R.id.mois9;
      Button mois9 = ViewBindings.findChildViewById(rootView, id);
      if (mois9 == null) {
        break missingId;
      }

      id = R.id.moiscash;
      Button moiscash = ViewBindings.findChildViewById(rootView, id);
      if (moiscash == null) {
        break missingId;
      }

      id = R.id.parcache;
      TextView parcache = ViewBindings.findChildViewById(rootView, id);
      if (parcache == null) {
        break missingId;
      }

      id = R.id.parmois12;
      TextView parmois12 = ViewBindings.findChildViewById(rootView, id);
      if (parmois12 == null) {
        break missingId;
      }

      id = R.id.parmois18;
      TextView parmois18 = ViewBindings.findChildViewById(rootView, id);
      if (parmois18 == null) {
        break missingId;
      }

      id = R.id.parmois24;
      TextView parmois24 = ViewBindings.findChildViewById(rootView, id);
      if (parmois24 == null) {
        break missingId;
      }

      id = R.id.parmois3;
      TextView parmois3 = ViewBindings.findChildViewById(rootView, id);
      if (parmois3 == null) {
        break missingId;
      }

      id = R.id.parmois6;
      TextView parmois6 = ViewBindings.findChildViewById(rootView, id);
      if (parmois6 == null) {
        break missingId;
      }

      id = R.id.parmois9;
      TextView parmois9 = ViewBindings.findChildViewById(rootView, id);
      if (parmois9 == null) {
        break missingId;
      }

      id = R.id.rech;
      ImageView rech = ViewBindings.findChildViewById(rootView, id);
      if (rech == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.totel;
      EditText totel = ViewBindings.findChildViewById(rootView, id);
      if (totel == null) {
        break missingId;
      }

      id = R.id.totel12mois;
      TextView totel12mois = ViewBindings.findChildViewById(rootView, id);
      if (totel12mois == null) {
        break missingId;
      }

      id = R.id.totel18mois;
      TextView totel18mois = ViewBindings.findChildViewById(rootView, id);
      if (totel18mois == null) {
        break missingId;
      }

      id = R.id.totel24mois;
      TextView totel24mois = ViewBindings.findChildViewById(rootView, id);
      if (totel24mois == null) {
        break missingId;
      }

      id = R.id.totel3mois;
      TextView totel3mois = ViewBindings.findChildViewById(rootView, id);
      if (totel3mois == null) {
        break missingId;
      }

      id = R.id.totel6mois;
      TextView totel6mois = ViewBindings.findChildViewById(rootView, id);
      if (totel6mois == null) {
        break missingId;
      }

      id = R.id.totel9mois;
      TextView totel9mois = ViewBindings.findChildViewById(rootView, id);
      if (totel9mois == null) {
        break missingId;
      }

      id = R.id.vers12mois;
      TextView vers12mois = ViewBindings.findChildViewById(rootView, id);
      if (vers12mois == null) {
        break missingId;
      }

      id = R.id.vers18mois;
      TextView vers18mois = ViewBindings.findChildViewById(rootView, id);
      if (vers18mois == null) {
        break missingId;
      }

      id = R.id.vers24mois;
      TextView vers24mois = ViewBindings.findChildViewById(rootView, id);
      if (vers24mois == null) {
        break missingId;
      }

      id = R.id.vers3mois;
      TextView vers3mois = ViewBindings.findChildViewById(rootView, id);
      if (vers3mois == null) {
        break missingId;
      }

      id = R.id.vers6mois;
      TextView vers6mois = ViewBindings.findChildViewById(rootView, id);
      if (vers6mois == null) {
        break missingId;
      }

      id = R.id.vers9mois;
      TextView vers9mois = ViewBindings.findChildViewById(rootView, id);
      if (vers9mois == null) {
        break missingId;
      }

      id = R.id.versment;
      EditText versment = ViewBindings.findChildViewById(rootView, id);
      if (versment == null) {
        break missingId;
      }

      // Reached only when all 35 lookups succeeded. rootView is typed only as View, so this cast
      // throws ClassCastException if the inflated root is not a LinearLayout.
      return new DialogMoisVersmentBinding((LinearLayout) rootView, bar, lin18, lin24, lincash,
          mois12, mois18, mois20po, mois24, mois3, mois6, mois9, moiscash, parcache, parmois12,
          parmois18, parmois24, parmois3, parmois6, parmois9, rech, scrollView, totel, totel12mois,
          totel18mois, totel24mois, totel3mois, totel6mois, totel9mois, vers12mois, vers18mois,
          vers24mois, vers3mois, vers6mois, vers9mois, versment);
    }
    // Runs only after a break. getResourceName yields the package:type/entry form, so a missing
    // rech is reported by its id/rech entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
