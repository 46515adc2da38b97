/*
 * Holds the views of the region_dialog_item layout: a LinearLayout root with one ImageView and one
 * TextView found by id. inflate builds the tree and passes its root to bind, which checks
 * item_area_dialog_more, then item_area_dialog_title, and builds the binding only when both are
 * present.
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

public final class RegionDialogItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView itemAreaDialogMore;

  @NonNull
  public final TextView itemAreaDialogTitle;

  private RegionDialogItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView itemAreaDialogMore, @NonNull TextView itemAreaDialogTitle) {
    this.rootView = rootView;
    this.itemAreaDialogMore = itemAreaDialogMore;
    this.itemAreaDialogTitle = itemAreaDialogTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RegionDialogItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RegionDialogItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only shapes LayoutParams; attachToRoot stays false so bind gets the
    // inflated root, and addView below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.region_dialog_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RegionDialogItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If item_area_dialog_title is missing, the first lookup succeeds and id is left at
    // R.id.item_area_dialog_title for the message.
    missingId: {
      id = R.id.item_area_dialog_more;
      ImageView itemAreaDialogMore = ViewBindings.findChildViewById(rootView, id);
      if (itemAreaDialogMore == null) {
        break missingId;
      }

      id = R.id.item_area_dialog_title;
      TextView itemAreaDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemAreaDialogTitle == null) {
        break missingId;
      }

      return new RegionDialogItemBinding((LinearLayout) rootView, itemAreaDialogMore,
          itemAreaDialogTitle);
    }
    // getResourceName may itself throw Resources.NotFoundException if the id is unknown to this
    // view's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
