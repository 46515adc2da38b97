/*
 * Binds the super_setting_scene_item layout, resolving a CheckBox, two images, four text views and
 * an inner layout under the root ConstraintLayout. The inflate overloads build the tree from the
 * layout and call bind; bind fetches every child by id in a fixed order and builds the binding
 * only when none is missing, otherwise it throws naming the absent view.
 */
package com.cyvatix.uled.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvatix.uled.R;

public final class SuperSettingSceneItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The lookup assigns straight to CheckBox, so the view under super_timed_scene_check must be a
   * CheckBox or subclass; a different class throws ClassCastException inside bind.
   */
  @NonNull
  public final CheckBox superTimedSceneCheck;

  @NonNull
  public final ImageView superTimedSceneClockImg;

  @NonNull
  public final TextView superTimedSceneDate;

  @NonNull
  public final ImageView superTimedSceneSetImg;

  @NonNull
  public final TextView superTimedSceneStatus;

  @NonNull
  public final TextView superTimedSceneTime;

  @NonNull
  public final TextView superTimedSceneWeek;

  @NonNull
  public final ConstraintLayout superTimerLayout;

  /**
   * Four TextView parameters are adjacent, such as date, status, time and week, so a swap in the
   * call from bind would compile and silently mix up which text view each field holds.
   */
  private SuperSettingSceneItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox superTimedSceneCheck, @NonNull ImageView superTimedSceneClockImg,
      @NonNull TextView superTimedSceneDate, @NonNull ImageView superTimedSceneSetImg,
      @NonNull TextView superTimedSceneStatus, @NonNull TextView superTimedSceneTime,
      @NonNull TextView superTimedSceneWeek, @NonNull ConstraintLayout superTimerLayout) {
    this.rootView = rootView;
    this.superTimedSceneCheck = superTimedSceneCheck;
    this.superTimedSceneClockImg = superTimedSceneClockImg;
    this.superTimedSceneDate = superTimedSceneDate;
    this.superTimedSceneSetImg = superTimedSceneSetImg;
    this.superTimedSceneStatus = superTimedSceneStatus;
    this.superTimedSceneTime = superTimedSceneTime;
    this.superTimedSceneWeek = superTimedSceneWeek;
    this.superTimerLayout = superTimerLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SuperSettingSceneItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SuperSettingSceneItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the item root itself; the optional parent only
    // shapes its layout params, and the explicit addView below does the attaching.
    View root = inflater.inflate(R.layout.super_setting_scene_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SuperSettingSceneItemBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so when, say, super_timed_scene_time is missing, the
    // block exits with id on that view and the later week and timer-layout checks never run.
    missingId: {
      id = R.id.super_timed_scene_check;
      CheckBox superTimedSceneCheck = ViewBindings.findChildViewById(rootView, id);
      if (superTimedSceneCheck == null) {
        break missingId;
      }

      id = R.id.super_timed_scene_clock_img;
      ImageView superTimedSceneClockImg = ViewBindings.findChildViewById(rootView, id);
      if (superTimedSceneClockImg == null) {
        break missingId;
      }

      id = R.id.super_timed_scene_date;
      TextView superTimedSceneDate = ViewBindings.findChildViewById(rootView, id);
      if (superTimedSceneDate == null) {
        break missingId;
      }

      id = R.id.super_timed_scene_set_img;
      ImageView superTimedSceneSetImg = ViewBindings.findChildViewById(rootView, id);
      if (superTimedSceneSetImg == null) {
        break missingId;
      }

      id = R.id.super_timed_scene_status;
      TextView superTimedSceneStatus = ViewBindings.findChildViewById(rootView, id);
      if (superTimedSceneStatus == null) {
        break missingId;
      }

      id = R.id.super_timed_scene_time;
      TextView superTimedSceneTime = ViewBindings.findChildViewById(rootView, id);
      if (superTimedSceneTime == null) {
        break missingId;
      }

      id = R.id.super_timed_scene_week;
      TextView superTimedSceneWeek = ViewBindings.findChildViewById(rootView, id);
      if (superTimedSceneWeek == null) {
        break missingId;
      }

      id = R.id.super_timer_layout;
      ConstraintLayout superTimerLayout = ViewBindings.findChildViewById(rootView, id);
      if (superTimerLayout == null) {
        break missingId;
      }

      // Cast requires the layout's top-level view to be a ConstraintLayout; reaching it means all
      // eight lookups succeeded.
      return new SuperSettingSceneItemBinding((ConstraintLayout) rootView, superTimedSceneCheck,
          superTimedSceneClockImg, superTimedSceneDate, superTimedSceneSetImg, superTimedSceneStatus,
          superTimedSceneTime, superTimedSceneWeek, superTimerLayout);
    }
    // The message gives the full resource name of the one id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
