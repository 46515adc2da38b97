/*
 * Wraps the super_scene_adapter layout in an object that holds its root ConstraintLayout and three
 * child views, so callers reach them as fields instead of looking each one up. Either inflate
 * overload builds the view tree and hands it to bind, or a caller can call bind on a tree it
 * already has. bind checks every required child before it builds the object.
 */
package com.cyvatix.uled.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvatix.uled.R;

public final class SuperSceneAdapterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView superFragmentSceneImg;

  @NonNull
  public final ConstraintLayout superFragmentSceneLayout;

  @NonNull
  public final TextView superFragmentSceneName;

  private SuperSceneAdapterBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView superFragmentSceneImg,
      @NonNull ConstraintLayout superFragmentSceneLayout,
      @NonNull TextView superFragmentSceneName) {
    this.rootView = rootView;
    this.superFragmentSceneImg = superFragmentSceneImg;
    this.superFragmentSceneLayout = superFragmentSceneLayout;
    this.superFragmentSceneName = superFragmentSceneName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SuperSceneAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SuperSceneAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when a parent is given, so the parent only supplies
    // layout params and the returned view is the layout's own root. Attaching is a separate step,
    // so passing attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.super_scene_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SuperSceneAdapterBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before it runs, so breaking out of this labeled block leaves id on the
    // first child that was not found, in the order checked here.
    missingId: {
      id = R.id.super_fragment_scene_img;
      ImageView superFragmentSceneImg = ViewBindings.findChildViewById(rootView, id);
      if (superFragmentSceneImg == null) {
        break missingId;
      }

      id = R.id.super_fragment_scene_layout;
      ConstraintLayout superFragmentSceneLayout = ViewBindings.findChildViewById(rootView, id);
      if (superFragmentSceneLayout == null) {
        break missingId;
      }

      id = R.id.super_fragment_scene_name;
      TextView superFragmentSceneName = ViewBindings.findChildViewById(rootView, id);
      if (superFragmentSceneName == null) {
        break missingId;
      }

      // The cast requires the bound tree's root to be a ConstraintLayout; any other root type
      // throws ClassCastException.
      return new SuperSceneAdapterBinding((ConstraintLayout) rootView, superFragmentSceneImg,
          superFragmentSceneLayout, superFragmentSceneName);
    }
    // Reached only after a lookup returned null; the message names that one id by its full
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
