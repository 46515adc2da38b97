/*
 * Holds typed references to the views of the activity_card_switch layout: a root LinearLayout
 * holding insert and unplug sections, each a ConstraintLayout with image and text views, plus a
 * confirm control and an icon row. Both inflate overloads funnel into bind, which searches for
 * eleven children by id in a fixed order. bind builds the instance only when every one is present.
 * If any is absent, it throws a NullPointerException carrying that child's resource name, so
 * callers never see a partly filled binding.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvatix.uled.R;

public final class ActivityCardSwitchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as TextView, so it offers only TextView methods even though its id reads as a button.
   */
  @NonNull
  public final TextView confirmButton;

  @NonNull
  public final LinearLayout iconLayout;

  @NonNull
  public final ImageView imgCardSwitch;

  @NonNull
  public final ImageView imgInsertTo;

  @NonNull
  public final ImageView imgUnplugTo;

  /**
   * Found by id like the other children, so it is stored as a separate field even though it sits
   * beneath the root LinearLayout.
   */
  @NonNull
  public final ConstraintLayout insertLayout;

  @NonNull
  public final TextView tvInsertCard;

  @NonNull
  public final TextView tvInsertScene;

  @NonNull
  public final TextView tvUnplugCard;

  @NonNull
  public final TextView tvUnplugScene;

  @NonNull
  public final ConstraintLayout unplugLayout;

  private ActivityCardSwitchBinding(@NonNull LinearLayout rootView,
      @NonNull TextView confirmButton, @NonNull LinearLayout iconLayout,
      @NonNull ImageView imgCardSwitch, @NonNull ImageView imgInsertTo,
      @NonNull ImageView imgUnplugTo, @NonNull ConstraintLayout insertLayout,
      @NonNull TextView tvInsertCard, @NonNull TextView tvInsertScene,
      @NonNull TextView tvUnplugCard, @NonNull TextView tvUnplugScene,
      @NonNull ConstraintLayout unplugLayout) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.iconLayout = iconLayout;
    this.imgCardSwitch = imgCardSwitch;
    this.imgInsertTo = imgInsertTo;
    this.imgUnplugTo = imgUnplugTo;
    this.insertLayout = insertLayout;
    this.tvInsertCard = tvInsertCard;
    this.tvInsertScene = tvInsertScene;
    this.tvUnplugCard = tvUnplugCard;
    this.tvUnplugScene = tvUnplugScene;
    this.unplugLayout = unplugLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCardSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCardSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching. When attachToParent is true the root is added to parent
    // afterwards, which then must not be null.
    View root = inflater.inflate(R.layout.activity_card_switch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCardSwitchBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Ids here use underscores while fields use camel case, so a missing confirmButton is
      // reported as confirm_button by getResourceName below. Because each step assigns id first,
      // the report always names the first absent view in this sequence.
      id = R.id.confirm_button;
      TextView confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.icon_layout;
      LinearLayout iconLayout = ViewBindings.findChildViewById(rootView, id);
      if (iconLayout == null) {
        break missingId;
      }

      id = R.id.img_card_switch;
      ImageView imgCardSwitch = ViewBindings.findChildViewById(rootView, id);
      if (imgCardSwitch == null) {
        break missingId;
      }

      id = R.id.img_insert_to;
      ImageView imgInsertTo = ViewBindings.findChildViewById(rootView, id);
      if (imgInsertTo == null) {
        break missingId;
      }

      id = R.id.img_unplug_to;
      ImageView imgUnplugTo = ViewBindings.findChildViewById(rootView, id);
      if (imgUnplugTo == null) {
        break missingId;
      }

      id = R.id.insert_layout;
      ConstraintLayout insertLayout = ViewBindings.findChildViewById(rootView, id);
      if (insertLayout == null) {
        break missingId;
      }

      id = R.id.tv_insert_card;
      TextView tvInsertCard = ViewBindings.findChildViewById(rootView, id);
      if (tvInsertCard == null) {
        break missingId;
      }

      id = R.id.tv_insert_scene;
      TextView tvInsertScene = ViewBindings.findChildViewById(rootView, id);
      if (tvInsertScene == null) {
        break missingId;
      }

      id = R.id.tv_unplug_card;
      TextView tvUnplugCard = ViewBindings.findChildViewById(rootView, id);
      if (tvUnplugCard == null) {
        break missingId;
      }

      id = R.id.tv_unplug_scene;
      TextView tvUnplugScene = ViewBindings.findChildViewById(rootView, id);
      if (tvUnplugScene == null) {
        break missingId;
      }

      id = R.id.unplug_layout;
      ConstraintLayout unplugLayout = ViewBindings.findChildViewById(rootView, id);
      // Checked last, so unplug_layout is reported only when the ten earlier views were all found.
      if (unplugLayout == null) {
        break missingId;
      }

      // The root cast requires bind to receive a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ActivityCardSwitchBinding((LinearLayout) rootView, confirmButton, iconLayout,
          imgCardSwitch, imgInsertTo, imgUnplugTo, insertLayout, tvInsertCard, tvInsertScene,
          tvUnplugCard, tvUnplugScene, unplugLayout);
    }
    // Only reached through a break, with id set to the missing view's resource id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
