/*
 * Binds the activity_main layout, whose only bound view is its CoordinatorLayout root. inflate
 * creates the layout and passes it to bind. bind rejects null, casts the view, and stores the same
 * object in both rootView and the public root field.
 */
package com.cyvatix.uled.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.cyvatix.uled.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final CoordinatorLayout root;

  private ActivityMainBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout root) {
    this.rootView = rootView;
    this.root = root;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // No ID lookup touches rootView here, and casting null does not fail. This check is what makes
    // a null argument throw, with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // root and rootView end up as the same object. The cast throws ClassCastException if the
    // layout's root is not a CoordinatorLayout.
    CoordinatorLayout root = (CoordinatorLayout) rootView;
    return new ActivityMainBinding((CoordinatorLayout) rootView, root);
  }
}
