/*
 * Wraps the activity_select_standing_time layout and keeps only its LinearLayout root, returned by
 * getRoot. inflate creates the views and passes the root to bind, which null-checks and casts it
 * without any child lookups.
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

public final class ActivitySelectStandingTimeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ActivitySelectStandingTimeBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectStandingTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectStandingTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_select_standing_time, parent, false);
    // With attachToParent true, parent must be non-null or addView throws; with the one-argument
    // inflate the root is left detached for the caller to place.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectStandingTimeBinding bind(@NonNull View rootView) {
    // Fails fast with the message "rootView" before the cast; any root that is not a LinearLayout
    // fails at the cast instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivitySelectStandingTimeBinding((LinearLayout) rootView);
  }
}
