/*
 * Gives typed, non-null access to the views of the e1_three_smart_switch layout. Either inflate
 * overload builds the view tree and hands its root to bind. bind looks up each required child by
 * id in a fixed order and builds an instance only when every one is found. Otherwise it throws,
 * naming the first id that could not be found. After construction nothing changes: getRoot returns
 * the LinearLayout root and every public field is final, set once through the private constructor,
 * so bind can also be used on a tree inflated elsewhere.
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
 * Implements ViewBinding so generic code can reach the root through getRoot. Every view it exposes
 * is resolved once, in bind, and then held unchanged for the life of the instance.
 */
public final class E1ThreeSmartSwitchBinding implements ViewBinding {
    /**
     * Always the same object as fourSwitchContent, because bind passes the root itself into both
     * constructor slots. It is kept private and exposed only through getRoot.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView allOff;

    @NonNull
    public final TextView allOn;

    /**
     * cbLight1 to cbLight3 are bound to the ids cbLight_1 to cbLight_3. The Java names drop the
     * underscore, so search the layout using the id spelling, not the field name.
     */
    @NonNull
    public final ImageView cbLight1;

    @NonNull
    public final ImageView cbLight2;

    @NonNull
    public final ImageView cbLight3;

    @NonNull
    public final CardView controlConfig;

    @NonNull
    public final TextView controlDes;

    @NonNull
    public final TextView fourGroupName;

    @NonNull
    public final TextView fourSwitchB1;

    @NonNull
    public final TextView fourSwitchB2;

    @NonNull
    public final TextView fourSwitchB3;

    @NonNull
    public final ConstraintLayout fourSwitchConfig;

    /**
     * Never looked up by id: bind assigns the root view itself here, so this is always the
     * LinearLayout that getRoot returns.
     */
    @NonNull
    public final LinearLayout fourSwitchContent;

    @NonNull
    public final TextView fourSwitchTitle;

    @NonNull
    public final TextView fourSwitchUseButton;

    @NonNull
    public final Guideline guideline;

    /**
     * Bound to R.id.guild_control, spelled exactly as the layout id; the other Guideline is bound
     * to R.id.guideline.
     */
    @NonNull
    public final Guideline guildControl;

    /**
     * The three imgLight…Rename fields map to img_light_1_rename through img_light_3_rename,
     * following the same numbering as cbLight and tvLight.
     */
    @NonNull
    public final ImageView imgLight1Rename;

    @NonNull
    public final ImageView imgLight2Rename;

    @NonNull
    public final ImageView imgLight3Rename;

    /**
     * tvLight1 to tvLight3 map to tv_light_1 to tv_light_3, so each numbered light has a matching
     * checkbox image, rename image and text view.
     */
    @NonNull
    public final TextView tvLight1;

    @NonNull
    public final TextView tvLight2;

    @NonNull
    public final TextView tvLight3;

    private E1ThreeSmartSwitchBinding(@NonNull LinearLayout rootView, @NonNull TextView allOff,
            @NonNull TextView allOn, @NonNull ImageView cbLight1, @NonNull ImageView cbLight2,
            @NonNull ImageView cbLight3, @NonNull CardView controlConfig, @NonNull TextView controlDes,
            @NonNull TextView fourGroupName, @NonNull TextView fourSwitchB1, @NonNull TextView fourSwitchB2,
            @NonNull TextView fourSwitchB3, @NonNull ConstraintLayout fourSwitchConfig,
            @NonNull LinearLayout fourSwitchContent, @NonNull TextView fourSwitchTitle,
            @NonNull TextView fourSwitchUseButton, @NonNull Guideline guideline, @NonNull Guideline guildControl,
            @NonNull ImageView imgLight1Rename, @NonNull ImageView imgLight2Rename,
            @NonNull ImageView imgLight3Rename, @NonNull TextView tvLight1, @NonNull TextView tvLight2,
            @NonNull TextView tvLight3) {
        this.rootView = rootView;
        this.allOff = allOff;
        this.allOn = allOn;
        this.cbLight1 = cbLight1;
        this.cbLight2 = cbLight2;
        this.cbLight3 = cbLight3;
        this.controlConfig = controlConfig;
        this.controlDes = controlDes;
        this.fourGroupName = fourGroupName;
        this.fourSwitchB1 = fourSwitchB1;
        this.fourSwitchB2 = fourSwitchB2;
        this.fourSwitchB3 = fourSwitchB3;
        this.fourSwitchConfig = fourSwitchConfig;
        this.fourSwitchContent = fourSwitchContent;
        this.fourSwitchTitle = fourSwitchTitle;
        this.fourSwitchUseButton = fourSwitchUseButton;
        this.guideline = guideline;
        this.guildControl = guildControl;
        this.imgLight1Rename = imgLight1Rename;
        this.imgLight2Rename = imgLight2Rename;
        this.imgLight3Rename = imgLight3Rename;
        this.tvLight1 = tvLight1;
        this.tvLight2 = tvLight2;
        this.tvLight3 = tvLight3;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static E1ThreeSmartSwitchBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent, so the layout_ attributes on the XML root cannot be resolved into
        // layout params. Use the three-argument form when the root will live inside a known
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static E1ThreeSmartSwitchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Always tells the inflater not to attach and attaches by hand below. The parent is still
        // passed so the inflater can build layout params for the root from it.
        View root = inflater.inflate(R.layout.e1_three_smart_switch, parent, false);
        // If attachToParent is true and parent is null, addView throws a NullPointerException
        // before bind runs.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attachment, so a missing view throws only once the root has already
        // been added to parent.
        return bind(root);
    }

    /**
     * Accepts any view whose children carry these ids, not only trees made by inflate. The root
     * must be a LinearLayout, or the casts below throw ClassCastException instead of the
     * missing-view error.
     */
    @NonNull
    public static E1ThreeSmartSwitchBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the first missing view can be reported.
        int id;
        // Every break leaves this block with id still holding the lookup that just failed, which
        // skips the return. The block itself always ends in a return, so control reaches the code
        // after it only through a break.
        missingId: {
            id = R.id.allOff;
            // Lookups run in this fixed order and stop at the first miss. For example, if both
            // allOn and tv_light_3 are absent, only allOn is reported.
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

            id = R.id.cbLight_3;
            ImageView cbLight3 = ViewBindings.findChildViewById(rootView, id);
            if (cbLight3 == null) {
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

            id = R.id.fourGroupName;
            TextView fourGroupName = ViewBindings.findChildViewById(rootView, id);
            if (fourGroupName == null) {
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

            id = R.id.four_switch_b3;
            TextView fourSwitchB3 = ViewBindings.findChildViewById(rootView, id);
            if (fourSwitchB3 == null) {
                break missingId;
            }

            id = R.id.four_switch_config;
            ConstraintLayout fourSwitchConfig = ViewBindings.findChildViewById(rootView, id);
            if (fourSwitchConfig == null) {
                break missingId;
            }

            // Taken from the root by a cast rather than a lookup, because findChildViewById
            // searches beneath the root and would not match the root's own id. id is not updated
            // here, so it still holds four_switch_config.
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

            id = R.id.guideline;
            Guideline guideline = ViewBindings.findChildViewById(rootView, id);
            if (guideline == null) {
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

            id = R.id.img_light_3_rename;
            ImageView imgLight3Rename = ViewBindings.findChildViewById(rootView, id);
            if (imgLight3Rename == null) {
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

            id = R.id.tv_light_3;
            TextView tvLight3 = ViewBindings.findChildViewById(rootView, id);
            if (tvLight3 == null) {
                break missingId;
            }

            // Reached only when all 22 lookups succeeded. The root is cast again here, giving the
            // same object that fourSwitchContent already holds.
            return new E1ThreeSmartSwitchBinding((LinearLayout) rootView, allOff, allOn, cbLight1, cbLight2, cbLight3,
                    controlConfig, controlDes, fourGroupName, fourSwitchB1, fourSwitchB2, fourSwitchB3, fourSwitchConfig,
                    fourSwitchContent, fourSwitchTitle, fourSwitchUseButton, guideline, guildControl, imgLight1Rename,
                    imgLight2Rename, imgLight3Rename, tvLight1, tvLight2, tvLight3);
        }
        // Turns the numeric id into its full resource name, in the form package:id/allOn, so the
        // message names the view. The local variable shares the label's name, which Java allows
        // because labels have their own namespace.
        String missingId = rootView.getResources().getResourceName(id);
        // Only the first missing view is named; views later in the order may also be absent.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
