/*
 * Binds the item_setting layout: a RelativeLayout root holding two image views and two text views
 * for one settings row. inflate produces the tree and bind fills the fields, looking up four
 * children by id and reusing the root itself for itemSettingLy. Each field is final and set in the
 * private constructor, so callers read the views directly. Any change to the layout's ids must be
 * matched in bind, or binding fails at run time with a NullPointerException naming the id.
 */
package com.cyvatix.uled.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvatix.uled.R;

public final class ItemSettingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView itemSettingBack;

  @NonNull
  public final ImageView itemSettingIcon;

  /**
   * Always the same object as rootView, so changes made through it, such as padding or a click
   * listener, apply to the whole row.
   */
  @NonNull
  public final RelativeLayout itemSettingLy;

  @NonNull
  public final TextView itemSettingSecondTv;

  @NonNull
  public final TextView itemSettingText;

  private ItemSettingBinding(@NonNull RelativeLayout rootView, @NonNull ImageView itemSettingBack,
      @NonNull ImageView itemSettingIcon, @NonNull RelativeLayout itemSettingLy,
      @NonNull TextView itemSettingSecondTv, @NonNull TextView itemSettingText) {
    this.rootView = rootView;
    this.itemSettingBack = itemSettingBack;
    this.itemSettingIcon = itemSettingIcon;
    this.itemSettingLy = itemSettingLy;
    this.itemSettingSecondTv = itemSettingSecondTv;
    this.itemSettingText = itemSettingText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent fails at addView below.
    View root = inflater.inflate(R.layout.item_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSettingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.item_setting_back;
      ImageView itemSettingBack = ViewBindings.findChildViewById(rootView, id);
      if (itemSettingBack == null) {
        break missingId;
      }

      id = R.id.item_setting_icon;
      ImageView itemSettingIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemSettingIcon == null) {
        break missingId;
      }

      // The root is used directly as item_setting_ly without a lookup, so no id is recorded. This
      // step can fail only by ClassCastException if the root is not a RelativeLayout.
      RelativeLayout itemSettingLy = (RelativeLayout) rootView;

      id = R.id.item_setting_second_tv;
      TextView itemSettingSecondTv = ViewBindings.findChildViewById(rootView, id);
      if (itemSettingSecondTv == null) {
        break missingId;
      }

      id = R.id.item_setting_text;
      TextView itemSettingText = ViewBindings.findChildViewById(rootView, id);
      if (itemSettingText == null) {
        break missingId;
      }

      return new ItemSettingBinding((RelativeLayout) rootView, itemSettingBack, itemSettingIcon,
          itemSettingLy, itemSettingSecondTv, itemSettingText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
