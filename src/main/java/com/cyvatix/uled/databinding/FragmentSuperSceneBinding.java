/*
 * Binds the fragment_super_scene layout: twenty required child views become public final fields
 * and the root ConstraintLayout is returned by getRoot. The one-argument inflate forwards to the
 * three-argument one with no parent, which inflates the tree and passes it to bind; bind may also
 * be called on a tree inflated elsewhere. bind checks ids in a fixed order and builds the object
 * through the private constructor only when all are found, otherwise it throws a
 * NullPointerException naming the first missing view. Lookups search only under the rootView
 * passed in, so ids such as add_music_text that the super group binding also uses resolve to views
 * of this tree.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvatix.uled.R;
import com.cyvatix.uled.widget.MyScrollView;

public final class FragmentSuperSceneBinding implements ViewBinding {
  /**
   * Root of the bound tree, private and reachable only via getRoot; bind's cast is what gives it
   * the ConstraintLayout type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public view field is final and set once from a successful lookup, so it stays tied to
   * the tree that was bound and is never null.
   */
  @NonNull
  public final TextView addMusicText;

  @NonNull
  public final ConstraintLayout btnSetBackAddLayout;

  @NonNull
  public final TextView btnSetBackground;

  @NonNull
  public final ImageView btnSetBackgroundAddImg;

  @NonNull
  public final ImageView btnSetBackgroundImg;

  @NonNull
  public final TextView btnSetList;

  @NonNull
  public final TextView btnSetMusic;

  @NonNull
  public final ImageView btnSetMusicAddFirst;

  @NonNull
  public final ImageView btnSetMusicImg;

  @NonNull
  public final ConstraintLayout btnSetSceneLayout;

  @NonNull
  public final ConstraintLayout fragmentBackgroundLayout;

  @NonNull
  public final RecyclerView fragmentBackgroundRecycler;

  @NonNull
  public final ConstraintLayout fragmentMusicLayout;

  @NonNull
  public final RecyclerView fragmentMusicRecycler;

  @NonNull
  public final ConstraintLayout musicInLayout;

  @NonNull
  public final ConstraintLayout musicLayout;

  @NonNull
  public final MyScrollView sceneScroll;

  @NonNull
  public final RecyclerView superFragmentListScene;

  @NonNull
  public final ImageView superFragmentListSceneImg;

  @NonNull
  public final ConstraintLayout superFragmentListSceneLayout;

  private FragmentSuperSceneBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView addMusicText, @NonNull ConstraintLayout btnSetBackAddLayout,
      @NonNull TextView btnSetBackground, @NonNull ImageView btnSetBackgroundAddImg,
      @NonNull ImageView btnSetBackgroundImg, @NonNull TextView btnSetList,
      @NonNull TextView btnSetMusic, @NonNull ImageView btnSetMusicAddFirst,
      @NonNull ImageView btnSetMusicImg, @NonNull ConstraintLayout btnSetSceneLayout,
      @NonNull ConstraintLayout fragmentBackgroundLayout,
      @NonNull RecyclerView fragmentBackgroundRecycler,
      @NonNull ConstraintLayout fragmentMusicLayout,
      @NonNull RecyclerView fragmentMusicRecycler, @NonNull ConstraintLayout musicInLayout,
      @NonNull ConstraintLayout musicLayout, @NonNull MyScrollView sceneScroll,
      @NonNull RecyclerView superFragmentListScene,
      @NonNull ImageView superFragmentListSceneImg,
      @NonNull ConstraintLayout superFragmentListSceneLayout) {
    // Private, so bind is the only caller, and it calls only after every lookup has returned a
    // view.
    this.rootView = rootView;
    this.addMusicText = addMusicText;
    this.btnSetBackAddLayout = btnSetBackAddLayout;
    this.btnSetBackground = btnSetBackground;
    this.btnSetBackgroundAddImg = btnSetBackgroundAddImg;
    this.btnSetBackgroundImg = btnSetBackgroundImg;
    this.btnSetList = btnSetList;
    this.btnSetMusic = btnSetMusic;
    this.btnSetMusicAddFirst = btnSetMusicAddFirst;
    this.btnSetMusicImg = btnSetMusicImg;
    this.btnSetSceneLayout = btnSetSceneLayout;
    this.fragmentBackgroundLayout = fragmentBackgroundLayout;
    this.fragmentBackgroundRecycler = fragmentBackgroundRecycler;
    this.fragmentMusicLayout = fragmentMusicLayout;
    this.fragmentMusicRecycler = fragmentMusicRecycler;
    this.musicInLayout = musicInLayout;
    this.musicLayout = musicLayout;
    this.sceneScroll = sceneScroll;
    this.superFragmentListScene = superFragmentListScene;
    this.superFragmentListSceneImg = superFragmentListSceneImg;
    this.superFragmentListSceneLayout = superFragmentListSceneLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Hands back the same object bind received, not a copy.
    return rootView;
  }

  @NonNull
  public static FragmentSuperSceneBinding inflate(@NonNull LayoutInflater inflager) {
    // No parent is given, so the root is attached nowhere and gets no layout params from a
    // container.
    return inflate(inflager, null, false);
  }

  @NonNull
  public static FragmentSuperSceneBinding inflate(@NonNull LayoutInflater inflager,
      @Nullable ViewGroup parent, boolean add) {
    // parent, when given, only supplies layout params here; the false attachToRoot keeps the
    // return value as the layout root, whereas passing true would make inflate return parent
    // instead.
    View root = inflager.inflate(R.layout.fragment_super_scene, parent, false);
    // With add true, parent must be non-null because addView is called on it.
    if (add) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSuperSceneBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Ids are checked in the order below and each is stored before its search, so when several are
    // absent the earliest one wins. For example, if music_layout and scene_scroll are both
    // missing, the first fifteen checks pass, the sixteenth breaks with id equal to
    // R.id.music_layout, and scene_scroll is never searched.
    missingId: {
      id = R.id.add_music_text;
      // findChildViewById returns null rather than throwing when nothing under rootView carries
      // the id, which is why each result is null-checked.
      TextView addMusicText = ViewBindings.findChildViewById(rootView, id);
      if (addMusicText == null) {
        break missingId;
      }

      id = R.id.btn_set_back_add_layout;
      ConstraintLayout btnSetBackAddLayout = ViewBindings.findChildViewById(rootView, id);
      if (btnSetBackAddLayout == null) {
        break missingId;
      }

      id = R.id.btn_set_background;
      TextView btnSetBackground = ViewBindings.findChildViewById(rootView, id);
      if (btnSetBackground == null) {
        break missingId;
      }

      id = R.id.btn_set_background_add_img;
      ImageView btnSetBackgroundAddImg = ViewBindings.findChildViewById(rootView, id);
      if (btnSetBackgroundAddImg == null) {
        break missingId;
      }

      id = R.id.btn_set_background_img;
      ImageView btnSetBackgroundImg = ViewBindings.findChildViewById(rootView, id);
      if (btnSetBackgroundImg == null) {
        break missingId;
      }

      id = R.id.btn_set_list;
      TextView btnSetList = ViewBindings.findChildViewById(rootView, id);
      if (btnSetList == null) {
        break missingId;
      }

      id = R.id.btn_set_music;
      TextView btnSetMusic = ViewBindings.findChildViewById(rootView, id);
      if (btnSetMusic == null) {
        break missingId;
      }

      id = R.id.btn_set_music_add_first;
      ImageView btnSetMusicAddFirst = ViewBindings.findChildViewById(rootView, id);
      if (btnSetMusicAddFirst == null) {
        break missingId;
      }

      id = R.id.btn_set_music_img;
      ImageView btnSetMusicImg = ViewBindings.findChildViewById(rootView, id);
      if (btnSetMusicImg == null) {
        break missingId;
      }

      id = R.id.btn_set_scene_layout;
      ConstraintLayout btnSetSceneLayout = ViewBindings.findChildViewById(rootView, id);
      if (btnSetSceneLayout == null) {
        break missingId;
      }

      id = R.id.fragment_background_layout;
      ConstraintLayout fragmentBackgroundLayout = ViewBindings.findChildViewById(rootView, id);
      if (fragmentBackgroundLayout == null) {
        break missingId;
      }

      id = R.id.fragment_background_recycler;
      RecyclerView fragmentBackgroundRecycler = ViewBindings.findChildViewById(rootView, id);
      if (fragmentBackgroundRecycler == null) {
        break missingId;
      }

      id = R.id.fragment_music_layout;
      ConstraintLayout fragmentMusicLayout = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMusicLayout == null) {
        break missingId;
      }

      id = R.id.fragment_music_recycler;
      RecyclerView fragmentMusicRecycler = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMusicRecycler == null) {
        break missingId;
      }

      id = R.id.music_in_layout;
      ConstraintLayout musicInLayout = ViewBindings.findChildViewById(rootView, id);
      if (musicInLayout == null) {
        break missingId;
      }

      id = R.id.music_layout;
      ConstraintLayout musicLayout = ViewBindings.findChildViewById(rootView, id);
      if (musicLayout == null) {
        break missingId;
      }

      id = R.id.scene_scroll;
      MyScrollView sceneScroll = ViewBindings.findChildViewById(rootView, id);
      if (sceneScroll == null) {
        break missingId;
      }

      id = R.id.super_fragment_list_scene;
      RecyclerView superFragmentListScene = ViewBindings.findChildViewById(rootView, id);
      if (superFragmentListScene == null) {
        break missingId;
      }

      id = R.id.super_fragment_list_scene_img;
      ImageView superFragmentListSceneImg = ViewBindings.findChildViewById(rootView, id);
      if (superFragmentListSceneImg == null) {
        break missingId;
      }

      id = R.id.super_fragment_list_scene_layout;
      ConstraintLayout superFragmentListSceneLayout = ViewBindings.findChildViewById(rootView, id);
      if (superFragmentListSceneLayout == null) {
        break missingId;
      }

      // Runs only after all twenty views were found; the root must be a ConstraintLayout, or this
      // cast throws a ClassCastException instead of the missing-view error.
      return new FragmentSuperSceneBinding((ConstraintLayout) rootView, addMusicText,
          btnSetBackAddLayout, btnSetBackground, btnSetBackgroundAddImg, btnSetBackgroundImg,
          btnSetList, btnSetMusic, btnSetMusicAddFirst, btnSetMusicImg, btnSetSceneLayout,
          fragmentBackgroundLayout, fragmentBackgroundRecycler, fragmentMusicLayout,
          fragmentMusicRecycler, musicInLayout, musicLayout, sceneScroll, superFragmentListScene,
          superFragmentListSceneImg, superFragmentListSceneLayout);
    }
    // Converts the id held at the break into its package:type/entry resource name so the message
    // identifies the view by name.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here guarantees no caller gets an object with some views unbound.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
