/*
 * Binds the activity_lights_of_group layout to typed fields, one of which is a nested binding for
 * an included toolbar. inflate builds the tree and passes its root to bind. bind looks up each
 * child by id and builds the toolbar's own binding from the found view. The private constructor
 * runs only after every lookup succeeds. The ConstraintLayout root is exposed twice, as getRoot
 * and as configPirRoot.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvatix.uled.R;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

public final class ActivityLightsOfGroupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Taken straight from the root cast, not by id lookup, so it can never be the missing view. It
   * is the same object as rootView.
   */
  @NonNull
  public final ConstraintLayout configPirRoot;

  @NonNull
  public final ImageView imageNoDevice;

  @NonNull
  public final TextView lightAddDeviceBtn;

  @NonNull
  public final ConstraintLayout noLightLy;

  @NonNull
  public final RecyclerView recyclerViewLights;

  /**
   * Holds the binding of the included toolbar layout, not the view itself. Callers reach the
   * toolbar's views through it.
   */
  @NonNull
  public final ToolbarBinding rvToolbar;

  @NonNull
  public final MaterialProgressBar scanPb;

  private ActivityLightsOfGroupBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout configPirRoot, @NonNull ImageView imageNoDevice,
      @NonNull TextView lightAddDeviceBtn, @NonNull ConstraintLayout noLightLy,
      @NonNull RecyclerView recyclerViewLights, @NonNull ToolbarBinding rvToolbar,
      @NonNull MaterialProgressBar scanPb) {
    this.rootView = rootView;
    this.configPirRoot = configPirRoot;
    this.imageNoDevice = imageNoDevice;
    this.lightAddDeviceBtn = lightAddDeviceBtn;
    this.noLightLy = noLightLy;
    this.recyclerViewLights = recyclerViewLights;
    this.rvToolbar = rvToolbar;
    this.scanPb = scanPb;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLightsOfGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLightsOfGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only shapes the layout params. A separate addView attaches
    // the root, and that needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_lights_of_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLightsOfGroupBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the id of the first missing view.
    int id;
    // configPirRoot needs no check, so imageNoDevice is the first id that can be reported. The
    // lookups then go in field order, and the first null ends the block.
    missingId: {
      // This cast runs before any lookup, so a root that is not a ConstraintLayout fails at once
      // with a ClassCastException.
      ConstraintLayout configPirRoot = (ConstraintLayout) rootView;

      id = R.id.imageNoDevice;
      ImageView imageNoDevice = ViewBindings.findChildViewById(rootView, id);
      if (imageNoDevice == null) {
        break missingId;
      }

      id = R.id.lightAddDeviceBtn;
      TextView lightAddDeviceBtn = ViewBindings.findChildViewById(rootView, id);
      if (lightAddDeviceBtn == null) {
        break missingId;
      }

      id = R.id.noLightLy;
      ConstraintLayout noLightLy = ViewBindings.findChildViewById(rootView, id);
      if (noLightLy == null) {
        break missingId;
      }

      id = R.id.recyclerViewLights;
      RecyclerView recyclerViewLights = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewLights == null) {
        break missingId;
      }

      id = R.id.rvToolbar;
      // The included layout is found as a plain View because its type comes from the toolbar
      // layout, not this one.
      View rvToolbar = ViewBindings.findChildViewById(rootView, id);
      if (rvToolbar == null) {
        break missingId;
      }
      // The toolbar's own children are resolved by ToolbarBinding.bind before scanPb is looked up.
      ToolbarBinding binding_rvToolbar = ToolbarBinding.bind(rvToolbar);

      id = R.id.scanPb;
      MaterialProgressBar scanPb = ViewBindings.findChildViewById(rootView, id);
      if (scanPb == null) {
        break missingId;
      }

      // rootView is cast a second time here, which yields the same object already held by
      // configPirRoot.
      return new ActivityLightsOfGroupBinding((ConstraintLayout) rootView, configPirRoot,
          imageNoDevice, lightAddDeviceBtn, noLightLy, recyclerViewLights, binding_rvToolbar,
          scanPb);
    }
    // If scanPb was null, id holds R.id.scanPb, and the message ends with its package:id/scanPb
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
