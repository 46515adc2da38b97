/*
 * Binds the activity_mini_gateway_list layout: a ConstraintLayout root with an app bar, a toolbar,
 * a RecyclerView and two image views. inflate creates the layout, adds it to parent only when
 * asked, and passes the root to bind. bind finds each child ID in turn and returns a binding when
 * all are present. Otherwise it throws NullPointerException naming the first ID that was absent.
 */
package com.cyvatix.uled.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvatix.uled.R;
import com.google.android.material.appbar.AppBarLayout;

public final class ActivityMiniGatewayListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final AppCompatImageView ivBluetooth;

  @NonNull
  public final AppCompatImageView ivNoDevice;

  @NonNull
  public final RecyclerView rvMiniGateway;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Only bind calls this constructor, after every lookup has returned a view, so none of the
   * stored references is null.
   */
  private ActivityMiniGatewayListBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull AppCompatImageView ivBluetooth,
      @NonNull AppCompatImageView ivNoDevice, @NonNull RecyclerView rvMiniGateway,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.ivBluetooth = ivBluetooth;
    this.ivNoDevice = ivNoDevice;
    this.rvMiniGateway = rvMiniGateway;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMiniGatewayListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMiniGatewayListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to resolve the root's layout parameters; attaching is left to the
    // next step.
    View root = inflater.inflate(R.layout.activity_mini_gateway_list, parent, false);
    if (attachToParent) {
      // parent must not be null when attachToParent is true, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMiniGatewayListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A null lookup breaks out of this block with id still set to the missing view's ID. The
    // block's final statement returns, so control reaches the code after the block only through a
    // break.
    missingId: {
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.iv_bluetooth;
      AppCompatImageView ivBluetooth = ViewBindings.findChildViewById(rootView, id);
      if (ivBluetooth == null) {
        break missingId;
      }

      id = R.id.iv_no_device;
      AppCompatImageView ivNoDevice = ViewBindings.findChildViewById(rootView, id);
      if (ivNoDevice == null) {
        break missingId;
      }

      id = R.id.rv_mini_gateway;
      RecyclerView rvMiniGateway = ViewBindings.findChildViewById(rootView, id);
      if (rvMiniGateway == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only at this point; a root of another type fails here
      // with ClassCastException.
      return new ActivityMiniGatewayListBinding((ConstraintLayout) rootView, appBarLayout,
          ivBluetooth, ivNoDevice, rvMiniGateway, toolbar);
    }
    // For example, if app_bar_layout and iv_bluetooth are found but iv_no_device is not, id holds
    // R.id.iv_no_device and the message ends with that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
