/*
 * Wraps the activity_gate_way_chose_time2 layout, exposing nothing but its LinearLayout root.
 * inflate creates the tree and optionally adds it to parent. bind then casts the root, throwing
 * ClassCastException for any other root type.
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

public final class ActivityGateWayChoseTime2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ActivityGateWayChoseTime2Binding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGateWayChoseTime2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGateWayChoseTime2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is not left to the inflater. When attachToParent is true, addView below adds the
    // root, and parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_gate_way_chose_time2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGateWayChoseTime2Binding bind(@NonNull View rootView) {
    // Checked explicitly, because casting null to LinearLayout would not throw.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivityGateWayChoseTime2Binding((LinearLayout) rootView);
  }
}
