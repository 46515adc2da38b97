/*
 * Binds the item_title layout, a LinearLayout root holding a plain view and a title text view.
 * bind finds item_title_line as a View and item_title_tv as a TextView, in that order, and returns
 * a binding only when both exist.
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

public final class ItemTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as a plain View, so only generic View methods are available without a cast.
   */
  @NonNull
  public final View itemTitleLine;

  @NonNull
  public final TextView itemTitleTv;

  private ItemTitleBinding(@NonNull LinearLayout rootView, @NonNull View itemTitleLine,
      @NonNull TextView itemTitleTv) {
    this.rootView = rootView;
    this.itemTitleLine = itemTitleLine;
    this.itemTitleTv = itemTitleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, with parent used only for layout params. The branch below adds the root
    // when requested, and a null parent there throws.
    View root = inflater.inflate(R.layout.item_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTitleBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.item_title_line;
      View itemTitleLine = ViewBindings.findChildViewById(rootView, id);
      if (itemTitleLine == null) {
        break missingId;
      }

      id = R.id.item_title_tv;
      TextView itemTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (itemTitleTv == null) {
        break missingId;
      }

      // If item_title_line is not found, the exception names it even when item_title_tv is also
      // absent, because lookups stop at the first failure.
      return new ItemTitleBinding((LinearLayout) rootView, itemTitleLine, itemTitleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
