/*
 * Binds the activity_scene_order layout: a LinearLayout root with an included toolbar and a
 * RecyclerView. The inflate methods create the tree without letting the inflater attach it, then
 * call bind. bind finds the include and the RecyclerView by id, wraps the include in a
 * ToolbarBinding and builds the holder. If a view is missing, it throws a NullPointerException
 * naming the first id that is not present.
 */
package com.cyvatix.uled.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvatix.uled.R;

public final class ActivitySceneOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Held as the ToolbarBinding made from the view with id order_include, not as the view.
   */
  @NonNull
  public final ToolbarBinding orderInclude;

  @NonNull
  public final RecyclerView rvOrderScene;

  private ActivitySceneOrderBinding(@NonNull LinearLayout rootView,
      @NonNull ToolbarBinding orderInclude, @NonNull RecyclerView rvOrderScene) {
    this.rootView = rootView;
    this.orderInclude = orderInclude;
    this.rvOrderScene = rvOrderScene;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySceneOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySceneOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_scene_order, parent, false);
    if (attachToParent) {
      // parent must be non-null here. The view is added to it after inflation so that the root,
      // not the parent, reaches bind.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySceneOrderBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.order_include;
      View orderInclude = ViewBindings.findChildViewById(rootView, id);
      if (orderInclude == null) {
        break missingId;
      }
      ToolbarBinding binding_orderInclude = ToolbarBinding.bind(orderInclude);

      id = R.id.rv_order_scene;
      RecyclerView rvOrderScene = ViewBindings.findChildViewById(rootView, id);
      if (rvOrderScene == null) {
        break missingId;
      }

      return new ActivitySceneOrderBinding((LinearLayout) rootView, binding_orderInclude,
          rvOrderScene);
    }
    // id still holds the last id tried, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
