/*
 * Binds the activity_select_switch layout: a LinearLayout root holding a TextView, an included
 * toolbar exposed as its own ToolbarBinding, and a RecyclerView. inflate creates the views and
 * passes the root to bind, which resolves each child by id in a fixed order and stops at the first
 * one missing. Any instance returned therefore has every field set.
 */
package com.cyvatix.uled.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvatix.uled.R;

public final class ActivitySelectSwitchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView seeHelpSelect;

  @NonNull
  public final ToolbarBinding selectSwitchInclude;

  @NonNull
  public final RecyclerView selectSwitchRecyclerView;

  private ActivitySelectSwitchBinding(@NonNull LinearLayout rootView,
      @NonNull TextView seeHelpSelect, @NonNull ToolbarBinding selectSwitchInclude,
      @NonNull RecyclerView selectSwitchRecyclerView) {
    this.rootView = rootView;
    this.seeHelpSelect = seeHelpSelect;
    this.selectSwitchInclude = selectSwitchInclude;
    this.selectSwitchRecyclerView = selectSwitchRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_select_switch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectSwitchBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block with its id left in id.
    int id;
    missingId: {
      // id is reassigned before each lookup, so when a break happens it still names the view that
      // failed; lookups run in the order TextView, include, RecyclerView, and only the first
      // missing one is reported.
      id = R.id.see_help_select;
      TextView seeHelpSelect = ViewBindings.findChildViewById(rootView, id);
      if (seeHelpSelect == null) {
        break missingId;
      }

      id = R.id.select_switch_include;
      View selectSwitchInclude = ViewBindings.findChildViewById(rootView, id);
      if (selectSwitchInclude == null) {
        break missingId;
      }
      // The include is bound only after its view was found, and its own children are resolved
      // inside ToolbarBinding.bind, so a failure there surfaces from that call rather than from
      // the block's exit path.
      ToolbarBinding binding_selectSwitchInclude = ToolbarBinding.bind(selectSwitchInclude);

      id = R.id.select_switch_recyclerView;
      RecyclerView selectSwitchRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (selectSwitchRecyclerView == null) {
        break missingId;
      }

      return new ActivitySelectSwitchBinding((LinearLayout) rootView, seeHelpSelect,
          binding_selectSwitchInclude, selectSwitchRecyclerView);
    }
    // getResourceName gives the full "package:type/entry" form; e.g. with the RecyclerView absent,
    // id still holds R.id.select_switch_recyclerView and the message ends in
    // "com.cyvatix.uled:id/select_switch_recyclerView".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
