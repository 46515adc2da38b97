/*
 * Wraps the activity_device_grouping layout, whose root must be a LinearLayout containing a
 * GridView with id list_groups. inflate creates the tree and passes it to bind. bind either
 * returns a binding holding both views or throws a NullPointerException naming the missing id.
 */
package com.cyvatix.uled.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvatix.uled.R;

public final class ActivityDeviceGroupingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GridView listGroups;

  private ActivityDeviceGroupingBinding(@NonNull LinearLayout rootView,
      @NonNull GridView listGroups) {
    this.rootView = rootView;
    this.listGroups = listGroups;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeviceGroupingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeviceGroupingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout's own root. When attachToParent is
    // true, the root is added to parent by hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_device_grouping, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeviceGroupingBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // With a single lookup, leaving this block always means list_groups was not found, and id
    // already holds it for the message below.
    missingId: {
      id = R.id.list_groups;
      GridView listGroups = ViewBindings.findChildViewById(rootView, id);
      if (listGroups == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout, even though the grid was
      // found.
      return new ActivityDeviceGroupingBinding((LinearLayout) rootView, listGroups);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
