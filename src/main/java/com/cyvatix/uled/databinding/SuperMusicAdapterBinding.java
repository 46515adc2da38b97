/*
 * Binds the super_music_adapter layout, rooted at a ConstraintLayout, into a holder of seven typed
 * children. These are name and author texts, an image, a plain selection View and three nested
 * ConstraintLayouts. inflate builds the tree and passes its root to bind. bind looks each child up
 * by id in field order and returns the holder, or throws naming the first child it could not find.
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

public final class SuperMusicAdapterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout btnSetMusicAdd;

  @NonNull
  public final TextView musicAuthor;

  @NonNull
  public final ConstraintLayout musicInLayout;

  @NonNull
  public final TextView musicName;

  @NonNull
  public final ImageView superMusicAdapterImg;

  /**
   * Declared as a View, so any view class under this id satisfies bind.
   */
  @NonNull
  public final View superMusicSelect;

  @NonNull
  public final ConstraintLayout superMusicSelectLayout;

  private SuperMusicAdapterBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout btnSetMusicAdd, @NonNull TextView musicAuthor,
      @NonNull ConstraintLayout musicInLayout, @NonNull TextView musicName,
      @NonNull ImageView superMusicAdapterImg, @NonNull View superMusicSelect,
      @NonNull ConstraintLayout superMusicSelectLayout) {
    this.rootView = rootView;
    this.btnSetMusicAdd = btnSetMusicAdd;
    this.musicAuthor = musicAuthor;
    this.musicInLayout = musicInLayout;
    this.musicName = musicName;
    this.superMusicAdapterImg = superMusicAdapterImg;
    this.superMusicSelect = superMusicSelect;
    this.superMusicSelectLayout = superMusicSelectLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SuperMusicAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the view detached and without layout parameters from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SuperMusicAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that bind receives this layout's root; the addView call below needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.super_music_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SuperMusicAdapterBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // A null lookup jumps past this block with id set to the id that failed. For example, a layout
    // lacking music_name stops after btn_set_music_add, music_author and music_in_layout have been
    // found, and music_name is reported.
    missingId: {
      id = R.id.btn_set_music_add;
      // The result type is inferred from the variable, so a view of another class under this id
      // throws ClassCastException on assignment rather than reaching the missing-view error.
      ConstraintLayout btnSetMusicAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnSetMusicAdd == null) {
        break missingId;
      }

      id = R.id.music_author;
      TextView musicAuthor = ViewBindings.findChildViewById(rootView, id);
      if (musicAuthor == null) {
        break missingId;
      }

      id = R.id.music_in_layout;
      ConstraintLayout musicInLayout = ViewBindings.findChildViewById(rootView, id);
      if (musicInLayout == null) {
        break missingId;
      }

      id = R.id.music_name;
      TextView musicName = ViewBindings.findChildViewById(rootView, id);
      if (musicName == null) {
        break missingId;
      }

      id = R.id.super_music_adapter_img;
      ImageView superMusicAdapterImg = ViewBindings.findChildViewById(rootView, id);
      if (superMusicAdapterImg == null) {
        break missingId;
      }

      id = R.id.super_music_select;
      View superMusicSelect = ViewBindings.findChildViewById(rootView, id);
      if (superMusicSelect == null) {
        break missingId;
      }

      id = R.id.super_music_select_layout;
      ConstraintLayout superMusicSelectLayout = ViewBindings.findChildViewById(rootView, id);
      if (superMusicSelectLayout == null) {
        break missingId;
      }

      // Casting the root assumes a ConstraintLayout; this line is reached only once all seven
      // lookups succeed.
      return new SuperMusicAdapterBinding((ConstraintLayout) rootView, btnSetMusicAdd, musicAuthor,
          musicInLayout, musicName, superMusicAdapterImg, superMusicSelect,
          superMusicSelectLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
