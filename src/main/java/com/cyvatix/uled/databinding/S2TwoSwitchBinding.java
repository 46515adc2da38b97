/*
 * Holds typed references to the views of the s2_two_switch layout. inflate builds the tree and
 * calls bind, which takes the root itself as fourSwitchContent. bind then finds each remaining
 * required child by id, in order, and hands them to the private constructor. A missing child stops
 * binding with a NullPointerException that names its id, and every field is final once set.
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

public final class S2TwoSwitchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView; bind fills it by casting the root, not by an id lookup.
   */
  @NonNull
  public final LinearLayout fourSwitchContent;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final TextView twoSwitchB1;

  @NonNull
  public final TextView twoSwitchB2;

  @NonNull
  public final ConstraintLayout twoSwitchConfig;

  @NonNull
  public final TextView twoSwitchTitle;

  @NonNull
  public final TextView twoSwitchUseButton;

  private S2TwoSwitchBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout fourSwitchContent, @NonNull Guideline guideline,
      @NonNull TextView twoSwitchB1, @NonNull TextView twoSwitchB2,
      @NonNull ConstraintLayout twoSwitchConfig, @NonNull TextView twoSwitchTitle,
      @NonNull TextView twoSwitchUseButton) {
    this.rootView = rootView;
    this.fourSwitchContent = fourSwitchContent;
    this.guideline = guideline;
    this.twoSwitchB1 = twoSwitchB1;
    this.twoSwitchB2 = twoSwitchB2;
    this.twoSwitchConfig = twoSwitchConfig;
    this.twoSwitchTitle = twoSwitchTitle;
    this.twoSwitchUseButton = twoSwitchUseButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static S2TwoSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static S2TwoSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed to false here, so parent only supplies layout params; addView below
    // does the attaching and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.s2_two_switch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static S2TwoSwitchBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a LinearLayout throws
      // ClassCastException before any missing-id check, and no id is recorded for it.
      LinearLayout fourSwitchContent = (LinearLayout) rootView;

      // Lookup order decides which id is reported: if both two_switch_b_1 and two_switch_title are
      // absent, checking stops at two_switch_b_1 and only that name appears.
      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, R.id.guideline);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.two_switch_b_1;
      TextView twoSwitchB1 = ViewBindings.findChildViewById(rootView, R.id.two_switch_b_1);
      if (twoSwitchB1 == null) {
        break missingId;
      }

      id = R.id.two_switch_b_2;
      TextView twoSwitchB2 = ViewBindings.findChildViewById(rootView, R.id.two_switch_b_2);
      if (twoSwitchB2 == null) {
        break missingId;
      }

      id = R.id.two_switch_config;
      ConstraintLayout twoSwitchConfig = ViewBindings.findChildViewById(rootView, R.id.two_switch_config);
      if (twoSwitchConfig == null) {
        break missingId;
      }

      id = R.id.two_switch_title;
      TextView twoSwitchTitle = ViewBindings.findChildViewById(rootView, R.id.two_switch_title);
      if (twoSwitchTitle == null) {
        break missingId;
      }

      id = R.id.two_switch_use_button;
      TextView twoSwitchUseButton = ViewBindings.findChildViewById(rootView, R.id.two_switch_use_button);
      if (twoSwitchUseButton == null) {
        break missingId;
      }

      return new S2TwoSwitchBinding((LinearLayout) rootView, fourSwitchContent, guideline,
          twoSwitchB1, twoSwitchB2, twoSwitchConfig, twoSwitchTitle, twoSwitchUseButton);
    }
    // Reached only after a break, and every break follows an assignment to id, so id here is
    // always a looked-up id that getResourceName can resolve to a package:type/entry string.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
