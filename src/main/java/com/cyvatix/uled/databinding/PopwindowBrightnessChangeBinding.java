/*
 * Gives typed access to the gradient and moment containers of the popwindow_brightness_change
 * layout. Both inflate overloads build the view tree and pass it to bind. bind finds and checks
 * each child, then stores the children with the root in an instance whose fields never change.
 * bind can also be called directly on a tree inflated elsewhere.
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

public final class PopwindowBrightnessChangeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout gradient;

  @NonNull
  public final ConstraintLayout moment;

  private PopwindowBrightnessChangeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout gradient, @NonNull ConstraintLayout moment) {
    this.rootView = rootView;
    this.gradient = gradient;
    this.moment = moment;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopwindowBrightnessChangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopwindowBrightnessChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create matching layout params, and attaching
    // is left to the next step, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.popwindow_brightness_change, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopwindowBrightnessChangeBinding bind(@NonNull View rootView) {
    // Look up each required child; the first one missing is reported by its ID.
    int id;
    missingId: {
      id = R.id.gradient;
      ConstraintLayout gradient = ViewBindings.findChildViewById(rootView, id);
      if (gradient == null) {
        break missingId;
      }

      id = R.id.moment;
      ConstraintLayout moment = ViewBindings.findChildViewById(rootView, id);
      if (moment == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new PopwindowBrightnessChangeBinding((ConstraintLayout) rootView, gradient, moment);
    }
    // Reached only through a break, so id holds the ID whose lookup returned null, e.g.
    // R.id.moment when gradient was found but moment was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
