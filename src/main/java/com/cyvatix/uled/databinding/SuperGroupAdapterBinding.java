/*
 * Binds the super_group_adapter layout, rooted at a ConstraintLayout, into a holder with a typed
 * field for each of its fourteen named descendants. These include count texts and labels, status
 * and group images, several nested ConstraintLayouts and a plain View. inflate creates the tree
 * and passes its root to bind. bind resolves every id in a fixed order and either constructs the
 * holder or throws for the first id it cannot resolve. All fields are final and are filled once,
 * at construction.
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

public final class SuperGroupAdapterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView fragmentColorTemplateCount;

  @NonNull
  public final TextView fragmentColorTemplateCountTv;

  @NonNull
  public final ConstraintLayout fragmentGroupLayout;

  @NonNull
  public final TextView fragmentLightCount;

  @NonNull
  public final TextView fragmentLightCountTv;

  @NonNull
  public final ConstraintLayout groupStatus;

  @NonNull
  public final TextView superAdapterStatusText;

  @NonNull
  public final ImageView superFragmentGroupImg;

  @NonNull
  public final ConstraintLayout superFragmentGroupLayout;

  @NonNull
  public final TextView superFragmentGroupName;

  @NonNull
  public final ImageView superFragmentGroupSetImg;

  @NonNull
  public final ImageView superFragmentStatus;

  @NonNull
  public final ConstraintLayout superKeyCountLayout;

  /**
   * Typed as a plain View, so bind accepts any view class under this id.
   */
  @NonNull
  public final View view1;

  private SuperGroupAdapterBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView fragmentColorTemplateCount,
      @NonNull TextView fragmentColorTemplateCountTv,
      @NonNull ConstraintLayout fragmentGroupLayout, @NonNull TextView fragmentLightCount,
      @NonNull TextView fragmentLightCountTv, @NonNull ConstraintLayout groupStatus,
      @NonNull TextView superAdapterStatusText, @NonNull ImageView superFragmentGroupImg,
      @NonNull ConstraintLayout superFragmentGroupLayout, @NonNull TextView superFragmentGroupName,
      @NonNull ImageView superFragmentGroupSetImg, @NonNull ImageView superFragmentStatus,
      @NonNull ConstraintLayout superKeyCountLayout, @NonNull View view1) {
    this.rootView = rootView;
    this.fragmentColorTemplateCount = fragmentColorTemplateCount;
    this.fragmentColorTemplateCountTv = fragmentColorTemplateCountTv;
    this.fragmentGroupLayout = fragmentGroupLayout;
    this.fragmentLightCount = fragmentLightCount;
    this.fragmentLightCountTv = fragmentLightCountTv;
    this.groupStatus = groupStatus;
    this.superAdapterStatusText = superAdapterStatusText;
    this.superFragmentGroupImg = superFragmentGroupImg;
    this.superFragmentGroupLayout = superFragmentGroupLayout;
    this.superFragmentGroupName = superFragmentGroupName;
    this.superFragmentGroupSetImg = superFragmentGroupSetImg;
    this.superFragmentStatus = superFragmentStatus;
    this.superKeyCountLayout = superKeyCountLayout;
    this.view1 = view1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SuperGroupAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout parameters from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SuperGroupAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns this layout's root rather than the parent, which
    // is what bind needs; attaching happens next and requires parent to be non-null.
    View root = inflater.inflate(R.layout.super_group_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SuperGroupAdapterBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Each null lookup breaks out here with id left at the failing id; the return inside the block
    // runs only when all fourteen lookups succeed. The lookups run in field order, so if both
    // group_status and view1 are missing, the error names group_status.
    missingId: {
      // findChildViewById searches the root's descendants, so these ids must belong to views below
      // the root, not to the root itself.
      id = R.id.fragment_color_template_count;
      TextView fragmentColorTemplateCount = ViewBindings.findChildViewById(rootView, id);
      if (fragmentColorTemplateCount == null) {
        break missingId;
      }

      id = R.id.fragment_color_template_count_tv;
      TextView fragmentColorTemplateCountTv = ViewBindings.findChildViewById(rootView, id);
      if (fragmentColorTemplateCountTv == null) {
        break missingId;
      }

      id = R.id.fragment_group_layout;
      ConstraintLayout fragmentGroupLayout = ViewBindings.findChildViewById(rootView, id);
      if (fragmentGroupLayout == null) {
        break missingId;
      }

      id = R.id.fragment_light_count;
      TextView fragmentLightCount = ViewBindings.findChildViewById(rootView, id);
      if (fragmentLightCount == null) {
        break missingId;
      }

      id = R.id.fragment_light_count_tv;
      TextView fragmentLightCountTv = ViewBindings.findChildViewById(rootView, id);
      if (fragmentLightCountTv == null) {
        break missingId;
      }

      id = R.id.group_status;
      ConstraintLayout groupStatus = ViewBindings.findChildViewById(rootView, id);
      if (groupStatus == null) {
        break missingId;
      }

      id = R.id.super_adapter_status_text;
      TextView superAdapterStatusText = ViewBindings.findChildViewById(rootView, id);
      if (superAdapterStatusText == null) {
        break missingId;
      }

      id = R.id.super_fragment_group_img;
      ImageView superFragmentGroupImg = ViewBindings.findChildViewById(rootView, id);
      if (superFragmentGroupImg == null) {
        break missingId;
      }

      id = R.id.super_fragment_group_layout;
      // The lookup matches by id alone, and the declared type is assumed. A view of another class
      // under this id throws ClassCastException at this assignment.
      ConstraintLayout superFragmentGroupLayout = ViewBindings.findChildViewById(rootView, id);
      if (superFragmentGroupLayout == null) {
        break missingId;
      }

      id = R.id.super_fragment_group_name;
      TextView superFragmentGroupName = ViewBindings.findChildViewById(rootView, id);
      if (superFragmentGroupName == null) {
        break missingId;
      }

      id = R.id.super_fragment_group_set_img;
      ImageView superFragmentGroupSetImg = ViewBindings.findChildViewById(rootView, id);
      if (superFragmentGroupSetImg == null) {
        break missingId;
      }

      id = R.id.super_fragment_status;
      ImageView superFragmentStatus = ViewBindings.findChildViewById(rootView, id);
      if (superFragmentStatus == null) {
        break missingId;
      }

      id = R.id.super_key_count_layout;
      ConstraintLayout superKeyCountLayout = ViewBindings.findChildViewById(rootView, id);
      if (superKeyCountLayout == null) {
        break missingId;
      }

      id = R.id.view1;
      // This is the last lookup; reaching the return below means every required view was found.
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      // The root cast assumes a ConstraintLayout at the top of the layout; any other root type
      // throws ClassCastException here instead of the missing-view error.
      return new SuperGroupAdapterBinding((ConstraintLayout) rootView, fragmentColorTemplateCount,
          fragmentColorTemplateCountTv, fragmentGroupLayout, fragmentLightCount,
          fragmentLightCountTv, groupStatus, superAdapterStatusText, superFragmentGroupImg,
          superFragmentGroupLayout, superFragmentGroupName, superFragmentGroupSetImg,
          superFragmentStatus, superKeyCountLayout, view1);
    }
    // id still holds the value from the lookup that failed, so getResourceName yields that view's
    // full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
