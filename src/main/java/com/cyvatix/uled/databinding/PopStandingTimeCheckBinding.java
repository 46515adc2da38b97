/*
 * Binds the pop_standing_time_check layout, whose root LinearLayout is also exposed as
 * containerSingle. bind finds nothing by ID: it rejects null, casts the root for each field and
 * builds the binding from that one view.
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

/**
 * A view binding for the view {@code pop_standing_time_check}.
 */
public final class PopStandingTimeCheckBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same view as rootView, so adding children to containerSingle changes what
   * getRoot() shows.
   */
  @NonNull
  public final LinearLayout containerSingle;

  private PopStandingTimeCheckBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout containerSingle) {
    this.rootView = rootView;
    this.containerSingle = containerSingle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopStandingTimeCheckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopStandingTimeCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pop_standing_time_check, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopStandingTimeCheckBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the layout's root is not a LinearLayout.
    LinearLayout containerSingle = (LinearLayout) rootView;

    return new PopStandingTimeCheckBinding((LinearLayout) rootView, containerSingle);
  }
}
