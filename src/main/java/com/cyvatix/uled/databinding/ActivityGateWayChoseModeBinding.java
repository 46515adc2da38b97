/*
 * Wraps the activity_gate_way_chose_mode layout, which exposes no child views, only its
 * ConstraintLayout root through getRoot. inflate builds the tree and bind casts the root, so the
 * layout root must be a ConstraintLayout.
 */
package com.cyvatix.uled.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cyvatix.uled.R;

public final class ActivityGateWayChoseModeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ActivityGateWayChoseModeBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGateWayChoseModeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGateWayChoseModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_gate_way_chose_mode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGateWayChoseModeBinding bind(@NonNull View rootView) {
    // A null root is rejected with the message rootView. Without this check the cast would accept
    // null and produce a binding whose getRoot returns null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivityGateWayChoseModeBinding((ConstraintLayout) rootView);
  }
}
