/*
 * Wraps the inflated choose_group_scene view tree in one object whose final fields point straight
 * at its seven required child views. Callers use either inflate, which builds the tree and hands
 * it to bind, or bind on a tree they already hold. bind resolves every child before the private
 * constructor runs, so an instance never exists with a null field. The LinearLayout root stays
 * private and is reached through getRoot.
 */
package com.cyvatix.uled.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvatix.uled.R;

public final class ChooseGroupSceneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCustomKeyFunc;

  @NonNull
  public final Button chooseSceneConfim;

  @NonNull
  public final ImageView imgLight;

  @NonNull
  public final RelativeLayout swLightLy;

  @NonNull
  public final ImageView swLightSelected;

  @NonNull
  public final ConstraintLayout switchLightLayout;

  @NonNull
  public final TextView tvLightName;

  /**
   * Only bind calls this, passing views in parameter order. Several parameters share a type, so
   * swapping two Buttons or two ImageViews would compile but wire the wrong view to a field.
   */
  private ChooseGroupSceneBinding(@NonNull LinearLayout rootView, @NonNull Button btnCustomKeyFunc,
      @NonNull Button chooseSceneConfim, @NonNull ImageView imgLight,
      @NonNull RelativeLayout swLightLy, @NonNull ImageView swLightSelected,
      @NonNull ConstraintLayout switchLightLayout, @NonNull TextView tvLightName) {
    this.rootView = rootView;
    this.btnCustomKeyFunc = btnCustomKeyFunc;
    this.chooseSceneConfim = chooseSceneConfim;
    this.imgLight = imgLight;
    this.swLightLy = swLightLy;
    this.swLightSelected = swLightSelected;
    this.switchLightLayout = switchLightLayout;
    this.tvLightName = tvLightName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChooseGroupSceneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChooseGroupSceneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so the inflater can take layout params from it
    // while the add happens below. attachToParent true with a null parent fails at addView with a
    // NullPointerException.
    View root = inflater.inflate(R.layout.choose_group_scene, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChooseGroupSceneBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out and its resource name is reported.
    int id;
    // id is declared outside the labelled block so that, after a break, it still holds the id
    // whose lookup failed.
    missingId: {
      id = R.id.btn_custom_key_func;
      Button btnCustomKeyFunc = ViewBindings.findChildViewById(rootView, id);
      if (btnCustomKeyFunc == null) {
        break missingId;
      }

      id = R.id.choose_scene_confim;
      Button chooseSceneConfim = ViewBindings.findChildViewById(rootView, id);
      if (chooseSceneConfim == null) {
        break missingId;
      }

      id = R.id.img_light;
      ImageView imgLight = ViewBindings.findChildViewById(rootView, id);
      if (imgLight == null) {
        break missingId;
      }

      id = R.id.sw_light_ly;
      RelativeLayout swLightLy = ViewBindings.findChildViewById(rootView, id);
      if (swLightLy == null) {
        break missingId;
      }

      id = R.id.sw_light_selected;
      ImageView swLightSelected = ViewBindings.findChildViewById(rootView, id);
      if (swLightSelected == null) {
        break missingId;
      }

      id = R.id.switch_light_layout;
      ConstraintLayout switchLightLayout = ViewBindings.findChildViewById(rootView, id);
      if (switchLightLayout == null) {
        break missingId;
      }

      id = R.id.tv_light_name;
      TextView tvLightName = ViewBindings.findChildViewById(rootView, id);
      if (tvLightName == null) {
        break missingId;
      }

      // The root cast runs only once every child is found, so a root of another type surfaces here
      // as a ClassCastException, not as a missing-view error.
      return new ChooseGroupSceneBinding((LinearLayout) rootView, btnCustomKeyFunc,
          chooseSceneConfim, imgLight, swLightLy, swLightSelected, switchLightLayout, tvLightName);
    }
    // Example: with img_light absent, both buttons resolve, id becomes the img_light id, and the
    // break jumps here. The message names img_light alone, even if tv_light_name is also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
