/*
 * Binds the device_log_adapter layout: a LinearLayout root exposed under a second name, plus a
 * nested LinearLayout and two text views. Both inflate overloads delegate to bind. bind takes the
 * root as-is for one field, then finds the remaining three views by ID in order. It throws a
 * NullPointerException naming the first view that is absent.
 */
package com.cyvatix.uled.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvatix.uled.R;

public final class DeviceLogAdapterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Always the root object, the same reference rootView holds.
   */
  @NonNull
  public final LinearLayout constraintLayout5;

  @NonNull
  public final LinearLayout deviceLogList;

  @NonNull
  public final TextView deviceLogParsing;

  @NonNull
  public final TextView deviceLogSource;

  private DeviceLogAdapterBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout constraintLayout5, @NonNull LinearLayout deviceLogList,
      @NonNull TextView deviceLogParsing, @NonNull TextView deviceLogSource) {
    this.rootView = rootView;
    this.constraintLayout5 = constraintLayout5;
    this.deviceLogList = deviceLogList;
    this.deviceLogParsing = deviceLogParsing;
    this.deviceLogSource = deviceLogSource;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceLogAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent; the caller is responsible for adding getRoot to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceLogAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false only shapes layout params, and the explicit addView below runs
    // just when requested, which requires a non-null parent.
    View root = inflater.inflate(R.layout.device_log_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceLogAdapterBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view so its ID can be reported.
    int id;
    missingId: {
      // Assigned from the root without a lookup, so this line cannot cause a break; it fails only
      // if the root is not a LinearLayout.
      LinearLayout constraintLayout5 = (LinearLayout) rootView;

      id = R.id.device_log_list;
      LinearLayout deviceLogList = ViewBindings.findChildViewById(rootView, id);
      if (deviceLogList == null) {
        break missingId;
      }

      id = R.id.device_log_parsing;
      TextView deviceLogParsing = ViewBindings.findChildViewById(rootView, id);
      if (deviceLogParsing == null) {
        break missingId;
      }

      id = R.id.device_log_source;
      TextView deviceLogSource = ViewBindings.findChildViewById(rootView, id);
      if (deviceLogSource == null) {
        break missingId;
      }

      // Passes the root twice, as rootView and as constraintLayout5.
      return new DeviceLogAdapterBinding((LinearLayout) rootView, constraintLayout5,
          deviceLogList, deviceLogParsing, deviceLogSource);
    }
    // Only the first absent ID is reported; for example, a missing device_log_parsing stops the
    // block before device_log_source is checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
