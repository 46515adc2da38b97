/*
 * Binds the empty_view layout, whose RelativeLayout root contains an addDeviceBtn button and an
 * imageNoDevice image. inflate creates the tree, and bind checks both ids in that order. It
 * returns a binding, or throws NullPointerException with the name of the first absent id.
 * noDeviceRelativeLayout is the root itself rather than a looked-up child.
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

public final class EmptyViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button addDeviceBtn;

  @NonNull
  public final ImageView imageNoDevice;

  @NonNull
  public final RelativeLayout noDeviceRelativeLayout;

  /**
   * Private; bind is the only caller, so both children are non-null in every instance.
   */
  private EmptyViewBinding(@NonNull RelativeLayout rootView, @NonNull Button addDeviceBtn,
      @NonNull ImageView imageNoDevice, @NonNull RelativeLayout noDeviceRelativeLayout) {
    this.rootView = rootView;
    this.addDeviceBtn = addDeviceBtn;
    this.imageNoDevice = imageNoDevice;
    this.noDeviceRelativeLayout = noDeviceRelativeLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root is not attached and gets no parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.empty_view, parent, false);
    // An attaching caller must pass a container, since addView is called on parent without a null
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyViewBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.addDeviceBtn;
      Button addDeviceBtn = ViewBindings.findChildViewById(rootView, id);
      if (addDeviceBtn == null) {
        break missingId;
      }

      // Reached only when addDeviceBtn exists; if the image is then missing, the message names
      // imageNoDevice.
      id = R.id.imageNoDevice;
      ImageView imageNoDevice = ViewBindings.findChildViewById(rootView, id);
      if (imageNoDevice == null) {
        break missingId;
      }

      // Taken from the root by a cast, so this field needs no id and adds no failure point besides
      // the cast.
      RelativeLayout noDeviceRelativeLayout = (RelativeLayout) rootView;

      return new EmptyViewBinding((RelativeLayout) rootView, addDeviceBtn, imageNoDevice,
          noDeviceRelativeLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
