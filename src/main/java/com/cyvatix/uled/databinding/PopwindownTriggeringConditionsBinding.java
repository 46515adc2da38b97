/*
 * Gives typed access to the popwindown_triggering_conditions layout, whose root and three
 * looked-up children are all ConstraintLayouts. inflate builds the tree and calls bind, which
 * finds any_environment, darker_environment and very_dark_environment in that order. bind passes
 * them with the cast root to the private constructor, or throws naming the first id it could not
 * find.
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

public final class PopwindownTriggeringConditionsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout anyEnvironment;

  @NonNull
  public final ConstraintLayout darkerEnvironment;

  @NonNull
  public final ConstraintLayout veryDarkEnvironment;

  private PopwindownTriggeringConditionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout anyEnvironment, @NonNull ConstraintLayout darkerEnvironment,
      @NonNull ConstraintLayout veryDarkEnvironment) {
    this.rootView = rootView;
    this.anyEnvironment = anyEnvironment;
    this.darkerEnvironment = darkerEnvironment;
    this.veryDarkEnvironment = veryDarkEnvironment;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopwindownTriggeringConditionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopwindownTriggeringConditionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout's root, which bind requires; a true
    // attachToParent then adds it to parent, which must be non-null.
    View root = inflater.inflate(R.layout.popwindown_triggering_conditions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopwindownTriggeringConditionsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If darker_environment is missing, the first lookup succeeds, the second breaks with id still
    // holding R.id.darker_environment, and the message names it.
    missingId: {
      id = R.id.any_environment;
      ConstraintLayout anyEnvironment = ViewBindings.findChildViewById(rootView, id);
      if (anyEnvironment == null) {
        break missingId;
      }

      id = R.id.darker_environment;
      ConstraintLayout darkerEnvironment = ViewBindings.findChildViewById(rootView, id);
      if (darkerEnvironment == null) {
        break missingId;
      }

      id = R.id.very_dark_environment;
      ConstraintLayout veryDarkEnvironment = ViewBindings.findChildViewById(rootView, id);
      if (veryDarkEnvironment == null) {
        break missingId;
      }

      return new PopwindownTriggeringConditionsBinding((ConstraintLayout) rootView,
          anyEnvironment, darkerEnvironment, veryDarkEnvironment);
    }
    // Only reached through a break; the resource name makes the message readable rather than a
    // bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
