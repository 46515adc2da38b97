/*
 * Inflates the first guide layout, or wraps an existing view of it, and exposes the
 * ConstraintLayout root, one LinearLayout and four text children. Both inflate overloads route
 * through bind. bind checks jump_out, light_view_bt_layout, normal_light, rgb_light and tip in
 * that order, and throws with the first missing id's resource name. The root is cast to
 * ConstraintLayout only once all five are found.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvatix.uled.R;

public final class ViewGuide0Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView jumpOut;

  /**
   * A LinearLayout child; the normal_light and rgb_light text views are looked up from the root
   * too, not from this layout.
   */
  @NonNull
  public final LinearLayout lightViewBtLayout;

  @NonNull
  public final TextView normalLight;

  @NonNull
  public final TextView rgbLight;

  @NonNull
  public final TextView tip;

  private ViewGuide0Binding(@NonNull ConstraintLayout rootView, @NonNull TextView jumpOut,
      @NonNull LinearLayout lightViewBtLayout, @NonNull TextView normalLight,
      @NonNull TextView rgbLight, @NonNull TextView tip) {
    this.rootView = rootView;
    this.jumpOut = jumpOut;
    this.lightViewBtLayout = lightViewBtLayout;
    this.normalLight = normalLight;
    this.rgbLight = rgbLight;
    this.tip = tip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGuide0Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGuide0Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches because false is always passed. A true attachToParent is handled
    // by addView below and needs a non-null parent.
    View root = inflater.inflate(R.layout.view_guide_0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGuide0Binding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      // Lookups stop at the first absence. Example: with normal_light and tip both absent, only
      // normal_light is reported.
      id = R.id.jump_out;
      TextView jumpOut = ViewBindings.findChildViewById(rootView, id);
      if (jumpOut == null) {
        break missingId;
      }

      id = R.id.light_view_bt_layout;
      LinearLayout lightViewBtLayout = ViewBindings.findChildViewById(rootView, id);
      if (lightViewBtLayout == null) {
        break missingId;
      }

      id = R.id.normal_light;
      TextView normalLight = ViewBindings.findChildViewById(rootView, id);
      if (normalLight == null) {
        break missingId;
      }

      id = R.id.rgb_light;
      TextView rgbLight = ViewBindings.findChildViewById(rootView, id);
      if (rgbLight == null) {
        break missingId;
      }

      id = R.id.tip;
      TextView tip = ViewBindings.findChildViewById(rootView, id);
      if (tip == null) {
        break missingId;
      }

      // A root of the wrong type passes all five id checks and then throws ClassCastException at
      // this cast.
      return new ViewGuide0Binding((ConstraintLayout) rootView, jumpOut, lightViewBtLayout,
          normalLight, rgbLight, tip);
    }
    // Resolves the last assigned id to its full resource name, for example package:id/rgb_light
    // when only rgb_light is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
