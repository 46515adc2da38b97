/*
 * Binds the dialogview layout, a LinearLayout root with a ProgressBar and a content TextView. The
 * dialogView field is the root itself, taken before any lookup, so it and getRoot return the same
 * object. Only the progress bar and the text are searched for, and a missing one ends binding with
 * a NullPointerException naming its id.
 */
package com.cyvatix.uled.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvatix.uled.R;

/**
 * Auto-generated class for interacting easily with code in R.java.
 */
public final class DialogviewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Same object as rootView, assigned from the root in bind rather than found by a search.
     */
    @NonNull
    public final LinearLayout dialogView;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final TextView tvContent;

    private DialogviewBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout dialogView,
            @NonNull ProgressBar progressBar, @NonNull TextView tvContent) {
        this.rootView = rootView;
        this.dialogView = dialogView;
        this.progressBar = progressBar;
        this.tvContent = tvContent;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialogview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogviewBinding bind(@NonNull View rootView) {
        // The root layout itself carries the dialog_view id.
        LinearLayout dialogView = (LinearLayout) rootView;

        // Each lookup records its id so a missing view can be reported by name.
        int id;
        // Only progress_bar and tvContent can fail; dialog_view is never looked up, so it never
        // appears in the error message.
        missingId: {
            id = R.id.progress_bar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.tvContent;
            TextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            // The first cast, above the lookups, already fails on a root that is not a
            // LinearLayout, so by here this cast cannot fail and dialogView and rootView are the
            // same object.
            return new DialogviewBinding((LinearLayout) rootView, dialogView, progressBar,
                    tvContent);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
