/*
 * Binds the week-day tick item layout to typed fields: a LinearLayout root holding a check
 * ImageView and a title TextView. Both inflate overloads lead into bind. bind looks up each child
 * by id in a fixed order. It then either builds an immutable binding or throws, naming the first
 * id it could not find. Callers keep the returned object, read its public final fields, and use
 * getRoot for the view to place on screen.
 */
package com.cyvatix.uled.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvatix.uled.R;

public final class ItemWeekDayTickBinding implements ViewBinding {
    /**
     * Set once in the constructor and returned unchanged by getRoot, so the binding and the view
     * hierarchy stay paired for the object's lifetime.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView itemWeekChecked;

    @NonNull
    public final TextView itemWeekTitle;

    private ItemWeekDayTickBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView itemWeekChecked, @NonNull TextView itemWeekTitle) {
        this.rootView = rootView;
        this.itemWeekChecked = itemWeekChecked;
        this.itemWeekTitle = itemWeekTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemWeekDayTickBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the root gets no layout params from a container and is left detached
        // until the caller adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemWeekDayTickBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with false lets parent supply the root's layout params without attaching
        // it. The attach happens by hand just below, so parent must be non-null whenever
        // attachToParent is true.
        View root = inflater.inflate(R.layout.item_week_day_tick, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemWeekDayTickBinding bind(@NonNull View rootView) {
        // On a missing child view, id holds the resource id reported in the exception.
        int id;
        missingId: {
            id = R.id.item_week_checked;
            ImageView itemWeekChecked = ViewBindings.findChildViewById(rootView, id);
            if (itemWeekChecked == null) {
                break missingId;
            }

            id = R.id.item_week_title;
            TextView itemWeekTitle = ViewBindings.findChildViewById(rootView, id);
            if (itemWeekTitle == null) {
                break missingId;
            }

            // The cast throws ClassCastException unless the layout's root is a LinearLayout.
            return new ItemWeekDayTickBinding((LinearLayout) rootView, itemWeekChecked,
                    itemWeekTitle);
        }
        // Reached only through a break. For example, if item_week_checked is found but
        // item_week_title is not, id was last set to R.id.item_week_title. The message then ends
        // with that id's name in package:id/item_week_title form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
