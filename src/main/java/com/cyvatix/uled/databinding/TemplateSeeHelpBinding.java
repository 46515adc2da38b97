/*
 * Wraps the inflated template_see_help layout, whose single TextView root is the only view it
 * exposes. The inflate overloads inflate the layout and hand the root to bind. bind casts the root
 * and stores it as both rootView and installSeeHelpe, so text or click handling set on either
 * field reaches the same view.
 */
package com.cyvatix.uled.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cyvatix.uled.R;

/**
 * A view binding class for the layout file "template_see_help.xml".
 */
public final class TemplateSeeHelpBinding implements ViewBinding {
    @NonNull private final TextView rootView;
    /**
     * Same object as rootView; bind passes the cast root for both arguments.
     */
    @NonNull public final TextView installSeeHelpe;

    private TemplateSeeHelpBinding(@NonNull TextView rootView,
            @NonNull TextView installSeeHelpe) {
        this.rootView = rootView;
        this.installSeeHelpe = installSeeHelpe;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static TemplateSeeHelpBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root stays detached and gets no container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TemplateSeeHelpBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent with attach false only derives layout params. The attach step below
        // needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.template_see_help, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TemplateSeeHelpBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root that is not a TextView fails this cast with ClassCastException.
        TextView installSeeHelpe = (TextView) rootView;

        return new TemplateSeeHelpBinding((TextView) rootView, installSeeHelpe);
    }
}
