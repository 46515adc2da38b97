/*
 * Binds the views of the activity_save_lock layout: a LinearLayout root with four TextViews and
 * two ImageViews, held in final public fields. The two inflate methods both end in bind, which
 * looks up the six children in a fixed order. It constructs the holder only after every lookup has
 * succeeded; otherwise it throws a NullPointerException naming the missing id. getRoot returns the
 * root as the LinearLayout it was cast to in bind.
 */
package com.cyvatix.uled.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvatix.uled.R;

public final class ActivitySaveLockBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView safeClose;

  @NonNull
  public final ImageView safeCloseArrow;

  @NonNull
  public final TextView safeLock;

  @NonNull
  public final TextView safeOpen;

  @NonNull
  public final ImageView safeOpenArrow;

  @NonNull
  public final TextView safeUnlock;

  private ActivitySaveLockBinding(@NonNull LinearLayout rootView, @NonNull TextView safeClose,
      @NonNull ImageView safeCloseArrow, @NonNull TextView safeLock, @NonNull TextView safeOpen,
      @NonNull ImageView safeOpenArrow, @NonNull TextView safeUnlock) {
    this.rootView = rootView;
    this.safeClose = safeClose;
    this.safeCloseArrow = safeCloseArrow;
    this.safeLock = safeLock;
    this.safeOpen = safeOpen;
    this.safeOpenArrow = safeOpenArrow;
    this.safeUnlock = safeUnlock;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySaveLockBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent-specific layout parameters and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySaveLockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_save_lock, parent, false);
    // Attaching here rather than through the inflater means bind always receives the layout root
    // itself; the inflater would return the parent instead.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySaveLockBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run in the order below. If, say, safe_close is found but safe_close_arrow is not,
    // the break leaves id equal to R.id.safe_close_arrow, and the last four views are never
    // searched.
    missingId: {
      id = R.id.safe_close;
      TextView safeClose = ViewBindings.findChildViewById(rootView, id);
      if (safeClose == null) {
        break missingId;
      }

      id = R.id.safe_close_arrow;
      ImageView safeCloseArrow = ViewBindings.findChildViewById(rootView, id);
      if (safeCloseArrow == null) {
        break missingId;
      }

      id = R.id.safe_lock;
      TextView safeLock = ViewBindings.findChildViewById(rootView, id);
      if (safeLock == null) {
        break missingId;
      }

      id = R.id.safe_open;
      TextView safeOpen = ViewBindings.findChildViewById(rootView, id);
      if (safeOpen == null) {
        break missingId;
      }

      id = R.id.safe_open_arrow;
      ImageView safeOpenArrow = ViewBindings.findChildViewById(rootView, id);
      if (safeOpenArrow == null) {
        break missingId;
      }

      id = R.id.safe_unlock;
      TextView safeUnlock = ViewBindings.findChildViewById(rootView, id);
      if (safeUnlock == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type fails here with a
      // ClassCastException.
      return new ActivitySaveLockBinding((LinearLayout) rootView, safeClose, safeCloseArrow,
          safeLock, safeOpen, safeOpenArrow, safeUnlock);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
