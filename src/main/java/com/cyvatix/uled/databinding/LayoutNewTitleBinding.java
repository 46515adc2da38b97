/*
 * Gives typed access to the new title bar layout: a LinearLayout root with left and right menu
 * ImageViews and a title TextView. Both inflate overloads inflate the layout and funnel the root
 * into bind. bind finds the three views by id in a fixed order. When all are present it returns an
 * immutable binding. When one is absent it throws a NullPointerException carrying that view's
 * resource name, so a layout edit that drops or renames an id fails on first bind.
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

public final class LayoutNewTitleBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Non-null in any constructed binding, since bind refuses to build one when
     * img_header_menu_left is absent.
     */
    @NonNull
    public final ImageView imgHeaderMenuLeft;

    @NonNull
    public final ImageView imgHeaderMenuRight;

    @NonNull
    public final TextView txtHeaderTitle;

    private LayoutNewTitleBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView imgHeaderMenuLeft, @NonNull ImageView imgHeaderMenuRight,
            @NonNull TextView txtHeaderTitle) {
        this.rootView = rootView;
        this.imgHeaderMenuLeft = imgHeaderMenuLeft;
        this.imgHeaderMenuRight = imgHeaderMenuRight;
        this.txtHeaderTitle = txtHeaderTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutNewTitleBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attach, so the caller must add getRoot to a container
        // itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutNewTitleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The false flag prevents attaching during inflate while still applying parent's layout
        // params. Attaching happens only through the explicit addView, which requires a non-null
        // parent when attachToParent is true.
        View root = inflater.inflate(R.layout.layout_new_title, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutNewTitleBinding bind(@NonNull View rootView) {
        // On a missing child view, id holds the resource id reported in the exception.
        int id;
        missingId: {
            // The left image is checked first, then the right image, then the title. The first one
            // missing stops the block, and later ones go unchecked.
            id = R.id.img_header_menu_left;
            ImageView imgHeaderMenuLeft = ViewBindings.findChildViewById(rootView, id);
            if (imgHeaderMenuLeft == null) {
                break missingId;
            }

            id = R.id.img_header_menu_right;
            ImageView imgHeaderMenuRight = ViewBindings.findChildViewById(rootView, id);
            if (imgHeaderMenuRight == null) {
                break missingId;
            }

            id = R.id.txt_header_title;
            TextView txtHeaderTitle = ViewBindings.findChildViewById(rootView, id);
            if (txtHeaderTitle == null) {
                break missingId;
            }

            // The root of layout_new_title must be a LinearLayout for this cast to succeed.
            return new LayoutNewTitleBinding((LinearLayout) rootView, imgHeaderMenuLeft,
                    imgHeaderMenuRight, txtHeaderTitle);
        }
        // Example: if both images are present but txt_header_title is absent, id holds
        // R.id.txt_header_title. The message ends with package:id/txt_header_title.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
