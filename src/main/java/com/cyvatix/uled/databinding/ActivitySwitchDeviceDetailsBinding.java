/*
 * Binds the activity_switch_device_details layout, whose root is a RelativeLayout, to an object
 * holding its add button, empty-state image and layout, RecyclerView and two nested bindings.
 * inflate builds the tree and forwards its root to bind; bind looks up each child by id in order
 * and returns a complete instance or throws with the first id it could not find. The dialog and
 * topView children are wrapped by PopwindowInstallDeiveListBinding.bind and ToolbarBinding.bind,
 * so their inner views are reached through those objects.
 */
package com.cyvatix.uled.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvatix.uled.R;

public final class ActivitySwitchDeviceDetailsBinding implements ViewBinding {

    /**
     * Same object given to bind, cast to RelativeLayout after all lookups succeed; exposed only
     * via getRoot, which returns it without the cast a View return would need.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final Button addDeviceBtn;

    /**
     * A nested binding, not a view: bind wraps the dialog child with
     * PopwindowInstallDeiveListBinding.bind and stores the result here.
     */
    @NonNull
    public final PopwindowInstallDeiveListBinding dialog;

    @NonNull
    public final ImageView imageNoDevice;

    @NonNull
    public final RelativeLayout noDeviceRelativeLayout;

    @NonNull
    public final RecyclerView recycleView;

    @NonNull
    public final ToolbarBinding topView;

    private ActivitySwitchDeviceDetailsBinding(@NonNull RelativeLayout rootView,
                                               @NonNull Button addDeviceBtn,
                                               @NonNull PopwindowInstallDeiveListBinding dialog,
                                               @NonNull ImageView imageNoDevice,
                                               @NonNull RelativeLayout noDeviceRelativeLayout,
                                               @NonNull RecyclerView recycleView,
                                               @NonNull ToolbarBinding topView) {
        this.rootView = rootView;
        this.addDeviceBtn = addDeviceBtn;
        this.dialog = dialog;
        this.imageNoDevice = imageNoDevice;
        this.noDeviceRelativeLayout = noDeviceRelativeLayout;
        this.recycleView = recycleView;
        this.topView = topView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySwitchDeviceDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and attaches nothing, leaving the caller to place the returned
        // root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySwitchDeviceDetailsBinding inflate(@NonNull LayoutInflater inflater,
                                                             @Nullable ViewGroup parent,
                                                             boolean attachToParent) {
        // false is always passed so inflate returns this layout's root; parent still shapes its
        // LayoutParams, and addView below needs a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.activity_switch_device_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySwitchDeviceDetailsBinding bind(@NonNull View rootView) {
        int id;
        // id holds the id currently being searched, so after break missingId it names the lookup
        // that failed.
        missingId:
        {
            id = R.id.add_device_btn;
            Button addDeviceBtn = ViewBindings.findChildViewById(rootView, id);
            if (addDeviceBtn == null) {
                break missingId;
            }

            id = R.id.dialog;
            View dialog = ViewBindings.findChildViewById(rootView, id);
            if (dialog == null) {
                break missingId;
            }
            // Wrapped right after the null check and before image_no_device is searched, so the
            // nested bind runs even if a later lookup then fails and the whole call throws.
            PopwindowInstallDeiveListBinding binding_dialog = PopwindowInstallDeiveListBinding.bind(dialog);

            id = R.id.image_no_device;
            ImageView imageNoDevice = ViewBindings.findChildViewById(rootView, id);
            if (imageNoDevice == null) {
                break missingId;
            }

            id = R.id.no_device_relative_layout;
            RelativeLayout noDeviceRelativeLayout = ViewBindings.findChildViewById(rootView, id);
            if (noDeviceRelativeLayout == null) {
                break missingId;
            }

            id = R.id.recycle_view;
            RecyclerView recycleView = ViewBindings.findChildViewById(rootView, id);
            if (recycleView == null) {
                break missingId;
            }

            id = R.id.topView;
            View topView = ViewBindings.findChildViewById(rootView, id);
            if (topView == null) {
                break missingId;
            }
            // The toolbar is wrapped last, just before construction, so all other children have
            // been found by then.
            ToolbarBinding binding_topView = ToolbarBinding.bind(topView);

            return new ActivitySwitchDeviceDetailsBinding((RelativeLayout) rootView, addDeviceBtn, binding_dialog,
                    imageNoDevice, noDeviceRelativeLayout, recycleView, binding_topView);
        }
        // Turns the failing numeric id into its resource name for the exception; only a break
        // reaches this step.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
