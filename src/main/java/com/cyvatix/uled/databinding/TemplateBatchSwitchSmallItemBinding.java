/*
 * Binds the template_batch_switch_small_item layout, a ConstraintLayout root with two images, a
 * RelativeLayout and two text views, to typed fields. inflate produces the view tree and calls
 * bind, and bind also accepts a view inflated elsewhere. The child IDs are the same ones
 * TemplateBatchSmallItemBinding uses; that causes no clash because every lookup is limited to the
 * view handed to bind. A missing child stops binding and its ID is reported in a
 * NullPointerException.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvatix.uled.R;

public final class TemplateBatchSwitchSmallItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView templateDeviceBatchIcon;

  /**
   * Must stay a RelativeLayout to match the XML; the assignment in bind casts to this type.
   */
  @NonNull
  public final RelativeLayout templateDeviceBatchIconLy;

  @NonNull
  public final ImageView templateDeviceBatchSelected;

  @NonNull
  public final TextView templateDeviceBatchTitle;

  @NonNull
  public final TextView templateDeviceBatchTitleBlow;

  private TemplateBatchSwitchSmallItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView templateDeviceBatchIcon,
      @NonNull RelativeLayout templateDeviceBatchIconLy,
      @NonNull ImageView templateDeviceBatchSelected, @NonNull TextView templateDeviceBatchTitle,
      @NonNull TextView templateDeviceBatchTitleBlow) {
    this.rootView = rootView;
    this.templateDeviceBatchIcon = templateDeviceBatchIcon;
    this.templateDeviceBatchIconLy = templateDeviceBatchIconLy;
    this.templateDeviceBatchSelected = templateDeviceBatchSelected;
    this.templateDeviceBatchTitle = templateDeviceBatchTitle;
    this.templateDeviceBatchTitleBlow = templateDeviceBatchTitleBlow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to calling the full overload with a null parent and attachToParent false.
   */
  @NonNull
  public static TemplateBatchSwitchSmallItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateBatchSwitchSmallItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, so the returned view is this layout's own root, which bind casts to
    // ConstraintLayout.
    View root = inflater.inflate(R.layout.template_batch_switch_small_item, parent, false);
    // A true flag requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplateBatchSwitchSmallItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block is the success path; any break jumps past the return to the error code
    // with id set to the ID that was not found.
    missingId: {
      // The same ID as in the non-switch item; it resolves within this layout only, because the
      // search starts from rootView.
      id = R.id.template_device_batch_icon;
      ImageView templateDeviceBatchIcon = ViewBindings.findChildViewById(rootView, id);
      if (templateDeviceBatchIcon == null) {
        break missingId;
      }

      id = R.id.template_device_batch_icon_ly;
      RelativeLayout templateDeviceBatchIconLy = ViewBindings.findChildViewById(rootView, id);
      if (templateDeviceBatchIconLy == null) {
        break missingId;
      }

      id = R.id.template_device_batch_selected;
      ImageView templateDeviceBatchSelected = ViewBindings.findChildViewById(rootView, id);
      if (templateDeviceBatchSelected == null) {
        break missingId;
      }

      id = R.id.template_device_batch_title;
      TextView templateDeviceBatchTitle = ViewBindings.findChildViewById(rootView, id);
      if (templateDeviceBatchTitle == null) {
        break missingId;
      }

      id = R.id.template_device_batch_title_blow;
      TextView templateDeviceBatchTitleBlow = ViewBindings.findChildViewById(rootView, id);
      if (templateDeviceBatchTitleBlow == null) {
        break missingId;
      }

      // The root is cast unchecked; the layout root must be a ConstraintLayout or this throws
      // ClassCastException.
      return new TemplateBatchSwitchSmallItemBinding((ConstraintLayout) rootView,
          templateDeviceBatchIcon, templateDeviceBatchIconLy, templateDeviceBatchSelected,
          templateDeviceBatchTitle, templateDeviceBatchTitleBlow);
    }
    // If, say, the icon lookup failed first, id is template_device_batch_icon and the message ends
    // in id/template_device_batch_icon; later IDs are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
