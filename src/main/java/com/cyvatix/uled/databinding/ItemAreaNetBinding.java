/*
 * Binds the item_area_net layout, whose LinearLayout root holds a nested LinearLayout and five
 * TextViews that are looked up by id. inflate creates the root and defers to bind. bind either
 * returns a binding holding all six children or throws naming the first id it could not find.
 */
package com.cyvatix.uled.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvatix.uled.R;

public final class ItemAreaNetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemAreaDeviceCount;

  /**
   * A LinearLayout found by id under the root; it is a separate view from rootView.
   */
  @NonNull
  public final LinearLayout itemAreaLy;

  @NonNull
  public final TextView itemAreaMore;

  @NonNull
  public final TextView itemAreaName;

  @NonNull
  public final TextView itemAreaSharePerson;

  @NonNull
  public final TextView itemAreaState;

  private ItemAreaNetBinding(@NonNull LinearLayout rootView,
      @NonNull TextView itemAreaDeviceCount, @NonNull LinearLayout itemAreaLy,
      @NonNull TextView itemAreaMore, @NonNull TextView itemAreaName,
      @NonNull TextView itemAreaSharePerson, @NonNull TextView itemAreaState) {
    this.rootView = rootView;
    this.itemAreaDeviceCount = itemAreaDeviceCount;
    this.itemAreaLy = itemAreaLy;
    this.itemAreaMore = itemAreaMore;
    this.itemAreaName = itemAreaName;
    this.itemAreaSharePerson = itemAreaSharePerson;
    this.itemAreaState = itemAreaState;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAreaNetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent for LayoutParams but attaches only through the addView below, which
   * requires a non-null parent when attachToParent is true.
   */
  @NonNull
  public static ItemAreaNetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_area_net, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAreaNetBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Each failed lookup breaks out of this block with id still set to the view that was not
    // found, so the code after the block reports it.
    missingId: {
      id = R.id.item_area_device_count;
      TextView itemAreaDeviceCount = ViewBindings.findChildViewById(rootView, id);
      if (itemAreaDeviceCount == null) {
        break missingId;
      }

      id = R.id.item_area_ly;
      LinearLayout itemAreaLy = ViewBindings.findChildViewById(rootView, id);
      if (itemAreaLy == null) {
        break missingId;
      }

      id = R.id.item_area_more;
      TextView itemAreaMore = ViewBindings.findChildViewById(rootView, id);
      if (itemAreaMore == null) {
        break missingId;
      }

      id = R.id.item_area_name;
      TextView itemAreaName = ViewBindings.findChildViewById(rootView, id);
      if (itemAreaName == null) {
        break missingId;
      }

      id = R.id.item_area_share_person;
      TextView itemAreaSharePerson = ViewBindings.findChildViewById(rootView, id);
      if (itemAreaSharePerson == null) {
        break missingId;
      }

      id = R.id.item_area_state;
      TextView itemAreaState = ViewBindings.findChildViewById(rootView, id);
      if (itemAreaState == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after the six lookups succeed; a root of
      // another type fails with ClassCastException.
      return new ItemAreaNetBinding((LinearLayout) rootView, itemAreaDeviceCount, itemAreaLy,
          itemAreaMore, itemAreaName, itemAreaSharePerson, itemAreaState);
    }
    // If item_area_more and item_area_state are both absent, only id/item_area_more is reported,
    // because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
