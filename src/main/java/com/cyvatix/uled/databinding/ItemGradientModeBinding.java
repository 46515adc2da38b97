/*
 * Binds item_gradient_mode: a ConstraintLayout root with three ImageViews, a TextView and two
 * plain Views. inflate always routes through bind, which checks six ids in declaration order. Any
 * absent view aborts with a NullPointerException naming it, so a constructed binding never holds a
 * null field. The fields are final and set once in the private constructor.
 */
package com.cyvatix.uled.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvatix.uled.R;

public final class ItemGradientModeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView gradientModeOff;

  @NonNull
  public final ImageView gradientModeOn;

  @NonNull
  public final ImageView gradientModeSet;

  @NonNull
  public final TextView modeName;

  @NonNull
  public final View view3;

  @NonNull
  public final View view4;

  private ItemGradientModeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView gradientModeOff, @NonNull ImageView gradientModeOn,
      @NonNull ImageView gradientModeSet, @NonNull TextView modeName, @NonNull View view3,
      @NonNull View view4) {
    this.rootView = rootView;
    this.gradientModeOff = gradientModeOff;
    this.gradientModeOn = gradientModeOn;
    this.gradientModeSet = gradientModeSet;
    this.modeName = modeName;
    this.view3 = view3;
    this.view4 = view4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGradientModeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGradientModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; attaching is a separate addView below. This way inflate
    // returns the layout's own root rather than parent, and bind searches the right view.
    View root = inflater.inflate(R.layout.item_gradient_mode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGradientModeBinding bind(@NonNull View rootView) {
    int id;
    // Six lookups share this block. Whichever comes back null breaks out early, so later ids are
    // not checked and only the first missing one is reported.
    missingId: {
      id = R.id.gradient_mode_off;
      ImageView gradientModeOff = ViewBindings.findChildViewById(rootView, id);
      if (gradientModeOff == null) {
        break missingId;
      }

      id = R.id.gradient_mode_on;
      ImageView gradientModeOn = ViewBindings.findChildViewById(rootView, id);
      if (gradientModeOn == null) {
        break missingId;
      }

      id = R.id.gradient_mode_set;
      ImageView gradientModeSet = ViewBindings.findChildViewById(rootView, id);
      if (gradientModeSet == null) {
        break missingId;
      }

      id = R.id.modeName;
      TextView modeName = ViewBindings.findChildViewById(rootView, id);
      if (modeName == null) {
        break missingId;
      }

      id = R.id.view3;
      // view3 and view4 are looked up as plain View, so a view of any type with those ids
      // satisfies the check.
      View view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      id = R.id.view4;
      View view4 = ViewBindings.findChildViewById(rootView, id);
      if (view4 == null) {
        break missingId;
      }

      return new ItemGradientModeBinding((ConstraintLayout) rootView, gradientModeOff,
          gradientModeOn, gradientModeSet, modeName, view3, view4);
    }
    // Example: with every view present except view4, id is R.id.view4 at this point and the
    // message ends with its resource name.
    String missingId2 = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId2));
  }
}
