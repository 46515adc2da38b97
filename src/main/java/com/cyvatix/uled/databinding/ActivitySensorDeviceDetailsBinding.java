/*
 * Binds the activity_sensor_device_details layout, whose RelativeLayout root holds a button, an
 * image, a nested RelativeLayout, a RecyclerView and two included layouts, each include exposed as
 * its own binding object. inflate produces the views and hands the root to bind, which resolves
 * six ids in turn and throws on the first one missing, naming it by resource name. Every instance
 * bind returns has all seven fields set.
 */
package com.cyvatix.uled.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvatix.uled.R;

public final class ActivitySensorDeviceDetailsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button addDeviceBtn;

  @NonNull
  public final PopwindowInstallDeiveListBinding dialogPir;

  @NonNull
  public final ImageView imageNoDevice;

  @NonNull
  public final RelativeLayout noDeviceRelativeLayout;

  @NonNull
  public final RecyclerView recycleView;

  @NonNull
  public final ToolbarBinding topView;

  /**
   * Takes the include fields already wrapped in their binding types, so only bind, which builds
   * those wrappers, can supply them.
   */
  private ActivitySensorDeviceDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull Button addDeviceBtn, @NonNull PopwindowInstallDeiveListBinding dialogPir,
      @NonNull ImageView imageNoDevice, @NonNull RelativeLayout noDeviceRelativeLayout,
      @NonNull RecyclerView recycleView, @NonNull ToolbarBinding topView) {
    this.rootView = rootView;
    this.addDeviceBtn = addDeviceBtn;
    this.dialogPir = dialogPir;
    this.imageNoDevice = imageNoDevice;
    this.noDeviceRelativeLayout = noDeviceRelativeLayout;
    this.recycleView = recycleView;
    this.topView = topView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySensorDeviceDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySensorDeviceDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_sensor_device_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySensorDeviceDetailsBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block with its id left in id.
    int id;
    missingId: {
      // The lookup's generic result is cast to the variable's type on assignment, so a view with
      // this id that is not a Button throws ClassCastException here rather than being reported as
      // missing.
      id = R.id.add_device_btn;
      Button addDeviceBtn = ViewBindings.findChildViewById(rootView, id);
      if (addDeviceBtn == null) {
        break missingId;
      }

      id = R.id.dialog_pir;
      View dialogPir = ViewBindings.findChildViewById(rootView, id);
      if (dialogPir == null) {
        break missingId;
      }
      // The nested binding is created only once the included view is known to exist;
      // PopwindowInstallDeiveListBinding.bind then resolves that include's own children, and any
      // failure there comes from that call.
      PopwindowInstallDeiveListBinding binding_dialogPir = PopwindowInstallDeiveListBinding.bind(dialogPir);

      id = R.id.image_no_device;
      ImageView imageNoDevice = ViewBindings.findChildViewById(rootView, id);
      if (imageNoDevice == null) {
        break missingId;
      }

      id = R.id.no_device_relative_layout;
      RelativeLayout noDeviceRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (noDeviceRelativeLayout == null) {
        break missingId;
      }

      id = R.id.recycle_view;
      RecyclerView recycleView = ViewBindings.findChildViewById(rootView, id);
      if (recycleView == null) {
        break missingId;
      }

      // Tried last, so if both the recycler view and this include are absent, the error names
      // recycle_view, not topView.
      id = R.id.topView;
      View topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }
      ToolbarBinding binding_topView = ToolbarBinding.bind(topView);

      // The root is cast to RelativeLayout here; a layout whose root element is another type fails
      // with ClassCastException after all six lookups have succeeded.
      return new ActivitySensorDeviceDetailsBinding((RelativeLayout) rootView, addDeviceBtn,
          binding_dialogPir, imageNoDevice, noDeviceRelativeLayout, recycleView, binding_topView);
    }
    // Reached only by a break, with id naming the failed lookup; e.g. a missing image_no_device
    // gives "Missing required view with ID: com.cyvatix.uled:id/image_no_device".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
