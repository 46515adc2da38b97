/*
 * Binds the turn_off and turn_on containers of the popwindow_trigger_mode layout, with a
 * ConstraintLayout root. Both inflate overloads create the tree and pass it to bind, which checks
 * turn_off before turn_on. bind returns an instance whose fields never change, or throws naming
 * the first missing child.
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

public final class PopwindowTriggerModeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout turnOff;

  @NonNull
  public final ConstraintLayout turnOn;

  private PopwindowTriggerModeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout turnOff, @NonNull ConstraintLayout turnOn) {
    this.rootView = rootView;
    this.turnOff = turnOff;
    this.turnOn = turnOn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopwindowTriggerModeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopwindowTriggerModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; when attachToParent is true it must be non-null,
    // because it is attached just below.
    View root = inflater.inflate(R.layout.popwindow_trigger_mode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopwindowTriggerModeBinding bind(@NonNull View rootView) {
    // Look up each required child; the first one missing is reported by its ID.
    int id;
    missingId: {
      id = R.id.turn_off;
      ConstraintLayout turnOff = ViewBindings.findChildViewById(rootView, id);
      if (turnOff == null) {
        break missingId;
      }

      id = R.id.turn_on;
      ConstraintLayout turnOn = ViewBindings.findChildViewById(rootView, id);
      if (turnOn == null) {
        break missingId;
      }

      // The layout's root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new PopwindowTriggerModeBinding((ConstraintLayout) rootView, turnOff, turnOn);
    }
    // Because turn_off is checked first, a layout missing both children reports turn_off here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
