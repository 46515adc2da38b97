/*
 * Holds typed references to the views of the activity_rgb_gradient layout: a built-in and a custom
 * mode button, each with an image, a recycler view for each mode, an add button, two mode layouts
 * and five plain views. It can be inflated on its own, and it is also built by
 * ActivityRgbCwSettingBinding, which calls bind on its rgb_diy child. bind looks up each required
 * id in order and either returns a binding whose fields are all set or throws, naming the first
 * missing id.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvatix.uled.R;

public final class ActivityRgbGradientBinding implements ViewBinding {
  /**
   * The view given to bind, cast to LinearLayout; callers reach it through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout btnAdd;

  @NonNull
  public final TextView buildInButton;

  @NonNull
  public final ImageView buildInButtonImage;

  @NonNull
  public final RecyclerView builtDiyModeRecycleView;

  @NonNull
  public final RecyclerView builtInModeRecycleView;

  @NonNull
  public final TextView diyButton;

  @NonNull
  public final ImageView diyButtonImage;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final ConstraintLayout modeDiyLayout;

  @NonNull
  public final ConstraintLayout modePresetLayout;

  @NonNull
  public final View view10;

  @NonNull
  public final View view12;

  @NonNull
  public final View view7;

  @NonNull
  public final View view8;

  @NonNull
  public final View view9;

  /**
   * Private; only bind calls it, and only after every lookup has succeeded, so no field is null.
   */
  private ActivityRgbGradientBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout btnAdd,
      @NonNull TextView buildInButton, @NonNull ImageView buildInButtonImage,
      @NonNull RecyclerView builtDiyModeRecycleView, @NonNull RecyclerView builtInModeRecycleView,
      @NonNull TextView diyButton, @NonNull ImageView diyButtonImage, @NonNull LinearLayout layout,
      @NonNull ConstraintLayout modeDiyLayout, @NonNull ConstraintLayout modePresetLayout,
      @NonNull View view10, @NonNull View view12, @NonNull View view7, @NonNull View view8,
      @NonNull View view9) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.buildInButton = buildInButton;
    this.buildInButtonImage = buildInButtonImage;
    this.builtDiyModeRecycleView = builtDiyModeRecycleView;
    this.builtInModeRecycleView = builtInModeRecycleView;
    this.diyButton = diyButton;
    this.diyButtonImage = diyButtonImage;
    this.layout = layout;
    this.modeDiyLayout = modeDiyLayout;
    this.modePresetLayout = modePresetLayout;
    this.view10 = view10;
    this.view12 = view12;
    this.view7 = view7;
    this.view8 = view8;
    this.view9 = view9;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRgbGradientBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRgbGradientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout root rather than parent; attaching,
    // if asked for, happens just below with addView.
    View root = inflater.inflate(R.layout.activity_rgb_gradient, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRgbGradientBinding bind(@NonNull View rootView) {
    // On a missing child view, id still holds the resource id that was not found.
    int id;
    // A break here skips the return and falls through to the exception below.
    missingId: {
      id = R.id.btnAdd;
      LinearLayout btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.buildInButton;
      TextView buildInButton = ViewBindings.findChildViewById(rootView, id);
      if (buildInButton == null) {
        break missingId;
      }

      id = R.id.buildInButtonImage;
      ImageView buildInButtonImage = ViewBindings.findChildViewById(rootView, id);
      if (buildInButtonImage == null) {
        break missingId;
      }

      id = R.id.builtDiyModeRecycleView;
      RecyclerView builtDiyModeRecycleView = ViewBindings.findChildViewById(rootView, id);
      if (builtDiyModeRecycleView == null) {
        break missingId;
      }

      id = R.id.builtInModeRecycleView;
      RecyclerView builtInModeRecycleView = ViewBindings.findChildViewById(rootView, id);
      if (builtInModeRecycleView == null) {
        break missingId;
      }

      id = R.id.diyButton;
      TextView diyButton = ViewBindings.findChildViewById(rootView, id);
      if (diyButton == null) {
        break missingId;
      }

      id = R.id.diyButtonImage;
      ImageView diyButtonImage = ViewBindings.findChildViewById(rootView, id);
      if (diyButtonImage == null) {
        break missingId;
      }

      id = R.id.layout;
      LinearLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.modeDiyLayout;
      ConstraintLayout modeDiyLayout = ViewBindings.findChildViewById(rootView, id);
      if (modeDiyLayout == null) {
        break missingId;
      }

      id = R.id.modePresetLayout;
      ConstraintLayout modePresetLayout = ViewBindings.findChildViewById(rootView, id);
      if (modePresetLayout == null) {
        break missingId;
      }

      id = R.id.view10;
      View view10 = ViewBindings.findChildViewById(rootView, id);
      if (view10 == null) {
        break missingId;
      }

      id = R.id.view12;
      View view12 = ViewBindings.findChildViewById(rootView, id);
      if (view12 == null) {
        break missingId;
      }

      id = R.id.view7;
      View view7 = ViewBindings.findChildViewById(rootView, id);
      if (view7 == null) {
        break missingId;
      }

      id = R.id.view8;
      View view8 = ViewBindings.findChildViewById(rootView, id);
      if (view8 == null) {
        break missingId;
      }

      id = R.id.view9;
      View view9 = ViewBindings.findChildViewById(rootView, id);
      if (view9 == null) {
        break missingId;
      }

      // Fails with ClassCastException if rootView is not a LinearLayout, even when all children
      // were found.
      return new ActivityRgbGradientBinding((LinearLayout) rootView, btnAdd, buildInButton,
          buildInButtonImage, builtDiyModeRecycleView, builtInModeRecycleView, diyButton,
          diyButtonImage, layout, modeDiyLayout, modePresetLayout, view10, view12, view7, view8,
          view9);
    }
    // Turns the numeric id into its package:type/entry name; a missing view9, for example, gives a
    // message ending in com.cyvatix.uled:id/view9.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
