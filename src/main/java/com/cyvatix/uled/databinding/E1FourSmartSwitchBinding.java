/*
 * Holds typed references to the views of the e1_four_smart_switch layout, so callers reach them
 * without repeated lookups. inflate builds the view tree and hands its root to bind. bind finds
 * each required child by id in a fixed order and passes the results to the private constructor.
 * bind also works on a tree inflated elsewhere. If a required child is absent, bind stops at the
 * first one and throws a NullPointerException naming that id, so no partly filled instance is ever
 * returned. All fields are final and set once, so an instance stays tied to the one tree it was
 * built from.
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

public final class E1FourSmartSwitchBinding implements ViewBinding {
  /**
   * Top of the bound tree, returned by getRoot. bind casts whatever view it receives to
   * LinearLayout, so a tree with a root of another type fails with ClassCastException before any
   * instance is made.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView allOff;

  @NonNull
  public final TextView allOn;

  /**
   * The four numbered image, rename-image and text fields come in parallel sets. Each member is
   * looked up under its own id, so all twelve must exist for bind to succeed.
   */
  @NonNull
  public final ImageView cbLight1;

  @NonNull
  public final ImageView cbLight2;

  @NonNull
  public final ImageView cbLight3;

  @NonNull
  public final ImageView cbLight4;

  @NonNull
  public final CardView controlConfig;

  @NonNull
  public final TextView controlDes;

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
   * No child lookup fills this field. bind stores the root itself here, so it is the same object
   * as rootView and getRoot().
   */
  @NonNull
  public final LinearLayout fourSwitchContent;

  @NonNull
  public final TextView fourSwitchTitle;

  @NonNull
  public final TextView fourSwitchUseButton;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final Guideline guildControl;

  @NonNull
  public final ImageView imgLight1Rename;

  @NonNull
  public final ImageView imgLight2Rename;

  @NonNull
  public final ImageView imgLight3Rename;

  @NonNull
  public final ImageView imgLight4Rename;

  @NonNull
  public final TextView tvLight1;

  @NonNull
  public final TextView tvLight2;

  @NonNull
  public final TextView tvLight3;

  @NonNull
  public final TextView tvLight4;

  private E1FourSmartSwitchBinding(@NonNull LinearLayout rootView, @NonNull TextView allOff,
      @NonNull TextView allOn, @NonNull ImageView cbLight1, @NonNull ImageView cbLight2,
      @NonNull ImageView cbLight3, @NonNull ImageView cbLight4, @NonNull CardView controlConfig,
      @NonNull TextView controlDes, @NonNull TextView fourGroupName, @NonNull TextView fourSwitchB1,
      @NonNull TextView fourSwitchB2, @NonNull TextView fourSwitchB3, @NonNull TextView fourSwitchB4,
      @NonNull TextView fourSwitchB5, @NonNull TextView fourSwitchB6,
      @NonNull ConstraintLayout fourSwitchConfig, @NonNull LinearLayout fourSwitchContent,
      @NonNull TextView fourSwitchTitle, @NonNull TextView fourSwitchUseButton,
      @NonNull Guideline guideline, @NonNull Guideline guildControl,
      @NonNull ImageView imgLight1Rename, @NonNull ImageView imgLight2Rename,
      @NonNull ImageView imgLight3Rename, @NonNull ImageView imgLight4Rename,
      @NonNull TextView tvLight1, @NonNull TextView tvLight2, @NonNull TextView tvLight3,
      @NonNull TextView tvLight4) {
    this.rootView = rootView;
    this.allOff = allOff;
    this.allOn = allOn;
    this.cbLight1 = cbLight1;
    this.cbLight2 = cbLight2;
    this.cbLight3 = cbLight3;
    this.cbLight4 = cbLight4;
    this.controlConfig = controlConfig;
    this.controlDes = controlDes;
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
    this.guildControl = guildControl;
    this.imgLight1Rename = imgLight1Rename;
    this.imgLight2Rename = imgLight2Rename;
    this.imgLight3Rename = imgLight3Rename;
    this.imgLight4Rename = imgLight4Rename;
    this.tvLight1 = tvLight1;
    this.tvLight2 = tvLight2;
    this.tvLight3 = tvLight3;
    this.tvLight4 = tvLight4;
  }

  /**
   * Satisfies ViewBinding by returning the LinearLayout that bind was given.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Parentless form: the root is created detached and gets no layout params from a container until
   * the caller adds it somewhere.
   */
  @NonNull
  public static E1FourSmartSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static E1FourSmartSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater create layout params suited to
    // parent without adding the view. Attachment is left to the explicit step below, and the
    // lookups in bind run on the same tree either way.
    View root = inflater.inflate(R.layout.e1_four_smart_switch, parent, false);
    if (attachToParent) {
      // parent is dereferenced directly here, so it must be non-null whenever attachToParent is
      // true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static E1FourSmartSwitchBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the id of the lookup
    // that failed. The error message below relies on this.
    int id;
    // Each failed lookup breaks out of this block to the throw below, and reaching the return
    // means every required view was found. Lookups run top to bottom, so only the first missing id
    // is reported. For example, if both cb_light_2 and tv_light_4 are absent, the message names
    // cb_light_2.
    missingId: {
      id = R.id.allOff;
      TextView allOff = ViewBindings.findChildViewById(rootView, id);
      if (allOff == null) {
        break missingId;
      }

      id = R.id.allOn;
      TextView allOn = ViewBindings.findChildViewById(rootView, id);
      if (allOn == null) {
        break missingId;
      }

      id = R.id.cb_light_1;
      ImageView cbLight1 = ViewBindings.findChildViewById(rootView, id);
      if (cbLight1 == null) {
        break missingId;
      }

      id = R.id.cb_light_2;
      ImageView cbLight2 = ViewBindings.findChildViewById(rootView, id);
      if (cbLight2 == null) {
        break missingId;
      }

      id = R.id.cb_light_3;
      ImageView cbLight3 = ViewBindings.findChildViewById(rootView, id);
      if (cbLight3 == null) {
        break missingId;
      }

      id = R.id.cb_light_4;
      ImageView cbLight4 = ViewBindings.findChildViewById(rootView, id);
      if (cbLight4 == null) {
        break missingId;
      }

      id = R.id.control_config;
      CardView controlConfig = ViewBindings.findChildViewById(rootView, id);
      if (controlConfig == null) {
        break missingId;
      }

      id = R.id.control_des;
      TextView controlDes = ViewBindings.findChildViewById(rootView, id);
      if (controlDes == null) {
        break missingId;
      }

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

      // This step has no lookup and no null check, and id is left unchanged. A root that is not a
      // LinearLayout fails on this cast with ClassCastException, not with the missing-view
      // message.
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

      id = R.id.guild_control;
      Guideline guildControl = ViewBindings.findChildViewById(rootView, id);
      if (guildControl == null) {
        break missingId;
      }

      id = R.id.img_light_1_rename;
      ImageView imgLight1Rename = ViewBindings.findChildViewById(rootView, id);
      if (imgLight1Rename == null) {
        break missingId;
      }

      id = R.id.img_light_2_rename;
      ImageView imgLight2Rename = ViewBindings.findChildViewById(rootView, id);
      if (imgLight2Rename == null) {
        break missingId;
      }

      id = R.id.img_light_3_rename;
      ImageView imgLight3Rename = ViewBindings.findChildViewById(rootView, id);
      if (imgLight3Rename == null) {
        break missingId;
      }

      id = R.id.img_light_4_rename;
      ImageView imgLight4Rename = ViewBindings.findChildViewById(rootView, id);
      if (imgLight4Rename == null) {
        break missingId;
      }

      id = R.id.tv_light_1;
      TextView tvLight1 = ViewBindings.findChildViewById(rootView, id);
      if (tvLight1 == null) {
        break missingId;
      }

      id = R.id.tv_light_2;
      TextView tvLight2 = ViewBindings.findChildViewById(rootView, id);
      if (tvLight2 == null) {
        break missingId;
      }

      id = R.id.tv_light_3;
      TextView tvLight3 = ViewBindings.findChildViewById(rootView, id);
      if (tvLight3 == null) {
        break missingId;
      }

      id = R.id.tv_light_4;
      TextView tvLight4 = ViewBindings.findChildViewById(rootView, id);
      if (tvLight4 == null) {
        break missingId;
      }

      // rootView and fourSwitchContent receive the same root object here.
      return new E1FourSmartSwitchBinding((LinearLayout) rootView, allOff, allOn, cbLight1, cbLight2,
          cbLight3, cbLight4, controlConfig, controlDes, fourGroupName, fourSwitchB1, fourSwitchB2,
          fourSwitchB3, fourSwitchB4, fourSwitchB5, fourSwitchB6, fourSwitchConfig, fourSwitchContent,
          fourSwitchTitle, fourSwitchUseButton, guideline, guildControl, imgLight1Rename,
          imgLight2Rename, imgLight3Rename, imgLight4Rename, tvLight1, tvLight2, tvLight3, tvLight4);
    }
    // getResourceName gives the full name of the failing id in package:type/entry form, for
    // example ending in id/control_des when that text view is absent. It throws
    // Resources.NotFoundException instead if the id has no resource entry.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout that lacks a required view fails here at bind time, not later at the first use of a
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
