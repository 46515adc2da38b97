/*
 * Gives typed access to the views of the activity_device_detail layout, including two included
 * sub-layouts that are wrapped in their own binding classes. inflate builds the view tree and
 * hands the root to bind. bind looks up fifteen children by id in a fixed order and converts the
 * two included roots with PopwindowInstallDeiveListBinding.bind and ToolbarBinding.bind. Only then
 * does it call the private constructor. A failed lookup stops the process and throws, so a caller
 * either gets a binding with every reference filled or gets an exception.
 */
package com.cyvatix.uled.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvatix.uled.R;

public final class ActivityDeviceDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button addDeviceBtn;

  @NonNull
  public final ImageView deviceDetailDirectGoArr;

  @NonNull
  public final TextView deviceDetailDirectGroupName;

  @NonNull
  public final ImageView deviceDetailDirectIcon;

  @NonNull
  public final RelativeLayout deviceDetailDirectItem;

  @NonNull
  public final TextView deviceDetailDirectName;

  @NonNull
  public final LinearLayout deviceDetailDirectNameLy;

  @NonNull
  public final TextView deviceDetailDirectText;

  @NonNull
  public final LinearLayout deviceDetailHaveLy;

  /**
   * Holds a nested binding rather than a View, so the included layout's children are reached
   * through this object.
   */
  @NonNull
  public final PopwindowInstallDeiveListBinding dialogDevice;

  @NonNull
  public final ImageView imageNoDevice;

  @NonNull
  public final RelativeLayout noDeviceRelativeLayout;

  @NonNull
  public final RecyclerView recycleView;

  /**
   * The top-level RelativeLayout itself, the same object getRoot returns, not a child found by id.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final LinearLayout searchNoResult;

  /**
   * Nested binding for the included toolbar, built from the view found under R.id.topView.
   */
  @NonNull
  public final ToolbarBinding topView;

  /**
   * Private, so only bind creates instances, once every lookup has succeeded. The constructor
   * stores references and checks nothing.
   */
  private ActivityDeviceDetailBinding(@NonNull RelativeLayout rootView, @NonNull Button addDeviceBtn,
      @NonNull ImageView deviceDetailDirectGoArr, @NonNull TextView deviceDetailDirectGroupName,
      @NonNull ImageView deviceDetailDirectIcon, @NonNull RelativeLayout deviceDetailDirectItem,
      @NonNull TextView deviceDetailDirectName, @NonNull LinearLayout deviceDetailDirectNameLy,
      @NonNull TextView deviceDetailDirectText, @NonNull LinearLayout deviceDetailHaveLy,
      @NonNull PopwindowInstallDeiveListBinding dialogDevice, @NonNull ImageView imageNoDevice,
      @NonNull RelativeLayout noDeviceRelativeLayout, @NonNull RecyclerView recycleView,
      @NonNull RelativeLayout root, @NonNull LinearLayout searchNoResult,
      @NonNull ToolbarBinding topView) {
    this.rootView = rootView;
    this.addDeviceBtn = addDeviceBtn;
    this.deviceDetailDirectGoArr = deviceDetailDirectGoArr;
    this.deviceDetailDirectGroupName = deviceDetailDirectGroupName;
    this.deviceDetailDirectIcon = deviceDetailDirectIcon;
    this.deviceDetailDirectItem = deviceDetailDirectItem;
    this.deviceDetailDirectName = deviceDetailDirectName;
    this.deviceDetailDirectNameLy = deviceDetailDirectNameLy;
    this.deviceDetailDirectText = deviceDetailDirectText;
    this.deviceDetailHaveLy = deviceDetailHaveLy;
    this.dialogDevice = dialogDevice;
    this.imageNoDevice = imageNoDevice;
    this.noDeviceRelativeLayout = noDeviceRelativeLayout;
    this.recycleView = recycleView;
    this.root = root;
    this.searchNoResult = searchNoResult;
    this.topView = topView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeviceDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so no parent supplies LayoutParams for the
    // root during inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeviceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies LayoutParams for the root. Attaching happens separately, so the
    // inflater returns the layout's own root. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_device_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeviceDetailBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // On any failed lookup, the break skips to the code after this block, where id still holds the
    // id being searched. The success path returns from inside the block.
    missingId: {
      id = R.id.add_device_btn;
      Button addDeviceBtn = ViewBindings.findChildViewById(rootView, id);
      if (addDeviceBtn == null) {
        break missingId;
      }

      id = R.id.device_detail_direct_go_arr;
      ImageView deviceDetailDirectGoArr = ViewBindings.findChildViewById(rootView, id);
      if (deviceDetailDirectGoArr == null) {
        break missingId;
      }

      id = R.id.device_detail_direct_group_name;
      TextView deviceDetailDirectGroupName = ViewBindings.findChildViewById(rootView, id);
      if (deviceDetailDirectGroupName == null) {
        break missingId;
      }

      id = R.id.device_detail_direct_icon;
      ImageView deviceDetailDirectIcon = ViewBindings.findChildViewById(rootView, id);
      if (deviceDetailDirectIcon == null) {
        break missingId;
      }

      id = R.id.device_detail_direct_item;
      RelativeLayout deviceDetailDirectItem = ViewBindings.findChildViewById(rootView, id);
      if (deviceDetailDirectItem == null) {
        break missingId;
      }

      id = R.id.device_detail_direct_name;
      TextView deviceDetailDirectName = ViewBindings.findChildViewById(rootView, id);
      if (deviceDetailDirectName == null) {
        break missingId;
      }

      id = R.id.device_detail_direct_name_ly;
      LinearLayout deviceDetailDirectNameLy = ViewBindings.findChildViewById(rootView, id);
      if (deviceDetailDirectNameLy == null) {
        break missingId;
      }

      id = R.id.device_detail_direct_text;
      TextView deviceDetailDirectText = ViewBindings.findChildViewById(rootView, id);
      if (deviceDetailDirectText == null) {
        break missingId;
      }

      id = R.id.device_detail_have_ly;
      LinearLayout deviceDetailHaveLy = ViewBindings.findChildViewById(rootView, id);
      if (deviceDetailHaveLy == null) {
        break missingId;
      }

      id = R.id.dialog_device;
      // The included layout is looked up as a plain View; its own binding class, applied on the
      // next lines, gives it typed form.
      View dialogDevice = ViewBindings.findChildViewById(rootView, id);
      if (dialogDevice == null) {
        break missingId;
      }
      // Conversion happens right after the lookup, so the nested bind runs before the later ids
      // here are checked.
      PopwindowInstallDeiveListBinding binding_dialogDevice = PopwindowInstallDeiveListBinding.bind(dialogDevice);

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

      // This field is the root view itself, so it is cast instead of looked up. The cast throws
      // ClassCastException if the top element is not a RelativeLayout, before the remaining ids
      // are checked.
      RelativeLayout root = (RelativeLayout) rootView;

      id = R.id.search_no_result;
      LinearLayout searchNoResult = ViewBindings.findChildViewById(rootView, id);
      if (searchNoResult == null) {
        break missingId;
      }

      id = R.id.topView;
      View topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }
      ToolbarBinding binding_topView = ToolbarBinding.bind(topView);

      // Passes the nested bindings, not the raw included views, into the constructor. rootView and
      // root receive the same object.
      return new ActivityDeviceDetailBinding((RelativeLayout) rootView, addDeviceBtn,
          deviceDetailDirectGoArr, deviceDetailDirectGroupName, deviceDetailDirectIcon,
          deviceDetailDirectItem, deviceDetailDirectName, deviceDetailDirectNameLy,
          deviceDetailDirectText, deviceDetailHaveLy, binding_dialogDevice, imageNoDevice,
          noDeviceRelativeLayout, recycleView, root, searchNoResult, binding_topView);
    }
    // The name from getResourceName, for example one ending in id/search_no_result, identifies
    // which required view was missing. The exception replaces a partly filled binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
