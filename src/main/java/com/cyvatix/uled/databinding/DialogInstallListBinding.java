/*
 * Binds the dialog_install_list layout, a ConstraintLayout root holding a close image, a
 * RecyclerView for the device list, a text and a plain View. The installTitle field is not a
 * separate child: bind assigns the root itself to it, so getRoot and installTitle return the same
 * object. The inflate overloads both end in bind, which throws a NullPointerException naming the
 * first child it cannot find.
 */
package com.cyvatix.uled.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvatix.uled.R;

/**
 * Auto-generated class for interacting easily with code in R.java.
 */
public final class DialogInstallListBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView closeInstallList;

    @NonNull
    public final RecyclerView installDeviceRecyclerView;

    /**
     * Same object as rootView; changes made through either reference affect the one root layout.
     */
    @NonNull
    public final ConstraintLayout installTitle;

    @NonNull
    public final TextView textView23;

    @NonNull
    public final View view;

    private DialogInstallListBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView closeInstallList, @NonNull RecyclerView installDeviceRecyclerView,
            @NonNull ConstraintLayout installTitle, @NonNull TextView textView23,
            @NonNull View view) {
        this.rootView = rootView;
        this.closeInstallList = closeInstallList;
        this.installDeviceRecyclerView = installDeviceRecyclerView;
        this.installTitle = installTitle;
        this.textView23 = textView23;
        this.view = view;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogInstallListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogInstallListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent true requires a non-null parent, since the root is added to it directly
        // after inflation.
        View root = inflater.inflate(R.layout.dialog_install_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogInstallListBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        missingId: {
            // Lookup order is close_install_list, install_device_recyclerView, textView23, view,
            // with no lookup for install_title between them.
            id = R.id.close_install_list;
            ImageView closeInstallList = ViewBindings.findChildViewById(rootView, id);
            if (closeInstallList == null) {
                break missingId;
            }

            id = R.id.install_device_recyclerView;
            RecyclerView installDeviceRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (installDeviceRecyclerView == null) {
                break missingId;
            }

            // The root layout itself carries the install_title id.
            ConstraintLayout installTitle = (ConstraintLayout) rootView;

            // installTitle came from the root rather than from a search, so it cannot be missing
            // and id is not updated for it; a failure here therefore reports textView23.
            id = R.id.textView23;
            TextView textView23 = ViewBindings.findChildViewById(rootView, id);
            if (textView23 == null) {
                break missingId;
            }

            // The view under the id view is kept as a bare View, so any widget type under that id
            // binds without a cast error.
            id = R.id.view;
            View view = ViewBindings.findChildViewById(rootView, id);
            if (view == null) {
                break missingId;
            }

            return new DialogInstallListBinding((ConstraintLayout) rootView, closeInstallList,
                    installDeviceRecyclerView, installTitle, textView23, view);
        }
        // id holds the first id that failed; install_title can never appear in this message
        // because it is never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
