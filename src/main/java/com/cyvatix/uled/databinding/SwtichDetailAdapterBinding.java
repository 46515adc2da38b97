/*
 * Binds the swtich_detail_adapter layout, resolving two images and three text views under its root
 * ConstraintLayout into final fields. The inflate overloads build the tree and call bind, which
 * looks up each child by id and throws on the first one that is missing.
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

public final class SwtichDetailAdapterBinding implements ViewBinding {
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
   * Held as ImageView, so the view with id tv_setting must be an ImageView or subclass in the
   * layout, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ImageView tvSetting;

  /**
   * The three TextView parameters name, templateDeviceNameN and tvRgbColor share a type, so their
   * order in the call from bind must match this list exactly.
   */
  private SwtichDetailAdapterBinding(@NonNull ConstraintLayout rootView,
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
  public static SwtichDetailAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SwtichDetailAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching happens afterwards, so the returned root
    // is the item layout rather than the parent.
    View root = inflater.inflate(R.layout.swtich_detail_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SwtichDetailAdapterBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, and the first null leaves id on that child; a missing name view
    // is reported even if tv_setting is also absent.
    missingId: {
      id = R.id.img_light;
      ImageView imgLight = ViewBindings.findChildViewById(rootView, id);
      if (imgLight == null) {
        break missingId;
      }

      // R.id.name is looked up only under rootView, so a view with the same id elsewhere in the
      // screen is not picked up.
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
      ImageView tvSetting = ViewBindings.findChildViewById(rootView, id);
      if (tvSetting == null) {
        break missingId;
      }

      return new SwtichDetailAdapterBinding((ConstraintLayout) rootView, imgLight, name,
          templateDeviceNameN, tvRgbColor, tvSetting);
    }
    // id holds the value whose lookup failed, and its resource name goes into the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
