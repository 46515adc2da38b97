/*
 * Binds the custom_progressbar layout: a LinearLayout root holding an image view and a title text
 * view. Either inflate overload creates the tree and delegates to bind. bind checks the two
 * children in order and constructs the binding only when both exist. Otherwise it throws a
 * NullPointerException carrying the resource name of the absent view.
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

public final class CustomProgressbarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView customImageviewProgressBar;

  @NonNull
  public final TextView customImageviewProgressTitle;

  /**
   * Private, so instances come only from bind, after every lookup has succeeded.
   */
  private CustomProgressbarBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView customImageviewProgressBar,
      @NonNull TextView customImageviewProgressTitle) {
    this.rootView = rootView;
    this.customImageviewProgressBar = customImageviewProgressBar;
    this.customImageviewProgressTitle = customImageviewProgressTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomProgressbarBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached tree with no parent, so the caller must add getRoot to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomProgressbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the inflater from attaching; attaching happens below only when
    // requested, and it needs parent to be non-null.
    View root = inflater.inflate(R.layout.custom_progressbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomProgressbarBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view so its ID can be reported.
    int id;
    missingId: {
      id = R.id.custom_imageview_progress_bar;
      // Searches below rootView for the ID; a null result means the layout lacks this view and
      // ends the block early.
      ImageView customImageviewProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (customImageviewProgressBar == null) {
        break missingId;
      }

      id = R.id.custom_imageview_progress_title;
      TextView customImageviewProgressTitle = ViewBindings.findChildViewById(rootView, id);
      if (customImageviewProgressTitle == null) {
        break missingId;
      }

      return new CustomProgressbarBinding((LinearLayout) rootView, customImageviewProgressBar,
          customImageviewProgressTitle);
    }
    // getResourceName turns the numeric id into a package:type/name string. For example, a missing
    // title yields a message ending in id/custom_imageview_progress_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
