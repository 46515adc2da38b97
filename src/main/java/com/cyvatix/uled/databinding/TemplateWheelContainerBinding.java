/*
 * Inflates a layout whose root is a single LinearLayout and binds only that view, both as the root
 * and as wheelTimeContainer. There is no child lookup, so the only failures are a null root,
 * reported by the explicit check, or a root that is not a LinearLayout.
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

public final class TemplateWheelContainerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same object as rootView.
   */
  @NonNull
  public final LinearLayout wheelTimeContainer;

  private TemplateWheelContainerBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout wheelTimeContainer) {
    this.rootView = rootView;
    this.wheelTimeContainer = wheelTimeContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TemplateWheelContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateWheelContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflation, so parent must be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.template_wheel_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplateWheelContainerBinding bind(@NonNull View rootView) {
    // Needed because @NonNull is not enforced at run time and a null cast would pass silently.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    LinearLayout wheelTimeContainer = (LinearLayout) rootView;

    return new TemplateWheelContainerBinding((LinearLayout) rootView, wheelTimeContainer);
  }
}
