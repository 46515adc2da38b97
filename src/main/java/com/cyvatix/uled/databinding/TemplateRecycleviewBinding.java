/*
 * Wraps the inflated template_recycleview layout, whose root RecyclerView is the only view it
 * exposes. Both inflate overloads inflate the layout and pass the root to bind. bind casts the
 * root and stores it as both rootView and templateRecycleView, so setting an adapter on either
 * field affects the same list.
 */
package com.cyvatix.uled.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cyvatix.uled.R;

/**
 * A view binding class for the layout file "template_recycleview.xml".
 */
public final class TemplateRecycleviewBinding implements ViewBinding {
    @NonNull private final RecyclerView rootView;
    /**
     * Same object as rootView, passed twice by bind.
     */
    @NonNull public final RecyclerView templateRecycleView;

    private TemplateRecycleviewBinding(@NonNull RecyclerView rootView,
            @NonNull RecyclerView templateRecycleView) {
        this.rootView = rootView;
        this.templateRecycleView = templateRecycleView;
    }

    @Override
    @NonNull
    public RecyclerView getRoot() {
        return rootView;
    }

    @NonNull
    public static TemplateRecycleviewBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root stays detached and gets no layout params from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TemplateRecycleviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent with attach set to false only derives layout params for the root.
        // Adding it happens next, and that needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.template_recycleview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TemplateRecycleviewBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException unless the view is a RecyclerView.
        RecyclerView templateRecycleView = (RecyclerView) rootView;

        return new TemplateRecycleviewBinding((RecyclerView) rootView, templateRecycleView);
    }
}
