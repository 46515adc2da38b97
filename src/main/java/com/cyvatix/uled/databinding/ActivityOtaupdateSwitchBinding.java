/*
 * Binds a layout whose binding exposes nothing but its ConstraintLayout root. inflate creates the
 * view tree from the layout resource and passes it to bind. bind checks the root for null and
 * casts it, without any child lookups.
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

public final class ActivityOtaupdateSwitchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ActivityOtaupdateSwitchBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOtaupdateSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOtaupdateSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout params during inflation; attaching happens on the next
    // line, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_otaupdate_switch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOtaupdateSwitchBinding bind(@NonNull View rootView) {
    // A null root is rejected with a NullPointerException whose message is rootView, because there
    // is no child ID that could be reported instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast requires the top view to be a ConstraintLayout, otherwise ClassCastException.
    return new ActivityOtaupdateSwitchBinding((ConstraintLayout) rootView);
  }
}
