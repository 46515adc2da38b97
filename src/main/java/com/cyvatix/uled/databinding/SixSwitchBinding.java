/*
 * Binds the six_switch layout, whose root is a LinearLayout, into a holder with one typed field
 * for each of its sixteen named views. Among them are nine TextViews numbered b1 to b9, two
 * Guidelines and a ConstraintLayout config area. The inflate methods create the tree and pass its
 * root to bind. bind resolves the children by id in a fixed order and returns the filled holder,
 * or throws for the first id it cannot find. One field is not looked up at all: the content field
 * is the root view itself.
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

public final class SixSwitchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final Guideline guideline3;

  @NonNull
  public final TextView sixSwitchB1;

  @NonNull
  public final TextView sixSwitchB2;

  @NonNull
  public final TextView sixSwitchB3;

  @NonNull
  public final TextView sixSwitchB4;

  @NonNull
  public final TextView sixSwitchB5;

  @NonNull
  public final TextView sixSwitchB6;

  @NonNull
  public final TextView sixSwitchB7;

  @NonNull
  public final TextView sixSwitchB8;

  @NonNull
  public final TextView sixSwitchB9;

  @NonNull
  public final ConstraintLayout sixSwitchConfig;

  /**
   * This field does not come from a child lookup. bind assigns the root view here, so calls made
   * through this field and through getRoot reach the same LinearLayout.
   */
  @NonNull
  public final LinearLayout sixSwitchContent;

  @NonNull
  public final TextView sixSwitchTitle;

  @NonNull
  public final TextView sixSwitchUseButton;

  @NonNull
  public final TextView tvGroupConfig;

  private SixSwitchBinding(@NonNull LinearLayout rootView, @NonNull Guideline guideline2,
      @NonNull Guideline guideline3, @NonNull TextView sixSwitchB1, @NonNull TextView sixSwitchB2,
      @NonNull TextView sixSwitchB3, @NonNull TextView sixSwitchB4, @NonNull TextView sixSwitchB5,
      @NonNull TextView sixSwitchB6, @NonNull TextView sixSwitchB7, @NonNull TextView sixSwitchB8,
      @NonNull TextView sixSwitchB9, @NonNull ConstraintLayout sixSwitchConfig,
      @NonNull LinearLayout sixSwitchContent, @NonNull TextView sixSwitchTitle,
      @NonNull TextView sixSwitchUseButton, @NonNull TextView tvGroupConfig) {
    this.rootView = rootView;
    this.guideline2 = guideline2;
    this.guideline3 = guideline3;
    this.sixSwitchB1 = sixSwitchB1;
    this.sixSwitchB2 = sixSwitchB2;
    this.sixSwitchB3 = sixSwitchB3;
    this.sixSwitchB4 = sixSwitchB4;
    this.sixSwitchB5 = sixSwitchB5;
    this.sixSwitchB6 = sixSwitchB6;
    this.sixSwitchB7 = sixSwitchB7;
    this.sixSwitchB8 = sixSwitchB8;
    this.sixSwitchB9 = sixSwitchB9;
    this.sixSwitchConfig = sixSwitchConfig;
    this.sixSwitchContent = sixSwitchContent;
    this.sixSwitchTitle = sixSwitchTitle;
    this.sixSwitchUseButton = sixSwitchUseButton;
    this.tvGroupConfig = tvGroupConfig;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SixSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the layout detached, with no parent to supply layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SixSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument keeps inflate returning the layout's own root; attaching is done
    // separately below and needs a non-null parent.
    View root = inflater.inflate(R.layout.six_switch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SixSwitchBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // A missing view breaks out of this labeled block, leaving id set to the last id tried; only a
    // full pass reaches the return inside it. For example, if b4 and the title were both absent,
    // the lookups stop at b4 and the error names only b4.
    missingId: {
      // The Guideline lookups come first, so a layout lacking a guideline is reported before any
      // of the numbered text views.
      id = R.id.guideline2;
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.guideline3;
      Guideline guideline3 = ViewBindings.findChildViewById(rootView, id);
      if (guideline3 == null) {
        break missingId;
      }

      id = R.id.six_switch_b1;
      TextView sixSwitchB1 = ViewBindings.findChildViewById(rootView, id);
      if (sixSwitchB1 == null) {
        break missingId;
      }

      id = R.id.six_switch_b2;
      TextView sixSwitchB2 = ViewBindings.findChildViewById(rootView, id);
      if (sixSwitchB2 == null) {
        break missingId;
      }

      id = R.id.six_switch_b3;
      TextView sixSwitchB3 = ViewBindings.findChildViewById(rootView, id);
      if (sixSwitchB3 == null) {
        break missingId;
      }

      id = R.id.six_switch_b4;
      TextView sixSwitchB4 = ViewBindings.findChildViewById(rootView, id);
      if (sixSwitchB4 == null) {
        break missingId;
      }

      id = R.id.six_switch_b5;
      TextView sixSwitchB5 = ViewBindings.findChildViewById(rootView, id);
      if (sixSwitchB5 == null) {
        break missingId;
      }

      id = R.id.six_switch_b6;
      TextView sixSwitchB6 = ViewBindings.findChildViewById(rootView, id);
      if (sixSwitchB6 == null) {
        break missingId;
      }

      id = R.id.six_switch_b7;
      TextView sixSwitchB7 = ViewBindings.findChildViewById(rootView, id);
      if (sixSwitchB7 == null) {
        break missingId;
      }

      id = R.id.six_switch_b8;
      TextView sixSwitchB8 = ViewBindings.findChildViewById(rootView, id);
      if (sixSwitchB8 == null) {
        break missingId;
      }

      id = R.id.six_switch_b9;
      TextView sixSwitchB9 = ViewBindings.findChildViewById(rootView, id);
      if (sixSwitchB9 == null) {
        break missingId;
      }

      id = R.id.six_switch_config;
      ConstraintLayout sixSwitchConfig = ViewBindings.findChildViewById(rootView, id);
      if (sixSwitchConfig == null) {
        break missingId;
      }

      // ViewBindings.findChildViewById searches only below rootView, so the root cannot be found
      // by id. The root is cast and used directly instead, and this cast throws ClassCastException
      // if the root is not a LinearLayout.
      LinearLayout sixSwitchContent = (LinearLayout) rootView;

      id = R.id.six_switch_title;
      TextView sixSwitchTitle = ViewBindings.findChildViewById(rootView, id);
      if (sixSwitchTitle == null) {
        break missingId;
      }

      id = R.id.six_switch_use_button;
      TextView sixSwitchUseButton = ViewBindings.findChildViewById(rootView, id);
      if (sixSwitchUseButton == null) {
        break missingId;
      }

      id = R.id.tv_group_config;
      TextView tvGroupConfig = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupConfig == null) {
        break missingId;
      }

      // rootView is cast again here; it is the same object already held in sixSwitchContent.
      return new SixSwitchBinding((LinearLayout) rootView, guideline2, guideline3, sixSwitchB1,
          sixSwitchB2, sixSwitchB3, sixSwitchB4, sixSwitchB5, sixSwitchB6, sixSwitchB7,
          sixSwitchB8, sixSwitchB9, sixSwitchConfig, sixSwitchContent, sixSwitchTitle,
          sixSwitchUseButton, tvGroupConfig);
    }
    // getResourceName turns the failing numeric id into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
