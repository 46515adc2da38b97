/*
 * Wraps the item_lights_of_group layout, holding its ConstraintLayout root and six children: three
 * image views and three text views. inflate builds the view tree from the layout resource and
 * hands it to bind. bind looks up each child in declaration order and builds the binding only when
 * every one is present. The fields are final and set once in the private constructor, so a binding
 * always reflects the tree it was bound to; rebinding means calling bind again.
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

public final class ItemLightsOfGroupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgLight;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView templateDeviceNameN;

  @NonNull
  public final TextView tvRgbColor;

  /**
   * Declared as an ImageView despite its tv prefix. bind looks it up with that type, so callers
   * get ImageView methods, not TextView methods.
   */
  @NonNull
  public final ImageView tvSetting;

  private ItemLightsOfGroupBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgLight,
      @NonNull ImageView ivDelete, @NonNull TextView name, @NonNull TextView templateDeviceNameN,
      @NonNull TextView tvRgbColor, @NonNull ImageView tvSetting) {
    this.rootView = rootView;
    this.imgLight = imgLight;
    this.ivDelete = ivDelete;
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
  public static ItemLightsOfGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLightsOfGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below rather than by the inflater, so the same path serves both
    // cases. attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_lights_of_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLightsOfGroupBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.img_light;
      ImageView imgLight = ViewBindings.findChildViewById(rootView, id);
      if (imgLight == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      // For example, if img_light and iv_delete are found but name is not, the break here leaves
      // id equal to R.id.name, and the exception carries that resource's full name.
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

      return new ItemLightsOfGroupBinding((ConstraintLayout) rootView, imgLight, ivDelete, name,
          templateDeviceNameN, tvRgbColor, tvSetting);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
