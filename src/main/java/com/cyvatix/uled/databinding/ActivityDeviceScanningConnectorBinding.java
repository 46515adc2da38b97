/*
 * Wraps the views of the activity_device_scanning_connector layout in typed public fields, so
 * callers need no per-view lookups. Either inflate overload builds the layout and hands its root
 * to bind. bind looks up each required id in turn, wraps the included toolbar in a ToolbarBinding,
 * and only then calls the private constructor. An instance therefore exists only when every lookup
 * succeeded; otherwise bind throws before any field is set, naming the first missing id.
 */
package com.cyvatix.uled.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;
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

public final class ActivityDeviceScanningConnectorBinding implements ViewBinding {
  /**
   * The layout's outermost view, returned by getRoot; topView below refers to this same object,
   * because bind casts the root itself into both.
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
  public final Button btnStopScan;

  @NonNull
  public final Button groupingCompleted;

  @NonNull
  public final LinearLayout groupsBottom;

  @NonNull
  public final ImageView imageView8;

  @NonNull
  public final GridView listDevices;

  @NonNull
  public final RecyclerView recyclerViewGroups;

  /**
   * A nested binding for an included toolbar rather than a plain view, so the toolbar's children
   * are reached through this object.
   */
  @NonNull
  public final ToolbarBinding rvToolbar;

  @NonNull
  public final TextView scanningNum;

  /**
   * Not looked up by id: bind fills it with the root cast to ConstraintLayout, so it is the same
   * object getRoot() returns.
   */
  @NonNull
  public final ConstraintLayout topView;

  private ActivityDeviceScanningConnectorBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout addGroup, @NonNull LinearLayout addGroupLayout,
      @NonNull RelativeLayout addGroupRelativeLayout, @NonNull Button btnAddGroups,
      @NonNull Button btnStopScan, @NonNull Button groupingCompleted,
      @NonNull LinearLayout groupsBottom, @NonNull ImageView imageView8,
      @NonNull GridView listDevices, @NonNull RecyclerView recyclerViewGroups,
      @NonNull ToolbarBinding rvToolbar, @NonNull TextView scanningNum,
      @NonNull ConstraintLayout topView) {
    this.rootView = rootView;
    this.addGroup = addGroup;
    this.addGroupLayout = addGroupLayout;
    this.addGroupRelativeLayout = addGroupRelativeLayout;
    this.btnAddGroups = btnAddGroups;
    this.btnStopScan = btnStopScan;
    this.groupingCompleted = groupingCompleted;
    this.groupsBottom = groupsBottom;
    this.imageView8 = imageView8;
    this.listDevices = listDevices;
    this.recyclerViewGroups = recyclerViewGroups;
    this.rvToolbar = rvToolbar;
    this.scanningNum = scanningNum;
    this.topView = topView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root gets no layout params from a container
   * and the caller must place getRoot() itself, for example through setContentView.
   */
  @NonNull
  public static ActivityDeviceScanningConnectorBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeviceScanningConnectorBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach. A non-null parent is passed only so the root's layout
    // params are generated from it. Attaching is done by hand below, so bind always receives the
    // layout root rather than the parent the inflater would otherwise return.
    View root = inflater.inflate(R.layout.activity_device_scanning_connector, parent, false);
    // With attachToParent true, parent has to be non-null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeviceScanningConnectorBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each lookup writes its id into id before searching, so a break out of this labeled block
    // leaves id holding exactly the view that was not found. For example, if the first four
    // lookups succeed and btn_stop_scan returns null, id is R.id.btn_stop_scan and no later view
    // is searched.
    missingId: {
      id = R.id.addGroup;
      RelativeLayout addGroup = ViewBindings.findChildViewById(rootView, id);
      if (addGroup == null) {
        break missingId;
      }

      id = R.id.addGroupLayout;
      LinearLayout addGroupLayout = ViewBindings.findChildViewById(rootView, id);
      if (addGroupLayout == null) {
        break missingId;
      }

      id = R.id.addGroupRelativeLayout;
      RelativeLayout addGroupRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (addGroupRelativeLayout == null) {
        break missingId;
      }

      id = R.id.btn_add_groups;
      Button btnAddGroups = ViewBindings.findChildViewById(rootView, id);
      if (btnAddGroups == null) {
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

      id = R.id.imageView8;
      ImageView imageView8 = ViewBindings.findChildViewById(rootView, id);
      if (imageView8 == null) {
        break missingId;
      }

      id = R.id.list_devices;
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
      // The included toolbar's root is found as a generic View and passed to ToolbarBinding.bind.
      // This happens before scanning_num is checked, so that check comes after the toolbar's own
      // binding has run.
      ToolbarBinding binding_rvToolbar = ToolbarBinding.bind(rvToolbar);

      id = R.id.scanning_num;
      TextView scanningNum = ViewBindings.findChildViewById(rootView, id);
      if (scanningNum == null) {
        break missingId;
      }

      // Cast of the root itself; a root that is not a ConstraintLayout fails here with
      // ClassCastException rather than with the missing-view exception.
      ConstraintLayout topView = (ConstraintLayout) rootView;

      return new ActivityDeviceScanningConnectorBinding((ConstraintLayout) rootView, addGroup,
          addGroupLayout, addGroupRelativeLayout, btnAddGroups, btnStopScan, groupingCompleted,
          groupsBottom, imageView8, listDevices, recyclerViewGroups, binding_rvToolbar, scanningNum,
          topView);
    }
    // Reached only through a break. The numeric id is turned into its resource name, so the
    // message identifies the layout entry instead of showing a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
