/*
 * Holds typed references to the views of the activity_sumilation layout. These are an app bar, a
 * scroll view, two EditTexts (totel and versment), two ImageViews and two inner LinearLayouts. For
 * each of the suffixes 3, 6, 9, 12, 18 and 24 there is also a mois Button plus parmois, totel…mois
 * and vers…mois TextViews. inflate builds the view tree and passes its root to bind, which looks
 * up all 32 views by id in a fixed order. bind then either returns a binding whose public final
 * fields are all non-null or throws naming the first absent id. None of the fields is reassigned
 * after the constructor runs.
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

public final class ActivitySumilationBinding implements ViewBinding {
    /**
     * Root LinearLayout handed to bind and cast there; unlike the other views it is private and
     * reachable only through getRoot().
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * First id tried in bind, so when it is absent it is reported even if other views are absent
     * too.
     */
    @NonNull
    public final AppBarLayout bar;

    /**
     * lin18 and lin24 are required like every other view: a layout lacking either one makes bind
     * throw even when all other views are present.
     */
    @NonNull
    public final LinearLayout lin18;

    @NonNull
    public final LinearLayout lin24;

    /**
     * One Button per suffix; each suffix N also has parmoisN, totelNmois and versNmois TextViews
     * further down, and bind requires every one of them.
     */
    @NonNull
    public final Button mois12;

    @NonNull
    public final Button mois18;

    @NonNull
    public final Button mois24;

    @NonNull
    public final Button mois3;

    @NonNull
    public final Button mois6;

    @NonNull
    public final Button mois9;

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

    @NonNull
    public final ImageView rech;

    @NonNull
    public final ImageView rech20;

    /**
     * Field name comes from the id scroll_view written in camelCase; bind looks it up through
     * R.id.scroll_view.
     */
    @NonNull
    public final NestedScrollView scrollView;

    /**
     * totel and versment are the only EditTexts here; the totel…mois entries below are TextViews
     * with ids of their own and are separate from totel.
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

    /**
     * Last view looked up in bind, so it is reported as missing only when all 31 earlier lookups
     * succeeded.
     */
    @NonNull
    public final EditText versment;

    /**
     * Private, so instances come only from bind, which supplies every argument non-null. Arguments
     * are positional and many share the type TextView, so their order must match bind's
     * constructor call; swapping two still compiles but stores views in the wrong fields.
     */
    private ActivitySumilationBinding(@NonNull LinearLayout rootView, @NonNull AppBarLayout bar,
            @NonNull LinearLayout lin18, @NonNull LinearLayout lin24, @NonNull Button mois12,
            @NonNull Button mois18, @NonNull Button mois24, @NonNull Button mois3,
            @NonNull Button mois6, @NonNull Button mois9, @NonNull TextView parmois12,
            @NonNull TextView parmois18, @NonNull TextView parmois24, @NonNull TextView parmois3,
            @NonNull TextView parmois6, @NonNull TextView parmois9, @NonNull ImageView rech,
            @NonNull ImageView rech20, @NonNull NestedScrollView scrollView, @NonNull EditText totel,
            @NonNull TextView totel12mois, @NonNull TextView totel18mois,
            @NonNull TextView totel24mois, @NonNull TextView totel3mois,
            @NonNull TextView totel6mois, @NonNull TextView totel9mois,
            @NonNull TextView vers12mois, @NonNull TextView vers18mois,
            @NonNull TextView vers24mois, @NonNull TextView vers3mois, @NonNull TextView vers6mois,
            @NonNull TextView vers9mois, @NonNull EditText versment) {
        this.rootView = rootView;
        this.bar = bar;
        this.lin18 = lin18;
        this.lin24 = lin24;
        this.mois12 = mois12;
        this.mois18 = mois18;
        this.mois24 = mois24;
        this.mois3 = mois3;
        this.mois6 = mois6;
        this.mois9 = mois9;
        this.parmois12 = parmois12;
        this.parmois18 = parmois18;
        this.parmois24 = parmois24;
        this.parmois3 = parmois3;
        this.parmois6 = parmois6;
        this.parmois9 = parmois9;
        this.rech = rech;
        this.rech20 = rech20;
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

    /**
     * Returns the same LinearLayout that bind received, typed as LinearLayout rather than as a
     * plain View.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Shorthand for inflating with no parent and no attachment; the returned root has no parent
     * until the caller adds it somewhere.
     */
    @NonNull
    public static ActivitySumilationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySumilationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always passes false so the call returns the layout root itself; attaching, when
        // requested, is done by hand on the next lines.
        View root = inflater.inflate(R.layout.activity_sumilation, parent, false);
        // parent is @Nullable, but attachToParent true with a null parent calls addView on null
        // and throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after the optional addView, so if a view is missing the root is already
        // attached to parent when the exception is thrown.
        return bind(root);
    }

    @NonNull
    public static ActivitySumilationBinding bind(@NonNull View rootView) {
        // Looks up each required child view in turn; the first missing one is reported by its id.
        int id;
        // Labeled block: each failed lookup breaks out with id still set to the id just tried,
        // skipping the return below and falling through to the error path.
        missingId: {
            // Ids are tried in string order of their names, from bar to versment. For example,
            // with lin18 and mois3 both absent, bind stops at lin18 and never tries mois3.
            id = R.id.bar;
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

            // Within each group the suffixes come in string order 12, 18, 24, 3, 6, 9. That is the
            // order in which a missing view is found: with parmois3 and parmois18 absent,
            // parmois18 is reported.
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

            id = R.id.rech20;
            ImageView rech20 = ViewBindings.findChildViewById(rootView, id);
            if (rech20 == null) {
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

            // The root is cast only here, after all 32 lookups succeeded; a root that is not a
            // LinearLayout throws ClassCastException rather than the missing-view error.
            return new ActivitySumilationBinding((LinearLayout) rootView, bar, lin18, lin24, mois12,
                    mois18, mois24, mois3, mois6, mois9, parmois12, parmois18, parmois24, parmois3,
                    parmois6, parmois9, rech, rech20, scrollView, totel, totel12mois, totel18mois,
                    totel24mois, totel3mois, totel6mois, totel9mois, vers12mois, vers18mois,
                    vers24mois, vers3mois, vers6mois, vers9mois, versment);
        }
        // Turns the numeric id of the failed lookup into its resource name, for example one of the
        // form package:id/versment when only versment was absent.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown as a NullPointerException carrying that name, so no partly built binding ever
        // reaches the caller.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
