/*
 * Wraps the laout_test layout, a ConstraintLayout root with one MaterialButtonToggleGroup, in a
 * binding whose two inflate overloads both end in bind. bind fetches the toggle group by id. It
 * returns the binding, or throws a NullPointerException naming toggle_button_group if the layout
 * lacks that view.
 */
package com.cyvatix.uled.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvatix.uled.R;
import com.google.android.material.button.MaterialButtonToggleGroup;

public final class LaoutTestBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialButtonToggleGroup toggleButtonGroup;

    private LaoutTestBinding(@NonNull ConstraintLayout rootView,
            @NonNull MaterialButtonToggleGroup toggleButtonGroup) {
        this.rootView = rootView;
        this.toggleButtonGroup = toggleButtonGroup;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LaoutTestBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attaching, so the caller decides where the root goes and
        // what layout params it receives.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LaoutTestBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent but with false gives the root the parent's layout params. The
        // addView below then attaches it, which requires a non-null parent when attachToParent is
        // true.
        View root = inflater.inflate(R.layout.laout_test, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LaoutTestBinding bind(@NonNull View rootView) {
        // On a missing child view, id holds the resource id reported in the exception.
        int id;
        missingId: {
            id = R.id.toggle_button_group;
            // The generic lookup is cast to MaterialButtonToggleGroup on assignment, so a
            // different widget type at this id fails here with ClassCastException.
            MaterialButtonToggleGroup toggleButtonGroup = ViewBindings.findChildViewById(rootView, id);
            if (toggleButtonGroup == null) {
                break missingId;
            }

            // rootView must be a ConstraintLayout or this cast fails; getRoot later returns this
            // same object.
            return new LaoutTestBinding((ConstraintLayout) rootView, toggleButtonGroup);
        }
        // With only one lookup in the block, id here is R.id.toggle_button_group whenever this
        // line runs.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
