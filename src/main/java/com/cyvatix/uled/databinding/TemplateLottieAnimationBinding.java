/*
 * Wraps the inflated template_lottie_animation layout, whose root is a LottieAnimationView and the
 * only view it exposes. The inflate overloads inflate the layout and pass the root to bind. bind
 * casts the root once and stores it as both rootView and lottieAnimationView, so callers can drive
 * the animation through either field.
 */
package com.cyvatix.uled.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.cyvatix.uled.R;

/**
 * A view binding class for the layout file "template_lottie_animation.xml".
 */
public final class TemplateLottieAnimationBinding implements ViewBinding {
    @NonNull private final LottieAnimationView rootView;
    /**
     * Same object as rootView; there is no separate child view to look up.
     */
    @NonNull public final LottieAnimationView lottieAnimationView;

    private TemplateLottieAnimationBinding(@NonNull LottieAnimationView rootView,
            @NonNull LottieAnimationView lottieAnimationView) {
        this.rootView = rootView;
        this.lottieAnimationView = lottieAnimationView;
    }

    @Override
    @NonNull
    public LottieAnimationView getRoot() {
        return rootView;
    }

    @NonNull
    public static TemplateLottieAnimationBinding inflate(@NonNull LayoutInflater inflater) {
        // Produces a detached root with no layout params from any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TemplateLottieAnimationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here, because attach is false. The explicit
        // addView below then needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.template_lottie_animation, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TemplateLottieAnimationBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A view that is not a LottieAnimationView fails this cast with ClassCastException.
        LottieAnimationView lottieAnimationView = (LottieAnimationView) rootView;

        return new TemplateLottieAnimationBinding((LottieAnimationView) rootView, lottieAnimationView);
    }
}
