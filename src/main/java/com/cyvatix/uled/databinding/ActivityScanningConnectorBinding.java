/*
 * Binds the activity_scanning_connector layout, whose ConstraintLayout root holds buttons, linear
 * layouts, a GridView, a RecyclerView, a MaterialProgressBar, a TextView and an included toolbar.
 * inflate creates the view tree and hands its root to bind. bind walks twelve ids in a fixed order
 * and stops at the first one not found, reporting it by resource name. Otherwise it builds one
 * holder whose final fields give typed access to each child. The included toolbar is kept as the
 * ToolbarBinding built from the view under R.id.rvToolbar.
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

public final class ActivityScanningConnectorBinding implements ViewBinding {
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
   * Typed as ToolbarBinding rather than View; it is the value ToolbarBinding.bind returned for the
   * view with id rvToolbar.
   */
  @NonNull
  public final ToolbarBinding rvToolbar;

  @NonNull
  public final MaterialProgressBar scanPb;

  @NonNull
  public final TextView tvNumLights;

  private ActivityScanningConnectorBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout addGroupLayout, @NonNull Button btnAddGroups, @NonNull Button btnLog,
      @NonNull Button btnScan, @NonNull Button groupingCompleted,
      @NonNull LinearLayout groupsBottom, @NonNull LinearLayout lightNumLayout,
      @NonNull GridView listDevices, @NonNull RecyclerView recyclerViewGroups,
      @NonNull ToolbarBinding rvToolbar, @NonNull MaterialProgressBar scanPb,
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
    this.tvNumLights = tvNumLights;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScanningConnectorBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attachment; the returned root carries no
    // layout parameters taken from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScanningConnectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded, because with true the inflater would return the parent, and
    // bind would then search and cast the wrong view. Passing parent still lets the root take
    // layout parameters from it.
    View root = inflater.inflate(R.layout.activity_scanning_connector, parent, false);
    if (attachToParent) {
      // Throws a NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScanningConnectorBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each of the twelve lookups is checked before the next one runs. The first null breaks out
    // with id still holding that view's id, so a layout lacking btn_scan reports btn_scan even if
    // later views are also missing.
    missingId: {
      id = R.id.addGroupLayout;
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

      id = R.id.recyclerView_groups;
      RecyclerView recyclerViewGroups = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewGroups == null) {
        break missingId;
      }

      id = R.id.rvToolbar;
      // Found as a plain View and then handed to ToolbarBinding.bind; the holder stores the
      // returned binding, not this view.
      View rvToolbar = ViewBindings.findChildViewById(rootView, id);
      if (rvToolbar == null) {
        break missingId;
      }
      // This runs before scan_pb and tv_num_lights are checked. If either is missing, the toolbar
      // binding just made is discarded and the exception names the missing one.
      ToolbarBinding binding_rvToolbar = ToolbarBinding.bind(rvToolbar);

      id = R.id.scan_pb;
      MaterialProgressBar scanPb = ViewBindings.findChildViewById(rootView, id);
      if (scanPb == null) {
        break missingId;
      }

      id = R.id.tv_num_lights;
      TextView tvNumLights = ViewBindings.findChildViewById(rootView, id);
      if (tvNumLights == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded; the cast requires the layout root to be a
      // ConstraintLayout.
      return new ActivityScanningConnectorBinding((ConstraintLayout) rootView, addGroupLayout,
          btnAddGroups, btnLog, btnScan, groupingCompleted, groupsBottom, lightNumLayout, listDevices,
          recyclerViewGroups, binding_rvToolbar, scanPb, tvNumLights);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
