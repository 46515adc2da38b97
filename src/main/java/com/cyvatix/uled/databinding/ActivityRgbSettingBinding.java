/*
 * Holds typed references to the views of the activity_rgb_setting layout, whose root is a
 * ConstraintLayout. The inflate overloads inflate the layout and pass its root to bind; bind looks
 * up each required id in a fixed order, stops at the first missing one and throws with its
 * resource name, and builds the instance only when all are found.
 */
package com.cyvatix.uled.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvatix.uled.R;
import com.skydoves.colorpickerview.ColorPickerView;

public final class ActivityRgbSettingBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; it holds the view passed to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bottomBar;

  @NonNull
  public final TextView colorB;

  @NonNull
  public final TextView colorG;

  /**
   * Unlike the group-setting binding, this picker is the library's ColorPickerView, so the layout
   * must declare that class, or a subclass, under color_picker.
   */
  @NonNull
  public final ColorPickerView colorPicker;

  @NonNull
  public final TextView colorR;

  @NonNull
  public final RecyclerView diyColorRecyclerListView;

  @NonNull
  public final TextView dynamicRgb;

  @NonNull
  public final LinearLayout llB;

  @NonNull
  public final LinearLayout llG;

  @NonNull
  public final LinearLayout llR;

  @NonNull
  public final TextView normalRgb;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final LinearLayout tip;

  /**
   * Private, so bind is the only creator, and it passes only non-null references found under
   * rootView.
   */
  private ActivityRgbSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomBar, @NonNull TextView colorB, @NonNull TextView colorG,
      @NonNull ColorPickerView colorPicker, @NonNull TextView colorR,
      @NonNull RecyclerView diyColorRecyclerListView, @NonNull TextView dynamicRgb,
      @NonNull LinearLayout llB, @NonNull LinearLayout llG, @NonNull LinearLayout llR,
      @NonNull TextView normalRgb, @NonNull ScrollView scrollView, @NonNull LinearLayout tip) {
    this.rootView = rootView;
    this.bottomBar = bottomBar;
    this.colorB = colorB;
    this.colorG = colorG;
    this.colorPicker = colorPicker;
    this.colorR = colorR;
    this.diyColorRecyclerListView = diyColorRecyclerListView;
    this.dynamicRgb = dynamicRgb;
    this.llB = llB;
    this.llG = llG;
    this.llR = llR;
    this.normalRgb = normalRgb;
    this.scrollView = scrollView;
    this.tip = tip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRgbSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attachment, so the root's layout attributes are not applied and
    // the caller must add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRgbSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root; when parent is non-null it
    // still supplies the LayoutParams for the addView below.
    View root = inflater.inflate(R.layout.activity_rgb_setting, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true; a null parent throws a
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRgbSettingBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id is assigned before each lookup so that after a break it names the failing view; for
    // example, if scroll_view is missing, the first eleven lookups succeed, id becomes
    // R.id.scroll_view and tip is never searched.
    missingId: {
      id = R.id.bottomBar;
      ConstraintLayout bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.color_b;
      TextView colorB = ViewBindings.findChildViewById(rootView, id);
      if (colorB == null) {
        break missingId;
      }

      id = R.id.color_g;
      TextView colorG = ViewBindings.findChildViewById(rootView, id);
      if (colorG == null) {
        break missingId;
      }

      id = R.id.color_picker;
      ColorPickerView colorPicker = ViewBindings.findChildViewById(rootView, id);
      if (colorPicker == null) {
        break missingId;
      }

      id = R.id.color_r;
      TextView colorR = ViewBindings.findChildViewById(rootView, id);
      if (colorR == null) {
        break missingId;
      }

      id = R.id.diy_color_recycler_list_view;
      RecyclerView diyColorRecyclerListView = ViewBindings.findChildViewById(rootView, id);
      if (diyColorRecyclerListView == null) {
        break missingId;
      }

      id = R.id.dynamic_rgb;
      TextView dynamicRgb = ViewBindings.findChildViewById(rootView, id);
      if (dynamicRgb == null) {
        break missingId;
      }

      id = R.id.ll_b;
      LinearLayout llB = ViewBindings.findChildViewById(rootView, id);
      if (llB == null) {
        break missingId;
      }

      id = R.id.ll_g;
      LinearLayout llG = ViewBindings.findChildViewById(rootView, id);
      if (llG == null) {
        break missingId;
      }

      id = R.id.ll_r;
      LinearLayout llR = ViewBindings.findChildViewById(rootView, id);
      if (llR == null) {
        break missingId;
      }

      id = R.id.normal_rgb;
      TextView normalRgb = ViewBindings.findChildViewById(rootView, id);
      if (normalRgb == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tip;
      LinearLayout tip = ViewBindings.findChildViewById(rootView, id);
      if (tip == null) {
        break missingId;
      }

      // The cast requires the root of the layout to be a ConstraintLayout; any other root type
      // throws a ClassCastException even though every child was found.
      return new ActivityRgbSettingBinding((ConstraintLayout) rootView, bottomBar, colorB, colorG,
          colorPicker, colorR, diyColorRecyclerListView, dynamicRgb, llB, llG, llR, normalRgb,
          scrollView, tip);
    }
    // Reached only by a break; the numeric id is turned into its package:type/name form so the
    // exception names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
