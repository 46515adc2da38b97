/*
 * Gives typed access to the views of the activity_curtain_batch_group layout, which has the same
 * view ids and types as the connector batch-group screen. A caller uses inflate, which builds the
 * tree and passes it to bind, or calls bind directly on an existing tree. bind checks each
 * required child in a fixed order and throws at the first missing one. It reaches the private
 * constructor only when all are present, so no field of a returned binding is null. The included
 * toolbar is exposed as a nested ToolbarBinding, and topView is the root itself.
 */
package com.cyvatix.uled.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvatix.uled.R;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

/**
 * Fields are final and assigned once, so a binding always points at the views it was built with.
 */
public final class ActivityCurtainBatchGroupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout addGroupLayout;

  @NonNull
  public final Button btnAddGroups;

  @NonNull
  public final Button btnLog;

  @NonNull
  public final Button btnScan;

  @NonNull
  public final Button groupingCompleted;

  @NonNull
  public final LinearLayout groupsBottom;

  @NonNull
  public final LinearLayout lightNumLayout;

  @NonNull
  public final GridView listDevices;

  @NonNull
  public final RecyclerView recyclerViewGroups;

  /**
   * Nested binding for the included toolbar layout, so its children are reached through it rather
   * than by separate lookups.
   */
  @NonNull
  public final ToolbarBinding rvToolbar;

  @NonNull
  public final MaterialProgressBar scanPb;

  /**
   * Same ConstraintLayout as rootView and getRoot(), since the layout root itself carries this id.
   */
  @NonNull
  public final ConstraintLayout topView;

  @NonNull
  public final TextView tvNumLights;

  /**
   * Private so that bind, after checking every view, is the only way to create an instance.
   */
  private ActivityCurtainBatchGroupBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout addGroupLayout, @NonNull Button btnAddGroups, @NonNull Button btnLog,
      @NonNull Button btnScan, @NonNull Button groupingCompleted,
      @NonNull LinearLayout groupsBottom, @NonNull LinearLayout lightNumLayout,
      @NonNull GridView listDevices, @NonNull RecyclerView recyclerViewGroups,
      @NonNull ToolbarBinding rvToolbar, @NonNull MaterialProgressBar scanPb,
      @NonNull ConstraintLayout topView, @NonNull TextView tvNumLights) {
    this.rootView = rootView;
    this.addGroupLayout = addGroupLayout;
    this.btnAddGroups = btnAddGroups;
    this.btnLog = btnLog;
    this.btnScan = btnScan;
    this.groupingCompleted = groupingCompleted;
    this.groupsBottom = groupsBottom;
    this.lightNumLayout = lightNumLayout;
    this.listDevices = listDevices;
    this.recyclerViewGroups = recyclerViewGroups;
    this.rvToolbar = rvToolbar;
    this.scanPb = scanPb;
    this.topView = topView;
    this.tvNumLights = tvNumLights;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCurtainBatchGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root gets no parent layout params and stays detached until the caller
    // adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCurtainBatchGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout's root rather than parent; that
    // root is what bind requires. parent is still used for layout params when present.
    View root = inflater.inflate(R.layout.activity_curtain_batch_group, parent, false);
    // Because attaching is done by hand, a true flag with a null parent throws
    // NullPointerException on this call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCurtainBatchGroupBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up, so after an early break it still names the first view that
    // was not found.
    int id;
    // Lookups stop at the first null; if addGroupLayout and tv_num_lights are both absent, only
    // addGroupLayout is reported since it comes first.
    missingId: {
      id = R.id.addGroupLayout;
      LinearLayout addGroupLayout = ViewBindings.findChildViewById(rootView, id);
      if (addGroupLayout == null) {
        break missingId;
      }

      id = R.id.btnAddGroups;
      Button btnAddGroups = ViewBindings.findChildViewById(rootView, id);
      if (btnAddGroups == null) {
        break missingId;
      }

      id = R.id.btn_log;
      Button btnLog = ViewBindings.findChildViewById(rootView, id);
      if (btnLog == null) {
        break missingId;
      }

      id = R.id.btn_scan;
      Button btnScan = ViewBindings.findChildViewById(rootView, id);
      if (btnScan == null) {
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

      id = R.id.light_num_layout;
      LinearLayout lightNumLayout = ViewBindings.findChildViewById(rootView, id);
      if (lightNumLayout == null) {
        break missingId;
      }

      id = R.id.listDevices;
      GridView listDevices = ViewBindings.findChildViewById(rootView, id);
      if (listDevices == null) {
        break missingId;
      }

      id = R.id.recyclerViewGroups;
      RecyclerView recyclerViewGroups = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewGroups == null) {
        break missingId;
      }

      id = R.id.rvToolbar;
      View rvToolbar = ViewBindings.findChildViewById(rootView, id);
      if (rvToolbar == null) {
        break missingId;
      }
      // The found view is the root of an included layout, so ToolbarBinding.bind wraps it in its
      // own typed binding.
      ToolbarBinding binding_rvToolbar = ToolbarBinding.bind(rvToolbar);

      id = R.id.scanPb;
      MaterialProgressBar scanPb = ViewBindings.findChildViewById(rootView, id);
      if (scanPb == null) {
        break missingId;
      }

      // The root itself is topView, so only a cast is needed; a root of another type throws
      // ClassCastException, not the missing-view error.
      ConstraintLayout topView = (ConstraintLayout) rootView;

      id = R.id.tv_num_lights;
      TextView tvNumLights = ViewBindings.findChildViewById(rootView, id);
      if (tvNumLights == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; rootView and topView are passed as the same
      // object.
      return new ActivityCurtainBatchGroupBinding((ConstraintLayout) rootView, addGroupLayout,
          btnAddGroups, btnLog, btnScan, groupingCompleted, groupsBottom, lightNumLayout,
          listDevices, recyclerViewGroups, binding_rvToolbar, scanPb, topView, tvNumLights);
    }
    // getResourceName gives a readable name of the form package:type/entry, so a missing scan
    // button shows up with a name ending in id/btn_scan.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
