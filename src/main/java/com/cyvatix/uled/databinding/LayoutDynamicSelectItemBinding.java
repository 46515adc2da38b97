/*
 * Binds the dynamic select item layout, a ConstraintLayout root with a divider View and a
 * TextView, to public final fields. The inflate overloads produce the root and pass it to bind.
 * bind resolves divider_line, then dynamic_select_item. It returns the binding only if both exist,
 * and otherwise throws a NullPointerException naming the first one missing.
 */
package com.cyvatix.uled.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvatix.uled.R;

public final class LayoutDynamicSelectItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Declared as plain View, so whatever widget sits at divider_line is accepted without a type
     * check.
     */
    @NonNull
    public final View dividerLine;

    @NonNull
    public final TextView dynamicSelectItem;

    private LayoutDynamicSelectItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull View dividerLine, @NonNull TextView dynamicSelectItem) {
        this.rootView = rootView;
        this.dividerLine = dividerLine;
        this.dynamicSelectItem = dynamicSelectItem;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutDynamicSelectItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as calling the three-argument form with no parent, leaving the root unattached and
        // without container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutDynamicSelectItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent with false lets the root take parent's layout params before the
        // optional manual attach. That attach calls addView on parent, so parent cannot be null
        // when attachToParent is true.
        View root = inflater.inflate(R.layout.layout_dynamic_select_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutDynamicSelectItemBinding bind(@NonNull View rootView) {
        // On a missing child view, id holds the resource id reported in the exception.
        int id;
        missingId: {
            // divider_line is checked before dynamic_select_item. If both are missing, only
            // divider_line is named in the exception.
            id = R.id.divider_line;
            View dividerLine = ViewBindings.findChildViewById(rootView, id);
            if (dividerLine == null) {
                break missingId;
            }

            id = R.id.dynamic_select_item;
            // The unchecked generic result is cast to TextView here, so a non-TextView at this id
            // throws ClassCastException rather than reaching the null check.
            TextView dynamicSelectItem = ViewBindings.findChildViewById(rootView, id);
            if (dynamicSelectItem == null) {
                break missingId;
            }

            // rootView must be a ConstraintLayout; any other root type fails at this cast.
            return new LayoutDynamicSelectItemBinding((ConstraintLayout) rootView, dividerLine,
                    dynamicSelectItem);
        }
        // Example: if divider_line exists but dynamic_select_item does not, id is
        // R.id.dynamic_select_item. The message reads the prefix plus that id's
        // package:id/dynamic_select_item name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
