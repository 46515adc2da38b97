/*
 * Binds the super_setting_music_item layout: the root ConstraintLayout, two inner layouts, two
 * text views, an image and a plain View. The inflate overloads inflate the layout and pass the
 * tree to bind, which resolves all six children before constructing the immutable binding.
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

public final class SuperSettingMusicItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Held as a ConstraintLayout, so the view with id btn_set_music_add must be a ConstraintLayout
   * or subclass in the layout.
   */
  @NonNull
  public final ConstraintLayout btnSetMusicAdd;

  @NonNull
  public final ConstraintLayout musicInLayout;

  @NonNull
  public final TextView superItemMusicAuthor;

  @NonNull
  public final TextView superItemMusicTitle;

  @NonNull
  public final ImageView superMusicItemImg;

  /**
   * Plain View type, so the layout may use any view class for super_music_select.
   */
  @NonNull
  public final View superMusicSelect;

  private SuperSettingMusicItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout btnSetMusicAdd, @NonNull ConstraintLayout musicInLayout,
      @NonNull TextView superItemMusicAuthor, @NonNull TextView superItemMusicTitle,
      @NonNull ImageView superMusicItemImg, @NonNull View superMusicSelect) {
    this.rootView = rootView;
    this.btnSetMusicAdd = btnSetMusicAdd;
    this.musicInLayout = musicInLayout;
    this.superItemMusicAuthor = superItemMusicAuthor;
    this.superItemMusicTitle = superItemMusicTitle;
    this.superMusicItemImg = superMusicItemImg;
    this.superMusicSelect = superMusicSelect;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SuperSettingMusicItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SuperSettingMusicItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params at inflate time; the root is added to it below
    // when asked, so a null parent is fine unless attachToParent is true.
    View root = inflater.inflate(R.layout.super_setting_music_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SuperSettingMusicItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order of the fields; the first null exits the block with id naming that
    // child, so a missing super_item_music_title is reported even if super_music_select is also
    // gone.
    missingId: {
      id = R.id.btn_set_music_add;
      ConstraintLayout btnSetMusicAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnSetMusicAdd == null) {
        break missingId;
      }

      id = R.id.music_in_layout;
      ConstraintLayout musicInLayout = ViewBindings.findChildViewById(rootView, id);
      if (musicInLayout == null) {
        break missingId;
      }

      id = R.id.super_item_music_author;
      TextView superItemMusicAuthor = ViewBindings.findChildViewById(rootView, id);
      if (superItemMusicAuthor == null) {
        break missingId;
      }

      id = R.id.super_item_music_title;
      TextView superItemMusicTitle = ViewBindings.findChildViewById(rootView, id);
      if (superItemMusicTitle == null) {
        break missingId;
      }

      id = R.id.super_music_item_img;
      ImageView superMusicItemImg = ViewBindings.findChildViewById(rootView, id);
      if (superMusicItemImg == null) {
        break missingId;
      }

      id = R.id.super_music_select;
      View superMusicSelect = ViewBindings.findChildViewById(rootView, id);
      if (superMusicSelect == null) {
        break missingId;
      }

      // The two TextView arguments sit side by side, so author and title would compile in either
      // order; the order here must follow the constructor's parameter list.
      return new SuperSettingMusicItemBinding((ConstraintLayout) rootView, btnSetMusicAdd,
          musicInLayout, superItemMusicAuthor, superItemMusicTitle, superMusicItemImg,
          superMusicSelect);
    }
    // id still holds the failed lookup's value, which getResourceName turns into the name shown in
    // the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
