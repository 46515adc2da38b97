/*
 * Binds the template_scanning_device layout: a ConstraintLayout root with a Lottie animation, a
 * stop button and a tip label. The inflate overloads inflate the layout and pass the root to bind.
 * bind looks up the animation and the button, casts the root for scanningDeviceLy, and then looks
 * up the tip. The binding is built only when all three children are found; otherwise a
 * NullPointerException names the first missing id.
 */
package com.cyvatix.uled.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.cyvatix.uled.R;

/**
 * A view binding class for the layout file "template_scanning_device.xml".
 */
public final class TemplateScanningDeviceBinding implements ViewBinding {
    @NonNull private final ConstraintLayout rootView;
    @NonNull public final LottieAnimationView deviceLottieAnimationView;
    @NonNull public final Button deviceStopScan;
    /**
     * Same instance as rootView, not a child found by id.
     */
    @NonNull public final ConstraintLayout scanningDeviceLy;
    @NonNull public final TextView tvTip;

    private TemplateScanningDeviceBinding(@NonNull ConstraintLayout rootView,
            @NonNull LottieAnimationView deviceLottieAnimationView, @NonNull Button deviceStopScan,
            @NonNull ConstraintLayout scanningDeviceLy, @NonNull TextView tvTip) {
        this.rootView = rootView;
        this.deviceLottieAnimationView = deviceLottieAnimationView;
        this.deviceStopScan = deviceStopScan;
        this.scanningDeviceLy = scanningDeviceLy;
        this.tvTip = tvTip;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TemplateScanningDeviceBinding inflate(@NonNull LayoutInflater inflater) {
        // Detached inflation with no parent, so no container layout params are applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TemplateScanningDeviceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attach set to false, the parent is used only to build layout params. The addView
        // below needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.template_scanning_device, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TemplateScanningDeviceBinding bind(@NonNull View rootView) {
        // Each lookup keeps its id so a missing view can be reported by name.
        int id;
        // Each break skips the constructor and carries the failed id to the error path. For
        // example, if the animation is found but device_stopScan is not, the root cast and the
        // tv_tip lookup never run.
        missingId: {
            id = R.id.device_lottieAnimationView;
            LottieAnimationView deviceLottieAnimationView = ViewBindings.findChildViewById(rootView, id);
            if (deviceLottieAnimationView == null) {
                break missingId;
            }

            id = R.id.device_stopScan;
            Button deviceStopScan = ViewBindings.findChildViewById(rootView, id);
            if (deviceStopScan == null) {
                break missingId;
            }

            // Placed between lookups, so a root that is not a ConstraintLayout throws
            // ClassCastException before tv_tip is checked, but only after the first two children
            // were found.
            ConstraintLayout scanningDeviceLy = (ConstraintLayout) rootView;

            id = R.id.tv_tip;
            TextView tvTip = ViewBindings.findChildViewById(rootView, id);
            if (tvTip == null) {
                break missingId;
            }

            return new TemplateScanningDeviceBinding((ConstraintLayout) rootView,
                    deviceLottieAnimationView, deviceStopScan, scanningDeviceLy, tvTip);
        }
        // Reached only through a break. The resource name makes the message identify which child
        // is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
