/*
 * Wraps the views of the curtain_list_adapter layout so callers reach its button, two text views,
 * checkbox and nested layout through typed fields instead of repeated ID lookups. Both inflate
 * overloads end in bind. bind looks up each child by ID, stops at the first one that is absent,
 * and passes the rest to the private constructor. The fields are final, so a binding stays tied to
 * the one view tree it was built from.
 */
package com.cyvatix.uled.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvatix.uled.R;

public final class CurtainListAdapterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnSet;

  @NonNull
  public final TextView groupNum;

  @NonNull
  public final ConstraintLayout itemLayout;

  @NonNull
  public final ConstraintLayout itemMoreGroupName;

  @NonNull
  public final CheckBox selectedGroupCurtain;

  @NonNull
  public final TextView templateGroupNameS;

  private CurtainListAdapterBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnSet,
      @NonNull TextView groupNum, @NonNull ConstraintLayout itemLayout,
      @NonNull ConstraintLayout itemMoreGroupName, @NonNull CheckBox selectedGroupCurtain,
      @NonNull TextView templateGroupNameS) {
    this.rootView = rootView;
    this.btnSet = btnSet;
    this.groupNum = groupNum;
    this.itemLayout = itemLayout;
    this.itemMoreGroupName = itemMoreGroupName;
    this.selectedGroupCurtain = selectedGroupCurtain;
    this.templateGroupNameS = templateGroupNameS;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CurtainListAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params from, so the root's own
    // layout attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CurtainListAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater create layout params from parent without
    // attaching, and the attach is done separately below. A true attachToParent therefore needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.curtain_list_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CurtainListAdapterBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view so its ID can be reported.
    int id;
    missingId: {
      id = R.id.btn_set;
      Button btnSet = ViewBindings.findChildViewById(rootView, id);
      if (btnSet == null) {
        break missingId;
      }

      id = R.id.group_num;
      TextView groupNum = ViewBindings.findChildViewById(rootView, id);
      if (groupNum == null) {
        break missingId;
      }

      // Taken from the root rather than looked up, so this step can never cause a break out of the
      // block.
      ConstraintLayout itemLayout = (ConstraintLayout) rootView;

      id = R.id.item_more_group_name;
      ConstraintLayout itemMoreGroupName = ViewBindings.findChildViewById(rootView, id);
      if (itemMoreGroupName == null) {
        break missingId;
      }

      id = R.id.selected_group_curtain;
      CheckBox selectedGroupCurtain = ViewBindings.findChildViewById(rootView, id);
      if (selectedGroupCurtain == null) {
        break missingId;
      }

      id = R.id.template_group_name_s;
      TextView templateGroupNameS = ViewBindings.findChildViewById(rootView, id);
      if (templateGroupNameS == null) {
        break missingId;
      }

      return new CurtainListAdapterBinding((ConstraintLayout) rootView, btnSet, groupNum,
          itemLayout, itemMoreGroupName, selectedGroupCurtain, templateGroupNameS);
    }
    // Reached only through a break, with id still holding the first ID not found. For example, if
    // btn_set is found but group_num is not, the message names group_num and the later IDs are
    // never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
