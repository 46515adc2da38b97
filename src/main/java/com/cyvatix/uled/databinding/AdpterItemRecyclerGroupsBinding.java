/*
 * Binds the adpter_item_recycler_groups layout, exposing an image view and a text view under a
 * ConstraintLayout root. inflate creates the tree unattached, optionally adds it to the given
 * parent, then hands it to bind. bind looks up group_img and then item_more_group_name, and throws
 * a NullPointerException naming the first one not found. Each call returns a new binding over the
 * tree it was given.
 */
package com.cyvatix.uled.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvatix.uled.R;

public final class AdpterItemRecyclerGroupsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView groupImg;

  @NonNull
  public final TextView itemMoreGroupName;

  private AdpterItemRecyclerGroupsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView groupImg, @NonNull TextView itemMoreGroupName) {
    this.rootView = rootView;
    this.groupImg = groupImg;
    this.itemMoreGroupName = itemMoreGroupName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdpterItemRecyclerGroupsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdpterItemRecyclerGroupsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the return value is the item's root and not the parent; a non-null
    // parent still lets the inflater build layout parameters for that root from the parent.
    View root = inflater.inflate(R.layout.adpter_item_recycler_groups, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdpterItemRecyclerGroupsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // If either lookup fails, control breaks out here with id naming that view, so no binding is
    // constructed.
    missingId: {
      id = R.id.group_img;
      ImageView groupImg = ViewBindings.findChildViewById(rootView, id);
      if (groupImg == null) {
        break missingId;
      }

      id = R.id.item_more_group_name;
      TextView itemMoreGroupName = ViewBindings.findChildViewById(rootView, id);
      if (itemMoreGroupName == null) {
        break missingId;
      }

      return new AdpterItemRecyclerGroupsBinding((ConstraintLayout) rootView, groupImg,
          itemMoreGroupName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
