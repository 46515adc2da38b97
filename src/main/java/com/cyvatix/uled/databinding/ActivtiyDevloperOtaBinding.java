/*
 * Binds the developer OTA layout: a ConstraintLayout root with a RelativeLayout, a CheckBox, an
 * icon, a RecyclerView and an included toolbar wrapped as a nested ToolbarBinding. bind looks up
 * these five in declaration order, binds the toolbar include right after finding it, and throws
 * with the name of the first missing ID. Both inflate overloads end in bind, and bind is the only
 * way to construct an instance because the constructor is private.
 */
package com.cyvatix.uled.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvatix.uled.R;

public final class ActivtiyDevloperOtaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout developerSwitch;

  @NonNull
  public final CheckBox developerSwitchCb;

  @NonNull
  public final ImageView developerSwitchIcon;

  /**
   * Nested binding; use this field to reach the included toolbar's views.
   */
  @NonNull
  public final ToolbarBinding developerToolbar;

  @NonNull
  public final RecyclerView recycleViewDeveloper;

  /**
   * The argument order must match bind's return statement; an exchange between parameters of
   * different types is caught at compile time.
   */
  private ActivtiyDevloperOtaBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout developerSwitch, @NonNull CheckBox developerSwitchCb,
      @NonNull ImageView developerSwitchIcon, @NonNull ToolbarBinding developerToolbar,
      @NonNull RecyclerView recycleViewDeveloper) {
    this.rootView = rootView;
    this.developerSwitch = developerSwitch;
    this.developerSwitchCb = developerSwitchCb;
    this.developerSwitchIcon = developerSwitchIcon;
    this.developerToolbar = developerToolbar;
    this.recycleViewDeveloper = recycleViewDeveloper;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivtiyDevloperOtaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivtiyDevloperOtaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached with parent used only for layout params; attaching happens below, and only
    // if requested, with a non-null parent.
    View root = inflater.inflate(R.layout.activtiy_devloper_ota, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivtiyDevloperOtaBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing ID is reported below.
    int id;
    missingId: {
      id = R.id.developer_switch;
      RelativeLayout developerSwitch = ViewBindings.findChildViewById(rootView, id);
      if (developerSwitch == null) {
        break missingId;
      }

      id = R.id.developer_switch_cb;
      CheckBox developerSwitchCb = ViewBindings.findChildViewById(rootView, id);
      if (developerSwitchCb == null) {
        break missingId;
      }

      id = R.id.developer_switch_icon;
      ImageView developerSwitchIcon = ViewBindings.findChildViewById(rootView, id);
      if (developerSwitchIcon == null) {
        break missingId;
      }

      id = R.id.developer_toolbar;
      // Kept as a plain View and handed to ToolbarBinding.bind; any exception from that call
      // leaves this method before the RecyclerView is searched.
      View developerToolbar = ViewBindings.findChildViewById(rootView, id);
      if (developerToolbar == null) {
        break missingId;
      }
      ToolbarBinding binding_developerToolbar = ToolbarBinding.bind(developerToolbar);

      // The ID's mixed case must match the layout entry exactly, since R.id names are generated
      // from it.
      id = R.id.recycleView_developer;
      RecyclerView recycleViewDeveloper = ViewBindings.findChildViewById(rootView, id);
      if (recycleViewDeveloper == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new ActivtiyDevloperOtaBinding((ConstraintLayout) rootView, developerSwitch,
          developerSwitchCb, developerSwitchIcon, binding_developerToolbar, recycleViewDeveloper);
    }
    // For example, if developer_switch_cb is absent, id stays at that ID and the message ends in
    // id/developer_switch_cb.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
