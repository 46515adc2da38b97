/*
 * Binds the s2_one_switch layout, whose root must be a LinearLayout, to five typed view fields.
 * The root serves as fourSwitchContent, and bind finds four children by id, raising an exception
 * that names the first one missing. Both inflate overloads feed their freshly inflated root into
 * bind.
 */
package com.cyvatix.uled.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvatix.uled.R;

@SuppressWarnings("unused")
public final class S2OneSwitchBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Same object as the root: bind assigns the cast root here instead of searching for an id.
     */
    @NonNull
    public final LinearLayout fourSwitchContent;

    @NonNull
    public final TextView oneSwitchB1;

    @NonNull
    public final TextView oneSwitchTitle;

    @NonNull
    public final TextView oneSwitchUseButton;

    @NonNull
    public final ConstraintLayout twoSwitchConfig;

    private S2OneSwitchBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout fourSwitchContent, @NonNull TextView oneSwitchB1,
            @NonNull TextView oneSwitchTitle, @NonNull TextView oneSwitchUseButton,
            @NonNull ConstraintLayout twoSwitchConfig) {
        this.rootView = rootView;
        this.fourSwitchContent = fourSwitchContent;
        this.oneSwitchB1 = oneSwitchB1;
        this.oneSwitchTitle = oneSwitchTitle;
        this.oneSwitchUseButton = oneSwitchUseButton;
        this.twoSwitchConfig = twoSwitchConfig;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static S2OneSwitchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * An attachToParent value of true requires a non-null parent, which receives the root after
     * inflation. The inflater itself never attaches, so bind receives the layout's own root.
     */
    @NonNull
    public static S2OneSwitchBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.s2_one_switch, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static S2OneSwitchBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Casting first means a root that is not a LinearLayout fails with ClassCastException
            // before any id lookup.
            LinearLayout fourSwitchContent = (LinearLayout) rootView;

            id = R.id.one_switch_b1;
            TextView oneSwitchB1 = ViewBindings.findChildViewById(rootView, id);
            if (oneSwitchB1 == null) {
                break missingId;
            }

            id = R.id.one_switch_title;
            TextView oneSwitchTitle = ViewBindings.findChildViewById(rootView, id);
            if (oneSwitchTitle == null) {
                break missingId;
            }

            id = R.id.one_switch_use_button;
            TextView oneSwitchUseButton = ViewBindings.findChildViewById(rootView, id);
            if (oneSwitchUseButton == null) {
                break missingId;
            }

            id = R.id.two_switch_config;
            ConstraintLayout twoSwitchConfig = ViewBindings.findChildViewById(rootView, id);
            if (twoSwitchConfig == null) {
                break missingId;
            }

            return new S2OneSwitchBinding((LinearLayout) rootView, fourSwitchContent, oneSwitchB1,
                    oneSwitchTitle, oneSwitchUseButton, twoSwitchConfig);
        }
        // id still holds the value set just before the failed lookup, so the message names that
        // view. For example, if only two_switch_config is absent, the first three lookups pass and
        // the message names two_switch_config.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
