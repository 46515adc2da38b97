/*
 * Binds the OTA device list layout: a GridView of devices and a next button under a LinearLayout
 * root. inflate builds the tree and passes it to bind, which returns an instance only when both
 * children exist and otherwise throws a NullPointerException naming the first missing ID.
 */
package com.cyvatix.uled.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvatix.uled.R;

public final class ActivityOtaDeviceListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GridView devices;

  @NonNull
  public final Button next;

  private ActivityOtaDeviceListBinding(@NonNull LinearLayout rootView, @NonNull GridView devices,
      @NonNull Button next) {
    this.rootView = rootView;
    this.devices = devices;
    this.next = next;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOtaDeviceListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOtaDeviceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_ota_device_list, parent, false);
    // If attachToParent is true while parent is null, addView throws a NullPointerException here,
    // before bind ever runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOtaDeviceListBinding bind(@NonNull View rootView) {
    int id;
    // devices is checked before next, so if both are absent the message names devices only.
    missingId: {
      id = R.id.devices;
      GridView devices = ViewBindings.findChildViewById(rootView, id);
      if (devices == null) {
        break missingId;
      }

      id = R.id.next;
      Button next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      // Casting the root means a layout whose top view is not a LinearLayout fails here with
      // ClassCastException.
      return new ActivityOtaDeviceListBinding((LinearLayout) rootView, devices, next);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
