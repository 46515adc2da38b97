/*
 * Binds the activity_set_gradient_time layout, exposing its LinearLayout root together with one
 * child container. inflate builds the views and hands the root to bind, which looks up the
 * container by id and throws if it is missing. wheelGradientTimeContainer is the root itself, not
 * a separate view.
 */
package com.cyvatix.uled.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvatix.uled.R;

public final class ActivitySetGradientTimeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final LinearLayout wheelGradientTimeContainer;

  private ActivitySetGradientTimeBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container, @NonNull LinearLayout wheelGradientTimeContainer) {
    this.rootView = rootView;
    this.container = container;
    this.wheelGradientTimeContainer = wheelGradientTimeContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySetGradientTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetGradientTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_set_gradient_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetGradientTimeBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block with its id left in id.
    int id;
    missingId: {
      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // Taken from rootView by cast rather than by lookup because findChildViewById searches only
      // the root's children; so wheelGradientTimeContainer and getRoot return the same
      // LinearLayout.
      LinearLayout wheelGradientTimeContainer = (LinearLayout) rootView;

      return new ActivitySetGradientTimeBinding((LinearLayout) rootView, container,
          wheelGradientTimeContainer);
    }
    // Only container can fail the lookup, so the message always ends with the resource name of
    // R.id.container.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
