/*
 * Holds direct, typed references to the views of the s2_two_smart_switch layout, so callers can
 * reach them without repeated lookups. Either inflate overload builds the view tree and hands its
 * root to bind. bind finds each required child by id in a fixed order and passes them all to the
 * private constructor. Callers may also call bind directly on a tree they inflated themselves.
 * Every field is final and set once, and bind throws a NullPointerException naming the first id it
 * cannot find, so a layout that lacks a view fails at bind time.
 */
package com.cyvatix.uled.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvatix.uled.R;

/**
 * Instances come only from bind, since the constructor is private; getRoot satisfies ViewBinding
 * and returns the LinearLayout at the top of the tree.
 */
public final class S2TwoSmartSwitchBinding implements ViewBinding {
  /**
   * Top of the inflated tree; the same object is also exposed publicly as fourSwitchContent.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView allOff;

  @NonNull
  public final TextView allOn;

  @NonNull
  public final ImageView cbLight1;

  @NonNull
  public final ImageView cbLight2;

  @NonNull
  public final CardView controlConfig;

  @NonNull
  public final TextView controlDes;

  @NonNull
  public final TextView fourSwitchB1;

  @NonNull
  public final TextView fourSwitchB2;

  @NonNull
  public final ConstraintLayout fourSwitchConfig;

  /**
   * Not looked up by id: bind assigns the root itself here, so this field and getRoot() return one
   * and the same LinearLayout.
   */
  @NonNull
  public final LinearLayout fourSwitchContent;

  @NonNull
  public final TextView fourSwitchTitle;

  @NonNull
  public final TextView fourSwitchUseButton;

  /**
   * Both Guideline fields are looked up and required like every other child, even though a
   * Guideline draws nothing, so removing one from the layout makes bind throw.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final Guideline guildControl;

  @NonNull
  public final ImageView imgLight1Rename;

  @NonNull
  public final ImageView imgLight2Rename;

  @NonNull
  public final TextView tvLight1;

  @NonNull
  public final TextView tvLight2;

  /**
   * Only stores the references; all checks happen in bind, which is its only caller.
   */
  private S2TwoSmartSwitchBinding(@NonNull LinearLayout rootView, @NonNull TextView allOff,
      @NonNull TextView allOn, @NonNull ImageView cbLight1, @NonNull ImageView cbLight2,
      @NonNull CardView controlConfig, @NonNull TextView controlDes,
      @NonNull TextView fourSwitchB1, @NonNull TextView fourSwitchB2,
      @NonNull ConstraintLayout fourSwitchConfig, @NonNull LinearLayout fourSwitchContent,
      @NonNull TextView fourSwitchTitle, @NonNull TextView fourSwitchUseButton,
      @NonNull Guideline guideline, @NonNull Guideline guildControl,
      @NonNull ImageView imgLight1Rename, @NonNull ImageView imgLight2Rename,
      @NonNull TextView tvLight1, @NonNull TextView tvLight2) {
    this.rootView = rootView;
    this.allOff = allOff;
    this.allOn = allOn;
    this.cbLight1 = cbLight1;
    this.cbLight2 = cbLight2;
    this.controlConfig = controlConfig;
    this.controlDes = controlDes;
    this.fourSwitchB1 = fourSwitchB1;
    this.fourSwitchB2 = fourSwitchB2;
    this.fourSwitchConfig = fourSwitchConfig;
    this.fourSwitchContent = fourSwitchContent;
    this.fourSwitchTitle = fourSwitchTitle;
    this.fourSwitchUseButton = fourSwitchUseButton;
    this.guideline = guideline;
    this.guildControl = guildControl;
    this.imgLight1Rename = imgLight1Rename;
    this.imgLight2Rename = imgLight2Rename;
    this.tvLight1 = tvLight1;
    this.tvLight2 = tvLight2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container; use the
   * three-argument form when the view will sit inside a known ViewGroup.
   */
  @NonNull
  public static S2TwoSmartSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent to inflate while forcing attachToRoot to false lets the inflater build layout
   * params for that parent without adding the view. The view is added afterwards only if
   * attachToParent is true, so parent must then be non-null or addView throws.
   */
  @NonNull
  public static S2TwoSmartSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.s2_two_smart_switch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attach, so a missing child throws after the root has already been
    // added to parent.
    return bind(root);
  }

  /**
   * Checks children in field order and stops at the first absent one. For example, if allOff and
   * allOn resolve but cb_light_1 does not, id is left at R.id.cb_light_1 and the exception names
   * that view; lookups search below rootView, not rootView itself.
   */
  @NonNull
  public static S2TwoSmartSwitchBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Leaving this labeled block with break is the only way to reach the throw below; a full match
    // returns from inside it.
    missingId: {
      id = R.id.allOff;
      TextView allOff = ViewBindings.findChildViewById(rootView, R.id.allOff);
      if (allOff == null) {
        break missingId;
      }

      id = R.id.allOn;
      TextView allOn = ViewBindings.findChildViewById(rootView, R.id.allOn);
      if (allOn == null) {
        break missingId;
      }

      id = R.id.cb_light_1;
      ImageView cbLight1 = ViewBindings.findChildViewById(rootView, R.id.cb_light_1);
      if (cbLight1 == null) {
        break missingId;
      }

      id = R.id.cb_light_2;
      ImageView cbLight2 = ViewBindings.findChildViewById(rootView, R.id.cb_light_2);
      if (cbLight2 == null) {
        break missingId;
      }

      id = R.id.control_config;
      CardView controlConfig = ViewBindings.findChildViewById(rootView, R.id.control_config);
      if (controlConfig == null) {
        break missingId;
      }

      id = R.id.control_des;
      TextView controlDes = ViewBindings.findChildViewById(rootView, R.id.control_des);
      if (controlDes == null) {
        break missingId;
      }

      id = R.id.four_switch_b_1;
      TextView fourSwitchB1 = ViewBindings.findChildViewById(rootView, R.id.four_switch_b_1);
      if (fourSwitchB1 == null) {
        break missingId;
      }

      id = R.id.four_switch_b_2;
      TextView fourSwitchB2 = ViewBindings.findChildViewById(rootView, R.id.four_switch_b_2);
      if (fourSwitchB2 == null) {
        break missingId;
      }

      id = R.id.four_switch_config;
      ConstraintLayout fourSwitchConfig = ViewBindings.findChildViewById(rootView, R.id.four_switch_config);
      if (fourSwitchConfig == null) {
        break missingId;
      }

      // The root itself becomes fourSwitchContent, so there is no lookup or null check and id
      // keeps its previous value. A root that is not a LinearLayout throws ClassCastException here
      // rather than the missing-view error.
      LinearLayout fourSwitchContent = (LinearLayout) rootView;

      id = R.id.four_switch_title;
      TextView fourSwitchTitle = ViewBindings.findChildViewById(rootView, R.id.four_switch_title);
      if (fourSwitchTitle == null) {
        break missingId;
      }

      id = R.id.four_switch_use_button;
      TextView fourSwitchUseButton = ViewBindings.findChildViewById(rootView, R.id.four_switch_use_button);
      if (fourSwitchUseButton == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, R.id.guideline);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.guild_control;
      Guideline guildControl = ViewBindings.findChildViewById(rootView, R.id.guild_control);
      if (guildControl == null) {
        break missingId;
      }

      id = R.id.img_light_1_rename;
      ImageView imgLight1Rename = ViewBindings.findChildViewById(rootView, R.id.img_light_1_rename);
      if (imgLight1Rename == null) {
        break missingId;
      }

      id = R.id.img_light_2_rename;
      ImageView imgLight2Rename = ViewBindings.findChildViewById(rootView, R.id.img_light_2_rename);
      if (imgLight2Rename == null) {
        break missingId;
      }

      id = R.id.tv_light_1;
      TextView tvLight1 = ViewBindings.findChildViewById(rootView, R.id.tv_light_1);
      if (tvLight1 == null) {
        break missingId;
      }

      id = R.id.tv_light_2;
      TextView tvLight2 = ViewBindings.findChildViewById(rootView, R.id.tv_light_2);
      if (tvLight2 == null) {
        break missingId;
      }

      return new S2TwoSmartSwitchBinding((LinearLayout) rootView, allOff, allOn, cbLight1, cbLight2,
          controlConfig, controlDes, fourSwitchB1, fourSwitchB2, fourSwitchConfig, fourSwitchContent,
          fourSwitchTitle, fourSwitchUseButton, guideline, guildControl, imgLight1Rename,
          imgLight2Rename, tvLight1, tvLight2);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
