/*
 * Holds typed references to the views of the e1_four_switch layout: text views for a title, a
 * group name, a use button and six numbered buttons, plus a config container and a guideline.
 * inflate creates the tree and passes its root to bind. bind finds each required child by id and
 * then calls the private constructor. A missing child makes bind throw a NullPointerException
 * naming its id, so no instance ever has a null field.
 */
package com.cyvatix.uled.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvatix.uled.R;

public final class E1FourSwitchBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the incoming root to LinearLayout, so another root type fails
   * with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView fourGroupName;

  @NonNull
  public final TextView fourSwitchB1;

  @NonNull
  public final TextView fourSwitchB2;

  @NonNull
  public final TextView fourSwitchB3;

  @NonNull
  public final TextView fourSwitchB4;

  @NonNull
  public final TextView fourSwitchB5;

  @NonNull
  public final TextView fourSwitchB6;

  @NonNull
  public final ConstraintLayout fourSwitchConfig;

  /**
   * Filled from the root itself rather than by an id lookup, so it is the same object as rootView.
   */
  @NonNull
  public final LinearLayout fourSwitchContent;

  @NonNull
  public final TextView fourSwitchTitle;

  @NonNull
  public final TextView fourSwitchUseButton;

  @NonNull
  public final Guideline guideline;

  /**
   * Reached only from bind, once every lookup has succeeded.
   */
  private E1FourSwitchBinding(@NonNull LinearLayout rootView, @NonNull TextView fourGroupName,
      @NonNull TextView fourSwitchB1, @NonNull TextView fourSwitchB2, @NonNull TextView fourSwitchB3,
      @NonNull TextView fourSwitchB4, @NonNull TextView fourSwitchB5, @NonNull TextView fourSwitchB6,
      @NonNull ConstraintLayout fourSwitchConfig, @NonNull LinearLayout fourSwitchContent,
      @NonNull TextView fourSwitchTitle, @NonNull TextView fourSwitchUseButton,
      @NonNull Guideline guideline) {
    this.rootView = rootView;
    this.fourGroupName = fourGroupName;
    this.fourSwitchB1 = fourSwitchB1;
    this.fourSwitchB2 = fourSwitchB2;
    this.fourSwitchB3 = fourSwitchB3;
    this.fourSwitchB4 = fourSwitchB4;
    this.fourSwitchB5 = fourSwitchB5;
    this.fourSwitchB6 = fourSwitchB6;
    this.fourSwitchConfig = fourSwitchConfig;
    this.fourSwitchContent = fourSwitchContent;
    this.fourSwitchTitle = fourSwitchTitle;
    this.fourSwitchUseButton = fourSwitchUseButton;
    this.guideline = guideline;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static E1FourSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static E1FourSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout params for parent without
    // adding it. The view is added afterwards only when attachToParent is true, and parent must
    // then be non-null because it is used directly.
    View root = inflater.inflate(R.layout.e1_four_switch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any tree rooted at a LinearLayout that contains all the ids below, not only one made
   * by inflate.
   */
  @NonNull
  public static E1FourSwitchBinding bind(@NonNull View rootView) {
    // Kept outside the block so that after a break it still names the lookup that failed.
    int id;
    // A break from any null check jumps past the return to the throw. The checks run in order, so
    // when several views are missing only the first is reported; for example, with four_switch_b3
    // and guideline both absent, the message names four_switch_b3.
    missingId: {
      id = R.id.four_group_name;
      TextView fourGroupName = ViewBindings.findChildViewById(rootView, id);
      if (fourGroupName == null) {
        break missingId;
      }

      id = R.id.four_switch_b1;
      TextView fourSwitchB1 = ViewBindings.findChildViewById(rootView, id);
      if (fourSwitchB1 == null) {
        break missingId;
      }

      id = R.id.four_switch_b2;
      TextView fourSwitchB2 = ViewBindings.findChildViewById(rootView, id);
      if (fourSwitchB2 == null) {
        break missingId;
      }

      id = R.id.four_switch_b3;
      TextView fourSwitchB3 = ViewBindings.findChildViewById(rootView, id);
      if (fourSwitchB3 == null) {
        break missingId;
      }

      id = R.id.four_switch_b4;
      TextView fourSwitchB4 = ViewBindings.findChildViewById(rootView, id);
      if (fourSwitchB4 == null) {
        break missingId;
      }

      id = R.id.four_switch_b5;
      TextView fourSwitchB5 = ViewBindings.findChildViewById(rootView, id);
      if (fourSwitchB5 == null) {
        break missingId;
      }

      id = R.id.four_switch_b6;
      TextView fourSwitchB6 = ViewBindings.findChildViewById(rootView, id);
      if (fourSwitchB6 == null) {
        break missingId;
      }

      id = R.id.four_switch_config;
      ConstraintLayout fourSwitchConfig = ViewBindings.findChildViewById(rootView, id);
      if (fourSwitchConfig == null) {
        break missingId;
      }

      // No lookup or null check here, and id keeps its previous value. A root of the wrong type
      // fails on this cast, not through the missing-view message.
      LinearLayout fourSwitchContent = (LinearLayout) rootView;

      id = R.id.four_switch_title;
      TextView fourSwitchTitle = ViewBindings.findChildViewById(rootView, id);
      if (fourSwitchTitle == null) {
        break missingId;
      }

      id = R.id.four_switch_use_button;
      TextView fourSwitchUseButton = ViewBindings.findChildViewById(rootView, id);
      if (fourSwitchUseButton == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      return new E1FourSwitchBinding((LinearLayout) rootView, fourGroupName, fourSwitchB1,
          fourSwitchB2, fourSwitchB3, fourSwitchB4, fourSwitchB5, fourSwitchB6, fourSwitchConfig,
          fourSwitchContent, fourSwitchTitle, fourSwitchUseButton, guideline);
    }
    // Resolves the failing id to its full package:type/entry name, for example one ending in
    // id/four_switch_title. getResourceName throws Resources.NotFoundException instead if the id
    // has no entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
