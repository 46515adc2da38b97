/*
 * Binds the diy_gradient_item layout, a ConstraintLayout root with off, on and set images, a
 * CheckBox, a mode name text and two plain Views. The inflate overloads inflate without attaching,
 * add the root to the parent only when asked, and pass it to bind. bind looks up all seven
 * children in a fixed order before constructing the binding. The first absent child ends binding
 * with a NullPointerException carrying its resource name.
 */
package com.cyvatix.uled.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvatix.uled.R;

/**
 * Auto-generated class for interacting easily with code in R.java.
 */
public final class DiyGradientItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView diyModeOff;

    @NonNull
    public final ImageView diyModeOn;

    @NonNull
    public final ImageView diyModeSet;

    /**
     * A CheckBox, so its checked state is held by the view itself; bind fails with
     * ClassCastException if the view under diy_selected is of another type.
     */
    @NonNull
    public final CheckBox diySelected;

    @NonNull
    public final TextView modeName;

    /**
     * view3 and view4 are typed as plain View, so any widget under those ids binds without a cast
     * error.
     */
    @NonNull
    public final View view3;

    @NonNull
    public final View view4;

    private DiyGradientItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView diyModeOff, @NonNull ImageView diyModeOn,
            @NonNull ImageView diyModeSet, @NonNull CheckBox diySelected,
            @NonNull TextView modeName, @NonNull View view3, @NonNull View view4) {
        this.rootView = rootView;
        this.diyModeOff = diyModeOff;
        this.diyModeOn = diyModeOn;
        this.diyModeSet = diyModeSet;
        this.diySelected = diySelected;
        this.modeName = modeName;
        this.view3 = view3;
        this.view4 = view4;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DiyGradientItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DiyGradientItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent supplies layout parameters during inflation, but the root is attached only below
        // and only when attachToParent is true, which needs a non-null parent.
        View root = inflater.inflate(R.layout.diy_gradient_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DiyGradientItemBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        // Order is diy_mode_off, diy_mode_on, diy_mode_set, diy_selected, modeName, view3, view4;
        // for example, if modeName is the first absent id, the four views before it are found and
        // discarded and the message names modeName.
        missingId: {
            id = R.id.diy_mode_off;
            ImageView diyModeOff = ViewBindings.findChildViewById(rootView, id);
            if (diyModeOff == null) {
                break missingId;
            }

            id = R.id.diy_mode_on;
            ImageView diyModeOn = ViewBindings.findChildViewById(rootView, id);
            if (diyModeOn == null) {
                break missingId;
            }

            id = R.id.diy_mode_set;
            ImageView diyModeSet = ViewBindings.findChildViewById(rootView, id);
            if (diyModeSet == null) {
                break missingId;
            }

            id = R.id.diy_selected;
            CheckBox diySelected = ViewBindings.findChildViewById(rootView, id);
            if (diySelected == null) {
                break missingId;
            }

            id = R.id.modeName;
            TextView modeName = ViewBindings.findChildViewById(rootView, id);
            if (modeName == null) {
                break missingId;
            }

            id = R.id.view3;
            View view3 = ViewBindings.findChildViewById(rootView, id);
            if (view3 == null) {
                break missingId;
            }

            id = R.id.view4;
            View view4 = ViewBindings.findChildViewById(rootView, id);
            if (view4 == null) {
                break missingId;
            }

            return new DiyGradientItemBinding((ConstraintLayout) rootView, diyModeOff, diyModeOn,
                    diyModeSet, diySelected, modeName, view3, view4);
        }
        // id is the one that broke the block; getResourceName expands it to the full
        // package:id/entry form shown in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
