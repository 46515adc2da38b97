/*
 * Holds typed references to the views of the activity_device_bind_router layout, so callers avoid
 * repeated id lookups. Either inflate overload turns the layout resource into a view tree and
 * passes its root to bind. bind finds each required child by id and builds the instance through
 * the private constructor. Callers may also call bind directly on a tree they inflated themselves.
 * Every field is final and non-null after construction, so an instance is a fixed snapshot of one
 * inflated tree.
 */
package com.cyvatix.uled.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvatix.uled.R;

public final class ActivityDeviceBindRouterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView batchFourGroupAddGroup;

  @NonNull
  public final LinearLayout batchFourGroupLy;

  @NonNull
  public final TextView batchFourGroupTitle;

  @NonNull
  public final TextView batchSeeHelp;

  @NonNull
  public final RecyclerView bindDeviceRecycle;

  @NonNull
  public final ImageView bindRouterAll;

  @NonNull
  public final LinearLayout bindRouterEmpetyLy;

  @NonNull
  public final LinearLayout bindRouterLy;

  @NonNull
  public final RecyclerView bindRouterRecycle;

  @NonNull
  public final RecyclerView bindRouterType;

  @NonNull
  public final Button groupingCompleted;

  @NonNull
  public final TextView imageNoDevice;

  /**
   * Private, so instances come only from bind, after every child has been found. It only stores
   * references and checks nothing.
   */
  private ActivityDeviceBindRouterBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView batchFourGroupAddGroup, @NonNull LinearLayout batchFourGroupLy,
      @NonNull TextView batchFourGroupTitle, @NonNull TextView batchSeeHelp,
      @NonNull RecyclerView bindDeviceRecycle, @NonNull ImageView bindRouterAll,
      @NonNull LinearLayout bindRouterEmpetyLy, @NonNull LinearLayout bindRouterLy,
      @NonNull RecyclerView bindRouterRecycle, @NonNull RecyclerView bindRouterType,
      @NonNull Button groupingCompleted, @NonNull TextView imageNoDevice) {
    this.rootView = rootView;
    this.batchFourGroupAddGroup = batchFourGroupAddGroup;
    this.batchFourGroupLy = batchFourGroupLy;
    this.batchFourGroupTitle = batchFourGroupTitle;
    this.batchSeeHelp = batchSeeHelp;
    this.bindDeviceRecycle = bindDeviceRecycle;
    this.bindRouterAll = bindRouterAll;
    this.bindRouterEmpetyLy = bindRouterEmpetyLy;
    this.bindRouterLy = bindRouterLy;
    this.bindRouterRecycle = bindRouterRecycle;
    this.bindRouterType = bindRouterType;
    this.groupingCompleted = groupingCompleted;
    this.imageNoDevice = imageNoDevice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeviceBindRouterBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching. Without a parent, the
    // inflater cannot turn the root's own layout attributes into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeviceBindRouterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build LayoutParams for the root. attachToRoot
    // stays false and attaching is done below, so the returned root is the inflated layout rather
    // than the parent. Precondition: parent must be non-null when attachToParent is true, since
    // addView is called on it.
    View root = inflater.inflate(R.layout.activity_device_bind_router, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeviceBindRouterBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // Any failed lookup leaves this labeled block with a break while id still holds the id being
    // searched, so one shared throw below reports it. The success path returns inside the block,
    // so falling out of it means failure.
    missingId: {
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

      id = R.id.batch_four_group_title;
      TextView batchFourGroupTitle = ViewBindings.findChildViewById(rootView, id);
      if (batchFourGroupTitle == null) {
        break missingId;
      }

      id = R.id.batch_see_help;
      TextView batchSeeHelp = ViewBindings.findChildViewById(rootView, id);
      if (batchSeeHelp == null) {
        break missingId;
      }

      id = R.id.bind_device_recycle;
      RecyclerView bindDeviceRecycle = ViewBindings.findChildViewById(rootView, id);
      if (bindDeviceRecycle == null) {
        break missingId;
      }

      id = R.id.bind_router_all;
      ImageView bindRouterAll = ViewBindings.findChildViewById(rootView, id);
      if (bindRouterAll == null) {
        break missingId;
      }

      id = R.id.bind_router_empety_ly;
      LinearLayout bindRouterEmpetyLy = ViewBindings.findChildViewById(rootView, id);
      if (bindRouterEmpetyLy == null) {
        break missingId;
      }

      id = R.id.bind_router_ly;
      LinearLayout bindRouterLy = ViewBindings.findChildViewById(rootView, id);
      if (bindRouterLy == null) {
        break missingId;
      }

      id = R.id.bind_router_recycle;
      RecyclerView bindRouterRecycle = ViewBindings.findChildViewById(rootView, id);
      if (bindRouterRecycle == null) {
        break missingId;
      }

      id = R.id.bind_router_type;
      RecyclerView bindRouterType = ViewBindings.findChildViewById(rootView, id);
      if (bindRouterType == null) {
        break missingId;
      }

      id = R.id.grouping_completed;
      Button groupingCompleted = ViewBindings.findChildViewById(rootView, id);
      if (groupingCompleted == null) {
        break missingId;
      }

      id = R.id.image_no_device;
      TextView imageNoDevice = ViewBindings.findChildViewById(rootView, id);
      if (imageNoDevice == null) {
        break missingId;
      }

      // Runs only once all twelve children are found. The cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new ActivityDeviceBindRouterBinding((LinearLayout) rootView, batchFourGroupAddGroup,
          batchFourGroupLy, batchFourGroupTitle, batchSeeHelp, bindDeviceRecycle, bindRouterAll,
          bindRouterEmpetyLy, bindRouterLy, bindRouterRecycle, bindRouterType, groupingCompleted,
          imageNoDevice);
    }
    // getResourceName turns the numeric id into its full resource name, for example one ending in
    // id/bind_router_type when that lookup failed, so the message points at the layout entry. An
    // exception is thrown instead of returning a partly filled binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
