/*
 * Binds the device_detail_item layout, whose LinearLayout root holds an arrow image, device and
 * group name texts, an icon image and a nested LinearLayout. Both inflate overloads delegate to
 * bind. bind uses the root itself for one field and looks up the five other views by ID in order,
 * throwing on the first absent one. Because the root is cast twice to LinearLayout, any other root
 * type fails with ClassCastException before any lookup.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvatix.uled.R;

public final class DeviceDetailItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Always the root object itself, not a child found by ID.
   */
  @NonNull
  public final LinearLayout constraintLayout5;

  @NonNull
  public final ImageView deviceDetailItemArr;

  @NonNull
  public final TextView deviceDetailItemDeviceName;

  @NonNull
  public final TextView deviceDetailItemGroupName;

  @NonNull
  public final ImageView deviceDetailItemImgIcon;

  /**
   * A nested LinearLayout found by ID, distinct from the root.
   */
  @NonNull
  public final LinearLayout deviceDetailItemNameLy;

  private DeviceDetailItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout constraintLayout5, @NonNull ImageView deviceDetailItemArr,
      @NonNull TextView deviceDetailItemDeviceName, @NonNull TextView deviceDetailItemGroupName,
      @NonNull ImageView deviceDetailItemImgIcon, @NonNull LinearLayout deviceDetailItemNameLy) {
    this.rootView = rootView;
    this.constraintLayout5 = constraintLayout5;
    this.deviceDetailItemArr = deviceDetailItemArr;
    this.deviceDetailItemDeviceName = deviceDetailItemDeviceName;
    this.deviceDetailItemGroupName = deviceDetailItemGroupName;
    this.deviceDetailItemImgIcon = deviceDetailItemImgIcon;
    this.deviceDetailItemNameLy = deviceDetailItemNameLy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceDetailItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached tree with no parent for layout params; the caller places getRoot
    // wherever it is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is handed to the inflater only for layout params, with attaching left to the check
    // below. A true attachToParent with a null parent would fail at addView.
    View root = inflater.inflate(R.layout.device_detail_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceDetailItemBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view so its ID can be reported.
    int id;
    missingId: {
      // The root supplies this field directly, so no ID is set and no break can happen here; the
      // first possible failure is the arrow image lookup.
      LinearLayout constraintLayout5 = (LinearLayout) rootView;

      id = R.id.device_detail_item_arr;
      ImageView deviceDetailItemArr = ViewBindings.findChildViewById(rootView, id);
      if (deviceDetailItemArr == null) {
        break missingId;
      }

      id = R.id.device_detail_item_device_name;
      TextView deviceDetailItemDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (deviceDetailItemDeviceName == null) {
        break missingId;
      }

      id = R.id.device_detail_item_group_name;
      TextView deviceDetailItemGroupName = ViewBindings.findChildViewById(rootView, id);
      if (deviceDetailItemGroupName == null) {
        break missingId;
      }

      id = R.id.device_detail_item_img_icon;
      ImageView deviceDetailItemImgIcon = ViewBindings.findChildViewById(rootView, id);
      if (deviceDetailItemImgIcon == null) {
        break missingId;
      }

      id = R.id.device_detail_item_name_ly;
      // The lookup result is cast to LinearLayout on assignment, so a different view type under
      // this ID throws ClassCastException rather than breaking out.
      LinearLayout deviceDetailItemNameLy = ViewBindings.findChildViewById(rootView, id);
      if (deviceDetailItemNameLy == null) {
        break missingId;
      }

      // Passes the root both as rootView and as constraintLayout5, so the two fields always refer
      // to the same object.
      return new DeviceDetailItemBinding((LinearLayout) rootView, constraintLayout5,
          deviceDetailItemArr, deviceDetailItemDeviceName, deviceDetailItemGroupName,
          deviceDetailItemImgIcon, deviceDetailItemNameLy);
    }
    // id holds whichever of the five lookups failed first. For instance, if the icon is absent,
    // device_detail_item_img_icon is named and name_ly is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
