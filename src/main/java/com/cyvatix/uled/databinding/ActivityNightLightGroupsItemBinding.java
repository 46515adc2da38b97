/*
 * Turns the night-light group list item layout into an object holding typed references to its
 * views. inflate builds the view tree from the layout resource, attaches it to a parent if asked,
 * and passes it to bind. bind looks up each required child by ID and either returns an instance
 * holding them or throws. The root must be a ConstraintLayout, and bind is the only path to an
 * instance because the constructor is private.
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

public final class ActivityNightLightGroupsItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgDelete;

  /**
   * Found by ID lookup below the root, so this is a child ConstraintLayout distinct from rootView.
   */
  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final TextView tvGroupName;

  private ActivityNightLightGroupsItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgDelete, @NonNull ConstraintLayout layout,
      @NonNull TextView tvGroupName) {
    this.rootView = rootView;
    this.imgDelete = imgDelete;
    this.layout = layout;
    this.tvGroupName = tvGroupName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNightLightGroupsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNightLightGroupsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent but never attaches, so it can build layout params from the
    // parent. Attaching is left to addView, which needs a non-null parent whenever attachToParent
    // is true.
    View root = inflater.inflate(R.layout.activity_night_light_groups_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNightLightGroupsItemBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID of the last lookup, so breaking out on the first null lets the code
    // below name exactly the absent view. For example, if imgDelete is found but the layout lookup
    // returns null, the message names the layout ID.
    missingId: {
      id = R.id.imgDelete;
      ImageView imgDelete = ViewBindings.findChildViewById(rootView, id);
      if (imgDelete == null) {
        break missingId;
      }

      id = R.id.layout;
      ConstraintLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.tvGroupName;
      TextView tvGroupName = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupName == null) {
        break missingId;
      }

      return new ActivityNightLightGroupsItemBinding((ConstraintLayout) rootView, imgDelete, layout,
          tvGroupName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
