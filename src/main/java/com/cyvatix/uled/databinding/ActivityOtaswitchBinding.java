/*
 * Binds a layout whose only referenced view is its ConstraintLayout root. inflate creates the view
 * tree and passes it to bind, which performs no child lookups, checks only for null, and wraps the
 * cast root.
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

public final class ActivityOtaswitchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ActivityOtaswitchBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOtaswitchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOtaswitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_otaswitch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOtaswitchBinding bind(@NonNull View rootView) {
    // With no children to look up there is no missing-ID path; the only failures are this null
    // check, which throws with the message rootView, and the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a ConstraintLayout throws ClassCastException here.
    return new ActivityOtaswitchBinding((ConstraintLayout) rootView);
  }
}
