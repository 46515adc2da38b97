/*
 * Binds the device_log_info layout, which exposes no child views, so the binding carries only its
 * LinearLayout root. The inflate overloads produce the tree and pass it to bind, which only checks
 * for null and casts.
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

public final class DeviceLogInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private DeviceLogInfoBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceLogInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceLogInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.device_log_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceLogInfoBinding bind(@NonNull View rootView) {
    // With no child lookups, the only possible failures are a null argument, reported as
    // "rootView", and a root that is not a LinearLayout.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new DeviceLogInfoBinding((LinearLayout) rootView);
  }
}
