/*
 * Binds the template_super_background_item layout: a ConstraintLayout root holding an ImageView
 * and two LinearLayouts. The inflate overloads inflate the layout and pass the root to bind. bind
 * casts the root for layoutSuperBackground and then looks up the image and the inner and outer
 * layouts in order. The binding is built only if all three are found; otherwise a
 * NullPointerException names the first missing id.
 */
package com.cyvatix.uled.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvatix.uled.R;

/**
 * A view binding class for the layout file "template_super_background_item.xml".
 */
public final class TemplateSuperBackgroundItemBinding implements ViewBinding {
    @NonNull private final ConstraintLayout rootView;
    /**
     * Same instance as rootView, taken from the root cast, not from a child lookup.
     */
    @NonNull public final ConstraintLayout layoutSuperBackground;
    @NonNull public final ImageView superBackground;
    @NonNull public final LinearLayout superInLayout;
    @NonNull public final LinearLayout superOutLayout;

    private TemplateSuperBackgroundItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout layoutSuperBackground, @NonNull ImageView superBackground,
            @NonNull LinearLayout superInLayout, @NonNull LinearLayout superOutLayout) {
        this.rootView = rootView;
        this.layoutSuperBackground = layoutSuperBackground;
        this.superBackground = superBackground;
        this.superInLayout = superInLayout;
        this.superOutLayout = superOutLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TemplateSuperBackgroundItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Returns a binding whose root is detached and has no container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TemplateSuperBackgroundItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is false, so the parent only shapes the root's layout params. The addView below
        // needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.template_super_background_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TemplateSuperBackgroundItemBinding bind(@NonNull View rootView) {
        // Each lookup keeps its id so a missing view can be reported by name.
        int id;
        missingId: {
            // Done before any lookup, so a root of the wrong type throws ClassCastException before
            // any missing child can be reported. id is still unassigned here, but no break
            // precedes its first assignment.
            ConstraintLayout layoutSuperBackground = (ConstraintLayout) rootView;

            id = R.id.super_background;
            ImageView superBackground = ViewBindings.findChildViewById(rootView, id);
            if (superBackground == null) {
                break missingId;
            }

            // If super_background was missing, control never reaches this point, so only the first
            // absent child is ever reported.
            id = R.id.super_in_layout;
            LinearLayout superInLayout = ViewBindings.findChildViewById(rootView, id);
            if (superInLayout == null) {
                break missingId;
            }

            id = R.id.super_out_layout;
            LinearLayout superOutLayout = ViewBindings.findChildViewById(rootView, id);
            if (superOutLayout == null) {
                break missingId;
            }

            return new TemplateSuperBackgroundItemBinding((ConstraintLayout) rootView,
                    layoutSuperBackground, superBackground, superInLayout, superOutLayout);
        }
        // Reached only through a break, with id naming the lookup that returned null. The resource
        // name form makes the message readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
