/*
 * Wraps the activity_select_gradient layout, whose LinearLayout root is the only view it keeps,
 * exposed through getRoot. Both inflate overloads funnel into bind, which does no id lookups and
 * only checks and casts the root.
 */
package com.cyvatix.uled.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cyvatix.uled.R;

public final class ActivitySelectGradientBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ActivitySelectGradientBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectGradientBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectGradientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_select_gradient, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectGradientBinding bind(@NonNull View rootView) {
    // A null root stops here with the message "rootView"; a non-null root that is not a
    // LinearLayout throws ClassCastException at the cast below instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivitySelectGradientBinding((LinearLayout) rootView);
  }
}
