/*
 * Binds the four_switch layout. inflate creates a LinearLayout tree, and bind finds a group-name
 * view, six numbered text views, a ConstraintLayout config area, title and use-button text views,
 * and a guideline, then stores them beside the root. fourSwitchContent is set from the root
 * itself, so it and getRoot refer to one view. If any looked-up child is missing, bind throws
 * NullPointerException with that child's resource name rather than return a partial binding. The
 * root must be a LinearLayout, since bind casts it twice.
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

public final class FourSwitchBinding implements ViewBinding {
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
   * Aliases rootView; bind fills it from the root, not by id.
   */
  @NonNull
  public final LinearLayout fourSwitchContent;

  @NonNull
  public final TextView fourSwitchTitle;

  @NonNull
  public final TextView fourSwitchUseButton;

  /**
   * A ConstraintLayout helper rather than a visible widget, yet bind requires it like the other
   * views, so removing it from the layout makes bind throw.
   */
  @NonNull
  public final Guideline guideline;

  /**
   * Private; bind is the only caller. It passes eleven checked children plus the root twice, once
   * as rootView and once as fourSwitchContent.
   */
  private FourSwitchBinding(@NonNull LinearLayout rootView, @NonNull TextView fourGroupName,
      @NonNull TextView fourSwitchB1, @NonNull TextView fourSwitchB2,
      @NonNull TextView fourSwitchB3, @NonNull TextView fourSwitchB4,
      @NonNull TextView fourSwitchB5, @NonNull TextView fourSwitchB6,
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
  public static FourSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and false: detached, with no parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FourSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only supplies layout params here, because attaching is left to the next step.
    View root = inflater.inflate(R.layout.four_switch, parent, false);
    // Attaching calls addView on parent directly, so a true flag needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FourSwitchBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Lookups follow field order, four_group_name first and guideline last. For example, if both
      // four_switch_b4 and guideline are absent, the message names four_switch_b4.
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
      // The config area is typed as ConstraintLayout, so a layout that declares this id with
      // another view type breaks the binding.
      ConstraintLayout fourSwitchConfig = ViewBindings.findChildViewById(rootView, id);
      if (fourSwitchConfig == null) {
        break missingId;
      }

      // A cast with no missing-id check; a root that is not a LinearLayout throws
      // ClassCastException here, before the remaining lookups run.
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

      // The guideline is the last required view; the binding is built only after it is found.
      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      return new FourSwitchBinding((LinearLayout) rootView, fourGroupName, fourSwitchB1,
          fourSwitchB2, fourSwitchB3, fourSwitchB4, fourSwitchB5, fourSwitchB6, fourSwitchConfig,
          fourSwitchContent, fourSwitchTitle, fourSwitchUseButton, guideline);
    }
    // id still holds the failed lookup's resource id, and getResourceName expands it into the
    // package:type/entry form shown in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
