/*
 * Binds the views of the activity_vente_stock layout. These are an AppBarLayout, a
 * CollapsingToolbarLayout, a RecyclerView, two EditTexts (client and des), five ImageViews and
 * eighteen TextViews. The TextViews include somme, six suffixed somme views and sommecash. inflate
 * produces the view tree and bind finds all 28 views by id in a fixed order. bind returns a
 * binding with every field non-null, or throws with the resource name of the first view it could
 * not find.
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

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.brivavan.patiencegs.R;

public final class ActivityVenteStockBinding implements ViewBinding {
    /**
     * Root handed to bind and cast there; exposed only through getRoot().
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * bar and toolbar are separate lookups of different types; bind does not check how they are
     * nested, only that a view with each id is found under the root.
     */
    @NonNull
    public final AppBarLayout bar;

    @NonNull
    public final ImageView chmois;

    @NonNull
    public final EditText client;

    @NonNull
    public final TextView date;

    @NonNull
    public final EditText des;

    @NonNull
    public final TextView fullname;

    /**
     * The same id name, message, is bound as an EditText in the reclamation binding but as a
     * TextView here. Each binding assigns the lookup result to its own declared type, so a layout
     * whose view type differs would fail with ClassCastException.
     */
    @NonNull
    public final TextView message;

    @NonNull
    public final TextView nbrmois;

    @NonNull
    public final TextView nclient;

    @NonNull
    public final TextView num;

    @NonNull
    public final TextView parmoiss;

    @NonNull
    public final ImageView personne;

    @NonNull
    public final ImageView qti;

    @NonNull
    public final TextView qua;

    /**
     * Bound from id recycler_evenement2; nothing here sets an adapter or layout manager, the
     * binding only holds the reference.
     */
    @NonNull
    public final RecyclerView recyclerEvenement2;

    @NonNull
    public final ImageView similation;

    /**
     * somme, the six suffixed somme views and sommecash are distinct views, each required and
     * found by its own id.
     */
    @NonNull
    public final TextView somme;

    @NonNull
    public final TextView somme12;

    @NonNull
    public final TextView somme18;

    @NonNull
    public final TextView somme24;

    @NonNull
    public final TextView somme3;

    @NonNull
    public final TextView somme6;

    @NonNull
    public final TextView somme9;

    @NonNull
    public final TextView sommecash;

    @NonNull
    public final ImageView sup;

    @NonNull
    public final CollapsingToolbarLayout toolbar;

    @NonNull
    public final TextView vers;

    @NonNull
    public final TextView vers2;

    /**
     * Arguments are positional and many are TextViews, so they must stay in the same order as
     * bind's constructor call; swapping two still compiles but puts views in the wrong fields.
     */
    private ActivityVenteStockBinding(@NonNull LinearLayout rootView, @NonNull AppBarLayout bar,
            @NonNull ImageView chmois, @NonNull EditText client, @NonNull TextView date,
            @NonNull EditText des, @NonNull TextView fullname, @NonNull TextView message,
            @NonNull TextView nbrmois, @NonNull TextView nclient, @NonNull TextView num,
            @NonNull TextView parmoiss, @NonNull ImageView personne, @NonNull ImageView qti,
            @NonNull TextView qua, @NonNull RecyclerView recyclerEvenement2,
            @NonNull ImageView similation, @NonNull TextView somme, @NonNull TextView somme12,
            @NonNull TextView somme18, @NonNull TextView somme24, @NonNull TextView somme3,
            @NonNull TextView somme6, @NonNull TextView somme9, @NonNull TextView sommecash,
            @NonNull ImageView sup, @NonNull CollapsingToolbarLayout toolbar,
            @NonNull TextView vers, @NonNull TextView vers2) {
        this.rootView = rootView;
        this.bar = bar;
        this.chmois = chmois;
        this.client = client;
        this.date = date;
        this.des = des;
        this.fullname = fullname;
        this.message = message;
        this.nbrmois = nbrmois;
        this.nclient = nclient;
        this.num = num;
        this.parmoiss = parmoiss;
        this.personne = personne;
        this.qti = qti;
        this.qua = qua;
        this.recyclerEvenement2 = recyclerEvenement2;
        this.similation = similation;
        this.somme = somme;
        this.somme12 = somme12;
        this.somme18 = somme18;
        this.somme24 = somme24;
        this.somme3 = somme3;
        this.somme6 = somme6;
        this.somme9 = somme9;
        this.sommecash = sommecash;
        this.sup = sup;
        this.toolbar = toolbar;
        this.vers = vers;
        this.vers2 = vers2;
    }

    /**
     * Returns the LinearLayout that bind cast from its argument.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityVenteStockBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, LayoutInflater has nothing to build the root's layout params from, and
        // the returned root stays detached until the caller adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityVenteStockBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with false returns the inflated root itself; parent only supplies the
        // layout params here.
        View root = inflater.inflate(R.layout.activity_vente_stock, parent, false);
        // A null parent with attachToParent true throws NullPointerException at addView, before
        // bind runs.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityVenteStockBinding bind(@NonNull View rootView) {
        // Looks up each required child view in turn; the first missing one is reported by its id.
        int id;
        // Each lookup writes id before searching, so after a break id names exactly the view that
        // was not found.
        missingId: {
            // Lookups follow id names in string order from bar to vers2. That order puts somme12
            // before somme3, so with both somme3 and vers absent the error names somme3.
            id = R.id.bar;
            AppBarLayout bar = ViewBindings.findChildViewById(rootView, id);
            if (bar == null) {
                break missingId;
            }

            id = R.id.chmois;
            ImageView chmois = ViewBindings.findChildViewById(rootView, id);
            if (chmois == null) {
                break missingId;
            }

            id = R.id.client;
            EditText client = ViewBindings.findChildViewById(rootView, id);
            if (client == null) {
                break missingId;
            }

            id = R.id.date;
            TextView date = ViewBindings.findChildViewById(rootView, id);
            if (date == null) {
                break missingId;
            }

            id = R.id.des;
            EditText des = ViewBindings.findChildViewById(rootView, id);
            if (des == null) {
                break missingId;
            }

            id = R.id.fullname;
            TextView fullname = ViewBindings.findChildViewById(rootView, id);
            if (fullname == null) {
                break missingId;
            }

            id = R.id.message;
            TextView message = ViewBindings.findChildViewById(rootView, id);
            if (message == null) {
                break missingId;
            }

            id = R.id.nbrmois;
            TextView nbrmois = ViewBindings.findChildViewById(rootView, id);
            if (nbrmois == null) {
                break missingId;
            }

            id = R.id.nclient;
            TextView nclient = ViewBindings.findChildViewById(rootView, id);
            if (nclient == null) {
                break missingId;
            }

            id = R.id.num;
            TextView num = ViewBindings.findChildViewById(rootView, id);
            if (num == null) {
                break missingId;
            }

            id = R.id.parmoiss;
            TextView parmoiss = ViewBindings.findChildViewById(rootView, id);
            if (parmoiss == null) {
                break missingId;
            }

            id = R.id.personne;
            ImageView personne = ViewBindings.findChildViewById(rootView, id);
            if (personne == null) {
                break missingId;
            }

            id = R.id.qti;
            ImageView qti = ViewBindings.findChildViewById(rootView, id);
            if (qti == null) {
                break missingId;
            }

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

            id = R.id.similation;
            ImageView similation = ViewBindings.findChildViewById(rootView, id);
            if (similation == null) {
                break missingId;
            }

            id = R.id.somme;
            TextView somme = ViewBindings.findChildViewById(rootView, id);
            if (somme == null) {
                break missingId;
            }

            // String order puts the suffixes 12, 18 and 24 before 3, 6 and 9, and sommecash after
            // them all.
            id = R.id.somme12;
            TextView somme12 = ViewBindings.findChildViewById(rootView, id);
            if (somme12 == null) {
                break missingId;
            }

            id = R.id.somme18;
            TextView somme18 = ViewBindings.findChildViewById(rootView, id);
            if (somme18 == null) {
                break missingId;
            }

            id = R.id.somme24;
            TextView somme24 = ViewBindings.findChildViewById(rootView, id);
            if (somme24 == null) {
                break missingId;
            }

            id = R.id.somme3;
            TextView somme3 = ViewBindings.findChildViewById(rootView, id);
            if (somme3 == null) {
                break missingId;
            }

            id = R.id.somme6;
            TextView somme6 = ViewBindings.findChildViewById(rootView, id);
            if (somme6 == null) {
                break missingId;
            }

            id = R.id.somme9;
            TextView somme9 = ViewBindings.findChildViewById(rootView, id);
            if (somme9 == null) {
                break missingId;
            }

            id = R.id.sommecash;
            TextView sommecash = ViewBindings.findChildViewById(rootView, id);
            if (sommecash == null) {
                break missingId;
            }

            id = R.id.sup;
            ImageView sup = ViewBindings.findChildViewById(rootView, id);
            if (sup == null) {
                break missingId;
            }

            id = R.id.toolbar;
            CollapsingToolbarLayout toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.vers;
            TextView vers = ViewBindings.findChildViewById(rootView, id);
            if (vers == null) {
                break missingId;
            }

            id = R.id.vers2;
            TextView vers2 = ViewBindings.findChildViewById(rootView, id);
            if (vers2 == null) {
                break missingId;
            }

            // rootView is cast only here, after every lookup succeeded; a root that is not a
            // LinearLayout throws ClassCastException instead of the missing-view error.
            return new ActivityVenteStockBinding((LinearLayout) rootView, bar, chmois, client, date,
                    des, fullname, message, nbrmois, nclient, num, parmoiss, personne, qti, qua,
                    recyclerEvenement2, similation, somme, somme12, somme18, somme24, somme3, somme6,
                    somme9, sommecash, sup, toolbar, vers, vers2);
        }
        // Converts the failing id into its full resource name, for example one of the form
        // package:id/vers2 when only vers2 was absent.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown as NullPointerException with that name appended, so callers learn which required
        // view was absent and no partial binding is returned.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
