/*
 * Gives typed, non-null access to the views of the e1_two_smart_switch layout. Either inflate
 * overload builds the tree and passes its root to bind. bind resolves sixteen required children by
 * id in a fixed order, then wraps them in an instance whose public fields are final. If any lookup
 * fails, bind stops at that point and throws, naming that id. getRoot returns the LinearLayout
 * root, which also fills fourSwitchContent.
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
 * Implements ViewBinding so the root is reachable through getRoot. All views are resolved in bind
 * and never change afterwards.
 */
public final class E1TwoSmartSwitchBinding implements ViewBinding {
    /**
     * Same object as fourSwitchContent, since bind passes the root into both slots.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView allOff;

    @NonNull
    public final TextView allOn;

    /**
     * cbLight1 and cbLight2 map to ids cbLight_1 and cbLight_2, the Java name dropping the
     * underscore.
     */
    @NonNull
    public final ImageView cbLight1;

    @NonNull
    public final ImageView cbLight2;

    @NonNull
    public final CardView controlConfig;

    @NonNull
    public final TextView controlDes;

    @NonNull
    public final TextView fourSwitchB1;

    @NonNull
    public final TextView fourSwitchB2;

    @NonNull
    public final ConstraintLayout fourSwitchConfig;

    /**
     * Never looked up: bind assigns the root itself, so this always equals getRoot().
     */
    @NonNull
    public final LinearLayout fourSwitchContent;

    @NonNull
    public final TextView fourSwitchTitle;

    @NonNull
    public final TextView fourSwitchUseButton;

    /**
     * Bound to R.id.guild_control, spelled exactly as the layout id.
     */
    @NonNull
    public final Guideline guildControl;

    /**
     * imgLight1Rename and imgLight2Rename map to img_light_1_rename and img_light_2_rename;
     * tvLight1 and tvLight2 below map to tv_light_1 and tv_light_2.
     */
    @NonNull
    public final ImageView imgLight1Rename;

    @NonNull
    public final ImageView imgLight2Rename;

    @NonNull
    public final TextView tvLight1;

    @NonNull
    public final TextView tvLight2;

    /**
     * Private, so bind is the only caller; it passes each view only after a non-null check.
     */
    private E1TwoSmartSwitchBinding(@NonNull LinearLayout rootView, @NonNull TextView allOff,
            @NonNull TextView allOn, @NonNull ImageView cbLight1, @NonNull ImageView cbLight2,
            @NonNull CardView controlConfig, @NonNull TextView controlDes, @NonNull TextView fourSwitchB1,
            @NonNull TextView fourSwitchB2, @NonNull ConstraintLayout fourSwitchConfig,
            @NonNull LinearLayout fourSwitchContent, @NonNull TextView fourSwitchTitle,
            @NonNull TextView fourSwitchUseButton, @NonNull Guideline guildControl,
            @NonNull ImageView imgLight1Rename, @NonNull ImageView imgLight2Rename,
            @NonNull TextView tvLight1, @NonNull TextView tvLight2) {
        this.rootView = rootView;
        this.allOff = allOff;
        this.allOn = allOn;
        this.cbLight1 = cbLight1;
        this.cbLight2 = cbLight2;
        this.controlConfig = controlConfig;
        this.controlDes = controlDes;
        this.fourSwitchB1 = fourSwitchB1;
        this.fourSwitchB2 = fourSwitchB2;
        this.fourSwitchConfig = fourSwitchConfig;
        this.fourSwitchContent = fourSwitchContent;
        this.fourSwitchTitle = fourSwitchTitle;
        this.fourSwitchUseButton = fourSwitchUseButton;
        this.guildControl = guildControl;
        this.imgLight1Rename = imgLight1Rename;
        this.imgLight2Rename = imgLight2Rename;
        this.tvLight1 = tvLight1;
        this.tvLight2 = tvLight2;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static E1TwoSmartSwitchBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the root's layout_ attributes give no layout params, and nothing is
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static E1TwoSmartSwitchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater is never told to attach; the parent only supplies layout params. Attachment
        // is done by hand after inflation.
        View root = inflater.inflate(R.layout.e1_two_smart_switch, parent, false);
        // A null parent with attachToParent true throws NullPointerException here, before any view
        // is checked.
        if (attachToParent) {
            parent.addView(root);
        }
        // Runs after attachment, so a missing view throws while the root is already inside parent.
        return bind(root);
    }

    /**
     * Works on any tree with these ids, not just one from inflate. A root that is not a
     * LinearLayout makes the casts throw ClassCastException.
     */
    @NonNull
    public static E1TwoSmartSwitchBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the first missing view can be reported.
        int id;
        // Each lookup stores its id before searching, so a break leaves id naming the failed view.
        // Control passes the end of the block only through a break.
        missingId: {
            // Order matters for the error: if both allOff and tv_light_2 are missing, allOff is
            // reported.
            id = R.id.allOff;
            TextView allOff = ViewBindings.findChildViewById(rootView, id);
            if (allOff == null) {
                break missingId;
            }

            id = R.id.allOn;
            TextView allOn = ViewBindings.findChildViewById(rootView, id);
            if (allOn == null) {
                break missingId;
            }

            id = R.id.cbLight_1;
            ImageView cbLight1 = ViewBindings.findChildViewById(rootView, id);
            if (cbLight1 == null) {
                break missingId;
            }

            id = R.id.cbLight_2;
            ImageView cbLight2 = ViewBindings.findChildViewById(rootView, id);
            if (cbLight2 == null) {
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

            id = R.id.four_switch_b2;
            TextView fourSwitchB2 = ViewBindings.findChildViewById(rootView, id);
            if (fourSwitchB2 == null) {
                break missingId;
            }

            id = R.id.four_switch_config;
            ConstraintLayout fourSwitchConfig = ViewBindings.findChildViewById(rootView, id);
            if (fourSwitchConfig == null) {
                break missingId;
            }

            // Cast instead of looked up, because findChildViewById searches beneath the root and
            // cannot match the root's own id. id still holds four_switch_config at this point.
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

            id = R.id.img_light_1_rename;
            ImageView imgLight1Rename = ViewBindings.findChildViewById(rootView, id);
            if (imgLight1Rename == null) {
                break missingId;
            }

            id = R.id.img_light_2_rename;
            ImageView imgLight2Rename = ViewBindings.findChildViewById(rootView, id);
            if (imgLight2Rename == null) {
                break missingId;
            }

            id = R.id.tv_light_1;
            TextView tvLight1 = ViewBindings.findChildViewById(rootView, id);
            if (tvLight1 == null) {
                break missingId;
            }

            id = R.id.tv_light_2;
            TextView tvLight2 = ViewBindings.findChildViewById(rootView, id);
            if (tvLight2 == null) {
                break missingId;
            }

            // Reached only when all sixteen lookups found their views.
            return new E1TwoSmartSwitchBinding((LinearLayout) rootView, allOff, allOn, cbLight1, cbLight2,
                    controlConfig, controlDes, fourSwitchB1, fourSwitchB2, fourSwitchConfig, fourSwitchContent,
                    fourSwitchTitle, fourSwitchUseButton, guildControl, imgLight1Rename, imgLight2Rename, tvLight1,
                    tvLight2);
        }
        // Resolves the numeric id to a name of the form package:id/allOff for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Names only the first missing view; views later in the order are not checked.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
