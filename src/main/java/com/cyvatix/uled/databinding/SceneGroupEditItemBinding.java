/*
 * Gives typed access to the views of the scene_group_edit_item layout, whose root is a
 * ConstraintLayout. inflate builds that tree and delegates to bind. bind requires three children,
 * checks them in field order, and throws a NullPointerException naming the first one it cannot
 * find.
 */
package com.cyvatix.uled.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvatix.uled.R;

public final class SceneGroupEditItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView itemMoreGroupName;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final ImageView sceneDelete;

  private SceneGroupEditItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView itemMoreGroupName, @NonNull RelativeLayout relativeLayout,
      @NonNull ImageView sceneDelete) {
    this.rootView = rootView;
    this.itemMoreGroupName = itemMoreGroupName;
    this.relativeLayout = relativeLayout;
    this.sceneDelete = sceneDelete;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Without a parent the root receives no parent layout params; pass the parent through the other
   * overload when it is known.
   */
  @NonNull
  public static SceneGroupEditItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SceneGroupEditItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent must be non-null if attachToParent is true, because addView is then called on it.
    View root = inflater.inflate(R.layout.scene_group_edit_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SceneGroupEditItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Order matters for the error: with relativeLayout and scene_delete both missing, binding
    // stops at relativeLayout and reports only that view.
    missingId: {
      id = R.id.item_more_group_name;
      TextView itemMoreGroupName = ViewBindings.findChildViewById(rootView, R.id.item_more_group_name);
      if (itemMoreGroupName == null) {
        break missingId;
      }

      id = R.id.relativeLayout;
      RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, R.id.relativeLayout);
      if (relativeLayout == null) {
        break missingId;
      }

      id = R.id.scene_delete;
      ImageView sceneDelete = ViewBindings.findChildViewById(rootView, R.id.scene_delete);
      if (sceneDelete == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; otherwise this throws
      // ClassCastException after all lookups have succeeded.
      return new SceneGroupEditItemBinding((ConstraintLayout) rootView, itemMoreGroupName,
          relativeLayout, sceneDelete);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
