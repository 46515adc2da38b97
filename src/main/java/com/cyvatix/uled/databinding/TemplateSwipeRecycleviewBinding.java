/*
 * Inflates a layout whose root is itself a SwipeRecyclerView and binds that one view. No child
 * lookups are made, so bind cannot fail on a missing id, only on a null or wrongly typed root.
 */
package com.cyvatix.uled.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cyvatix.uled.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public final class TemplateSwipeRecycleviewBinding implements ViewBinding {
  @NonNull
  private final SwipeRecyclerView rootView;

  /**
   * Refers to the same view as rootView; the layout has no other views to bind.
   */
  @NonNull
  public final SwipeRecyclerView swipeRecycleView;

  private TemplateSwipeRecycleviewBinding(@NonNull SwipeRecyclerView rootView,
      @NonNull SwipeRecyclerView swipeRecycleView) {
    this.rootView = rootView;
    this.swipeRecycleView = swipeRecycleView;
  }

  @Override
  @NonNull
  public SwipeRecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static TemplateSwipeRecycleviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateSwipeRecycleviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. Attaching happens in the addView below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.template_swipe_recycleview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplateSwipeRecycleviewBinding bind(@NonNull View rootView) {
    // @NonNull is not checked at run time, and casting null succeeds. Without this check, a null
    // argument would silently yield a binding with null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a SwipeRecyclerView throws ClassCastException here.
    SwipeRecyclerView swipeRecycleView = (SwipeRecyclerView) rootView;

    return new TemplateSwipeRecycleviewBinding((SwipeRecyclerView) rootView, swipeRecycleView);
  }
}
