/*
 * Binds item_icon, whose whole layout is one ImageView. bind does no child lookup: it casts the
 * root and stores it both as the root and as itemIconId.
 */
package com.cyvatix.uled.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cyvatix.uled.R;

public final class ItemIconBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView itemIconId;

  private ItemIconBinding(@NonNull ImageView rootView, @NonNull ImageView itemIconId) {
    this.rootView = rootView;
    this.itemIconId = itemIconId;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIconBinding bind(@NonNull View rootView) {
    // This explicit null check takes the place of the id lookups other bindings use, so a null
    // root fails with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // itemIconId is the root itself, so a root that is not an ImageView throws ClassCastException
    // here.
    ImageView itemIconId = (ImageView) rootView;

    return new ItemIconBinding((ImageView) rootView, itemIconId);
  }
}
