/*
 * Binds the template_radiogroup layout, whose root RadioGroup holds two radio buttons looked up by
 * id. The inflate overloads inflate the layout and hand the root to bind. bind finds the color and
 * gradient buttons in that order and then reuses the root as topRgLy. A missing button ends bind
 * with a NullPointerException naming the first id not found.
 */
package com.cyvatix.uled.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvatix.uled.R;

public final class TemplateRadiogroupBinding implements ViewBinding {
  @NonNull
  private final RadioGroup rootView;

  @NonNull
  public final RadioButton colorModeRb;

  @NonNull
  public final RadioButton gradientModeRb;

  /**
   * Same instance as rootView, taken from the root cast rather than from a child lookup.
   */
  @NonNull
  public final RadioGroup topRgLy;

  private TemplateRadiogroupBinding(@NonNull RadioGroup rootView,
      @NonNull RadioButton colorModeRb, @NonNull RadioButton gradientModeRb,
      @NonNull RadioGroup topRgLy) {
    this.rootView = rootView;
    this.colorModeRb = colorModeRb;
    this.gradientModeRb = gradientModeRb;
    this.topRgLy = topRgLy;
  }

  @Override
  @NonNull
  public RadioGroup getRoot() {
    return rootView;
  }

  @NonNull
  public static TemplateRadiogroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateRadiogroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params because attach is false. The addView below
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.template_radiogroup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplateRadiogroupBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    // A break here skips construction and leaves id holding the lookup that failed, so only the
    // first missing button is ever reported.
    missingId: {
      id = R.id.color_mode_rb;
      RadioButton colorModeRb = ViewBindings.findChildViewById(rootView, id);
      if (colorModeRb == null) {
        break missingId;
      }

      id = R.id.gradient_mode_rb;
      RadioButton gradientModeRb = ViewBindings.findChildViewById(rootView, id);
      if (gradientModeRb == null) {
        break missingId;
      }

      // Done after both lookups succeed, so a missing button is reported before any
      // ClassCastException from a root of the wrong type.
      RadioGroup topRgLy = (RadioGroup) rootView;

      return new TemplateRadiogroupBinding((RadioGroup) rootView, colorModeRb, gradientModeRb,
          topRgLy);
    }
    // Converts the failed id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
