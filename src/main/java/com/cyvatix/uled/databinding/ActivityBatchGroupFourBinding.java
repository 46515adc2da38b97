/*
 * Binds the activity_batch_group_four layout, a LinearLayout root with twenty-six required
 * descendants, to typed public fields. The inflate overloads inflate that layout and pass the root
 * to bind, which runs the lookups in a fixed order, stops at the first id that yields no view and
 * throws a NullPointerException carrying that id's resource name. A returned instance therefore
 * holds all twenty-six views plus the root, none of them null. Two entries are typed as plain
 * View, so any view class satisfies them, while every other lookup also imposes its declared
 * widget class.
 */
package com.cyvatix.uled.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvatix.uled.R;

public final class ActivityBatchGroupFourBinding implements ViewBinding {
  /**
   * Returned by getRoot and cast from the bound view, so the layout's top element must be a
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox batchFourCompatibleMode;

  @NonNull
  public final ImageView batchFourDeviceAll;

  /**
   * Name kept exactly as in the batch_four_device_empety_ly id it is bound from.
   */
  @NonNull
  public final LinearLayout batchFourDeviceEmpetyLy;

  @NonNull
  public final LinearLayout batchFourDeviceLy;

  @NonNull
  public final RecyclerView batchFourDeviceRecycle;

  @NonNull
  public final RecyclerView batchFourDeviceRecycleGrouped;

  @NonNull
  public final ImageView batchFourGroupAddGroup;

  @NonNull
  public final LinearLayout batchFourGroupLy;

  @NonNull
  public final RecyclerView batchFourGroupRecycle;

  /**
   * RadioGroup bound alongside the two RadioButtons below; all three are separate lookups, and
   * nothing in this binding ties them together.
   */
  @NonNull
  public final RadioGroup batchFourGroupRg;

  @NonNull
  public final TextView batchFourGroupTitle;

  @NonNull
  public final RadioButton batchFourGrouped;

  /**
   * Typed as plain View, so the lookup accepts whatever class the layout declares for this id.
   */
  @NonNull
  public final View batchFourGroupedLine;

  @NonNull
  public final LinearLayout batchFourGroupedLineLy;

  @NonNull
  public final RadioButton batchFourNoGroup;

  /**
   * Same plain View typing as batchFourGroupedLine.
   */
  @NonNull
  public final View batchFourNoGroupLine;

  @NonNull
  public final LinearLayout batchFourNoGroupLineLy;

  @NonNull
  public final TextView batchSeeHelp;

  @NonNull
  public final Button groupingCompleted;

  @NonNull
  public final ImageView imageBluetooth;

  /**
   * A TextView despite the image prefix in its name; the lookup enforces TextView, so changing it
   * to an ImageView in the layout breaks bind with a ClassCastException.
   */
  @NonNull
  public final TextView imageNoDevice;

  @NonNull
  public final ImageView imgFunction1;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLy;

  /**
   * Toolbar from androidx appcompat, not the platform class; the layout's view under the toolbar
   * id must be that class.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTv;

  @NonNull
  public final TextView tvFunction1;

  /**
   * Private; bind is the only caller, and it calls only after every argument has been checked for
   * null.
   */
  private ActivityBatchGroupFourBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox batchFourCompatibleMode, @NonNull ImageView batchFourDeviceAll,
      @NonNull LinearLayout batchFourDeviceEmpetyLy, @NonNull LinearLayout batchFourDeviceLy,
      @NonNull RecyclerView batchFourDeviceRecycle,
      @NonNull RecyclerView batchFourDeviceRecycleGrouped,
      @NonNull ImageView batchFourGroupAddGroup, @NonNull LinearLayout batchFourGroupLy,
      @NonNull RecyclerView batchFourGroupRecycle, @NonNull RadioGroup batchFourGroupRg,
      @NonNull TextView batchFourGroupTitle, @NonNull RadioButton batchFourGrouped,
      @NonNull View batchFourGroupedLine, @NonNull LinearLayout batchFourGroupedLineLy,
      @NonNull RadioButton batchFourNoGroup, @NonNull View batchFourNoGroupLine,
      @NonNull LinearLayout batchFourNoGroupLineLy, @NonNull TextView batchSeeHelp,
      @NonNull Button groupingCompleted, @NonNull ImageView imageBluetooth,
      @NonNull TextView imageNoDevice, @NonNull ImageView imgFunction1,
      @NonNull SwipeRefreshLayout swipeRefreshLy, @NonNull Toolbar toolbar,
      @NonNull TextView toolbarTv, @NonNull TextView tvFunction1) {
    this.rootView = rootView;
    this.batchFourCompatibleMode = batchFourCompatibleMode;
    this.batchFourDeviceAll = batchFourDeviceAll;
    this.batchFourDeviceEmpetyLy = batchFourDeviceEmpetyLy;
    this.batchFourDeviceLy = batchFourDeviceLy;
    this.batchFourDeviceRecycle = batchFourDeviceRecycle;
    this.batchFourDeviceRecycleGrouped = batchFourDeviceRecycleGrouped;
    this.batchFourGroupAddGroup = batchFourGroupAddGroup;
    this.batchFourGroupLy = batchFourGroupLy;
    this.batchFourGroupRecycle = batchFourGroupRecycle;
    this.batchFourGroupRg = batchFourGroupRg;
    this.batchFourGroupTitle = batchFourGroupTitle;
    this.batchFourGrouped = batchFourGrouped;
    this.batchFourGroupedLine = batchFourGroupedLine;
    this.batchFourGroupedLineLy = batchFourGroupedLineLy;
    this.batchFourNoGroup = batchFourNoGroup;
    this.batchFourNoGroupLine = batchFourNoGroupLine;
    this.batchFourNoGroupLineLy = batchFourNoGroupLineLy;
    this.batchSeeHelp = batchSeeHelp;
    this.groupingCompleted = groupingCompleted;
    this.imageBluetooth = imageBluetooth;
    this.imageNoDevice = imageNoDevice;
    this.imgFunction1 = imgFunction1;
    this.swipeRefreshLy = swipeRefreshLy;
    this.toolbar = toolbar;
    this.toolbarTv = toolbarTv;
    this.tvFunction1 = tvFunction1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBatchGroupFourBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBatchGroupFourBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout root rather than the parent; attaching,
    // if requested, happens next by hand.
    View root = inflater.inflate(R.layout.activity_batch_group_four, parent, false);
    // A true flag needs a non-null parent; otherwise addView throws a NullPointerException before
    // bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBatchGroupFourBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported.
    int id;
    // A break from anywhere in this block skips the return and lands on the error path with id
    // still set to the lookup that failed.
    missingId: {
      id = R.id.batch_four_compatible_mode;
      CheckBox batchFourCompatibleMode = ViewBindings.findChildViewById(rootView, id);
      if (batchFourCompatibleMode == null) {
        break missingId;
      }

      id = R.id.batch_four_device_all;
      ImageView batchFourDeviceAll = ViewBindings.findChildViewById(rootView, id);
      if (batchFourDeviceAll == null) {
        break missingId;
      }

      id = R.id.batch_four_device_empety_ly;
      LinearLayout batchFourDeviceEmpetyLy = ViewBindings.findChildViewById(rootView, id);
      if (batchFourDeviceEmpetyLy == null) {
        break missingId;
      }

      id = R.id.batch_four_device_ly;
      LinearLayout batchFourDeviceLy = ViewBindings.findChildViewById(rootView, id);
      if (batchFourDeviceLy == null) {
        break missingId;
      }

      id = R.id.batch_four_device_recycle;
      RecyclerView batchFourDeviceRecycle = ViewBindings.findChildViewById(rootView, id);
      if (batchFourDeviceRecycle == null) {
        break missingId;
      }

      id = R.id.batch_four_device_recycle_grouped;
      RecyclerView batchFourDeviceRecycleGrouped = ViewBindings.findChildViewById(rootView, id);
      if (batchFourDeviceRecycleGrouped == null) {
        break missingId;
      }

      id = R.id.batch_four_group_add_group;
      ImageView batchFourGroupAddGroup = ViewBindings.findChildViewById(rootView, id);
      if (batchFourGroupAddGroup == null) {
        break missingId;
      }

      id = R.id.batch_four_group_ly;
      LinearLayout batchFourGroupLy = ViewBindings.findChildViewById(rootView, id);
      if (batchFourGroupLy == null) {
        break missingId;
      }

      id = R.id.batch_four_group_recycle;
      RecyclerView batchFourGroupRecycle = ViewBindings.findChildViewById(rootView, id);
      if (batchFourGroupRecycle == null) {
        break missingId;
      }

      id = R.id.batch_four_group_rg;
      RadioGroup batchFourGroupRg = ViewBindings.findChildViewById(rootView, id);
      if (batchFourGroupRg == null) {
        break missingId;
      }

      id = R.id.batch_four_group_title;
      TextView batchFourGroupTitle = ViewBindings.findChildViewById(rootView, id);
      if (batchFourGroupTitle == null) {
        break missingId;
      }

      id = R.id.batch_four_grouped;
      RadioButton batchFourGrouped = ViewBindings.findChildViewById(rootView, id);
      if (batchFourGrouped == null) {
        break missingId;
      }

      id = R.id.batch_four_grouped_line;
      // Assigned to a View-typed variable, so no cast can fail here; only absence stops bind.
      View batchFourGroupedLine = ViewBindings.findChildViewById(rootView, id);
      if (batchFourGroupedLine == null) {
        break missingId;
      }

      id = R.id.batch_four_grouped_line_ly;
      LinearLayout batchFourGroupedLineLy = ViewBindings.findChildViewById(rootView, id);
      if (batchFourGroupedLineLy == null) {
        break missingId;
      }

      id = R.id.batch_four_no_group;
      RadioButton batchFourNoGroup = ViewBindings.findChildViewById(rootView, id);
      if (batchFourNoGroup == null) {
        break missingId;
      }

      id = R.id.batch_four_no_group_line;
      View batchFourNoGroupLine = ViewBindings.findChildViewById(rootView, id);
      if (batchFourNoGroupLine == null) {
        break missingId;
      }

      id = R.id.batch_four_no_group_line_ly;
      LinearLayout batchFourNoGroupLineLy = ViewBindings.findChildViewById(rootView, id);
      if (batchFourNoGroupLineLy == null) {
        break missingId;
      }

      id = R.id.batch_see_help;
      TextView batchSeeHelp = ViewBindings.findChildViewById(rootView, id);
      if (batchSeeHelp == null) {
        break missingId;
      }

      // ActivityBatchGroupBinding uses the same id; lookups are scoped to the given root, so the
      // two do not clash.
      id = R.id.groupingCompleted;
      Button groupingCompleted = ViewBindings.findChildViewById(rootView, id);
      if (groupingCompleted == null) {
        break missingId;
      }

      id = R.id.image_bluetooth;
      ImageView imageBluetooth = ViewBindings.findChildViewById(rootView, id);
      if (imageBluetooth == null) {
        break missingId;
      }

      id = R.id.image_no_device;
      TextView imageNoDevice = ViewBindings.findChildViewById(rootView, id);
      if (imageNoDevice == null) {
        break missingId;
      }

      id = R.id.img_function1;
      ImageView imgFunction1 = ViewBindings.findChildViewById(rootView, id);
      if (imgFunction1 == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_ly;
      SwipeRefreshLayout swipeRefreshLy = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLy == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_tv;
      TextView toolbarTv = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTv == null) {
        break missingId;
      }

      id = R.id.tv_function1;
      TextView tvFunction1 = ViewBindings.findChildViewById(rootView, id);
      if (tvFunction1 == null) {
        break missingId;
      }

      // The LinearLayout cast throws a ClassCastException if bind is handed a root of another
      // class; argument order must match the constructor's twenty-six view parameters after the
      // root.
      return new ActivityBatchGroupFourBinding((LinearLayout) rootView, batchFourCompatibleMode,
          batchFourDeviceAll, batchFourDeviceEmpetyLy, batchFourDeviceLy, batchFourDeviceRecycle,
          batchFourDeviceRecycleGrouped, batchFourGroupAddGroup, batchFourGroupLy,
          batchFourGroupRecycle, batchFourGroupRg, batchFourGroupTitle, batchFourGrouped,
          batchFourGroupedLine, batchFourGroupedLineLy, batchFourNoGroup, batchFourNoGroupLine,
          batchFourNoGroupLineLy, batchSeeHelp, groupingCompleted, imageBluetooth, imageNoDevice,
          imgFunction1, swipeRefreshLy, toolbar, toolbarTv, tvFunction1);
    }
    // Traced example: if batch_see_help is missing, the first seventeen lookups pass, the
    // eighteenth returns null, and the message ends with the batch_see_help entry name; later
    // views such as toolbar are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
