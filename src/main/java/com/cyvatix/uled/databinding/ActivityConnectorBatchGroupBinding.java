/*
 * Gives typed access to the views of the activity_connector_batch_group layout. A caller either
 * uses inflate, which builds the view tree and passes it to bind, or hands an existing tree
 * straight to bind. bind looks up each required child by id in a fixed order and stops at the
 * first one it cannot find. It calls the private constructor only after every lookup succeeds, so
 * a returned object holds a view in every field. The included toolbar is exposed as its own
 * ToolbarBinding, and topView is the root view itself.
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
 * All fields are final and set once, so a binding never changes which views it points at; callers
 * change the views, not the binding.
 */
public final class ActivityConnectorBatchGroupBinding implements ViewBinding {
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
   * Nested binding for the included toolbar layout, so the toolbar's children are reached through
   * this object rather than by separate lookups here.
   */
  @NonNull
  public final ToolbarBinding rvToolbar;

  @NonNull
  public final MaterialProgressBar scanPb;

  /**
   * Refers to the same ConstraintLayout as rootView and getRoot(), because the layout's root view
   * itself carries this id.
   */
  @NonNull
  public final ConstraintLayout topView;

  @NonNull
  public final TextView tvNumLights;

  /**
   * Private so that bind is the only way to get an instance, and it calls this only after every
   * view has been found.
   */
  private ActivityConnectorBatchGroupBinding(@NonNull ConstraintLayout rootView,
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
  public static ActivityConnectorBatchGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no parent layout params and stays detached until the caller
    // places it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConnectorBatchGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the inflater returns the layout's own root rather than
    // parent, which is the view bind expects; parent still supplies layout params when given.
    View root = inflater.inflate(R.layout.activity_connector_batch_group, parent, false);
    // Attaching is done by hand instead, so a true flag needs a non-null parent, otherwise this
    // call throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConnectorBatchGroupBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so a break out of the block leaves the id of the
    // first missing view for the error message.
    int id;
    // The first null lookup ends the block; if both btn_log and btn_scan are absent, only btn_log
    // is reported because it is checked first.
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
      // The found view is the root of an included layout, so it is wrapped by ToolbarBinding.bind
      // to get its own typed binding.
      ToolbarBinding binding_rvToolbar = ToolbarBinding.bind(rvToolbar);

      id = R.id.scanPb;
      MaterialProgressBar scanPb = ViewBindings.findChildViewById(rootView, id);
      if (scanPb == null) {
        break missingId;
      }

      // No lookup is needed because the root itself is topView; a root that is not a
      // ConstraintLayout raises ClassCastException here instead of the missing-view error.
      ConstraintLayout topView = (ConstraintLayout) rootView;

      id = R.id.tv_num_lights;
      TextView tvNumLights = ViewBindings.findChildViewById(rootView, id);
      if (tvNumLights == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded, so no constructor argument is null; rootView and
      // topView are passed as the same object.
      return new ActivityConnectorBatchGroupBinding((ConstraintLayout) rootView, addGroupLayout,
          btnAddGroups, btnLog, btnScan, groupingCompleted, groupsBottom, lightNumLayout,
          listDevices, recyclerViewGroups, binding_rvToolbar, scanPb, topView, tvNumLights);
    }
    // getResourceName turns the numeric id into a readable name of the form package:type/entry, so
    // a missing log button is reported with a name ending in id/btn_log.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
