/*
 * Binds the views of the group_item_child layout to typed fields, so callers can reach them
 * without repeated lookups. Both inflate overloads build the view tree and pass its root to bind.
 * bind looks up each required child by id, stops at the first one that is absent, and otherwise
 * builds one holder whose fields never change. The root must be a ConstraintLayout, and that same
 * root object is exposed both through getRoot and through itemLayout.
 */
package com.cyvatix.uled.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvatix.uled.R;

public final class GroupItemChildBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnOff;

  @NonNull
  public final ImageView btnOn;

  @NonNull
  public final ImageView btnSet;

  @NonNull
  public final TextView curtainSetting;

  @NonNull
  public final TextView groupNum;

  /**
   * Same object as the root, not a separate child; bind takes it from the root cast rather than
   * from an id lookup.
   */
  @NonNull
  public final ConstraintLayout itemLayout;

  @NonNull
  public final ConstraintLayout itemMoreGroupName;

  @NonNull
  public final CheckBox selectedGroup;

  @NonNull
  public final TextView templateGroupNameS;

  @NonNull
  public final TextView tvOff;

  @NonNull
  public final TextView tvOn;

  @NonNull
  public final View view3;

  @NonNull
  public final View view4;

  /**
   * Private, so instances come only from bind, which has already checked that every argument was
   * found.
   */
  private GroupItemChildBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnOff,
      @NonNull ImageView btnOn, @NonNull ImageView btnSet, @NonNull TextView curtainSetting,
      @NonNull TextView groupNum, @NonNull ConstraintLayout itemLayout,
      @NonNull ConstraintLayout itemMoreGroupName, @NonNull CheckBox selectedGroup,
      @NonNull TextView templateGroupNameS, @NonNull TextView tvOff, @NonNull TextView tvOn,
      @NonNull View view3, @NonNull View view4) {
    this.rootView = rootView;
    this.btnOff = btnOff;
    this.btnOn = btnOn;
    this.btnSet = btnSet;
    this.curtainSetting = curtainSetting;
    this.groupNum = groupNum;
    this.itemLayout = itemLayout;
    this.itemMoreGroupName = itemMoreGroupName;
    this.selectedGroup = selectedGroup;
    this.templateGroupNameS = templateGroupNameS;
    this.tvOff = tvOff;
    this.tvOn = tvOn;
    this.view3 = view3;
    this.view4 = view4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GroupItemChildBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root element's layout parameters are not resolved against a
    // container and the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GroupItemChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false and attaches below instead, so inflate returns the layout root rather than the
    // parent, which is what bind needs.
    View root = inflater.inflate(R.layout.group_item_child, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GroupItemChildBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Lookups run in field order and each one sets id before searching. If both btn_on and tv_off
    // are absent, the error therefore names btn_on, the earlier of the two.
    missingId: {
      id = R.id.btn_off;
      ImageView btnOff = ViewBindings.findChildViewById(rootView, id);
      if (btnOff == null) {
        break missingId;
      }

      id = R.id.btn_on;
      ImageView btnOn = ViewBindings.findChildViewById(rootView, id);
      if (btnOn == null) {
        break missingId;
      }

      id = R.id.btn_set;
      ImageView btnSet = ViewBindings.findChildViewById(rootView, id);
      if (btnSet == null) {
        break missingId;
      }

      id = R.id.curtain_setting;
      TextView curtainSetting = ViewBindings.findChildViewById(rootView, id);
      if (curtainSetting == null) {
        break missingId;
      }

      id = R.id.group_num;
      TextView groupNum = ViewBindings.findChildViewById(rootView, id);
      if (groupNum == null) {
        break missingId;
      }

      // No lookup happens for the root itself. A root that is not a ConstraintLayout throws
      // ClassCastException here, before the remaining children are checked.
      ConstraintLayout itemLayout = (ConstraintLayout) rootView;

      id = R.id.item_more_group_name;
      ConstraintLayout itemMoreGroupName = ViewBindings.findChildViewById(rootView, id);
      if (itemMoreGroupName == null) {
        break missingId;
      }

      id = R.id.selected_group;
      CheckBox selectedGroup = ViewBindings.findChildViewById(rootView, id);
      if (selectedGroup == null) {
        break missingId;
      }

      id = R.id.template_group_name_s;
      TextView templateGroupNameS = ViewBindings.findChildViewById(rootView, id);
      if (templateGroupNameS == null) {
        break missingId;
      }

      id = R.id.tv_off;
      TextView tvOff = ViewBindings.findChildViewById(rootView, id);
      if (tvOff == null) {
        break missingId;
      }

      id = R.id.tv_on;
      TextView tvOn = ViewBindings.findChildViewById(rootView, id);
      if (tvOn == null) {
        break missingId;
      }

      id = R.id.view3;
      View view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      id = R.id.view4;
      View view4 = ViewBindings.findChildViewById(rootView, id);
      if (view4 == null) {
        break missingId;
      }

      return new GroupItemChildBinding((ConstraintLayout) rootView, btnOff, btnOn, btnSet,
          curtainSetting, groupNum, itemLayout, itemMoreGroupName, selectedGroup, templateGroupNameS,
          tvOff, tvOn, view3, view4);
    }
    // Turns the numeric id into its resource name, so the exception message names the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
