/*
 * Binds the item_device_type layout: a ConstraintLayout root with one ImageView child and one
 * TextView child. Both inflate overloads end in bind, which finds deviceTypeEnterImg and then
 * deviceTypeName by id. It throws on the first one that is absent, so a returned instance always
 * has all three fields non-null.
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

public final class ItemDeviceTypeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView deviceTypeEnterImg;

  @NonNull
  public final TextView deviceTypeName;

  private ItemDeviceTypeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView deviceTypeEnterImg, @NonNull TextView deviceTypeName) {
    this.rootView = rootView;
    this.deviceTypeEnterImg = deviceTypeEnterImg;
    this.deviceTypeName = deviceTypeName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDeviceTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDeviceTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater derive the root's layout params
    // from parent, while the actual add is left to the branch below.
    View root = inflater.inflate(R.layout.item_device_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDeviceTypeBinding bind(@NonNull View rootView) {
    int id;
    // A break from this block skips the constructor call and lands on the throw, with id naming
    // the lookup that came back null.
    missingId: {
      id = R.id.deviceTypeEnterImg;
      ImageView deviceTypeEnterImg = ViewBindings.findChildViewById(rootView, id);
      if (deviceTypeEnterImg == null) {
        break missingId;
      }

      id = R.id.deviceTypeName;
      TextView deviceTypeName = ViewBindings.findChildViewById(rootView, id);
      if (deviceTypeName == null) {
        break missingId;
      }

      return new ItemDeviceTypeBinding((ConstraintLayout) rootView, deviceTypeEnterImg,
          deviceTypeName);
    }
    // Example: if deviceTypeName is absent from the layout, id equals R.id.deviceTypeName here and
    // the thrown message carries its resource name.
    String missingId2 = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId2));
  }
}
