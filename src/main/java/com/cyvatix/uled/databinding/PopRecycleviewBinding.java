/*
 * Wraps the pop_recycleview layout, whose only view is a RecyclerView at the root. Both inflate
 * methods end in bind, which checks for null and casts the root, so popRecycle and getRoot return
 * the same RecyclerView instance.
 */
package com.cyvatix.uled.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cyvatix.uled.R;

/**
 * A view binding for the view {@code pop_recycleview}.
 */
public final class PopRecycleviewBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView popRecycle;

  private PopRecycleviewBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView popRecycle) {
    this.rootView = rootView;
    this.popRecycle = popRecycle;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static PopRecycleviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopRecycleviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the root's layout params here; attaching happens below, and only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.pop_recycleview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopRecycleviewBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the passed view is not a RecyclerView.
    RecyclerView popRecycle = (RecyclerView) rootView;

    return new PopRecycleviewBinding((RecyclerView) rootView, popRecycle);
  }
}
