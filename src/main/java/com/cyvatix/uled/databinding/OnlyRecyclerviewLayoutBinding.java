/*
 * Binds a layout that contains one RecyclerView inside a ConstraintLayout root. Both inflate
 * overloads reach bind. bind finds the RecyclerView by id and returns the binding, or throws a
 * NullPointerException naming the recyclerView id if it is absent.
 */
package com.cyvatix.uled.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvatix.uled.R;

public final class OnlyRecyclerviewLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Non-null in every instance, since bind throws rather than constructing without it.
     */
    @NonNull
    public final RecyclerView recyclerView;

    private OnlyRecyclerviewLayoutBinding(@NonNull ConstraintLayout rootView,
            @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static OnlyRecyclerviewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent and no attaching, so the caller places the returned root and supplies its
        // layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static OnlyRecyclerviewLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The false flag keeps inflate from attaching while parent still provides layout params.
        // The attach is done by addView only when requested, which needs a non-null parent.
        View root = inflater.inflate(R.layout.only_recyclerview_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static OnlyRecyclerviewLayoutBinding bind(@NonNull View rootView) {
        // With a single view to check, a plain if on the lookup result replaces the labeled block
        // used where several ids are checked.
        int id = R.id.recyclerView;
        RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
        if (recyclerView == null) {
            // Example: if the layout has no view with id recyclerView, the message is the fixed
            // prefix followed by package:id/recyclerView.
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // rootView must be a ConstraintLayout, or this cast throws ClassCastException.
        return new OnlyRecyclerviewLayoutBinding((ConstraintLayout) rootView, recyclerView);
    }
}
