/*
 * Binds the content_switch_group layout, whose root is a ConstraintLayout, to a ProgressBar, a
 * RecyclerView, two TextViews and a LinearLayout. inflate builds the tree and passes it to bind.
 * bind looks up all five children in a fixed order before the private constructor runs, so callers
 * get either a fully populated binding or an exception.
 */
package com.cyvatix.uled.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvatix.uled.R;

public final class ContentSwitchGroupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvLightVersion;

  @NonNull
  public final TextView tvLightVersionText;

  @NonNull
  public final LinearLayout versionLayout;

  private ContentSwitchGroupBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView recyclerView,
      @NonNull TextView tvLightVersion, @NonNull TextView tvLightVersionText,
      @NonNull LinearLayout versionLayout) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.tvLightVersion = tvLightVersion;
    this.tvLightVersionText = tvLightVersionText;
    this.versionLayout = versionLayout;
  }

  /**
   * Overrides ViewBinding's getRoot with the narrower ConstraintLayout return type, so callers get
   * the concrete root without casting.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentSwitchGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentSwitchGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater itself never attaches the root. When attachToParent is true, addView below does
    // it and needs a non-null parent.
    View root = inflater.inflate(R.layout.content_switch_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentSwitchGroupBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out and its resource name is reported.
    int id;
    // id is assigned before each search so that a break leaves it naming the lookup that failed.
    missingId: {
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvLightVersion;
      TextView tvLightVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvLightVersion == null) {
        break missingId;
      }

      id = R.id.tvLightVersionText;
      TextView tvLightVersionText = ViewBindings.findChildViewById(rootView, id);
      if (tvLightVersionText == null) {
        break missingId;
      }

      id = R.id.versionLayout;
      LinearLayout versionLayout = ViewBindings.findChildViewById(rootView, id);
      if (versionLayout == null) {
        break missingId;
      }

      // The ConstraintLayout cast follows all five lookups, so a root of a different type throws
      // ClassCastException only after every child has been found.
      return new ContentSwitchGroupBinding((ConstraintLayout) rootView, progressBar, recyclerView,
          tvLightVersion, tvLightVersionText, versionLayout);
    }
    // Example: with recyclerView absent, progressBar resolves and the break carries the
    // recyclerView id here, so the message reports it. The three version views are not searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
