/*
 * Wraps the activity_select_scene_icon layout and keeps only its LinearLayout root, returned by
 * getRoot. inflate builds the view tree and hands its root to bind, which checks for null and
 * casts without looking up any child views.
 */
package com.cyvatix.uled.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cyvatix.uled.R;

public final class ActivitySelectSceneIconBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ActivitySelectSceneIconBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectSceneIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectSceneIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated root, not parent, comes back here because attaching is deferred; so bind always
    // sees the layout's own root whether or not it is added to parent.
    View root = inflater.inflate(R.layout.activity_select_scene_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectSceneIconBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast requires the layout's root element to be a LinearLayout, otherwise a
    // ClassCastException is raised.
    return new ActivitySelectSceneIconBinding((LinearLayout) rootView);
  }
}
