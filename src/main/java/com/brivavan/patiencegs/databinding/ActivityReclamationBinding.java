/*
 * Wraps the views of the activity_reclamation layout in typed final fields. inflate builds the
 * view tree and hands its root to bind. bind finds the required views by id and either returns a
 * binding whose fields are all non-null or throws with the resource name of the first one it could
 * not find. The root LinearLayout is also exposed as main, so getRoot() and main return the same
 * object.
 */
package com.brivavan.patiencegs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivavan.patiencegs.R;

public final class ActivityReclamationBinding implements ViewBinding {
    /**
     * Root of the tree passed to bind and returned by getRoot(); the same instance is stored in
     * main.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button button;

    @NonNull
    public final LinearLayout main;

    @NonNull
    public final EditText message;

    @NonNull
    public final EditText nom;

    @NonNull
    public final EditText tel;

    private ActivityReclamationBinding(@NonNull LinearLayout rootView, @NonNull Button button,
            @NonNull LinearLayout main, @NonNull EditText message, @NonNull EditText nom,
            @NonNull EditText tel) {
        this.rootView = rootView;
        this.button = button;
        this.main = main;
        this.message = message;
        this.nom = nom;
        this.tel = tel;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityReclamationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityReclamationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false makes the call return the layout's own root rather
        // than parent, which is what bind needs; passing parent still lets the root's layout
        // params be built from it.
        View root = inflater.inflate(R.layout.activity_reclamation, parent, false);
        // A null parent with attachToParent true reaches addView on null and throws
        // NullPointerException before bind runs.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityReclamationBinding bind(@NonNull View rootView) {
        // Looks up each required child view in turn; the first missing one is reported by its id.
        int id;
        missingId: {
            id = R.id.button;
            Button button = ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }

            // main is not looked up by id: the root itself is cast, so a root that is not a
            // LinearLayout throws ClassCastException here, between the button and message lookups.
            LinearLayout main = (LinearLayout) rootView;

            id = R.id.message;
            EditText message = ViewBindings.findChildViewById(rootView, id);
            if (message == null) {
                break missingId;
            }

            id = R.id.nom;
            EditText nom = ViewBindings.findChildViewById(rootView, id);
            if (nom == null) {
                break missingId;
            }

            id = R.id.tel;
            EditText tel = ViewBindings.findChildViewById(rootView, id);
            if (tel == null) {
                break missingId;
            }

            return new ActivityReclamationBinding((LinearLayout) rootView, button, main, message,
                    nom, tel);
        }
        // id still holds the value from the failed lookup. For example, if button and message were
        // found but nom was not, it is R.id.nom, and getResourceName turns it into that view's
        // full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
