/*
 * Binds the activity_dynamic_select layout: a RecyclerView and an included toolbar wrapped in a
 * ToolbarBinding, under a ConstraintLayout root. inflate creates the layout without attaching and
 * hands the root to bind. bind checks both ids in order and throws a NullPointerException naming
 * the first one that is absent.
 */
package com.cyvatix.uled.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvatix.uled.R;

public final class ActivityDynamicSelectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView dynamicSelectNum;

  /**
   * A ToolbarBinding for the view found under R.id.topView, not the view itself.
   */
  @NonNull
  public final ToolbarBinding topView;

  private ActivityDynamicSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView dynamicSelectNum, @NonNull ToolbarBinding topView) {
    this.rootView = rootView;
    this.dynamicSelectNum = dynamicSelectNum;
    this.topView = topView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDynamicSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDynamicSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the returned view is always the layout root. Attaching,
    // when requested, is done by addView on a parent that must then be non-null.
    View root = inflater.inflate(R.layout.activity_dynamic_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDynamicSelectBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // If dynamic_select_num is missing, id still holds R.id.dynamic_select_num at the break. The
    // toolbar lookup is then skipped, and the message names that RecyclerView.
    missingId: {
      id = R.id.dynamic_select_num;
      RecyclerView dynamicSelectNum = ViewBindings.findChildViewById(rootView, id);
      if (dynamicSelectNum == null) {
        break missingId;
      }

      id = R.id.topView;
      View topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }
      ToolbarBinding binding_topView = ToolbarBinding.bind(topView);

      return new ActivityDynamicSelectBinding((ConstraintLayout) rootView, dynamicSelectNum,
          binding_topView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
