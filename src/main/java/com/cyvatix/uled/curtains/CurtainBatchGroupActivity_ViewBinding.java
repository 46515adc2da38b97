/*
 * Binds the curtain batch-grouping screen's views to CurtainBatchGroupActivity fields by resource
 * id and routes clicks on the add-group layout to onViewClicked. The constructor does all lookups
 * in one pass. unbind nulls each bound field and removes the click listener. Construction must
 * follow the activity's content being set, or the first missing id aborts binding. A binding can
 * be unbound only once.
 */
package com.cyvatix.uled.curtains;

import android.view.View;
import android.widget.Button;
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

public class CurtainBatchGroupActivity_ViewBinding implements Unbinder {
  /**
   * Non-null exactly while bound; unbind uses its null state to reject a second call.
   */
  private CurtainBatchGroupActivity target;

  /**
   * Survives the nulling of target.addGroupLayout so that unbind can detach its listener last.
   */
  private View addGroupLayoutView;

  public CurtainBatchGroupActivity_ViewBinding(CurtainBatchGroupActivity target) {
    // Uses the whole window hierarchy as the search root for an activity.
    this(target, target.getWindow().getDecorView());
  }

  public CurtainBatchGroupActivity_ViewBinding(final CurtainBatchGroupActivity target,
      View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // Unlike the field above it, this title text view is looked up separately, so the layout must
    // contain both ids.
    target.toolbarTv = Utils.findRequiredViewAsType(source, R.id.toolbar_tv, "field 'toolbarTv'", TextView.class);
    target.recyclerViewGroups = Utils.findRequiredViewAsType(source, R.id.recycler_view_groups, "field 'recyclerViewGroups'", RecyclerView.class);
    // One lookup serves both the field and the click handler; castView confirms the LinearLayout
    // type before the field is set.
    view = Utils.findRequiredView(source, R.id.add_group_layout, "field 'addGroupLayout' and method 'onViewClicked'");
    target.addGroupLayout = Utils.castView(view, R.id.add_group_layout, "field 'addGroupLayout'", LinearLayout.class);
    addGroupLayoutView = view;
    // Repeated taps that land before the debounce resets are ignored, so onViewClicked is not
    // re-entered for one gesture.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.groupsBottom = Utils.findRequiredViewAsType(source, R.id.groups_bottom, "field 'groupsBottom'", LinearLayout.class);
    target.tvNumLights = Utils.findRequiredViewAsType(source, R.id.tv_num_lights, "field 'tvNumLights'", TextView.class);
    target.lightNumLayout = Utils.findRequiredViewAsType(source, R.id.light_num_layout, "field 'lightNumLayout'", LinearLayout.class);
    // The device list is bound as a RecyclerView, so the layout entry with this id must be one.
    target.listDevices = Utils.findRequiredViewAsType(source, R.id.list_devices, "field 'listDevices'", RecyclerView.class);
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
    CurtainBatchGroupActivity target = this.target;
    // Copying then clearing the field guards against double unbinding, which would otherwise
    // silently repeat the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.toolbarTv = null;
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

    // The anonymous listener holds the activity, so detaching it ensures the view cannot keep the
    // activity alive after unbinding.
    addGroupLayoutView.setOnClickListener(null);
    addGroupLayoutView = null;
  }
}
