/*
 * Gives typed access to the customBrightness, light_off and light_on containers of the
 * popwindow_trigger_time layout. Callers inflate through either overload or call bind on an
 * existing tree. bind checks the three children in that order and stops at the first that is
 * absent. On success it keeps the three children and the root in final fields.
 */
package com.cyvatix.uled.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvatix.uled.R;

public final class PopwindowTriggerTimeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout customBrightness;

  @NonNull
  public final ConstraintLayout lightOff;

  @NonNull
  public final ConstraintLayout lightOn;

  private PopwindowTriggerTimeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout customBrightness, @NonNull ConstraintLayout lightOff,
      @NonNull ConstraintLayout lightOn) {
    this.rootView = rootView;
    this.customBrightness = customBrightness;
    this.lightOff = lightOff;
    this.lightOn = lightOn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopwindowTriggerTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopwindowTriggerTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends only its layout params at inflation; attachToParent true makes the next
    // step add the root to it, so the parent must then be non-null.
    View root = inflater.inflate(R.layout.popwindow_trigger_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopwindowTriggerTimeBinding bind(@NonNull View rootView) {
    // Look up each required child; the first one missing is reported by its ID.
    int id;
    missingId: {
      id = R.id.customBrightness;
      ConstraintLayout customBrightness = ViewBindings.findChildViewById(rootView, id);
      if (customBrightness == null) {
        break missingId;
      }

      // Reached only after customBrightness was found, so a missing light_off is reported even if
      // light_on is also absent.
      id = R.id.light_off;
      ConstraintLayout lightOff = ViewBindings.findChildViewById(rootView, id);
      if (lightOff == null) {
        break missingId;
      }

      id = R.id.light_on;
      ConstraintLayout lightOn = ViewBindings.findChildViewById(rootView, id);
      if (lightOn == null) {
        break missingId;
      }

      // Requires the layout's root to be a ConstraintLayout; another root type throws
      // ClassCastException.
      return new PopwindowTriggerTimeBinding((ConstraintLayout) rootView, customBrightness,
          lightOff, lightOn);
    }
    // id still holds the ID that failed, for example R.id.light_on when the first two lookups
    // succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
