/*
 * Binds the dialog_color_select_diy_item layout, whose LinearLayout root holds one required
 * TextView, btnDiyPreset; both inflate overloads route to bind, which checks that child before
 * building the instance.
 */
package com.cyvatix.uled.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvatix.uled.R;

/**
 * Auto-generated class for interacting easily with code in R.java.
 */
public final class DialogColorSelectDiyItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView btnDiyPreset;

    private DialogColorSelectDiyItemBinding(@NonNull LinearLayout rootView,
            @NonNull TextView btnDiyPreset) {
        this.rootView = rootView;
        this.btnDiyPreset = btnDiyPreset;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogColorSelectDiyItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflating with no parent leaves the root without layout parameters from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogColorSelectDiyItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_color_select_diy_item, parent, false);
        // attachToParent true requires a non-null parent, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogColorSelectDiyItemBinding bind(@NonNull View rootView) {
        // With a single child there is no labeled block: the one lookup is checked in place and
        // its id is reused for the error message.
        TextView btnDiyPreset = ViewBindings.findChildViewById(rootView, R.id.btn_diy_preset);
        if (btnDiyPreset == null) {
            String missingId = rootView.getResources().getResourceName(R.id.btn_diy_preset);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The root is cast to LinearLayout only after the child is found, so a missing child is
        // reported first even when the root type is also wrong.
        return new DialogColorSelectDiyItemBinding((LinearLayout) rootView, btnDiyPreset);
    }
}
