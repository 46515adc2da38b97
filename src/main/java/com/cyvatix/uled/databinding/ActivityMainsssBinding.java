/*
 * Binds the activity_mainsss layout: a LinearLayout root holding an MNPasswordEditText and a
 * TextView. inflate creates the layout and passes it to bind. bind first reuses the root as
 * activityMain, then looks up the two child IDs. It throws NullPointerException naming the first
 * ID it cannot find.
 */
package com.cyvatix.uled.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvatix.uled.R;
import com.maning.pswedittextlibrary.MNPasswordEditText;

public final class ActivityMainsssBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Not found by ID: bind casts the root into this field, so it is the same object getRoot
   * returns.
   */
  @NonNull
  public final LinearLayout activityMain;

  @NonNull
  public final MNPasswordEditText mPswEditText;

  @NonNull
  public final TextView tvShow;

  private ActivityMainsssBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout activityMain, @NonNull MNPasswordEditText mPswEditText,
      @NonNull TextView tvShow) {
    this.rootView = rootView;
    this.activityMain = activityMain;
    this.mPswEditText = mPswEditText;
    this.tvShow = tvShow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainsssBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainsssBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; attaching happens in the next step, and
    // only when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_mainsss, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainsssBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The cast comes before any lookup. A root that is not a LinearLayout fails with
      // ClassCastException before any ID is checked.
      LinearLayout activityMain = (LinearLayout) rootView;

      id = R.id.mPswEditText;
      MNPasswordEditText mPswEditText = ViewBindings.findChildViewById(rootView, id);
      if (mPswEditText == null) {
        break missingId;
      }

      id = R.id.tvShow;
      TextView tvShow = ViewBindings.findChildViewById(rootView, id);
      if (tvShow == null) {
        break missingId;
      }

      // Both the first and second arguments are the same cast root.
      return new ActivityMainsssBinding((LinearLayout) rootView, activityMain, mPswEditText, tvShow);
    }
    // For example, if mPswEditText is found but tvShow is not, id still holds R.id.tvShow, and its
    // resource name goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
