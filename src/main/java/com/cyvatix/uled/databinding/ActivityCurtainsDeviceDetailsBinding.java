/*
 * Gives typed access to the views of the activity_curtains_device_details layout. inflate builds
 * the tree and passes it to bind, and bind also works on an existing tree. bind looks up each
 * required view in order and throws at the first missing one. Two of the found views are roots of
 * included layouts and are wrapped in their own nested bindings: the toolbar as topView and the
 * install-device popup as dialogCurtain. The root is taken by cast and exposed both as getRoot()
 * and as root.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvatix.uled.R;

public final class ActivityCurtainsDeviceDetailsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button addDeviceBtn;

  /**
   * Nested binding for an included popup layout, so its children are reached through this object.
   */
  @NonNull
  public final PopwindowInstallDeiveListBinding dialogCurtain;

  @NonNull
  public final ImageView imageNoDevice;

  @NonNull
  public final RelativeLayout noDeviceRelativeLayout;

  @NonNull
  public final RecyclerView recycleView;

  /**
   * Same RelativeLayout as rootView and getRoot(), since the layout root itself carries this id.
   */
  @NonNull
  public final RelativeLayout root;

  /**
   * Here topView is a ToolbarBinding for an included toolbar, not a plain view.
   */
  @NonNull
  public final ToolbarBinding topView;

  /**
   * Private so that only bind, after all of its checks, creates instances.
   */
  private ActivityCurtainsDeviceDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull Button addDeviceBtn, @NonNull PopwindowInstallDeiveListBinding dialogCurtain,
      @NonNull ImageView imageNoDevice, @NonNull RelativeLayout noDeviceRelativeLayout,
      @NonNull RecyclerView recycleView, @NonNull RelativeLayout root,
      @NonNull ToolbarBinding topView) {
    this.rootView = rootView;
    this.addDeviceBtn = addDeviceBtn;
    this.dialogCurtain = dialogCurtain;
    this.imageNoDevice = imageNoDevice;
    this.noDeviceRelativeLayout = noDeviceRelativeLayout;
    this.recycleView = recycleView;
    this.root = root;
    this.topView = topView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCurtainsDeviceDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCurtainsDeviceDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root, not parent, which is the view
    // bind expects.
    View root = inflater.inflate(R.layout.activity_curtains_device_details, parent, false);
    // Attaching by hand means a true flag requires a non-null parent, or this call throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCurtainsDeviceDetailsBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each check, so an early break leaves it naming the first view that was
    // missing; later views are then not checked.
    missingId: {
      id = R.id.addDeviceBtn;
      Button addDeviceBtn = ViewBindings.findChildViewById(rootView, id);
      if (addDeviceBtn == null) {
        break missingId;
      }

      id = R.id.dialogCurtain;
      View dialogCurtain = ViewBindings.findChildViewById(rootView, id);
      if (dialogCurtain == null) {
        break missingId;
      }
      // The found view is an included layout's root, so PopwindowInstallDeiveListBinding.bind
      // wraps it in its own typed binding.
      PopwindowInstallDeiveListBinding binding_dialogCurtain = PopwindowInstallDeiveListBinding.bind(dialogCurtain);

      id = R.id.imageNoDevice;
      ImageView imageNoDevice = ViewBindings.findChildViewById(rootView, id);
      if (imageNoDevice == null) {
        break missingId;
      }

      id = R.id.noDeviceRelativeLayout;
      RelativeLayout noDeviceRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (noDeviceRelativeLayout == null) {
        break missingId;
      }

      id = R.id.recycleView;
      RecyclerView recycleView = ViewBindings.findChildViewById(rootView, id);
      if (recycleView == null) {
        break missingId;
      }

      // The root carries this id itself, so it is cast rather than looked up; a root of another
      // type throws ClassCastException.
      RelativeLayout root = (RelativeLayout) rootView;

      id = R.id.topView;
      View topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }
      // The toolbar is an included layout, so its root view is wrapped by ToolbarBinding.bind.
      ToolbarBinding binding_topView = ToolbarBinding.bind(topView);

      // Reached only when every lookup succeeded; rootView and root are passed as the same object.
      return new ActivityCurtainsDeviceDetailsBinding((RelativeLayout) rootView, addDeviceBtn,
          binding_dialogCurtain, imageNoDevice, noDeviceRelativeLayout, recycleView, root,
          binding_topView);
    }
    // The numeric id becomes a readable resource name, for example one ending in id/recycleView
    // when the list is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
