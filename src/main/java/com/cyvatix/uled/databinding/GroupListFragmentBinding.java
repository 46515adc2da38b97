/*
 * Binds the views of the group_list_fragment layout to typed fields. Inflation builds the tree and
 * passes its root to bind, which finds eight required views by id in a fixed order and fails on
 * the first absent one. When all are present, bind builds one holder whose fields never change.
 * The root must be a ConstraintLayout; the field named layout is a separate child found by its own
 * id, not the root.
 */
package com.cyvatix.uled.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvatix.uled.R;

public final class GroupListFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button addDeviceBtn;

  @NonNull
  public final RecyclerView groupRecyclerView;

  @NonNull
  public final TextView groupSeeHelpe;

  @NonNull
  public final ImageView imageNoDevice;

  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final LinearLayout noGroup;

  @NonNull
  public final View view12;

  @NonNull
  public final View viewLine;

  /**
   * Reached only through bind, after every argument has passed its null check.
   */
  private GroupListFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull Button addDeviceBtn,
      @NonNull RecyclerView groupRecyclerView, @NonNull TextView groupSeeHelpe,
      @NonNull ImageView imageNoDevice, @NonNull ConstraintLayout layout,
      @NonNull LinearLayout noGroup, @NonNull View view12, @NonNull View viewLine) {
    this.rootView = rootView;
    this.addDeviceBtn = addDeviceBtn;
    this.groupRecyclerView = groupRecyclerView;
    this.groupSeeHelpe = groupSeeHelpe;
    this.imageNoDevice = imageNoDevice;
    this.layout = layout;
    this.noGroup = noGroup;
    this.view12 = view12;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GroupListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the view stays detached and its layout parameters are not resolved
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GroupListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the result is the layout root, then attaches by hand when
    // asked; parent must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.group_list_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GroupListFragmentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Lookups run in the order written and each sets id first. A missing group_recyclerView is
    // therefore reported even when later views such as no_group are also absent.
    missingId: {
      id = R.id.add_device_btn;
      Button addDeviceBtn = ViewBindings.findChildViewById(rootView, id);
      if (addDeviceBtn == null) {
        break missingId;
      }

      id = R.id.group_recyclerView;
      RecyclerView groupRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (groupRecyclerView == null) {
        break missingId;
      }

      id = R.id.group_see_helpe;
      TextView groupSeeHelpe = ViewBindings.findChildViewById(rootView, id);
      if (groupSeeHelpe == null) {
        break missingId;
      }

      id = R.id.imageNoDevice;
      ImageView imageNoDevice = ViewBindings.findChildViewById(rootView, id);
      if (imageNoDevice == null) {
        break missingId;
      }

      id = R.id.layout;
      ConstraintLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.no_group;
      LinearLayout noGroup = ViewBindings.findChildViewById(rootView, id);
      if (noGroup == null) {
        break missingId;
      }

      id = R.id.view12;
      View view12 = ViewBindings.findChildViewById(rootView, id);
      if (view12 == null) {
        break missingId;
      }

      id = R.id.viewLine;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The root cast happens only after all lookups succeed. A root of another type passes the id
      // checks and then fails here with ClassCastException.
      return new GroupListFragmentBinding((ConstraintLayout) rootView, addDeviceBtn,
          groupRecyclerView, groupSeeHelpe, imageNoDevice, layout, noGroup, view12, viewLine);
    }
    // Converts the failed id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
