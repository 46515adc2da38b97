/*
 * Binds the item_banner layout, whose root is itself the only view of interest. bind does no child
 * lookups; it casts the root to ImageView and stores it twice, once as the root and once as
 * eightSwitchItemImage.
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

public final class ItemBannerBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  /**
   * Same object as rootView, exposed under this name; no id lookup is involved.
   */
  @NonNull
  public final ImageView eightSwitchItemImage;

  private ItemBannerBinding(@NonNull ImageView rootView, @NonNull ImageView eightSwitchItemImage) {
    this.rootView = rootView;
    this.eightSwitchItemImage = eightSwitchItemImage;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBannerBinding bind(@NonNull View rootView) {
    // Without this check a null root would pass both casts and yield a binding that holds nulls. A
    // root that is not an ImageView fails with ClassCastException at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    ImageView eightSwitchItemImage = (ImageView) rootView;

    return new ItemBannerBinding((ImageView) rootView, eightSwitchItemImage);
  }
}
