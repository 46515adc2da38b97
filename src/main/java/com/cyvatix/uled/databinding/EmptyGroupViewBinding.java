/*
 * Binds the empty_group_view layout, whose root is a RelativeLayout. inflate builds the tree, and
 * bind looks up the add_groups_btn button and the imageNoGroup image and wraps them together with
 * the root. The noDeviceRelativeLayout field is the root itself, so it and getRoot return one
 * object. If either looked-up child is absent, bind throws NullPointerException carrying that
 * child's resource name.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvatix.uled.R;

public final class EmptyGroupViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button addGroupsBtn;

  @NonNull
  public final ImageView imageNoGroup;

  /**
   * Same object as rootView; bind fills it from the root rather than finding it by id.
   */
  @NonNull
  public final RelativeLayout noDeviceRelativeLayout;

  private EmptyGroupViewBinding(@NonNull RelativeLayout rootView, @NonNull Button addGroupsBtn,
      @NonNull ImageView imageNoGroup, @NonNull RelativeLayout noDeviceRelativeLayout) {
    this.rootView = rootView;
    this.addGroupsBtn = addGroupsBtn;
    this.imageNoGroup = imageNoGroup;
    this.noDeviceRelativeLayout = noDeviceRelativeLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyGroupViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyGroupViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the root's layout params; adding to it is done
    // separately below.
    View root = inflater.inflate(R.layout.empty_group_view, parent, false);
    // Passing true with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyGroupViewBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // add_groups_btn is checked first, so if both children are missing the message names the
      // button.
      id = R.id.add_groups_btn;
      Button addGroupsBtn = ViewBindings.findChildViewById(rootView, id);
      if (addGroupsBtn == null) {
        break missingId;
      }

      id = R.id.imageNoGroup;
      ImageView imageNoGroup = ViewBindings.findChildViewById(rootView, id);
      if (imageNoGroup == null) {
        break missingId;
      }

      // No lookup here, so this field cannot raise the missing-id exception; only the cast can
      // fail, with ClassCastException.
      RelativeLayout noDeviceRelativeLayout = (RelativeLayout) rootView;

      return new EmptyGroupViewBinding((RelativeLayout) rootView, addGroupsBtn, imageNoGroup,
          noDeviceRelativeLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
