/*
 * Binds the views of the batch-grouping layout to typed fields. The inflate overloads inflate
 * R.layout.activity_rgb_batch_group and pass the root to bind, which looks up each required child
 * by ID, wraps the view with ID rvToolbar in a ToolbarBinding, and hands everything to the private
 * constructor. The root must be a ConstraintLayout and every looked-up ID must be present,
 * otherwise bind throws rather than returning.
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

public final class ActivityRgbBatchGroupBinding implements ViewBinding {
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
   * Holds a nested binding, not a raw view: bind passes the found rvToolbar view to
   * ToolbarBinding.bind, and the toolbar view itself is reached through rvToolbar.getRoot().
   */
  @NonNull
  public final ToolbarBinding rvToolbar;

  @NonNull
  public final MaterialProgressBar scanPb;

  /**
   * Same object as the root; bind casts rootView rather than searching for a child.
   */
  @NonNull
  public final ConstraintLayout topView;

  @NonNull
  public final TextView tvNumLights;

  private ActivityRgbBatchGroupBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout addGroupLayout, @NonNull Button btnAddGroups, @NonNull Button btnLog,
      @NonNull Button btnScan, @NonNull Button groupingCompleted, @NonNull LinearLayout groupsBottom,
      @NonNull LinearLayout lightNumLayout, @NonNull GridView listDevices,
      @NonNull RecyclerView recyclerViewGroups, @NonNull ToolbarBinding rvToolbar,
      @NonNull MaterialProgressBar scanPb, @NonNull ConstraintLayout topView,
      @NonNull TextView tvNumLights) {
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
  public static ActivityRgbBatchGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attachment, so the caller must add getRoot() to a hierarchy itself, for
    // example through setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRgbBatchGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed with false so the root's layout params come from parent while adding is
    // left to the next step; parent must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.activity_rgb_batch_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so a failed lookup throws with the root already attached to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityRgbBatchGroupBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out to report its ID.
    int id;
    missingId: {
      id = R.id.add_group_layout;
      LinearLayout addGroupLayout = ViewBindings.findChildViewById(rootView, id);
      if (addGroupLayout == null) {
        break missingId;
      }

      id = R.id.btn_add_groups;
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

      id = R.id.recycler_view_groups;
      RecyclerView recyclerViewGroups = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewGroups == null) {
        break missingId;
      }

      id = R.id.rvToolbar;
      // Kept as a plain View because only its presence is checked here; the typed wrapper comes
      // from ToolbarBinding.bind on the next step.
      View rvToolbar = ViewBindings.findChildViewById(rootView, id);
      if (rvToolbar == null) {
        break missingId;
      }
      // Runs before scan_pb and tv_num_lights are checked, so any exception from
      // ToolbarBinding.bind surfaces before a later missing ID could be reported.
      ToolbarBinding binding_rvToolbar = ToolbarBinding.bind(rvToolbar);

      id = R.id.scan_pb;
      MaterialProgressBar scanPb = ViewBindings.findChildViewById(rootView, id);
      if (scanPb == null) {
        break missingId;
      }

      // No lookup and no null check: the root is this view, and a root that is not a
      // ConstraintLayout fails here with ClassCastException.
      ConstraintLayout topView = (ConstraintLayout) rootView;

      id = R.id.tv_num_lights;
      TextView tvNumLights = ViewBindings.findChildViewById(rootView, id);
      if (tvNumLights == null) {
        break missingId;
      }

      // Reached only after all 12 lookups succeed; rootView is passed both as the root and as
      // topView.
      return new ActivityRgbBatchGroupBinding((ConstraintLayout) rootView, addGroupLayout,
          btnAddGroups, btnLog, btnScan, groupingCompleted, groupsBottom, lightNumLayout,
          listDevices, recyclerViewGroups, binding_rvToolbar, scanPb, topView, tvNumLights);
    }
    // id still holds the ID that failed; for example, a missing scan_pb breaks with id equal to
    // R.id.scan_pb, and the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
