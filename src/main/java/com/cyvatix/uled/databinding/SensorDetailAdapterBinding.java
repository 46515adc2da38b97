/*
 * Gives typed access to the sensor_detail_adapter layout, rooted in a ConstraintLayout. inflate
 * builds the tree and calls bind, which finds five required children in field order, two
 * ImageViews and three TextViews, and passes them to the private constructor. A missing child ends
 * binding with a NullPointerException naming the first absent id. A child of the wrong type throws
 * ClassCastException when it is assigned.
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

public final class SensorDetailAdapterBinding implements ViewBinding {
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
   * Typed as ImageView, so the view with id tv_setting must be an ImageView or bind throws
   * ClassCastException on assignment.
   */
  @NonNull
  public final ImageView tvSetting;

  private SensorDetailAdapterBinding(@NonNull ConstraintLayout rootView,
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
  public static SensorDetailAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SensorDetailAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent but not attached, so layout params come from parent; addView follows
    // only when attachToParent is true and then requires a non-null parent.
    View root = inflater.inflate(R.layout.sensor_detail_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SensorDetailAdapterBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Example: with img_light and name present but template_device_name_n absent, id holds
    // R.id.template_device_name_n at the break and the message names it; tv_rgb_color and
    // tv_setting are never looked up.
    missingId: {
      id = R.id.img_light;
      ImageView imgLight = ViewBindings.findChildViewById(rootView, R.id.img_light);
      if (imgLight == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, R.id.name);
      if (name == null) {
        break missingId;
      }

      id = R.id.template_device_name_n;
      TextView templateDeviceNameN = ViewBindings.findChildViewById(rootView, R.id.template_device_name_n);
      if (templateDeviceNameN == null) {
        break missingId;
      }

      id = R.id.tv_rgb_color;
      TextView tvRgbColor = ViewBindings.findChildViewById(rootView, R.id.tv_rgb_color);
      if (tvRgbColor == null) {
        break missingId;
      }

      id = R.id.tv_setting;
      ImageView tvSetting = ViewBindings.findChildViewById(rootView, R.id.tv_setting);
      if (tvSetting == null) {
        break missingId;
      }

      return new SensorDetailAdapterBinding((ConstraintLayout) rootView, imgLight, name,
          templateDeviceNameN, tvRgbColor, tvSetting);
    }
    // getResourceName maps the numeric id back to its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
