/*
 * Wraps the inflated template_loading_progress layout, whose root RelativeLayout is the only view
 * it exposes. Both inflate overloads end in bind, which casts the root and stores that one object
 * as both rootView and progressBarSensor. bind can also be called directly on a root that was
 * inflated elsewhere.
 */
package com.cyvatix.uled.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cyvatix.uled.R;

/**
 * A view binding class for the layout file "template_loading_progress.xml".
 */
public final class TemplateLoadingProgressBinding implements ViewBinding {
    @NonNull private final RelativeLayout rootView;
    /**
     * Same instance as rootView, because bind passes the one cast root for both constructor
     * arguments.
     */
    @NonNull public final RelativeLayout progressBarSensor;

    private TemplateLoadingProgressBinding(@NonNull RelativeLayout rootView,
            @NonNull RelativeLayout progressBarSensor) {
        this.rootView = rootView;
        this.progressBarSensor = progressBarSensor;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TemplateLoadingProgressBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout params from a container and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TemplateLoadingProgressBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed with attach set to false so the inflater can derive the root's
        // layout params from it. Attaching is left to the next step, which needs a non-null parent
        // whenever attachToParent is true.
        View root = inflater.inflate(R.layout.template_loading_progress, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TemplateLoadingProgressBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the given view is not a RelativeLayout.
        RelativeLayout progressBarSensor = (RelativeLayout) rootView;

        return new TemplateLoadingProgressBinding((RelativeLayout) rootView, progressBarSensor);
    }
}
