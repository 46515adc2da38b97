/*
 * Binds the pop_rgb_mode_list layout, a RelativeLayout root with one RecyclerView child. bind,
 * reached from both inflate overloads, finds that child by ID and wraps both views, or throws
 * naming the ID when the child is absent.
 */
package com.cyvatix.uled.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvatix.uled.R;

/**
 * A view binding for the view {@code pop_rgb_mode_list}.
 */
public final class PopRgbModeListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This RecyclerView is a child of the root rather than the root itself, so bind must find it by
   * ID.
   */
  @NonNull
  public final RecyclerView popSceneModeRecycle;

  private PopRgbModeListBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView popSceneModeRecycle) {
    this.rootView = rootView;
    this.popSceneModeRecycle = popSceneModeRecycle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopRgbModeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopRgbModeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pop_rgb_mode_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopRgbModeListBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first, so the error names the first missing view.
    int id;
    // With a single required view the block has two outcomes: a found view returns, and a null
    // lookup falls through to the throw.
    missingId: {
      id = R.id.pop_scene_mode_recycle;
      RecyclerView popSceneModeRecycle = ViewBindings.findChildViewById(rootView, id);
      if (popSceneModeRecycle == null) {
        break missingId;
      }

      // The root is cast only after the child is found, so a missing child is reported before a
      // wrong root type.
      return new PopRgbModeListBinding((RelativeLayout) rootView, popSceneModeRecycle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
