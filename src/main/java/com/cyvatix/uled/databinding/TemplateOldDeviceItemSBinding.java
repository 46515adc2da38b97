/*
 * Holds typed references to four child views of the template_old_device_item_s layout under a
 * ConstraintLayout root: an icon, two text labels and a checkbox. The inflate overloads inflate
 * the layout and pass its root to bind. bind looks up each child by id in a fixed order and builds
 * the binding only when all four are found. Otherwise it stops at the first missing child and
 * throws a NullPointerException naming that id's resource.
 */
package com.cyvatix.uled.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvatix.uled.R;

/**
 * A view binding class for the layout file "template_old_device_item_s.xml".
 */
public final class TemplateOldDeviceItemSBinding implements ViewBinding {
    @NonNull private final ConstraintLayout rootView;
    @NonNull public final ImageView templateDeviceIconN;
    @NonNull public final TextView templateDeviceNameN;
    @NonNull public final TextView templateGroupNameN;
    @NonNull public final CheckBox templateSelectN;

    private TemplateOldDeviceItemSBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView templateDeviceIconN, @NonNull TextView templateDeviceNameN,
            @NonNull TextView templateGroupNameN, @NonNull CheckBox templateSelectN) {
        this.rootView = rootView;
        this.templateDeviceIconN = templateDeviceIconN;
        this.templateDeviceNameN = templateDeviceNameN;
        this.templateGroupNameN = templateGroupNameN;
        this.templateSelectN = templateSelectN;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TemplateOldDeviceItemSBinding inflate(@NonNull LayoutInflater inflater) {
        // Returns a binding whose root is detached and has no layout params from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TemplateOldDeviceItemSBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with the parent but attach set to false gives the root layout params from the
        // parent without adding it. The add happens below and requires a non-null parent when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.template_old_device_item_s, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TemplateOldDeviceItemSBinding bind(@NonNull View rootView) {
        // Each lookup keeps its id so a missing view can be reported by name.
        int id;
        // Each failed lookup breaks out of this labeled block, skipping the constructor, and the
        // error path below receives the id that was not found. Later ids are never tried. For
        // example, if the icon and name are found but template_group_name_n is not, the checkbox
        // lookup is skipped and the message names template_group_name_n.
        missingId: {
            id = R.id.template_device_icon_n;
            ImageView templateDeviceIconN = ViewBindings.findChildViewById(rootView, id);
            if (templateDeviceIconN == null) {
                break missingId;
            }

            id = R.id.template_device_name_n;
            TextView templateDeviceNameN = ViewBindings.findChildViewById(rootView, id);
            if (templateDeviceNameN == null) {
                break missingId;
            }

            id = R.id.template_group_name_n;
            TextView templateGroupNameN = ViewBindings.findChildViewById(rootView, id);
            if (templateGroupNameN == null) {
                break missingId;
            }

            id = R.id.template_select_n;
            CheckBox templateSelectN = ViewBindings.findChildViewById(rootView, id);
            if (templateSelectN == null) {
                break missingId;
            }

            // Even with every child found, the cast throws ClassCastException if the root is not a
            // ConstraintLayout.
            return new TemplateOldDeviceItemSBinding((ConstraintLayout) rootView,
                    templateDeviceIconN, templateDeviceNameN, templateGroupNameN, templateSelectN);
        }
        // Reached only through a break. getResourceName turns the numeric id into its
        // package:type/name form so the message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
