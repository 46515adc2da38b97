/*
 * Binds the dialog_list layout, a LinearLayout root with a confirm Button and a RecyclerView for
 * the group list, through inflate overloads that both finish in bind. bind requires both children
 * and throws a NullPointerException naming whichever it finds missing first.
 */
package com.cyvatix.uled.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvatix.uled.R;

/**
 * Auto-generated class for interacting easily with code in R.java.
 */
public final class DialogListBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btnSure;

    @NonNull
    public final RecyclerView listviewGroup;

    /**
     * Private; bind is the only caller and passes the root together with both looked-up children.
     */
    private DialogListBinding(@NonNull LinearLayout rootView, @NonNull Button btnSure,
            @NonNull RecyclerView listviewGroup) {
        this.rootView = rootView;
        this.btnSure = btnSure;
        this.listviewGroup = listviewGroup;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogListBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflating with no parent leaves the root without layout parameters from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_list, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true, because addView is called on it
            // directly.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogListBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        // btn_sure is looked up before listview_group, so if both are absent only btn_sure is
        // named in the error.
        missingId: {
            id = R.id.btn_sure;
            Button btnSure = ViewBindings.findChildViewById(rootView, id);
            if (btnSure == null) {
                break missingId;
            }

            id = R.id.listview_group;
            RecyclerView listviewGroup = ViewBindings.findChildViewById(rootView, id);
            if (listviewGroup == null) {
                break missingId;
            }

            // The cast happens after both lookups; a root of a type other than LinearLayout throws
            // ClassCastException here rather than the missing-view error.
            return new DialogListBinding((LinearLayout) rootView, btnSure, listviewGroup);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
