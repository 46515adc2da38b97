/*
 * Holds typed references to the views of the e1_one_smart_switch layout, which has a single light
 * where the four-light variant has four: one image, rename image and text, plus all-on and all-off
 * texts, a control card and a config container. inflate creates the tree from that layout and
 * hands the root to bind. bind looks up each required child by id in order, then builds the
 * instance through the private constructor. If any child is missing, bind throws a
 * NullPointerException naming the first missing id instead of returning.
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

public final class E1OneSmartSwitchBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the incoming root to LinearLayout, so a tree with another root
   * type fails with ClassCastException.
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
  public final CardView controlConfig;

  @NonNull
  public final TextView controlDes;

  @NonNull
  public final TextView fourSwitchB1;

  @NonNull
  public final ConstraintLayout fourSwitchConfig;

  /**
   * Assigned from the root itself, not found by id, so it is the same object as rootView and
   * getRoot().
   */
  @NonNull
  public final LinearLayout fourSwitchContent;

  @NonNull
  public final TextView fourSwitchTitle;

  @NonNull
  public final TextView fourSwitchUseButton;

  @NonNull
  public final Guideline guildControl;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView imgLight1Rename;

  @NonNull
  public final TextView tvLight1;

  /**
   * Private, so instances come only from bind, after all fourteen child lookups have returned
   * non-null.
   */
  private E1OneSmartSwitchBinding(@NonNull LinearLayout rootView, @NonNull TextView allOff,
      @NonNull TextView allOn, @NonNull ImageView cbLight1, @NonNull CardView controlConfig,
      @NonNull TextView controlDes, @NonNull TextView fourSwitchB1,
      @NonNull ConstraintLayout fourSwitchConfig, @NonNull LinearLayout fourSwitchContent,
      @NonNull TextView fourSwitchTitle, @NonNull TextView fourSwitchUseButton,
      @NonNull Guideline guildControl, @NonNull ImageView imageView2,
      @NonNull ImageView imgLight1Rename, @NonNull TextView tvLight1) {
    this.rootView = rootView;
    this.allOff = allOff;
    this.allOn = allOn;
    this.cbLight1 = cbLight1;
    this.controlConfig = controlConfig;
    this.controlDes = controlDes;
    this.fourSwitchB1 = fourSwitchB1;
    this.fourSwitchConfig = fourSwitchConfig;
    this.fourSwitchContent = fourSwitchContent;
    this.fourSwitchTitle = fourSwitchTitle;
    this.fourSwitchUseButton = fourSwitchUseButton;
    this.guildControl = guildControl;
    this.imageView2 = imageView2;
    this.imgLight1Rename = imgLight1Rename;
    this.tvLight1 = tvLight1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static E1OneSmartSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is detached and has no container layout params until the caller
    // adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static E1OneSmartSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so parent only shapes the root's layout params.
    // Attachment happens in the next step, which needs parent to be non-null when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.e1_one_smart_switch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any tree rooted at a LinearLayout that holds every id below, whether or not inflate
   * produced it.
   */
  @NonNull
  public static E1OneSmartSwitchBinding bind(@NonNull View rootView) {
    // Lives outside the labeled block so that after a break it still holds the id that was not
    // found.
    int id;
    // Each null check breaks to the throw after this block. Lookups run in order, so if imageView2
    // and tv_light_1 are both absent, only imageView2 is named.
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

      id = R.id.four_switch_b1;
      TextView fourSwitchB1 = ViewBindings.findChildViewById(rootView, id);
      if (fourSwitchB1 == null) {
        break missingId;
      }

      id = R.id.four_switch_config;
      ConstraintLayout fourSwitchConfig = ViewBindings.findChildViewById(rootView, id);
      if (fourSwitchConfig == null) {
        break missingId;
      }

      // id is not updated and nothing is checked here. A non-LinearLayout root fails on this cast
      // with ClassCastException, not with the missing-view message.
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

      id = R.id.guild_control;
      Guideline guildControl = ViewBindings.findChildViewById(rootView, id);
      if (guildControl == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.img_light_1_rename;
      ImageView imgLight1Rename = ViewBindings.findChildViewById(rootView, id);
      if (imgLight1Rename == null) {
        break missingId;
      }

      id = R.id.tv_light_1;
      TextView tvLight1 = ViewBindings.findChildViewById(rootView, id);
      if (tvLight1 == null) {
        break missingId;
      }

      // rootView and fourSwitchContent both receive the same root object.
      return new E1OneSmartSwitchBinding((LinearLayout) rootView, allOff, allOn, cbLight1,
          controlConfig, controlDes, fourSwitchB1, fourSwitchConfig, fourSwitchContent,
          fourSwitchTitle, fourSwitchUseButton, guildControl, imageView2, imgLight1Rename, tvLight1);
    }
    // Turns the failing id into its package:type/entry name, for example one ending in
    // id/guild_control. getResourceName throws Resources.NotFoundException if the id has no
    // resource entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
