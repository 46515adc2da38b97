/*
 * Binds the super_setting_back_item layout: it holds the root ConstraintLayout, an image and a
 * plain View under the root, found by id. The inflate overloads create the tree and pass it to
 * bind, and bind fails fast if either child is absent.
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

public final class SuperSettingBackItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnSetBackgroundAddImg;

  /**
   * Declared as plain View, so the layout may use any view class under super_background_select
   * without breaking the lookup.
   */
  @NonNull
  public final View superBackgroundSelect;

  private SuperSettingBackItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnSetBackgroundAddImg, @NonNull View superBackgroundSelect) {
    this.rootView = rootView;
    this.btnSetBackgroundAddImg = btnSetBackgroundAddImg;
    this.superBackgroundSelect = superBackgroundSelect;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SuperSettingBackItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SuperSettingBackItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params here; adding to it happens below so the
    // returned root stays the item itself rather than the parent.
    View root = inflater.inflate(R.layout.super_setting_back_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SuperSettingBackItemBinding bind(@NonNull View rootView) {
    int id;
    // Checks run image first, then the select view; if both are missing, only
    // btn_set_background_add_img is reported, because the block exits at the first null.
    missingId: {
      id = R.id.btn_set_background_add_img;
      ImageView btnSetBackgroundAddImg = ViewBindings.findChildViewById(rootView, id);
      if (btnSetBackgroundAddImg == null) {
        break missingId;
      }

      id = R.id.super_background_select;
      View superBackgroundSelect = ViewBindings.findChildViewById(rootView, id);
      if (superBackgroundSelect == null) {
        break missingId;
      }

      return new SuperSettingBackItemBinding((ConstraintLayout) rootView, btnSetBackgroundAddImg,
          superBackgroundSelect);
    }
    // id still holds the value that failed, so its resource name identifies the missing child in
    // the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
