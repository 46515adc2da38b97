/*
 * Ties the views of the activity_super_logo layout to typed fields: an image, a progress bar and
 * an included toolbar. inflate builds the view tree and always ends in bind, which checks each
 * child by id and builds the holder only when all three exist. The root is cast to
 * ConstraintLayout, so that layout must have one at its top.
 */
package com.cyvatix.uled.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvatix.uled.R;

public final class ActivitySuperLogoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final ProgressBar logoSeekbar;

  /**
   * Unlike the sibling layouts, the toolbar here is found under the id logo_topView, not topView.
   */
  @NonNull
  public final ToolbarBinding logoTopView;

  /**
   * Reached only from bind, after every argument has been found.
   */
  private ActivitySuperLogoBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView logo,
      @NonNull ProgressBar logoSeekbar, @NonNull ToolbarBinding logoTopView) {
    this.rootView = rootView;
    this.logo = logo;
    this.logoSeekbar = logoSeekbar;
    this.logoTopView = logoTopView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySuperLogoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySuperLogoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives the parent only for layout params; a true attachToParent then needs a
    // non-null parent, since addView is called on it.
    View root = inflater.inflate(R.layout.activity_super_logo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySuperLogoBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; id then holds the missing view's id.
    int id;
    missingId: {
      // Checked in order logo, logo_seekbar, logo_topView; if the image and seekbar exist but the
      // toolbar does not, id holds R.id.logo_topView when the block is left.
      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.logo_seekbar;
      ProgressBar logoSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (logoSeekbar == null) {
        break missingId;
      }

      id = R.id.logo_topView;
      View logoTopView = ViewBindings.findChildViewById(rootView, id);
      if (logoTopView == null) {
        break missingId;
      }
      ToolbarBinding binding_logoTopView = ToolbarBinding.bind(logoTopView);

      // A root that is not a ConstraintLayout throws ClassCastException here, after all children
      // were found.
      return new ActivitySuperLogoBinding((ConstraintLayout) rootView, logo, logoSeekbar,
          binding_logoTopView);
    }
    // The message carries the resource name rather than the raw number, so the missing entry can
    // be read directly.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
