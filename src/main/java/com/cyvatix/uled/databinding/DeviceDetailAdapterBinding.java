/*
 * Maps the device_detail_adapter layout onto typed fields: two image views and three text views
 * under a ConstraintLayout root. The inflate overloads build the tree and pass it to bind. bind
 * checks the five child IDs in declaration order, stops at the first absent one to report it, and
 * otherwise constructs the binding. Because the fields are final and set once in the constructor,
 * a binding always reflects the tree it was created from.
 */
package com.cyvatix.uled.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvatix.uled.R;

public final class DeviceDetailAdapterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgLight;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView templateDeviceNameN;

  @NonNull
  public final TextView tvRgbColor;

  /**
   * Declared as ImageView, so the view with ID tv_setting must be an image view.
   */
  @NonNull
  public final ImageView tvSetting;

  private DeviceDetailAdapterBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgLight, @NonNull TextView name, @NonNull TextView templateDeviceNameN,
      @NonNull TextView tvRgbColor, @NonNull ImageView tvSetting) {
    this.rootView = rootView;
    this.imgLight = imgLight;
    this.name = name;
    this.templateDeviceNameN = templateDeviceNameN;
    this.tvRgbColor = tvRgbColor;
    this.tvSetting = tvSetting;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceDetailAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent supplying layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceDetailAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only to compute layout params; attaching is a separate step below
    // and requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.device_detail_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceDetailAdapterBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view so its ID can be reported.
    int id;
    missingId: {
      id = R.id.img_light;
      ImageView imgLight = ViewBindings.findChildViewById(rootView, id);
      if (imgLight == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.template_device_name_n;
      TextView templateDeviceNameN = ViewBindings.findChildViewById(rootView, id);
      if (templateDeviceNameN == null) {
        break missingId;
      }

      id = R.id.tv_rgb_color;
      TextView tvRgbColor = ViewBindings.findChildViewById(rootView, id);
      if (tvRgbColor == null) {
        break missingId;
      }

      id = R.id.tv_setting;
      // The generic lookup result is cast to ImageView on assignment, so a view of another type
      // under this ID throws ClassCastException instead of reaching the missing-view message.
      ImageView tvSetting = ViewBindings.findChildViewById(rootView, id);
      if (tvSetting == null) {
        break missingId;
      }

      // Reached only when all five lookups returned non-null; the root cast fails if the inflated
      // root is not a ConstraintLayout.
      return new DeviceDetailAdapterBinding((ConstraintLayout) rootView, imgLight, name,
          templateDeviceNameN, tvRgbColor, tvSetting);
    }
    // id still holds the last ID assigned before the break. If img_light and name were found but
    // template_device_name_n was not, that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
