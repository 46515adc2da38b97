/*
 * Inflates the super-scene item layout, or wraps an existing view of it, and exposes the
 * ConstraintLayout root and four descendants as typed fields. Unlike the root, layoutSuperScene is
 * a LinearLayout found by id, not the root itself. bind looks up the four children in a fixed
 * order and stops at the first one that is missing. The root is cast to ConstraintLayout only when
 * the binding is built, so a wrong root type surfaces only after every lookup has passed.
 */
package com.cyvatix.uled.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvatix.uled.R;

public final class TemplateSuperSceneItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A child LinearLayout found by id, not the ConstraintLayout root.
   */
  @NonNull
  public final LinearLayout layoutSuperScene;

  @NonNull
  public final LinearLayout templateDeviceCard;

  @NonNull
  public final TextView templateDeviceGroupName;

  @NonNull
  public final ImageView templateDeviceIcon;

  private TemplateSuperSceneItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout layoutSuperScene, @NonNull LinearLayout templateDeviceCard,
      @NonNull TextView templateDeviceGroupName, @NonNull ImageView templateDeviceIcon) {
    this.rootView = rootView;
    this.layoutSuperScene = layoutSuperScene;
    this.templateDeviceCard = templateDeviceCard;
    this.templateDeviceGroupName = templateDeviceGroupName;
    this.templateDeviceIcon = templateDeviceIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TemplateSuperSceneItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateSuperSceneItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always uses false and attaches by hand afterwards. parent still supplies layout
    // params, and it must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.template_super_scene_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplateSuperSceneItemBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      // Lookup order is layout_super_scene, template_device_card, template_device_group_name,
      // template_device_icon. If both the card and the icon are absent, only template_device_card
      // is reported.
      id = R.id.layout_super_scene;
      LinearLayout layoutSuperScene = ViewBindings.findChildViewById(rootView, id);
      if (layoutSuperScene == null) {
        break missingId;
      }

      id = R.id.template_device_card;
      LinearLayout templateDeviceCard = ViewBindings.findChildViewById(rootView, id);
      if (templateDeviceCard == null) {
        break missingId;
      }

      id = R.id.template_device_group_name;
      TextView templateDeviceGroupName = ViewBindings.findChildViewById(rootView, id);
      if (templateDeviceGroupName == null) {
        break missingId;
      }

      id = R.id.template_device_icon;
      ImageView templateDeviceIcon = ViewBindings.findChildViewById(rootView, id);
      if (templateDeviceIcon == null) {
        break missingId;
      }

      // The ConstraintLayout cast happens here, after every lookup has succeeded. A root of
      // another type therefore passes all the id checks and then throws ClassCastException.
      return new TemplateSuperSceneItemBinding((ConstraintLayout) rootView, layoutSuperScene,
          templateDeviceCard, templateDeviceGroupName, templateDeviceIcon);
    }
    // Example: with template_device_group_name absent, id was last set to that value, so the
    // message names package:id/template_device_group_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
