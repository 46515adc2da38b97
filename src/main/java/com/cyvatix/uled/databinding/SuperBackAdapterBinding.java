/*
 * Binds the super_back_adapter layout, rooted at a ConstraintLayout, into a holder for three
 * children: two ImageViews and an inner ConstraintLayout. inflate builds the tree and hands its
 * root to bind. bind looks the children up by id and returns the holder, or throws naming the
 * first id it could not find.
 */
package com.cyvatix.uled.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvatix.uled.R;

public final class SuperBackAdapterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnSetBackgroundAddImg;

  @NonNull
  public final ImageView hook;

  @NonNull
  public final ConstraintLayout selectLayout;

  private SuperBackAdapterBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnSetBackgroundAddImg, @NonNull ImageView hook,
      @NonNull ConstraintLayout selectLayout) {
    this.rootView = rootView;
    this.btnSetBackgroundAddImg = btnSetBackgroundAddImg;
    this.hook = hook;
    this.selectLayout = selectLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SuperBackAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SuperBackAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the returned view is this layout's root; when attachToParent is true,
    // the caller must supply a non-null parent for the addView call.
    View root = inflater.inflate(R.layout.super_back_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SuperBackAdapterBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // A failed lookup leaves this block with id holding that view's id. For example, if hook is
    // missing, btn_set_background_add_img has already been found and hook's name goes into the
    // error.
    missingId: {
      id = R.id.btn_set_background_add_img;
      ImageView btnSetBackgroundAddImg = ViewBindings.findChildViewById(rootView, id);
      if (btnSetBackgroundAddImg == null) {
        break missingId;
      }

      id = R.id.hook;
      ImageView hook = ViewBindings.findChildViewById(rootView, id);
      if (hook == null) {
        break missingId;
      }

      id = R.id.select_layout;
      ConstraintLayout selectLayout = ViewBindings.findChildViewById(rootView, id);
      if (selectLayout == null) {
        break missingId;
      }

      // Requires the layout root to be a ConstraintLayout, or the cast throws ClassCastException.
      return new SuperBackAdapterBinding((ConstraintLayout) rootView, btnSetBackgroundAddImg, hook,
          selectLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
