/*
 * Gives typed access to five named children of the popwindow_install_deive_list layout, under a
 * ConstraintLayout root: three TextViews, an ImageView and a LinearLayout. The inflate overloads
 * create the tree and delegate to bind. bind checks each child and returns a binding that holds
 * all of them, or throws an exception naming the first one that is missing.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvatix.uled.R;

public final class PopwindowInstallDeiveListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView createGroup;

  @NonNull
  public final TextView createScene;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final TextView installDevice;

  @NonNull
  public final LinearLayout linearLayout;

  private PopwindowInstallDeiveListBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView createGroup, @NonNull TextView createScene, @NonNull ImageView imageView3,
      @NonNull TextView installDevice, @NonNull LinearLayout linearLayout) {
    this.rootView = rootView;
    this.createGroup = createGroup;
    this.createScene = createScene;
    this.imageView3 = imageView3;
    this.installDevice = installDevice;
    this.linearLayout = linearLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopwindowInstallDeiveListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopwindowInstallDeiveListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; it is attached below when requested, which needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.popwindow_install_deive_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopwindowInstallDeiveListBinding bind(@NonNull View rootView) {
    // Look up each required child; the first one missing is reported by its ID.
    int id;
    missingId: {
      id = R.id.create_group;
      TextView createGroup = ViewBindings.findChildViewById(rootView, id);
      if (createGroup == null) {
        break missingId;
      }

      id = R.id.create_scene;
      TextView createScene = ViewBindings.findChildViewById(rootView, id);
      if (createScene == null) {
        break missingId;
      }

      id = R.id.imageView3;
      // findChildViewById is generic, so if a view with this ID exists but is not an ImageView,
      // the assignment fails with ClassCastException rather than yielding null.
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.install_device;
      TextView installDevice = ViewBindings.findChildViewById(rootView, id);
      if (installDevice == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      // Casting the root requires the layout's top-level view to be a ConstraintLayout.
      return new PopwindowInstallDeiveListBinding((ConstraintLayout) rootView, createGroup,
          createScene, imageView3, installDevice, linearLayout);
    }
    // id holds the last ID tried, e.g. R.id.install_device when create_group, create_scene and
    // imageView3 were all found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
