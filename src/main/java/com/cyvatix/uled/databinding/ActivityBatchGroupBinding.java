/*
 * Binds the batch group layout, a ConstraintLayout root with sixteen child lookups, one of them an
 * included toolbar wrapped in its own ToolbarBinding. Callers go through inflate or bind; bind
 * resolves each id in order, stops at the first null and throws with that id's resource name, so
 * every public field is non-null on a returned instance. The topView field is filled from the root
 * itself rather than from a lookup, so it and getRoot return the same object. MaterialProgressBar
 * comes from an external progress bar library and is found like any other view.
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

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

public final class ActivityBatchGroupBinding implements ViewBinding {
  /**
   * Same object as topView; bind casts the bound view to ConstraintLayout once for each.
   */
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
  public final Button btnLog;

  @NonNull
  public final Button btnScan;

  @NonNull
  public final Button groupingCompleted;

  @NonNull
  public final LinearLayout groupsBottom;

  @NonNull
  public final ImageView imageView8;

  /**
   * Child ConstraintLayout found under the layout id, distinct from the root and from topView.
   */
  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final LinearLayout lightNumLayout;

  @NonNull
  public final RecyclerView listDevices;

  @NonNull
  public final RecyclerView recyclerViewGroups;

  /**
   * Holds a nested binding rather than a view, so the toolbar's own children are reached through
   * it.
   */
  @NonNull
  public final ToolbarBinding rvToolbar;

  @NonNull
  public final MaterialProgressBar scanPb;

  /**
   * Not looked up: bind assigns the root itself here.
   */
  @NonNull
  public final ConstraintLayout topView;

  @NonNull
  public final TextView tvNumLights;

  private ActivityBatchGroupBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout addGroup, @NonNull LinearLayout addGroupLayout,
      @NonNull RelativeLayout addGroupRelativeLayout, @NonNull Button btnAddGroups,
      @NonNull Button btnLog, @NonNull Button btnScan, @NonNull Button groupingCompleted,
      @NonNull LinearLayout groupsBottom, @NonNull ImageView imageView8,
      @NonNull ConstraintLayout layout, @NonNull LinearLayout lightNumLayout,
      @NonNull RecyclerView listDevices, @NonNull RecyclerView recyclerViewGroups,
      @NonNull ToolbarBinding rvToolbar, @NonNull MaterialProgressBar scanPb,
      @NonNull ConstraintLayout topView, @NonNull TextView tvNumLights) {
    this.rootView = rootView;
    this.addGroup = addGroup;
    this.addGroupLayout = addGroupLayout;
    this.addGroupRelativeLayout = addGroupRelativeLayout;
    this.btnAddGroups = btnAddGroups;
    this.btnLog = btnLog;
    this.btnScan = btnScan;
    this.groupingCompleted = groupingCompleted;
    this.groupsBottom = groupsBottom;
    this.imageView8 = imageView8;
    this.layout = layout;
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
  public static ActivityBatchGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBatchGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the method can return the layout root; the parent, when given,
    // only shapes layout parameters until the addView below.
    View root = inflater.inflate(R.layout.activity_batch_group, parent, false);
    // With attachToParent true, the parent must be non-null or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBatchGroupBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.addGroup;
      RelativeLayout addGroup = ViewBindings.findChildViewById(rootView, id);
      if (addGroup == null) {
        break missingId;
      }

      id = R.id.addGroup_layout;
      LinearLayout addGroupLayout = ViewBindings.findChildViewById(rootView, id);
      if (addGroupLayout == null) {
        break missingId;
      }

      id = R.id.add_group_relativeLayout;
      RelativeLayout addGroupRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (addGroupRelativeLayout == null) {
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

      id = R.id.groupingCompleted;
      Button groupingCompleted = ViewBindings.findChildViewById(rootView, id);
      if (groupingCompleted == null) {
        break missingId;
      }

      id = R.id.groups_bottom;
      LinearLayout groupsBottom = ViewBindings.findChildViewById(rootView, id);
      if (groupsBottom == null) {
        break missingId;
      }

      id = R.id.imageView8;
      ImageView imageView8 = ViewBindings.findChildViewById(rootView, id);
      if (imageView8 == null) {
        break missingId;
      }

      id = R.id.layout;
      ConstraintLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.light_num_layout;
      LinearLayout lightNumLayout = ViewBindings.findChildViewById(rootView, id);
      if (lightNumLayout == null) {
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
      // Found as a plain View and checked only for presence; what lies inside it is left to
      // ToolbarBinding.bind.
      View rvToolbar = ViewBindings.findChildViewById(rootView, id);
      if (rvToolbar == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so any exception ToolbarBinding.bind raises surfaces
      // before scan_pb or tv_num_lights are checked.
      ToolbarBinding binding_rvToolbar = ToolbarBinding.bind(rvToolbar);

      id = R.id.scan_pb;
      MaterialProgressBar scanPb = ViewBindings.findChildViewById(rootView, id);
      if (scanPb == null) {
        break missingId;
      }

      // Takes no lookup and sets no id, so it can never send bind to the error path; a root that
      // is not a ConstraintLayout throws a ClassCastException here first.
      ConstraintLayout topView = (ConstraintLayout) rootView;

      id = R.id.tv_num_lights;
      TextView tvNumLights = ViewBindings.findChildViewById(rootView, id);
      if (tvNumLights == null) {
        break missingId;
      }

      // All sixteen lookups succeeded; the root goes in twice, once as rootView and once as
      // topView.
      return new ActivityBatchGroupBinding((ConstraintLayout) rootView, addGroup, addGroupLayout,
          addGroupRelativeLayout, btnAddGroups, btnLog, btnScan, groupingCompleted, groupsBottom,
          imageView8, layout, lightNumLayout, listDevices, recyclerViewGroups, binding_rvToolbar,
          scanPb, topView, tvNumLights);
    }
    // The id left by the failing lookup names the missing view: with btn_log absent, the four
    // lookups before it pass, the fifth returns null, and the message carries the btn_log entry
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
