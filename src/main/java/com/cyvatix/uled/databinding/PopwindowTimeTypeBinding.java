/*
 * Holds the minute and second containers of the popwindow_time_type layout together with its
 * ConstraintLayout root. The inflate overloads only build the tree and pass it to bind. bind looks
 * up minute first and second after it, so a layout lacking both is reported as missing minute.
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

public final class PopwindowTimeTypeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout minute;

  @NonNull
  public final ConstraintLayout second;

  private PopwindowTimeTypeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout minute, @NonNull ConstraintLayout second) {
    this.rootView = rootView;
    this.minute = minute;
    this.second = second;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopwindowTimeTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopwindowTimeTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater create matching layout params; attachToParent true
    // needs it to be non-null, since it is attached on the next line.
    View root = inflater.inflate(R.layout.popwindow_time_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopwindowTimeTypeBinding bind(@NonNull View rootView) {
    // Look up each required child; the first one missing is reported by its ID.
    int id;
    missingId: {
      id = R.id.minute;
      ConstraintLayout minute = ViewBindings.findChildViewById(rootView, id);
      if (minute == null) {
        break missingId;
      }

      id = R.id.second;
      ConstraintLayout second = ViewBindings.findChildViewById(rootView, id);
      if (second == null) {
        break missingId;
      }

      // The root cast succeeds only if the layout's root is a ConstraintLayout.
      return new PopwindowTimeTypeBinding((ConstraintLayout) rootView, minute, second);
    }
    // Only a break reaches here, so id names the child whose lookup came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
