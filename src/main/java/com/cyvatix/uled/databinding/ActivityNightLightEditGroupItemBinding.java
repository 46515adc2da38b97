/*
 * Binds one layout, R.layout.activity_night_light_edit_group_item, whose ConstraintLayout root
 * holds two TextViews found by id. inflate builds the tree and passes it to bind, which checks
 * both views before the private constructor stores them.
 */
package com.cyvatix.uled.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvatix.uled.R;

public final class ActivityNightLightEditGroupItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView groupCheckState;

  @NonNull
  public final TextView itemMoreGroupName;

  private ActivityNightLightEditGroupItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView groupCheckState, @NonNull TextView itemMoreGroupName) {
    this.rootView = rootView;
    this.groupCheckState = groupCheckState;
    this.itemMoreGroupName = itemMoreGroupName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNightLightEditGroupItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNightLightEditGroupItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the layout root is returned. parent only provides layout params
    // unless attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_night_light_edit_group_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNightLightEditGroupItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // group_check_state is checked first, so if both TextViews are missing, the message names
    // group_check_state.
    missingId: {
      id = R.id.group_check_state;
      TextView groupCheckState = ViewBindings.findChildViewById(rootView, id);
      if (groupCheckState == null) {
        break missingId;
      }

      id = R.id.item_more_group_name;
      TextView itemMoreGroupName = ViewBindings.findChildViewById(rootView, id);
      if (itemMoreGroupName == null) {
        break missingId;
      }

      // The cast needs the layout root to be a ConstraintLayout; otherwise a ClassCastException is
      // thrown here.
      return new ActivityNightLightEditGroupItemBinding((ConstraintLayout) rootView, groupCheckState,
          itemMoreGroupName);
    }
    // Reached only through a break, with id holding the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
