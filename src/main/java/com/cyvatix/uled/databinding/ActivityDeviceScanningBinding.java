/*
 * Provides typed references to the views of the activity_device_scanning layout, whose root is a
 * ConstraintLayout. inflate creates the tree and passes its root to bind. bind resolves eighteen
 * children by id in a fixed order, wraps the included toolbar in a ToolbarBinding, treats the root
 * itself as topView, and then calls the private constructor. If any lookup fails, no binding is
 * built and a NullPointerException names the first missing id, so holders of an instance can rely
 * on every field being set.
 */
package com.cyvatix.uled.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvatix.uled.R;

public final class ActivityDeviceScanningBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout addGroup;

  @NonNull
  public final LinearLayout addGroupLayout;

  @NonNull
  public final RelativeLayout addGroupRelativeLayout;

  @NonNull
  public final Button btnAddGroups;

  @NonNull
  public final Button btnStartScan;

  @NonNull
  public final Button btnStopScan;

  @NonNull
  public final Button groupingCompleted;

  @NonNull
  public final LinearLayout groupsBottom;

  @NonNull
  public final ImageView imageView8;

  @NonNull
  public final RecyclerView listDevices;

  @NonNull
  public final RecyclerView recyclerViewGroups;

  /**
   * A nested binding rather than a View, so toolbar children are reached through it.
   */
  @NonNull
  public final ToolbarBinding rvToolbar;

  @NonNull
  public final RelativeLayout scanningNoDevice;

  @NonNull
  public final ImageView scanningNoDeviceIcon;

  @NonNull
  public final TextView scanningNoFactoryBtn;

  @NonNull
  public final LinearLayout scanningNoFactoryBtnLy;

  @NonNull
  public final TextView scanningNoFactoryBtnTv1;

  @NonNull
  public final TextView scanningNum;

  /**
   * The root ConstraintLayout itself, not a child, equal to the object returned by getRoot.
   */
  @NonNull
  public final ConstraintLayout topView;

  /**
   * Private, so instances come only from bind after every lookup has passed. It copies references
   * without checks.
   */
  private ActivityDeviceScanningBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout addGroup, @NonNull LinearLayout addGroupLayout,
      @NonNull RelativeLayout addGroupRelativeLayout, @NonNull Button btnAddGroups,
      @NonNull Button btnStartScan, @NonNull Button btnStopScan, @NonNull Button groupingCompleted,
      @NonNull LinearLayout groupsBottom, @NonNull ImageView imageView8,
      @NonNull RecyclerView listDevices, @NonNull RecyclerView recyclerViewGroups,
      @NonNull ToolbarBinding rvToolbar, @NonNull RelativeLayout scanningNoDevice,
      @NonNull ImageView scanningNoDeviceIcon, @NonNull TextView scanningNoFactoryBtn,
      @NonNull LinearLayout scanningNoFactoryBtnLy, @NonNull TextView scanningNoFactoryBtnTv1,
      @NonNull TextView scanningNum, @NonNull ConstraintLayout topView) {
    this.rootView = rootView;
    this.addGroup = addGroup;
    this.addGroupLayout = addGroupLayout;
    this.addGroupRelativeLayout = addGroupRelativeLayout;
    this.btnAddGroups = btnAddGroups;
    this.btnStartScan = btnStartScan;
    this.btnStopScan = btnStopScan;
    this.groupingCompleted = groupingCompleted;
    this.groupsBottom = groupsBottom;
    this.imageView8 = imageView8;
    this.listDevices = listDevices;
    this.recyclerViewGroups = recyclerViewGroups;
    this.rvToolbar = rvToolbar;
    this.scanningNoDevice = scanningNoDevice;
    this.scanningNoDeviceIcon = scanningNoDeviceIcon;
    this.scanningNoFactoryBtn = scanningNoFactoryBtn;
    this.scanningNoFactoryBtnLy = scanningNoFactoryBtnLy;
    this.scanningNoFactoryBtnTv1 = scanningNoFactoryBtnTv1;
    this.scanningNum = scanningNum;
    this.topView = topView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeviceScanningBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root gets no LayoutParams from a
    // parent during inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeviceScanningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout's own root. Attaching is done by
    // hand below and requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_device_scanning, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeviceScanningBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // A failed lookup breaks out with id still set to the id being searched. Normal completion
    // returns inside the block, so reaching the code after it means failure.
    missingId: {
      id = R.id.add_group;
      RelativeLayout addGroup = ViewBindings.findChildViewById(rootView, id);
      if (addGroup == null) {
        break missingId;
      }

      id = R.id.add_group_layout;
      LinearLayout addGroupLayout = ViewBindings.findChildViewById(rootView, id);
      if (addGroupLayout == null) {
        break missingId;
      }

      id = R.id.add_group_relative_layout;
      RelativeLayout addGroupRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (addGroupRelativeLayout == null) {
        break missingId;
      }

      id = R.id.btn_add_groups;
      Button btnAddGroups = ViewBindings.findChildViewById(rootView, id);
      if (btnAddGroups == null) {
        break missingId;
      }

      id = R.id.btn_start_scan;
      Button btnStartScan = ViewBindings.findChildViewById(rootView, id);
      if (btnStartScan == null) {
        break missingId;
      }

      id = R.id.btn_stop_scan;
      Button btnStopScan = ViewBindings.findChildViewById(rootView, id);
      if (btnStopScan == null) {
        break missingId;
      }

      id = R.id.grouping_completed;
      Button groupingCompleted = ViewBindings.findChildViewById(rootView, id);
      if (groupingCompleted == null) {
        break missingId;
      }

      id = R.id.groups_bottom;
      LinearLayout groupsBottom = ViewBindings.findChildViewById(rootView, id);
      if (groupsBottom == null) {
        break missingId;
      }

      // Ids are checked in this fixed order, so when several are absent only the first one listed
      // here is reported.
      id = R.id.imageView8;
      ImageView imageView8 = ViewBindings.findChildViewById(rootView, id);
      if (imageView8 == null) {
        break missingId;
      }

      id = R.id.list_devices;
      RecyclerView listDevices = ViewBindings.findChildViewById(rootView, id);
      if (listDevices == null) {
        break missingId;
      }

      id = R.id.recycler_view_groups;
      RecyclerView recyclerViewGroups = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewGroups == null) {
        break missingId;
      }

      id = R.id.rvToolbar;
      // Looked up as a plain View; ToolbarBinding.bind on the next line gives it typed form.
      View rvToolbar = ViewBindings.findChildViewById(rootView, id);
      if (rvToolbar == null) {
        break missingId;
      }
      // Converted immediately, before scanning_no_device is checked, so the toolbar's own bind
      // runs even if a later id turns out to be missing.
      ToolbarBinding binding_rvToolbar = ToolbarBinding.bind(rvToolbar);

      id = R.id.scanning_no_device;
      RelativeLayout scanningNoDevice = ViewBindings.findChildViewById(rootView, id);
      if (scanningNoDevice == null) {
        break missingId;
      }

      id = R.id.scanning_no_device_icon;
      ImageView scanningNoDeviceIcon = ViewBindings.findChildViewById(rootView, id);
      if (scanningNoDeviceIcon == null) {
        break missingId;
      }

      id = R.id.scanning_no_factory_btn;
      TextView scanningNoFactoryBtn = ViewBindings.findChildViewById(rootView, id);
      if (scanningNoFactoryBtn == null) {
        break missingId;
      }

      id = R.id.scanning_no_factory_btn_ly;
      LinearLayout scanningNoFactoryBtnLy = ViewBindings.findChildViewById(rootView, id);
      if (scanningNoFactoryBtnLy == null) {
        break missingId;
      }

      id = R.id.scanning_no_factory_btn_tv1;
      TextView scanningNoFactoryBtnTv1 = ViewBindings.findChildViewById(rootView, id);
      if (scanningNoFactoryBtnTv1 == null) {
        break missingId;
      }

      id = R.id.scanning_num;
      TextView scanningNum = ViewBindings.findChildViewById(rootView, id);
      if (scanningNum == null) {
        break missingId;
      }

      // topView names the root itself, so it is cast instead of searched. A root that is not a
      // ConstraintLayout throws ClassCastException here, after all eighteen lookups have
      // succeeded.
      ConstraintLayout topView = (ConstraintLayout) rootView;

      // Receives the ToolbarBinding rather than the raw toolbar view. It also receives the root
      // twice, as rootView and as topView.
      return new ActivityDeviceScanningBinding((ConstraintLayout) rootView, addGroup,
          addGroupLayout, addGroupRelativeLayout, btnAddGroups, btnStartScan, btnStopScan,
          groupingCompleted, groupsBottom, imageView8, listDevices, recyclerViewGroups,
          binding_rvToolbar, scanningNoDevice, scanningNoDeviceIcon, scanningNoFactoryBtn,
          scanningNoFactoryBtnLy, scanningNoFactoryBtnTv1, scanningNum, topView);
    }
    // getResourceName maps the numeric id to its full resource name, for example one ending in
    // id/btn_stop_scan, which becomes the exception message. No partial binding is returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
