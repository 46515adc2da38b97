/*
 * Binds the views of the s2_one_smart_switch layout to typed final fields, following the same
 * inflate-then-bind path as the four-switch binding but with a single numbered light. bind looks
 * up thirteen child ids in a set order and takes the LinearLayout root as fourSwitchContent. It
 * builds the binding only after every lookup succeeds, and the first missing id ends the chain
 * with an exception that names it.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvatix.uled.R;

/**
 * Only bind can create instances because the constructor is private. Every field is final, so a
 * binding keeps the views it was built with.
 */
@SuppressWarnings("unused")
public final class S2OneSmartSwitchBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView allOff;

    @NonNull
    public final TextView allOn;

    @NonNull
    public final ImageView cbLight1;

    @NonNull
    public final CardView controlConfig;

    @NonNull
    public final TextView controlDes;

    @NonNull
    public final TextView fourSwitchB1;

    @NonNull
    public final ConstraintLayout fourSwitchConfig;

    /**
     * Assigned from the root in bind rather than found by id, so it is the same object that
     * getRoot returns.
     */
    @NonNull
    public final LinearLayout fourSwitchContent;

    @NonNull
    public final TextView fourSwitchTitle;

    @NonNull
    public final TextView fourSwitchUseButton;

    @NonNull
    public final Guideline guildControl;

    @NonNull
    public final ImageView imageView5;

    @NonNull
    public final ImageView imgLight1Rename;

    @NonNull
    public final TextView tvLight1;

    /**
     * Stores the views that bind has already checked against null. Nothing here validates them
     * again.
     */
    private S2OneSmartSwitchBinding(@NonNull LinearLayout rootView, @NonNull TextView allOff,
            @NonNull TextView allOn, @NonNull ImageView cbLight1,
            @NonNull CardView controlConfig, @NonNull TextView controlDes,
            @NonNull TextView fourSwitchB1, @NonNull ConstraintLayout fourSwitchConfig,
            @NonNull LinearLayout fourSwitchContent, @NonNull TextView fourSwitchTitle,
            @NonNull TextView fourSwitchUseButton, @NonNull Guideline guildControl,
            @NonNull ImageView imageView5, @NonNull ImageView imgLight1Rename,
            @NonNull TextView tvLight1) {
        this.rootView = rootView;
        this.allOff = allOff;
        this.allOn = allOn;
        this.cbLight1 = cbLight1;
        this.controlConfig = controlConfig;
        this.controlDes = controlDes;
        this.fourSwitchB1 = fourSwitchB1;
        this.fourSwitchConfig = fourSwitchConfig;
        this.fourSwitchContent = fourSwitchContent;
        this.fourSwitchTitle = fourSwitchTitle;
        this.fourSwitchUseButton = fourSwitchUseButton;
        this.guildControl = guildControl;
        this.imageView5 = imageView5;
        this.imgLight1Rename = imgLight1Rename;
        this.tvLight1 = tvLight1;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root is detached and gets no layout parameters from a
     * container.
     */
    @NonNull
    public static S2OneSmartSwitchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only when attachToParent is false, since it is used to add the view when
     * the flag is true.
     */
    @NonNull
    public static S2OneSmartSwitchBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the inflater returns the layout root itself, which bind needs
        // to cast to LinearLayout. Attaching happens on the next line instead.
        View root = inflater.inflate(R.layout.s2_one_smart_switch, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The first null lookup, in the order below, decides the error. If both control_des and
     * tv_light_1 are absent, the break at control_des fires first and only that name is reported.
     */
    @NonNull
    public static S2OneSmartSwitchBinding bind(@NonNull View rootView) {
        int id;
        // Every lookup sets id before searching, so after a break id still holds the missing
        // view's id for the message below.
        missingId: {
            id = R.id.all_off;
            TextView allOff = ViewBindings.findChildViewById(rootView, id);
            if (allOff == null) {
                break missingId;
            }

            id = R.id.all_on;
            TextView allOn = ViewBindings.findChildViewById(rootView, id);
            if (allOn == null) {
                break missingId;
            }

            id = R.id.cb_light_1;
            ImageView cbLight1 = ViewBindings.findChildViewById(rootView, id);
            if (cbLight1 == null) {
                break missingId;
            }

            id = R.id.control_config;
            CardView controlConfig = ViewBindings.findChildViewById(rootView, id);
            if (controlConfig == null) {
                break missingId;
            }

            id = R.id.control_des;
            TextView controlDes = ViewBindings.findChildViewById(rootView, id);
            if (controlDes == null) {
                break missingId;
            }

            id = R.id.four_switch_b1;
            TextView fourSwitchB1 = ViewBindings.findChildViewById(rootView, id);
            if (fourSwitchB1 == null) {
                break missingId;
            }

            id = R.id.four_switch_config;
            ConstraintLayout fourSwitchConfig = ViewBindings.findChildViewById(rootView, id);
            if (fourSwitchConfig == null) {
                break missingId;
            }

            // Cast rather than looked up, so a root of another type throws ClassCastException here
            // before the remaining lookups run.
            LinearLayout fourSwitchContent = (LinearLayout) rootView;

            id = R.id.four_switch_title;
            TextView fourSwitchTitle = ViewBindings.findChildViewById(rootView, id);
            if (fourSwitchTitle == null) {
                break missingId;
            }

            id = R.id.four_switch_use_button;
            TextView fourSwitchUseButton = ViewBindings.findChildViewById(rootView, id);
            if (fourSwitchUseButton == null) {
                break missingId;
            }

            id = R.id.guild_control;
            Guideline guildControl = ViewBindings.findChildViewById(rootView, id);
            if (guildControl == null) {
                break missingId;
            }

            id = R.id.imageView5;
            ImageView imageView5 = ViewBindings.findChildViewById(rootView, id);
            if (imageView5 == null) {
                break missingId;
            }

            id = R.id.img_light_1_rename;
            ImageView imgLight1Rename = ViewBindings.findChildViewById(rootView, id);
            if (imgLight1Rename == null) {
                break missingId;
            }

            id = R.id.tv_light_1;
            TextView tvLight1 = ViewBindings.findChildViewById(rootView, id);
            if (tvLight1 == null) {
                break missingId;
            }

            // Reached only when all thirteen lookups found a view, and the root is passed twice:
            // once as rootView and once as fourSwitchContent.
            return new S2OneSmartSwitchBinding((LinearLayout) rootView, allOff, allOn, cbLight1,
                    controlConfig, controlDes, fourSwitchB1, fourSwitchConfig, fourSwitchContent,
                    fourSwitchTitle, fourSwitchUseButton, guildControl, imageView5, imgLight1Rename,
                    tvLight1);
        }
        // Converts the recorded id to its resource name and reports it as NullPointerException, so
        // no partly filled binding is returned.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
