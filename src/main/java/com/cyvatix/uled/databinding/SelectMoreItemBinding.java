/*
 * Wraps the select_more_item layout, whose ConstraintLayout root holds two required children,
 * item_more_group_check and item_more_group_name. inflate creates the tree and calls bind. bind
 * finds both children in that order and throws a NullPointerException naming the first missing
 * one.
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

public final class SelectMoreItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView itemMoreGroupCheck;

  @NonNull
  public final TextView itemMoreGroupName;

  private SelectMoreItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView itemMoreGroupCheck, @NonNull TextView itemMoreGroupName) {
    this.rootView = rootView;
    this.itemMoreGroupCheck = itemMoreGroupCheck;
    this.itemMoreGroupName = itemMoreGroupName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectMoreItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectMoreItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is forced to false so the parent only supplies layout params; attachment, if
    // asked for, is done by addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.select_more_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectMoreItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // When both children are missing, only item_more_group_check is reported, because checking
    // stops at the first break.
    missingId: {
      id = R.id.item_more_group_check;
      ImageView itemMoreGroupCheck = ViewBindings.findChildViewById(rootView, R.id.item_more_group_check);
      if (itemMoreGroupCheck == null) {
        break missingId;
      }

      id = R.id.item_more_group_name;
      TextView itemMoreGroupName = ViewBindings.findChildViewById(rootView, R.id.item_more_group_name);
      if (itemMoreGroupName == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException after both
      // lookups have succeeded.
      return new SelectMoreItemBinding((ConstraintLayout) rootView, itemMoreGroupCheck,
          itemMoreGroupName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
