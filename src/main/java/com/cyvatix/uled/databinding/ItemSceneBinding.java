/*
 * Binds the item_scene layout, a ConstraintLayout row with two buttons, a checkbox, an icon and
 * two text views. Control runs from inflate to bind to the private constructor. bind walks the six
 * ids in the same order as the constructor's parameters and stops at the first one not found in
 * the tree. The returned binding keeps only final view references, so it holds no state beyond the
 * views themselves.
 */
package com.cyvatix.uled.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvatix.uled.R;

public final class ItemSceneBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button sceneApply;

  /**
   * Despite sitting beside sceneApply and sceneEdit, this is a CheckBox, not a Button. Its checked
   * state lives in the view, not in this binding.
   */
  @NonNull
  public final CheckBox sceneDelete;

  @NonNull
  public final Button sceneEdit;

  @NonNull
  public final TextView sceneGroup;

  @NonNull
  public final ImageView sceneIcon;

  @NonNull
  public final TextView sceneName;

  private ItemSceneBinding(@NonNull ConstraintLayout rootView, @NonNull Button sceneApply,
      @NonNull CheckBox sceneDelete, @NonNull Button sceneEdit, @NonNull TextView sceneGroup,
      @NonNull ImageView sceneIcon, @NonNull TextView sceneName) {
    this.rootView = rootView;
    this.sceneApply = sceneApply;
    this.sceneDelete = sceneDelete;
    this.sceneEdit = sceneEdit;
    this.sceneGroup = sceneGroup;
    this.sceneIcon = sceneIcon;
    this.sceneName = sceneName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSceneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSceneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach off, then calling addView, keeps the attach step explicit. With a
    // null parent and attachToParent true, addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.item_scene, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSceneBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.scene_apply;
      Button sceneApply = ViewBindings.findChildViewById(rootView, id);
      if (sceneApply == null) {
        break missingId;
      }

      id = R.id.scene_delete;
      CheckBox sceneDelete = ViewBindings.findChildViewById(rootView, id);
      if (sceneDelete == null) {
        break missingId;
      }

      id = R.id.scene_edit;
      Button sceneEdit = ViewBindings.findChildViewById(rootView, id);
      if (sceneEdit == null) {
        break missingId;
      }

      id = R.id.scene_group;
      TextView sceneGroup = ViewBindings.findChildViewById(rootView, id);
      if (sceneGroup == null) {
        break missingId;
      }

      id = R.id.scene_icon;
      ImageView sceneIcon = ViewBindings.findChildViewById(rootView, id);
      if (sceneIcon == null) {
        break missingId;
      }

      id = R.id.scene_name;
      TextView sceneName = ViewBindings.findChildViewById(rootView, id);
      if (sceneName == null) {
        break missingId;
      }

      // Reached only when all six lookups returned non-null, so every @NonNull field is set. For
      // instance, a layout lacking scene_icon breaks out before scene_name is even searched.
      return new ItemSceneBinding((ConstraintLayout) rootView, sceneApply, sceneDelete, sceneEdit,
          sceneGroup, sceneIcon, sceneName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
