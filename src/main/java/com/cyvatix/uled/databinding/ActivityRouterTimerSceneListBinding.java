/*
 * Binds the activity_router_timer_scene_list layout by holding only its LinearLayout root; inflate
 * creates the layout and bind wraps the root without looking up any child views.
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

public final class ActivityRouterTimerSceneListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ActivityRouterTimerSceneListBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRouterTimerSceneListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRouterTimerSceneListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_router_timer_scene_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRouterTimerSceneListBinding bind(@NonNull View rootView) {
    // With no child lookups there is no labeled block; a null root is the only case rejected by
    // name, and the cast below is the only other check.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast requires the layout root to be a LinearLayout, otherwise it throws a
    // ClassCastException.
    return new ActivityRouterTimerSceneListBinding((LinearLayout) rootView);
  }
}
