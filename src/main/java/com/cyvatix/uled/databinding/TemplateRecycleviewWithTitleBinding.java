/*
 * Holds the two children of the template_recycleview_with_title layout, a RecyclerView list and a
 * TextView title, under a LinearLayout root. The inflate overloads inflate the layout and give the
 * root to bind. bind looks up the list first and then the title, and builds the binding only if
 * both exist. Otherwise it throws a NullPointerException naming the first id that was not found.
 */
package com.cyvatix.uled.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvatix.uled.R;

/**
 * A view binding class for the layout file "template_recycleview_with_title.xml".
 */
public final class TemplateRecycleviewWithTitleBinding implements ViewBinding {
    @NonNull private final LinearLayout rootView;
    /**
     * Found by id below the root, so it is a separate view from rootView.
     */
    @NonNull public final RecyclerView recycleviewTitleRecycle;
    @NonNull public final TextView recycleviewTitleTitle;

    private TemplateRecycleviewWithTitleBinding(@NonNull LinearLayout rootView,
            @NonNull RecyclerView recycleviewTitleRecycle, @NonNull TextView recycleviewTitleTitle) {
        this.rootView = rootView;
        this.recycleviewTitleRecycle = recycleviewTitleRecycle;
        this.recycleviewTitleTitle = recycleviewTitleTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TemplateRecycleviewWithTitleBinding inflate(@NonNull LayoutInflater inflater) {
        // Gives a detached root without container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TemplateRecycleviewWithTitleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params because attach is false. The later addView needs
        // a non-null parent if attachToParent is true.
        View root = inflater.inflate(R.layout.template_recycleview_with_title, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TemplateRecycleviewWithTitleBinding bind(@NonNull View rootView) {
        // Each lookup keeps its id so a missing view can be reported by name.
        int id;
        // Breaking out skips the constructor and reaches the error path with id set to the failed
        // lookup. For example, if the list is present but the title is missing, id is
        // recycleview_title_title when the exception is built.
        missingId: {
            id = R.id.recycleview_title_recycle;
            RecyclerView recycleviewTitleRecycle = ViewBindings.findChildViewById(rootView, id);
            if (recycleviewTitleRecycle == null) {
                break missingId;
            }

            id = R.id.recycleview_title_title;
            TextView recycleviewTitleTitle = ViewBindings.findChildViewById(rootView, id);
            if (recycleviewTitleTitle == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a LinearLayout, even after both
            // children were found.
            return new TemplateRecycleviewWithTitleBinding((LinearLayout) rootView,
                    recycleviewTitleRecycle, recycleviewTitleTitle);
        }
        // Only reached through a break. The resource name in package:type/name form replaces the
        // bare integer id in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
