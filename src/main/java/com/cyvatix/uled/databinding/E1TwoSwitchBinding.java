/*
 * Gives typed, non-null access to the views of the e1_two_switch layout. inflate creates the tree
 * and passes the root to bind, which casts the root itself and then looks up six required children
 * by id in a fixed order. The first miss throws with that id's resource name. Otherwise a
 * final-field instance is built, and getRoot returns the LinearLayout root.
 */
package com.cyvatix.uled.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvatix.uled.R;

public final class E1TwoSwitchBinding implements ViewBinding {
    /**
     * Always the same object as fourSwitchContent, because bind passes the root into both slots.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Holds the root itself rather than a child, and keeps the four_switch name even though every
     * other field here uses the two_switch prefix.
     */
    @NonNull
    public final LinearLayout fourSwitchContent;

    @NonNull
    public final Guideline guideline;

    /**
     * twoSwitchB1 and twoSwitchB2 map to ids two_switch_b1 and two_switch_b2; the other two_switch
     * fields follow the same pattern.
     */
    @NonNull
    public final TextView twoSwitchB1;

    @NonNull
    public final TextView twoSwitchB2;

    @NonNull
    public final ConstraintLayout twoSwitchConfig;

    @NonNull
    public final TextView twoSwitchTitle;

    @NonNull
    public final TextView twoSwitchUseButton;

    /**
     * Private; reached only from bind after every lookup returned a view.
     */
    private E1TwoSwitchBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout fourSwitchContent,
            @NonNull Guideline guideline, @NonNull TextView twoSwitchB1, @NonNull TextView twoSwitchB2,
            @NonNull ConstraintLayout twoSwitchConfig, @NonNull TextView twoSwitchTitle,
            @NonNull TextView twoSwitchUseButton) {
        this.rootView = rootView;
        this.fourSwitchContent = fourSwitchContent;
        this.guideline = guideline;
        this.twoSwitchB1 = twoSwitchB1;
        this.twoSwitchB2 = twoSwitchB2;
        this.twoSwitchConfig = twoSwitchConfig;
        this.twoSwitchTitle = twoSwitchTitle;
        this.twoSwitchUseButton = twoSwitchUseButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static E1TwoSwitchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static E1TwoSwitchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent only supplies layout params; attachment is done by hand below. A null parent
        // with attachToParent true therefore throws at addView.
        View root = inflater.inflate(R.layout.e1_two_switch, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static E1TwoSwitchBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the first missing view can be reported.
        int id;
        // id is set before each lookup, so after a break it names the view that was not found.
        missingId: {
            // Runs before any lookup, so a root that is not a LinearLayout fails with
            // ClassCastException before any missing-view check.
            LinearLayout fourSwitchContent = (LinearLayout) rootView;

            id = R.id.guideline;
            Guideline guideline = ViewBindings.findChildViewById(rootView, id);
            if (guideline == null) {
                break missingId;
            }

            id = R.id.two_switch_b1;
            TextView twoSwitchB1 = ViewBindings.findChildViewById(rootView, id);
            if (twoSwitchB1 == null) {
                break missingId;
            }

            id = R.id.two_switch_b2;
            TextView twoSwitchB2 = ViewBindings.findChildViewById(rootView, id);
            if (twoSwitchB2 == null) {
                break missingId;
            }

            id = R.id.two_switch_config;
            ConstraintLayout twoSwitchConfig = ViewBindings.findChildViewById(rootView, id);
            if (twoSwitchConfig == null) {
                break missingId;
            }

            id = R.id.two_switch_title;
            TextView twoSwitchTitle = ViewBindings.findChildViewById(rootView, id);
            if (twoSwitchTitle == null) {
                break missingId;
            }

            id = R.id.two_switch_use_button;
            TextView twoSwitchUseButton = ViewBindings.findChildViewById(rootView, id);
            if (twoSwitchUseButton == null) {
                break missingId;
            }

            // Reached only when all six lookups succeeded.
            return new E1TwoSwitchBinding((LinearLayout) rootView, fourSwitchContent, guideline, twoSwitchB1,
                    twoSwitchB2, twoSwitchConfig, twoSwitchTitle, twoSwitchUseButton);
        }
        // Produces a name of the form package:id/two_switch_b1 for the first failed lookup; later
        // views are not checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
