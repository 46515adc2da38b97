/*
 * Binds the fragment_new_device layout: inflate builds the view tree and passes the root to bind.
 * bind looks up four children, wraps the ones at dialog_pop and topView in their own binding
 * classes, and keeps the scroll view and list as plain fields. If any required view is absent, it
 * throws instead of returning.
 */
package com.cyvatix.uled.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvatix.uled.R;

public final class FragmentNewDeviceBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Holds a binding for the child at dialog_pop, not the view itself; its inner views are
     * reached through that binding's fields.
     */
    @NonNull
    public final PopwindowInstallDeiveListBinding dialogPop;

    @NonNull
    public final ScrollView mainSv;

    @NonNull
    public final RecyclerView rvDevice;

    @NonNull
    public final ToolbarBinding topView;

    private FragmentNewDeviceBinding(@NonNull RelativeLayout rootView,
            @NonNull PopwindowInstallDeiveListBinding dialogPop, @NonNull ScrollView mainSv,
            @NonNull RecyclerView rvDevice, @NonNull ToolbarBinding topView) {
        this.rootView = rootView;
        this.dialogPop = dialogPop;
        this.mainSv = mainSv;
        this.rvDevice = rvDevice;
        this.topView = topView;
  }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentNewDeviceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentNewDeviceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params here; the root is added by hand below, which needs
        // parent to be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_new_device, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentNewDeviceBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.dialog_pop;
            // Looked up as a plain View because only its id matters here; the typed access comes
            // from the nested bind call after the null check.
            View dialogPop = ViewBindings.findChildViewById(rootView, id);
            if (dialogPop == null) {
                break missingId;
            }
            PopwindowInstallDeiveListBinding binddialogPop = PopwindowInstallDeiveListBinding.bind(dialogPop);

            id = R.id.main_sv;
            // The generic lookup takes its type from this variable, so a view with id main_sv of
            // another class fails with a ClassCastException at the assignment.
            ScrollView mainSv = ViewBindings.findChildViewById(rootView, id);
            if (mainSv == null) {
                break missingId;
            }

            id = R.id.rv_device;
            RecyclerView rvDevice = ViewBindings.findChildViewById(rootView, id);
            if (rvDevice == null) {
                break missingId;
            }

            id = R.id.topView;
            View topView = ViewBindings.findChildViewById(rootView, id);
            if (topView == null) {
                break missingId;
            }
            ToolbarBinding bindtopView = ToolbarBinding.bind(topView);

            // Casting requires the root to be a RelativeLayout.
            return new FragmentNewDeviceBinding((RelativeLayout) rootView, binddialogPop, mainSv,
                    rvDevice, bindtopView);
        }
        // id holds whichever lookup failed first. For example, if rv_device is absent the loop of
        // checks stops there, and its resource name goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
