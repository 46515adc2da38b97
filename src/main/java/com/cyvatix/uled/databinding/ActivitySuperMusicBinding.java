/*
 * Ties the views of the activity_super_music layout to typed fields: a swipeable list, an upload
 * progress bar and an included toolbar. inflate builds the view tree and hands it to bind, which
 * checks each child by id and constructs the holder only when every one exists; otherwise it
 * throws naming the first missing id. getRoot returns the top ConstraintLayout the holder was
 * built from.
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

public final class ActivitySuperMusicBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A SwipeRecyclerView from the yanzhenjie library, not the plain androidx RecyclerView, so swipe
   * and menu features come from that type.
   */
  @NonNull
  public final SwipeRecyclerView musicRecyclerview;

  @NonNull
  public final ProgressBar musicUploadSeekbar;

  @NonNull
  public final ToolbarBinding topView;

  /**
   * Private, so only bind can create a holder and every field is non-null once one exists.
   */
  private ActivitySuperMusicBinding(@NonNull ConstraintLayout rootView,
      @NonNull SwipeRecyclerView musicRecyclerview, @NonNull ProgressBar musicUploadSeekbar,
      @NonNull ToolbarBinding topView) {
    this.rootView = rootView;
    this.musicRecyclerview = musicRecyclerview;
    this.musicUploadSeekbar = musicUploadSeekbar;
    this.topView = topView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySuperMusicBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and attachment off.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySuperMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is kept separate from inflation so bind always receives the layout root itself; a
    // true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_super_music, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySuperMusicBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; id then holds the missing view's id.
    int id;
    missingId: {
      // The list is checked first, then the seekbar, then the toolbar; if the list is missing the
      // later two are never looked up and the message names music_recyclerview.
      id = R.id.music_recyclerview;
      SwipeRecyclerView musicRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (musicRecyclerview == null) {
        break missingId;
      }

      id = R.id.music_upload_seekbar;
      ProgressBar musicUploadSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (musicUploadSeekbar == null) {
        break missingId;
      }

      id = R.id.topView;
      View topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }
      // Wraps the found toolbar view so its children are resolved through ToolbarBinding.
      ToolbarBinding binding_topView = ToolbarBinding.bind(topView);

      return new ActivitySuperMusicBinding((ConstraintLayout) rootView, musicRecyclerview,
          musicUploadSeekbar, binding_topView);
    }
    // Reached only through a break, so id always holds the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
