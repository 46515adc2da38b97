/*
 * Binds the group_item layout, exposing four required child views as public final fields and the
 * root ConstraintLayout through getRoot. The inflate overloads create the tree and pass it to
 * bind, which checks device_img, device_type_child_group, device_type_name and title in that order
 * and, when one is absent, throws a NullPointerException carrying that view's full resource name.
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

public final class GroupItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView deviceImg;

  @NonNull
  public final RecyclerView deviceTypeChildGroup;

  @NonNull
  public final TextView deviceTypeName;

  @NonNull
  public final ConstraintLayout title;

  private GroupItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView deviceImg,
      @NonNull RecyclerView deviceTypeChildGroup, @NonNull TextView deviceTypeName,
      @NonNull ConstraintLayout title) {
    this.rootView = rootView;
    this.deviceImg = deviceImg;
    this.deviceTypeChildGroup = deviceTypeChildGroup;
    this.deviceTypeName = deviceTypeName;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GroupItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GroupItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the layout root, not parent, comes back for bind; a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.group_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GroupItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Example: with device_type_name missing, device_img and device_type_child_group are found,
    // the third check breaks with id equal to R.id.device_type_name, and title is never searched.
    missingId: {
      id = R.id.device_img;
      ImageView deviceImg = ViewBindings.findChildViewById(rootView, id);
      if (deviceImg == null) {
        break missingId;
      }

      id = R.id.device_type_child_group;
      RecyclerView deviceTypeChildGroup = ViewBindings.findChildViewById(rootView, id);
      if (deviceTypeChildGroup == null) {
        break missingId;
      }

      id = R.id.device_type_name;
      TextView deviceTypeName = ViewBindings.findChildViewById(rootView, id);
      if (deviceTypeName == null) {
        break missingId;
      }

      id = R.id.title;
      ConstraintLayout title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout, so a different root type
      // fails here with a ClassCastException.
      return new GroupItemBinding((ConstraintLayout) rootView, deviceImg, deviceTypeChildGroup,
          deviceTypeName, title);
    }
    // getResourceName gives the package:type/entry form, so the message names the view instead of
    // a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
