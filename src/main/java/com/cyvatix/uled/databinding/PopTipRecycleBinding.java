/*
 * Binds the pop_tip_recycle layout, a RelativeLayout root holding a TextView and a RecyclerView.
 * inflate creates the tree, and bind resolves read_timer and then tip_recycle by ID. It returns a
 * binding only when both are found; otherwise it throws with the first missing ID's resource name.
 */
package com.cyvatix.uled.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvatix.uled.R;

/**
 * A view binding for the view {@code pop_tip_recycle}.
 */
public final class PopTipRecycleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView readTimer;

  /**
   * Found by ID because it is a child of the root; the generic lookup casts to RecyclerView on
   * assignment.
   */
  @NonNull
  public final RecyclerView tipRecycle;

  private PopTipRecycleBinding(@NonNull RelativeLayout rootView, @NonNull TextView readTimer,
      @NonNull RecyclerView tipRecycle) {
    this.rootView = rootView;
    this.readTimer = readTimer;
    this.tipRecycle = tipRecycle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopTipRecycleBinding inflate(@NonNull LayoutInflater inflater) {
    // Overload for callers with no container: the root gets no layout params from a parent and is
    // not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopTipRecycleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pop_tip_recycle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopTipRecycleBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first, so the error names the first missing view.
    int id;
    // If read_timer is missing, tip_recycle is never looked up, so one message reports only one
    // missing view even when both are absent.
    missingId: {
      id = R.id.read_timer;
      TextView readTimer = ViewBindings.findChildViewById(rootView, id);
      if (readTimer == null) {
        break missingId;
      }

      id = R.id.tip_recycle;
      RecyclerView tipRecycle = ViewBindings.findChildViewById(rootView, id);
      if (tipRecycle == null) {
        break missingId;
      }

      return new PopTipRecycleBinding((RelativeLayout) rootView, readTimer, tipRecycle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
