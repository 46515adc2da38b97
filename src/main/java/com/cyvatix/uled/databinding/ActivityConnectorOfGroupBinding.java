/*
 * Gives typed access to the views of the activity_connector_of_group layout. inflate builds the
 * view tree and passes it to bind; bind can also be called directly on an existing tree. bind
 * casts the root, then looks up the other required views in order and throws on the first one
 * missing, so a returned binding never holds a null view. The included toolbar is wrapped in its
 * own ToolbarBinding.
 */
package com.cyvatix.uled.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvatix.uled.R;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

public final class ActivityConnectorOfGroupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView: the layout's root carries this id, so bind takes it by a cast rather
   * than a lookup.
   */
  @NonNull
  public final ConstraintLayout configPirRoot;

  @NonNull
  public final ImageView imageNoDevice;

  @NonNull
  public final Button lightAddDeviceBtns;

  @NonNull
  public final ConstraintLayout noLightLy;

  @NonNull
  public final RecyclerView recyclerViewLights;

  /**
   * Nested binding for the included toolbar, giving typed access to its children.
   */
  @NonNull
  public final ToolbarBinding rvToolbar;

  @NonNull
  public final MaterialProgressBar scanPb;

  /**
   * Private, so instances come only from bind after all of its checks have passed.
   */
  private ActivityConnectorOfGroupBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout configPirRoot, @NonNull ImageView imageNoDevice,
      @NonNull Button lightAddDeviceBtns, @NonNull ConstraintLayout noLightLy,
      @NonNull RecyclerView recyclerViewLights, @NonNull ToolbarBinding rvToolbar,
      @NonNull MaterialProgressBar scanPb) {
    this.rootView = rootView;
    this.configPirRoot = configPirRoot;
    this.imageNoDevice = imageNoDevice;
    this.lightAddDeviceBtns = lightAddDeviceBtns;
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
  public static ActivityConnectorOfGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConnectorOfGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root itself, not parent, which is
    // the view bind needs.
    View root = inflater.inflate(R.layout.activity_connector_of_group, parent, false);
    // Attaching by hand means a true flag with a null parent throws NullPointerException on this
    // call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConnectorOfGroupBinding bind(@NonNull View rootView) {
    // Every break follows an assignment to id, so when the block is left early id names the view
    // that was missing.
    int id;
    missingId: {
      // A cast cannot come back null, so no check follows; a root of another type throws
      // ClassCastException instead.
      ConstraintLayout configPirRoot = (ConstraintLayout) rootView;

      id = R.id.image_no_device;
      ImageView imageNoDevice = ViewBindings.findChildViewById(rootView, id);
      if (imageNoDevice == null) {
        break missingId;
      }

      id = R.id.light_add_device_btns;
      Button lightAddDeviceBtns = ViewBindings.findChildViewById(rootView, id);
      if (lightAddDeviceBtns == null) {
        break missingId;
      }

      id = R.id.no_light_ly;
      ConstraintLayout noLightLy = ViewBindings.findChildViewById(rootView, id);
      if (noLightLy == null) {
        break missingId;
      }

      id = R.id.recycler_view_lights;
      RecyclerView recyclerViewLights = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewLights == null) {
        break missingId;
      }

      id = R.id.rvToolbar;
      View rvToolbar = ViewBindings.findChildViewById(rootView, id);
      if (rvToolbar == null) {
        break missingId;
      }
      // The toolbar is an included layout, so its root view is wrapped by ToolbarBinding.bind.
      ToolbarBinding binding_rvToolbar = ToolbarBinding.bind(rvToolbar);

      id = R.id.scanPb;
      MaterialProgressBar scanPb = ViewBindings.findChildViewById(rootView, id);
      if (scanPb == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded; rootView and configPirRoot are passed as the same
      // object.
      return new ActivityConnectorOfGroupBinding((ConstraintLayout) rootView, configPirRoot,
          imageNoDevice, lightAddDeviceBtns, noLightLy, recyclerViewLights, binding_rvToolbar,
          scanPb);
    }
    // Turns the numeric id into its readable resource name for the message, for example one ending
    // in id/scanPb when the progress bar is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
