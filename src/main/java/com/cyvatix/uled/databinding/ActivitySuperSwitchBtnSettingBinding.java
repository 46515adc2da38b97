/*
 * Ties the ten required views of the activity_super_switch_btn_setting layout to typed fields:
 * three titles, three images, a mode row, a view pager, an included toolbar and a progress bar.
 * inflate builds the view tree and always finishes in bind, which checks every child by id in a
 * fixed order and builds the holder only when all are found. The first missing child stops the
 * checks and is reported by resource name in a NullPointerException. The root is cast to
 * ConstraintLayout, and the toolbar is wrapped in its own ToolbarBinding.
 */
package com.cyvatix.uled.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.cyvatix.uled.R;

public final class ActivitySuperSwitchBtnSettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The three title fields and the three image fields below are each checked separately in bind;
   * any one missing view fails the whole bind.
   */
  @NonNull
  public final TextView setTitleGroup;

  @NonNull
  public final TextView setTitleLogo;

  @NonNull
  public final TextView setTitleScene;

  @NonNull
  public final ImageView superBtnGroupImg;

  @NonNull
  public final ImageView superBtnLogoImg;

  @NonNull
  public final ImageView superBtnSceneImg;

  /**
   * Typed as LinearLayoutCompat, so the layout's view under super_select_mode must be that class
   * or a subclass.
   */
  @NonNull
  public final LinearLayoutCompat superSelectMode;

  /**
   * The androidx ViewPager from the viewpager library, not ViewPager2.
   */
  @NonNull
  public final ViewPager superViewPager;

  @NonNull
  public final ToolbarBinding topView;

  @NonNull
  public final ProgressBar uploadProgress;

  /**
   * Private and reached only from bind, so all ten arguments have passed their null checks before
   * they are stored.
   */
  private ActivitySuperSwitchBtnSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView setTitleGroup, @NonNull TextView setTitleLogo,
      @NonNull TextView setTitleScene, @NonNull ImageView superBtnGroupImg,
      @NonNull ImageView superBtnLogoImg, @NonNull ImageView superBtnSceneImg,
      @NonNull LinearLayoutCompat superSelectMode, @NonNull ViewPager superViewPager,
      @NonNull ToolbarBinding topView, @NonNull ProgressBar uploadProgress) {
    this.rootView = rootView;
    this.setTitleGroup = setTitleGroup;
    this.setTitleLogo = setTitleLogo;
    this.setTitleScene = setTitleScene;
    this.superBtnGroupImg = superBtnGroupImg;
    this.superBtnLogoImg = superBtnLogoImg;
    this.superBtnSceneImg = superBtnSceneImg;
    this.superSelectMode = superSelectMode;
    this.superViewPager = superViewPager;
    this.topView = topView;
    this.uploadProgress = uploadProgress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same ConstraintLayout that bind received, not a copy.
    return rootView;
  }

  @NonNull
  public static ActivitySuperSwitchBtnSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so no layout params are taken from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySuperSwitchBtnSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only for layout params; when attachToParent is true it
    // must be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.activity_super_switch_btn_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySuperSwitchBtnSettingBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; id then holds the missing view's id.
    int id;
    missingId: {
      // Lookups follow the constructor's field order; for example, if the first seven views exist
      // but super_view_pager does not, id is left at R.id.super_view_pager and the thrown message
      // names that entry.
      id = R.id.set_title_group;
      TextView setTitleGroup = ViewBindings.findChildViewById(rootView, id);
      if (setTitleGroup == null) {
        break missingId;
      }

      id = R.id.set_title_logo;
      TextView setTitleLogo = ViewBindings.findChildViewById(rootView, id);
      if (setTitleLogo == null) {
        break missingId;
      }

      id = R.id.set_title_scene;
      TextView setTitleScene = ViewBindings.findChildViewById(rootView, id);
      if (setTitleScene == null) {
        break missingId;
      }

      id = R.id.super_btn_group_img;
      ImageView superBtnGroupImg = ViewBindings.findChildViewById(rootView, id);
      if (superBtnGroupImg == null) {
        break missingId;
      }

      id = R.id.super_btn_logo_img;
      ImageView superBtnLogoImg = ViewBindings.findChildViewById(rootView, id);
      if (superBtnLogoImg == null) {
        break missingId;
      }

      id = R.id.super_btn_scene_img;
      ImageView superBtnSceneImg = ViewBindings.findChildViewById(rootView, id);
      if (superBtnSceneImg == null) {
        break missingId;
      }

      id = R.id.super_select_mode;
      LinearLayoutCompat superSelectMode = ViewBindings.findChildViewById(rootView, id);
      if (superSelectMode == null) {
        break missingId;
      }

      id = R.id.super_view_pager;
      ViewPager superViewPager = ViewBindings.findChildViewById(rootView, id);
      if (superViewPager == null) {
        break missingId;
      }

      id = R.id.topView;
      View topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }
      // The toolbar is wrapped before upload_progress is checked, so ToolbarBinding.bind runs even
      // when the progress bar turns out to be missing.
      ToolbarBinding binding_topView = ToolbarBinding.bind(topView);

      // The last lookup; a null here still breaks out with id set to R.id.upload_progress.
      id = R.id.upload_progress;
      ProgressBar uploadProgress = ViewBindings.findChildViewById(rootView, id);
      if (uploadProgress == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, only after all ten
      // views were found.
      return new ActivitySuperSwitchBtnSettingBinding((ConstraintLayout) rootView, setTitleGroup,
          setTitleLogo, setTitleScene, superBtnGroupImg, superBtnLogoImg, superBtnSceneImg,
          superSelectMode, superViewPager, binding_topView, uploadProgress);
    }
    // Converts the stored numeric id into a name of the form package:type/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
