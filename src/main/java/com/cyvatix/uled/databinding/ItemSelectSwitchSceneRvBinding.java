/*
 * Binds the item_select_switch_scene_rv layout, whose RelativeLayout root holds a spinner and a
 * text view for a scene button's name. bind resolves sp_scene, then tv_scene_button_name, and
 * builds the binding once both exist. The inflate overloads only create the view tree and route it
 * to bind.
 */
package com.cyvatix.uled.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvatix.uled.R;

public final class ItemSelectSwitchSceneRvBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Spinner spScene;

  @NonNull
  public final TextView tvSceneButtonName;

  private ItemSelectSwitchSceneRvBinding(@NonNull RelativeLayout rootView, @NonNull Spinner spScene,
      @NonNull TextView tvSceneButtonName) {
    this.rootView = rootView;
    this.spScene = spScene;
    this.tvSceneButtonName = tvSceneButtonName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectSwitchSceneRvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectSwitchSceneRvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the root take the parent's layout params. A
    // true attachToParent then adds it by hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_select_switch_scene_rv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectSwitchSceneRvBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.sp_scene;
      Spinner spScene = ViewBindings.findChildViewById(rootView, id);
      if (spScene == null) {
        break missingId;
      }

      id = R.id.tv_scene_button_name;
      TextView tvSceneButtonName = ViewBindings.findChildViewById(rootView, id);
      if (tvSceneButtonName == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only here, which is why getRoot returns that type. Any
      // other root element throws ClassCastException at this cast.
      return new ItemSelectSwitchSceneRvBinding((RelativeLayout) rootView, spScene,
          tvSceneButtonName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
