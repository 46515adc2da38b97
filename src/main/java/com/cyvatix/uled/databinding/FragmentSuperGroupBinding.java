/*
 * Binds the view tree of the fragment_super_group layout to one object whose public final fields
 * point at twenty required child views, with the root ConstraintLayout available through getRoot.
 * Control flows one way: either inflate overload creates the tree and hands it to bind, and bind
 * can also be called directly on a tree inflated elsewhere. bind looks up each id in a fixed order
 * and calls the private constructor only when every lookup succeeds, so an instance never holds a
 * null view. A missing view ends binding with a NullPointerException naming that view's resource.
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

public final class FragmentSuperGroupBinding implements ViewBinding {
  /**
   * Root of the bound tree, kept private and exposed only through getRoot; its ConstraintLayout
   * type comes from the cast in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field is assigned once from bind's lookups and is final, so the binding keeps
   * pointing at the views of the tree it was created for; a newly inflated tree needs a new
   * instance.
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
  public final ImageView btnSuperListImg;

  @NonNull
  public final ConstraintLayout fragmentBackgroundLayout;

  @NonNull
  public final RecyclerView fragmentBackgroundRecycler;

  @NonNull
  public final ConstraintLayout fragmentMusicLayout;

  @NonNull
  public final RecyclerView fragmentMusicRecycler;

  @NonNull
  public final MyScrollView groupScroll;

  @NonNull
  public final ConstraintLayout musicInLayout;

  @NonNull
  public final ConstraintLayout musicLayout;

  @NonNull
  public final RecyclerView superFragmentListGroup;

  @NonNull
  public final ConstraintLayout superFragmentListGroupLayout;

  private FragmentSuperGroupBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView addMusicText, @NonNull ConstraintLayout btnSetBackAddLayout,
      @NonNull TextView btnSetBackground, @NonNull ImageView btnSetBackgroundAddImg,
      @NonNull ImageView btnSetBackgroundImg, @NonNull TextView btnSetList,
      @NonNull TextView btnSetMusic, @NonNull ImageView btnSetMusicAddFirst,
      @NonNull ImageView btnSetMusicImg, @NonNull ConstraintLayout btnSetSceneLayout,
      @NonNull ImageView btnSuperListImg, @NonNull ConstraintLayout fragmentBackgroundLayout,
      @NonNull RecyclerView fragmentBackgroundRecycler,
      @NonNull ConstraintLayout fragmentMusicLayout,
      @NonNull RecyclerView fragmentMusicRecycler, @NonNull MyScrollView groupScroll,
      @NonNull ConstraintLayout musicInLayout, @NonNull ConstraintLayout musicLayout,
      @NonNull RecyclerView superFragmentListGroup,
      @NonNull ConstraintLayout superFragmentListGroupLayout) {
    // Only bind reaches this private constructor, and only after each lookup returned a view,
    // which is what makes the @NonNull annotations hold.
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
    this.btnSuperListImg = btnSuperListImg;
    this.fragmentBackgroundLayout = fragmentBackgroundLayout;
    this.fragmentBackgroundRecycler = fragmentBackgroundRecycler;
    this.fragmentMusicLayout = fragmentMusicLayout;
    this.fragmentMusicRecycler = fragmentMusicRecycler;
    this.groupScroll = groupScroll;
    this.musicInLayout = musicInLayout;
    this.musicLayout = musicLayout;
    this.superFragmentListGroup = superFragmentListGroup;
    this.superFragmentListGroupLayout = superFragmentListGroupLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the very view object given to bind, cast to ConstraintLayout, not a copy.
    return rootView;
  }

  @NonNull
  public static FragmentSuperGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a container and is attached nowhere,
    // so the caller must add it to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSuperGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the inflater the parent lets it build layout params suited to that container, while
    // attachToRoot stays false so the call returns the layout's own root instead of parent, which
    // is what bind needs.
    View root = inflater.inflate(R.layout.fragment_super_group, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it; adding
    // after inflation keeps the earlier call returning the layout root.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSuperGroupBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The lookups run in a fixed order and each writes its id before searching, so when several
    // views are absent only the earliest in this order is reported. For example, if btn_set_list
    // and group_scroll are both missing, the first five checks pass, the sixth breaks out with id
    // equal to R.id.btn_set_list, and group_scroll is never looked up.
    missingId: {
      id = R.id.add_music_text;
      // findChildViewById searches beneath rootView and returns null instead of throwing when no
      // view carries the id.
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

      id = R.id.btn_super_list_img;
      ImageView btnSuperListImg = ViewBindings.findChildViewById(rootView, id);
      if (btnSuperListImg == null) {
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

      id = R.id.group_scroll;
      MyScrollView groupScroll = ViewBindings.findChildViewById(rootView, id);
      if (groupScroll == null) {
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

      id = R.id.super_fragment_list_group;
      RecyclerView superFragmentListGroup = ViewBindings.findChildViewById(rootView, id);
      if (superFragmentListGroup == null) {
        break missingId;
      }

      id = R.id.super_fragment_list_group_layout;
      ConstraintLayout superFragmentListGroupLayout = ViewBindings.findChildViewById(rootView, id);
      if (superFragmentListGroupLayout == null) {
        break missingId;
      }

      // Reached only when all twenty lookups succeeded; the cast then requires the layout's root
      // to be a ConstraintLayout, and a different root type fails here with a ClassCastException
      // rather than the message below.
      return new FragmentSuperGroupBinding((ConstraintLayout) rootView, addMusicText,
          btnSetBackAddLayout, btnSetBackground, btnSetBackgroundAddImg, btnSetBackgroundImg,
          btnSetList, btnSetMusic, btnSetMusicAddFirst, btnSetMusicImg, btnSetSceneLayout,
          btnSuperListImg, fragmentBackgroundLayout, fragmentBackgroundRecycler,
          fragmentMusicLayout, fragmentMusicRecycler, groupScroll, musicInLayout, musicLayout,
          superFragmentListGroup, superFragmentListGroupLayout);
    }
    // getResourceName turns the numeric id left by the break into its full name in
    // package:type/entry form, so the message names the view rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means no caller ever receives a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
