/*
 * Gives typed, non-null access to the views of the e1_three_switch layout. inflate creates the
 * tree and passes its root to bind. bind finds eight required children by id in a fixed order and
 * builds the instance only when all exist. The first miss ends the search and throws with that
 * id's resource name. Fields are final and set once through the private constructor, and getRoot
 * returns the LinearLayout root.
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

public final class E1ThreeSwitchBinding implements ViewBinding {
    /**
     * Always the same object as fourSwitchContent, since bind passes the root into both
     * constructor slots.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * The three fourSwitchB fields map to ids four_switch_b1 to four_switch_b3.
     */
    @NonNull
    public final TextView fourSwitchB1;

    @NonNull
    public final TextView fourSwitchB2;

    @NonNull
    public final TextView fourSwitchB3;

    @NonNull
    public final ConstraintLayout fourSwitchConfig;

    /**
     * Not found by id: bind assigns the root itself, so this always equals getRoot().
     */
    @NonNull
    public final LinearLayout fourSwitchContent;

    @NonNull
    public final TextView fourSwitchTitle;

    @NonNull
    public final TextView fourSwitchUseButton;

    @NonNull
    public final Guideline guideline;

    @NonNull
    public final TextView threeGroupName;

    /**
     * Private; only bind calls it, after every view has been checked non-null.
     */
    private E1ThreeSwitchBinding(@NonNull LinearLayout rootView, @NonNull TextView fourSwitchB1,
            @NonNull TextView fourSwitchB2, @NonNull TextView fourSwitchB3,
            @NonNull ConstraintLayout fourSwitchConfig, @NonNull LinearLayout fourSwitchContent,
            @NonNull TextView fourSwitchTitle, @NonNull TextView fourSwitchUseButton,
            @NonNull Guideline guideline, @NonNull TextView threeGroupName) {
        this.rootView = rootView;
        this.fourSwitchB1 = fourSwitchB1;
        this.fourSwitchB2 = fourSwitchB2;
        this.fourSwitchB3 = fourSwitchB3;
        this.fourSwitchConfig = fourSwitchConfig;
        this.fourSwitchContent = fourSwitchContent;
        this.fourSwitchTitle = fourSwitchTitle;
        this.fourSwitchUseButton = fourSwitchUseButton;
        this.guideline = guideline;
        this.threeGroupName = threeGroupName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static E1ThreeSwitchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static E1ThreeSwitchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is passed only so layout params can be built for the root. Attachment happens
        // by hand below, so a null parent with attachToParent true throws at addView.
        View root = inflater.inflate(R.layout.e1_three_switch, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static E1ThreeSwitchBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the first missing view can be reported.
        int id;
        // id is set before each lookup, so after a break it names the view that was not found.
        missingId: {
            id = R.id.four_switch_b1;
            TextView fourSwitchB1 = ViewBindings.findChildViewById(rootView, id);
            if (fourSwitchB1 == null) {
                break missingId;
            }

            id = R.id.four_switch_b2;
            TextView fourSwitchB2 = ViewBindings.findChildViewById(rootView, id);
            if (fourSwitchB2 == null) {
                break missingId;
            }

            id = R.id.four_switch_b3;
            TextView fourSwitchB3 = ViewBindings.findChildViewById(rootView, id);
            if (fourSwitchB3 == null) {
                break missingId;
            }

            id = R.id.four_switch_config;
            ConstraintLayout fourSwitchConfig = ViewBindings.findChildViewById(rootView, id);
            if (fourSwitchConfig == null) {
                break missingId;
            }

            // A cast rather than a lookup, because the root's own id is not among its children. A
            // root that is not a LinearLayout throws ClassCastException here.
            LinearLayout fourSwitchContent = (LinearLayout) rootView;

            id = R.id.four_switch_title;
            TextView fourSwitchTitle = ViewBindings.findChildViewById(rootView, id);
            if (fourSwitchTitle == null) {
                break missingId;
            }

            id = R.id.four_switch_use_button;
            TextView fourSwitchUseButton = ViewBindings.findChildViewById(rootView, id);
            if (fourSwitchUseButton == null) {
                break missingId;
            }

            id = R.id.guideline;
            Guideline guideline = ViewBindings.findChildViewById(rootView, id);
            if (guideline == null) {
                break missingId;
            }

            id = R.id.threeGroupName;
            TextView threeGroupName = ViewBindings.findChildViewById(rootView, id);
            if (threeGroupName == null) {
                break missingId;
            }

            // Reached only when all eight lookups returned views.
            return new E1ThreeSwitchBinding((LinearLayout) rootView, fourSwitchB1, fourSwitchB2, fourSwitchB3,
                    fourSwitchConfig, fourSwitchContent, fourSwitchTitle, fourSwitchUseButton, guideline, threeGroupName);
        }
        // getResourceName yields a name such as package:id/threeGroupName for the failing id. Only
        // the first missing view in lookup order is reported.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
