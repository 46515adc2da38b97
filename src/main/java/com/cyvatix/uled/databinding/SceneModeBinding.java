/*
 * Wraps the scene_mode layout, a LinearLayout root with one required TextView, scene_mode_tv.
 * inflate creates the tree and bind fetches that child, throwing a NullPointerException with its
 * resource name if the layout lacks it.
 */
package com.cyvatix.uled.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvatix.uled.R;

public final class SceneModeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView sceneModeTv;

  private SceneModeBinding(@NonNull LinearLayout rootView, @NonNull TextView sceneModeTv) {
    this.rootView = rootView;
    this.sceneModeTv = sceneModeTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SceneModeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SceneModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the parent shape the layout params; addView
    // then runs only when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.scene_mode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SceneModeBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.scene_mode_tv;
      TextView sceneModeTv = ViewBindings.findChildViewById(rootView, R.id.scene_mode_tv);
      if (sceneModeTv == null) {
        break missingId;
      }

      // Reached only when scene_mode_tv was found; the root must be a LinearLayout for the cast to
      // hold.
      return new SceneModeBinding((LinearLayout) rootView, sceneModeTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
