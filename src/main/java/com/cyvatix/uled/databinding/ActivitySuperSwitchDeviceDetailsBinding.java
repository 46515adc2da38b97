/*
 * Ties the views of the activity_super_switch_device_details layout to typed fields. Unlike the
 * other screens, the root is a RelativeLayout and two children are included layouts wrapped in
 * their own holders: a device-list popup and a toolbar. inflate builds the view tree and always
 * ends in bind, which checks each child by id, wraps the included ones as soon as they are found,
 * and builds the holder only when all three exist.
 */
package com.cyvatix.uled.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvatix.uled.R;

public final class ActivitySuperSwitchDeviceDetailsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The popup layout is held as a nested binding, so its own views are fields of
   * PopwindowInstallDeiveListBinding.
   */
  @NonNull
  public final PopwindowInstallDeiveListBinding dialogSuperSwitch;

  /**
   * A plain androidx RecyclerView here, not the swipe-enabled list used on the other screens.
   */
  @NonNull
  public final RecyclerView superRecyclerview;

  @NonNull
  public final ToolbarBinding topView;

  /**
   * Private, so bind is the only caller and all three arguments are non-null when stored.
   */
  private ActivitySuperSwitchDeviceDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull PopwindowInstallDeiveListBinding dialogSuperSwitch,
      @NonNull RecyclerView superRecyclerview, @NonNull ToolbarBinding topView) {
    this.rootView = rootView;
    this.dialogSuperSwitch = dialogSuperSwitch;
    this.superRecyclerview = superRecyclerview;
    this.topView = topView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySuperSwitchDeviceDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySuperSwitchDeviceDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only for layout params; a true attachToParent then requires a
    // non-null parent, since addView is called on it.
    View root = inflater.inflate(R.layout.activity_super_switch_device_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySuperSwitchDeviceDetailsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; id then holds the missing view's id.
    int id;
    missingId: {
      // The popup is looked up first and wrapped right away, before super_recyclerview is checked.
      id = R.id.dialog_super_switch;
      View dialogSuperSwitch = ViewBindings.findChildViewById(rootView, id);
      if (dialogSuperSwitch == null) {
        break missingId;
      }
      // The popup's children are bound at this point, so its nested binding runs even if a later
      // lookup in this method fails.
      PopwindowInstallDeiveListBinding binding_dialogSuperSwitch = PopwindowInstallDeiveListBinding.bind(dialogSuperSwitch);

      id = R.id.super_recyclerview;
      RecyclerView superRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (superRecyclerview == null) {
        break missingId;
      }

      // If the popup and the list exist but topView does not, id holds R.id.topView and the
      // message names that entry.
      id = R.id.topView;
      View topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }
      ToolbarBinding binding_topView = ToolbarBinding.bind(topView);

      // A root that is not a RelativeLayout throws ClassCastException here, after every child
      // lookup succeeded.
      return new ActivitySuperSwitchDeviceDetailsBinding((RelativeLayout) rootView,
          binding_dialogSuperSwitch, superRecyclerview, binding_topView);
    }
    // Reached only through a break, so id names the first view whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
