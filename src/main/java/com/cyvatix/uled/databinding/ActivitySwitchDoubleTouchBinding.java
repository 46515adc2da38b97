/*
 * Binds the activity_switch_double_touch layout, whose root is a RelativeLayout, to an object with
 * typed references to its image, text views, left, right and set rows, a RelativeLayout and a
 * button. inflate builds the tree from the layout resource and passes its root to bind, which
 * checks each child id in a fixed order and either returns a complete instance or throws naming
 * the first missing id. Unlike the other children, configGroupRoot is not looked up: it is the
 * root view itself, so it and getRoot return the same object.
 */
package com.cyvatix.uled.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvatix.uled.R;

public final class ActivitySwitchDoubleTouchBinding implements ViewBinding {

    /**
     * Cast from the view passed to bind; getRoot returns it as a RelativeLayout.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Refers to the same object as rootView, since bind takes it from the root argument instead of
     * searching; calls made through either field act on one view.
     */
    @NonNull
    public final RelativeLayout configGroupRoot;

    @NonNull
    public final ImageView switchDoubleTouchConfig;

    @NonNull
    public final TextView switchDoubleTouchIKnow;

    /**
     * switchDoubleTouchLeft and switchDoubleTouchRight are held as LinearLayout, so bind fails
     * with ClassCastException if the layout gives those ids another view class.
     */
    @NonNull
    public final LinearLayout switchDoubleTouchLeft;

    @NonNull
    public final TextView switchDoubleTouchLeftTv;

    /**
     * Held as a RelativeLayout found under switch_double_touch_mb; this class only stores it and
     * sets no visibility or listener.
     */
    @NonNull
    public final RelativeLayout switchDoubleTouchMb;

    @NonNull
    public final LinearLayout switchDoubleTouchRight;

    @NonNull
    public final TextView switchDoubleTouchRightTv;

    @NonNull
    public final LinearLayout switchDoubleTouchSet;

    @NonNull
    public final Button switchDoubleTouchUseButton;

    /**
     * Assigns the given references unchanged; private, so only bind creates instances and every
     * argument is already known to be non-null.
     */
    private ActivitySwitchDoubleTouchBinding(@NonNull RelativeLayout rootView,
                                             @NonNull RelativeLayout configGroupRoot,
                                             @NonNull ImageView switchDoubleTouchConfig,
                                             @NonNull TextView switchDoubleTouchIKnow,
                                             @NonNull LinearLayout switchDoubleTouchLeft,
                                             @NonNull TextView switchDoubleTouchLeftTv,
                                             @NonNull RelativeLayout switchDoubleTouchMb,
                                             @NonNull LinearLayout switchDoubleTouchRight,
                                             @NonNull TextView switchDoubleTouchRightTv,
                                             @NonNull LinearLayout switchDoubleTouchSet,
                                             @NonNull Button switchDoubleTouchUseButton) {
        this.rootView = rootView;
        this.configGroupRoot = configGroupRoot;
        this.switchDoubleTouchConfig = switchDoubleTouchConfig;
        this.switchDoubleTouchIKnow = switchDoubleTouchIKnow;
        this.switchDoubleTouchLeft = switchDoubleTouchLeft;
        this.switchDoubleTouchLeftTv = switchDoubleTouchLeftTv;
        this.switchDoubleTouchMb = switchDoubleTouchMb;
        this.switchDoubleTouchRight = switchDoubleTouchRight;
        this.switchDoubleTouchRightTv = switchDoubleTouchRightTv;
        this.switchDoubleTouchSet = switchDoubleTouchSet;
        this.switchDoubleTouchUseButton = switchDoubleTouchUseButton;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySwitchDoubleTouchBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attaching: the returned root has no parent LayoutParams until the
        // caller adds it somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySwitchDoubleTouchBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup parent,
                                                           boolean attachToParent) {
        // Inflating with attachToParent false keeps the returned view as this layout's root; a
        // non-null parent still supplies matching LayoutParams, and the explicit addView below
        // requires parent to be non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.activity_switch_double_touch, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // The root is attached before bind runs, so if bind throws, the view stays in parent.
        return bind(root);
    }

    @NonNull
    public static ActivitySwitchDoubleTouchBinding bind(@NonNull View rootView) {
        // Left unassigned until the first lookup; the cast below runs first, so a root of the
        // wrong class fails with ClassCastException before any id is checked.
        int id;
        missingId:
        {
            // Needs no null check because it is the bind argument itself; findChildViewById
            // searches only below the root, so the root is taken directly.
            RelativeLayout configGroupRoot = (RelativeLayout) rootView;

            // Each lookup stores its id first, so a break leaves id naming the view that was not
            // found, for example switch_double_touch_config if the first search fails.
            id = R.id.switch_double_touch_config;
            ImageView switchDoubleTouchConfig = ViewBindings.findChildViewById(rootView, id);
            if (switchDoubleTouchConfig == null) {
                break missingId;
            }

            id = R.id.switch_double_touch_i_know;
            TextView switchDoubleTouchIKnow = ViewBindings.findChildViewById(rootView, id);
            if (switchDoubleTouchIKnow == null) {
                break missingId;
            }

            id = R.id.switch_double_touch_left;
            LinearLayout switchDoubleTouchLeft = ViewBindings.findChildViewById(rootView, id);
            if (switchDoubleTouchLeft == null) {
                break missingId;
            }

            id = R.id.switch_double_touch_left_tv;
            TextView switchDoubleTouchLeftTv = ViewBindings.findChildViewById(rootView, id);
            if (switchDoubleTouchLeftTv == null) {
                break missingId;
            }

            id = R.id.switch_double_touch_mb;
            RelativeLayout switchDoubleTouchMb = ViewBindings.findChildViewById(rootView, id);
            if (switchDoubleTouchMb == null) {
                break missingId;
            }

            id = R.id.switch_double_touch_right;
            LinearLayout switchDoubleTouchRight = ViewBindings.findChildViewById(rootView, id);
            if (switchDoubleTouchRight == null) {
                break missingId;
            }

            id = R.id.switch_double_touch_right_tv;
            TextView switchDoubleTouchRightTv = ViewBindings.findChildViewById(rootView, id);
            if (switchDoubleTouchRightTv == null) {
                break missingId;
            }

            id = R.id.switch_double_touch_set;
            LinearLayout switchDoubleTouchSet = ViewBindings.findChildViewById(rootView, id);
            if (switchDoubleTouchSet == null) {
                break missingId;
            }

            id = R.id.switch_double_touch_use_button;
            Button switchDoubleTouchUseButton = ViewBindings.findChildViewById(rootView, id);
            if (switchDoubleTouchUseButton == null) {
                break missingId;
            }

            // rootView is passed twice, once as the root and once as configGroupRoot, which is why
            // those two fields always refer to one view.
            return new ActivitySwitchDoubleTouchBinding((RelativeLayout) rootView, configGroupRoot,
                    switchDoubleTouchConfig, switchDoubleTouchIKnow, switchDoubleTouchLeft, switchDoubleTouchLeftTv,
                    switchDoubleTouchMb, switchDoubleTouchRight, switchDoubleTouchRightTv, switchDoubleTouchSet,
                    switchDoubleTouchUseButton);
        }
        // Reached only by break; the numeric id becomes its full resource name so the exception
        // message identifies the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
