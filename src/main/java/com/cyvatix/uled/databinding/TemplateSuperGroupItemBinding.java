/*
 * Inflates the super-group item layout, or wraps an existing view of it, and exposes the root and
 * three child views as typed fields. Both inflate overloads end in bind. bind looks up each child
 * by id and either builds the binding or throws with the resource name of the first id it could
 * not find. The lookups run in the order icon, name, setting, so that order decides which id a
 * layout missing several children reports.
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

public final class TemplateSuperGroupItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same ConstraintLayout as rootView, because bind casts the root into this field
   * instead of searching for a child.
   */
  @NonNull
  public final ConstraintLayout layoutSuperGroup;

  @NonNull
  public final ImageView templateDeviceIcon;

  @NonNull
  public final TextView templateDeviceNameN;

  @NonNull
  public final ImageView templateDeviceSetting;

  private TemplateSuperGroupItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layoutSuperGroup, @NonNull ImageView templateDeviceIcon,
      @NonNull TextView templateDeviceNameN, @NonNull ImageView templateDeviceSetting) {
    this.rootView = rootView;
    this.layoutSuperGroup = layoutSuperGroup;
    this.templateDeviceIcon = templateDeviceIcon;
    this.templateDeviceNameN = templateDeviceNameN;
    this.templateDeviceSetting = templateDeviceSetting;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TemplateSuperGroupItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root's layout_ attributes from the XML have no parent to
    // resolve against and the view is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateSuperGroupItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is handed to the inflater only so the root gets layout params from it; attaching is
    // always done by hand below. When attachToParent is true, parent must therefore be non-null
    // for addView to work.
    View root = inflater.inflate(R.layout.template_super_group_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplateSuperGroupItemBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException rather than the missing-id message.
      ConstraintLayout layoutSuperGroup = (ConstraintLayout) rootView;

      id = R.id.template_device_icon;
      ImageView templateDeviceIcon = ViewBindings.findChildViewById(rootView, id);
      if (templateDeviceIcon == null) {
        break missingId;
      }

      id = R.id.template_device_name_n;
      TextView templateDeviceNameN = ViewBindings.findChildViewById(rootView, id);
      if (templateDeviceNameN == null) {
        break missingId;
      }

      id = R.id.template_device_setting;
      ImageView templateDeviceSetting = ViewBindings.findChildViewById(rootView, id);
      if (templateDeviceSetting == null) {
        break missingId;
      }

      return new TemplateSuperGroupItemBinding((ConstraintLayout) rootView, layoutSuperGroup,
          templateDeviceIcon, templateDeviceNameN, templateDeviceSetting);
    }
    // id still holds the value set just before the failed lookup. Example: if only
    // template_device_setting is absent, the first two checks pass and the message ends with the
    // resource name in package:id/template_device_setting form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
