/*
 * Binds the add-music item layout to typed public fields: a ConstraintLayout root holding a
 * LinearLayout, a plain View with id line and a TextView. Either inflate overload inflates the
 * layout and hands the root to bind. bind checks the three ids in order and throws on the first
 * one the layout lacks. Callers hold the returned binding and use getRoot for the container view.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvatix.uled.R;

public final class LayoutAddMusicItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout layoutPopTop;

    /**
     * Typed only as View, so bind accepts any widget type at id line without a cast failure.
     */
    @NonNull
    public final View line;

    @NonNull
    public final TextView tvWuho;

    private LayoutAddMusicItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull LinearLayout layoutPopTop, @NonNull View line, @NonNull TextView tvWuho) {
        this.rootView = rootView;
        this.layoutPopTop = layoutPopTop;
        this.line = line;
        this.tvWuho = tvWuho;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutAddMusicItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Builds a detached root with no parent-derived layout params; the caller attaches it
        // later if needed.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutAddMusicItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The false argument keeps inflate from attaching while still using parent for layout
        // params. The explicit addView handles attaching and needs parent to be non-null when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.layout_add_music_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutAddMusicItemBinding bind(@NonNull View rootView) {
        // On a missing child view, id holds the resource id reported in the exception.
        int id;
        missingId: {
            // The order layout_pop_top, line, tv_wuho decides which id is reported when several
            // are missing: only the first absent one reaches the exception.
            id = R.id.layout_pop_top;
            LinearLayout layoutPopTop = ViewBindings.findChildViewById(rootView, id);
            if (layoutPopTop == null) {
                break missingId;
            }

            id = R.id.line;
            View line = ViewBindings.findChildViewById(rootView, id);
            if (line == null) {
                break missingId;
            }

            id = R.id.tv_wuho;
            TextView tvWuho = ViewBindings.findChildViewById(rootView, id);
            if (tvWuho == null) {
                break missingId;
            }

            // Throws ClassCastException unless the inflated root is a ConstraintLayout.
            return new LayoutAddMusicItemBinding((ConstraintLayout) rootView, layoutPopTop, line,
                    tvWuho);
        }
        // For example, with layout_pop_top and line present but tv_wuho absent, id holds
        // R.id.tv_wuho. The message ends with its resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
