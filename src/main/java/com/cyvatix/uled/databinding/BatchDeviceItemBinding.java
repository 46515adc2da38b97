/*
 * Binds the batch_device_item layout: a LinearLayout root that is also exposed as batchDeviceItem,
 * plus three image views and two text views found beneath it. inflate builds the tree unattached,
 * adds it to the parent only on request, then calls bind. bind takes the root as batchDeviceItem
 * without a lookup. It then finds the five children in order and throws a NullPointerException
 * naming the first one absent.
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

public final class BatchDeviceItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, exposed publicly while rootView itself stays private behind getRoot.
   */
  @NonNull
  public final LinearLayout batchDeviceItem;

  @NonNull
  public final ImageView batchImgIcon;

  @NonNull
  public final ImageView batchImgRssi;

  @NonNull
  public final ImageView batchSelected;

  @NonNull
  public final TextView batchTvDeviceName;

  @NonNull
  public final TextView batchTvGroupName;

  private BatchDeviceItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout batchDeviceItem, @NonNull ImageView batchImgIcon,
      @NonNull ImageView batchImgRssi, @NonNull ImageView batchSelected,
      @NonNull TextView batchTvDeviceName, @NonNull TextView batchTvGroupName) {
    this.rootView = rootView;
    this.batchDeviceItem = batchDeviceItem;
    this.batchImgIcon = batchImgIcon;
    this.batchImgRssi = batchImgRssi;
    this.batchSelected = batchSelected;
    this.batchTvDeviceName = batchTvDeviceName;
    this.batchTvGroupName = batchTvGroupName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BatchDeviceItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BatchDeviceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unattached inflation makes root the item's top view; attachToParent true requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.batch_device_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BatchDeviceItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // The root is used directly rather than searched for, because findChildViewById looks only
      // below the root's children and would not match the root's own id. This cast throws
      // ClassCastException before any lookup if the root is not a LinearLayout.
      LinearLayout batchDeviceItem = (LinearLayout) rootView;

      id = R.id.batch_img_icon;
      ImageView batchImgIcon = ViewBindings.findChildViewById(rootView, id);
      if (batchImgIcon == null) {
        break missingId;
      }

      id = R.id.batch_img_rssi;
      ImageView batchImgRssi = ViewBindings.findChildViewById(rootView, id);
      if (batchImgRssi == null) {
        break missingId;
      }

      id = R.id.batch_selected;
      ImageView batchSelected = ViewBindings.findChildViewById(rootView, id);
      if (batchSelected == null) {
        break missingId;
      }

      id = R.id.batch_tv_device_name;
      TextView batchTvDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (batchTvDeviceName == null) {
        break missingId;
      }

      // Last required lookup; reaching the return below means all five children were found.
      id = R.id.batch_tv_group_name;
      TextView batchTvGroupName = ViewBindings.findChildViewById(rootView, id);
      if (batchTvGroupName == null) {
        break missingId;
      }

      return new BatchDeviceItemBinding((LinearLayout) rootView, batchDeviceItem, batchImgIcon,
          batchImgRssi, batchSelected, batchTvDeviceName, batchTvGroupName);
    }
    // Example: with batch_selected missing, icon and rssi are found, id is then
    // R.id.batch_selected, and the message ends in a name of the form package:id/batch_selected.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
