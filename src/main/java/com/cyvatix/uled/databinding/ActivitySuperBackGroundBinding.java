/*
 * Ties the views of the activity_super_back_ground layout to typed fields. Both inflate overloads
 * build the view tree and pass it to bind, which looks up each required child by id and only then
 * constructs the holder, so a holder never has an unset field. The root must be a ConstraintLayout
 * because bind casts it, and the included toolbar is wrapped in its own ToolbarBinding instead of
 * being kept as a plain view.
 */
package com.cyvatix.uled.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvatix.uled.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public final class ActivitySuperBackGroundBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar backUploadSeekbar;

  @NonNull
  public final SwipeRecyclerView backgroundRecyclerview;

  /**
   * The included toolbar is reached through this nested holder, so its children are fields of
   * ToolbarBinding rather than of this class.
   */
  @NonNull
  public final ToolbarBinding topView;

  /**
   * Private, so bind is the only way in and every field is checked for null before it is stored.
   */
  private ActivitySuperBackGroundBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar backUploadSeekbar, @NonNull SwipeRecyclerView backgroundRecyclerview,
      @NonNull ToolbarBinding topView) {
    this.rootView = rootView;
    this.backUploadSeekbar = backUploadSeekbar;
    this.backgroundRecyclerview = backgroundRecyclerview;
    this.topView = topView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySuperBackGroundBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySuperBackGroundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params; attachment is
    // left to the step below, and when attachToParent is true the parent must be non-null because
    // addView is called on it.
    View root = inflater.inflate(R.layout.activity_super_back_ground, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySuperBackGroundBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; id then holds the missing view's id.
    int id;
    missingId: {
      // Lookups run in a fixed order and stop at the first miss; for example, with the seekbar
      // found but background_recyclerview absent, id is left at R.id.background_recyclerview and
      // the message names that entry.
      id = R.id.back_upload_seekbar;
      ProgressBar backUploadSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (backUploadSeekbar == null) {
        break missingId;
      }

      id = R.id.background_recyclerview;
      SwipeRecyclerView backgroundRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (backgroundRecyclerview == null) {
        break missingId;
      }

      id = R.id.topView;
      View topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }
      // The toolbar's own children are resolved by ToolbarBinding.bind, which runs only after the
      // topView id itself was found.
      ToolbarBinding binding_topView = ToolbarBinding.bind(topView);

      return new ActivitySuperBackGroundBinding((ConstraintLayout) rootView, backUploadSeekbar,
          backgroundRecyclerview, binding_topView);
    }
    // getResourceName turns the numeric id into a readable name of the form package:type/entry for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
