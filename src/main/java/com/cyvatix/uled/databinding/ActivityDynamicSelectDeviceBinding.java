/*
 * Binds the activity_dynamic_select_device layout, exposing the dynamic_confirm Button, a
 * RecyclerView and an included toolbar under a ConstraintLayout root. Both inflate overloads end
 * in bind. bind checks the three ids in the order button, list, toolbar, and constructs the
 * binding only when all three are present. Otherwise it throws a NullPointerException carrying the
 * name of the first missing id.
 */
package com.cyvatix.uled.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvatix.uled.R;

public final class ActivityDynamicSelectDeviceBinding implements ViewBinding {
  /**
   * Outermost view of the layout, returned by getRoot; the cast in bind requires it to be a
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button dynamicConfirm;

  @NonNull
  public final RecyclerView dynamicSelectDevice;

  @NonNull
  public final ToolbarBinding topView;

  private ActivityDynamicSelectDeviceBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button dynamicConfirm, @NonNull RecyclerView dynamicSelectDevice,
      @NonNull ToolbarBinding topView) {
    this.rootView = rootView;
    this.dynamicConfirm = dynamicConfirm;
    this.dynamicSelectDevice = dynamicSelectDevice;
    this.topView = topView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form that passes a null parent and false, so the returned root has no parent and
   * no layout params taken from a container.
   */
  @NonNull
  public static ActivityDynamicSelectDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDynamicSelectDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so bind receives the layout root; when attachToParent is true,
    // the root is added to parent by hand right after.
    View root = inflater.inflate(R.layout.activity_dynamic_select_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDynamicSelectDeviceBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each failed lookup breaks out with id set to its own resource id. For example, a layout
    // lacking only R.id.topView passes the first two checks and breaks with id equal to
    // R.id.topView.
    missingId: {
      id = R.id.dynamic_confirm;
      Button dynamicConfirm = ViewBindings.findChildViewById(rootView, id);
      if (dynamicConfirm == null) {
        break missingId;
      }

      id = R.id.dynamic_select_device;
      RecyclerView dynamicSelectDevice = ViewBindings.findChildViewById(rootView, id);
      if (dynamicSelectDevice == null) {
        break missingId;
      }

      id = R.id.topView;
      View topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }
      // The toolbar view is wrapped rather than stored, so callers reach its children through the
      // ToolbarBinding.
      ToolbarBinding binding_topView = ToolbarBinding.bind(topView);

      return new ActivityDynamicSelectDeviceBinding((ConstraintLayout) rootView, dynamicConfirm,
          dynamicSelectDevice, binding_topView);
    }
    // Reached only after a break; the stored id is turned into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
