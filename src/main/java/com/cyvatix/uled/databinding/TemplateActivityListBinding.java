/*
 * Binds the template_activity_list layout, which exposes no child views: the binding holds only
 * the root LinearLayout. Either inflate overload creates the tree and hands it to bind, which
 * checks and casts the root.
 */
package com.cyvatix.uled.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cyvatix.uled.R;

public final class TemplateActivityListBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    private TemplateActivityListBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TemplateActivityListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TemplateActivityListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches, so the returned view is the layout's own root; when
        // attachToParent is true the parent must be non-null for the addView below.
        View root = inflater.inflate(R.layout.template_activity_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TemplateActivityListBinding bind(@NonNull View rootView) {
        // A null root is rejected with an explicit exception naming the parameter instead of
        // surfacing later from the cast or a field access.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // With no child lookups, the cast is the only check: a root that is not a LinearLayout
        // throws ClassCastException here.
        return new TemplateActivityListBinding((LinearLayout) rootView);
    }
}
