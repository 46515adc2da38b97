/*
 * Looks up each view of the batch-grouping screen by resource id, stores it in the matching field
 * of ConnectorBatchGroupActivity, and sends clicks on the add-group layout to the activity's
 * onViewClicked. All binding happens in the constructor. unbind reverses it by nulling every field
 * it set and detaching the click listener. The activity's layout must be in place before
 * construction, and unbind may run only once per binding.
 */
package com.cyvatix.uled.connector;

import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvatix.uled.R;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

public class ConnectorBatchGroupActivity_ViewBinding implements Unbinder {
  /**
   * Held only so unbind can clear the activity's fields; it becomes null after unbind, which is
   * how a second call is detected.
   */
  private ConnectorBatchGroupActivity target;

  /**
   * Kept apart from target.addGroupLayout so unbind can still remove the click listener after that
   * field has been nulled.
   */
  private View addGroupLayoutView;

  /**
   * Searches from the window's decor view, so every view in the activity's layout can be found.
   */
  public ConnectorBatchGroupActivity_ViewBinding(ConnectorBatchGroupActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup fails if its id is absent under source, and the quoted text names the
   * field in the resulting error.
   */
  public ConnectorBatchGroupActivity_ViewBinding(final ConnectorBatchGroupActivity target,
      View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.recyclerViewGroups = Utils.findRequiredViewAsType(source, R.id.recycler_view_groups, "field 'recyclerViewGroups'", RecyclerView.class);
    // Fetched as a plain View first because the same view is both a field and a click source;
    // castView then checks that it is a LinearLayout.
    view = Utils.findRequiredView(source, R.id.add_group_layout, "field 'addGroupLayout' and method 'onViewClicked'");
    target.addGroupLayout = Utils.castView(view, R.id.add_group_layout, "field 'addGroupLayout'", LinearLayout.class);
    addGroupLayoutView = view;
    // The debouncing listener drops clicks that arrive before the previous one is handled, so a
    // double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.groupsBottom = Utils.findRequiredViewAsType(source, R.id.groups_bottom, "field 'groupsBottom'", LinearLayout.class);
    target.tvNumLights = Utils.findRequiredViewAsType(source, R.id.tv_num_lights, "field 'tvNumLights'", TextView.class);
    target.lightNumLayout = Utils.findRequiredViewAsType(source, R.id.light_num_layout, "field 'lightNumLayout'", LinearLayout.class);
    target.listDevices = Utils.findRequiredViewAsType(source, R.id.list_devices, "field 'listDevices'", GridView.class);
    target.btnLog = Utils.findRequiredViewAsType(source, R.id.btn_log, "field 'btnLog'", Button.class);
    target.btnScan = Utils.findRequiredViewAsType(source, R.id.btn_scan, "field 'btnScan'", Button.class);
    target.btnAddGroups = Utils.findRequiredViewAsType(source, R.id.btn_add_groups, "field 'btnAddGroups'", Button.class);
    target.groupingCompleted = Utils.findRequiredViewAsType(source, R.id.grouping_completed, "field 'groupingCompleted'", Button.class);
    target.topView = Utils.findRequiredViewAsType(source, R.id.topView, "field 'topView'", ConstraintLayout.class);
    target.scanPb = Utils.findRequiredViewAsType(source, R.id.scan_pb, "field 'scanPb'", MaterialProgressBar.class);
    target.add_relativeLayout = Utils.findRequiredViewAsType(source, R.id.add_relativeLayout, "field 'add_relativeLayout'", RelativeLayout.class);
    target.add_group = Utils.findRequiredViewAsType(source, R.id.add_group, "field 'add_group'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ConnectorBatchGroupActivity target = this.target;
    // Clearing this.target first means a repeated unbind throws here instead of writing to the
    // activity again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.recyclerViewGroups = null;
    target.addGroupLayout = null;
    target.groupsBottom = null;
    target.tvNumLights = null;
    target.lightNumLayout = null;
    target.listDevices = null;
    target.btnLog = null;
    target.btnScan = null;
    target.btnAddGroups = null;
    target.groupingCompleted = null;
    target.topView = null;
    target.scanPb = null;
    target.add_relativeLayout = null;
    target.add_group = null;

    // Removing the listener drops the view's reference to the anonymous listener, which captures
    // target, so the view no longer keeps the activity reachable.
    addGroupLayoutView.setOnClickListener(null);
    addGroupLayoutView = null;
  }
}
