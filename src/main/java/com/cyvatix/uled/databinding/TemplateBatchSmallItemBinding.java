/*
 * Binds the template_batch_small_item layout, a ConstraintLayout root, to two images, a
 * RelativeLayout and two text views. The inflate overloads build the view tree and pass it to
 * bind; bind can also wrap an existing view. Lookups run in a fixed order, the binding is
 * constructed only when every one succeeds, and the first ID that cannot be found ends up in the
 * NullPointerException message.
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

public final class TemplateBatchSmallItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView templateDeviceBatchIcon;

  /**
   * RelativeLayout here, unlike the LinearLayout in the item2 binding, because the type follows
   * this layout's XML.
   */
  @NonNull
  public final RelativeLayout templateDeviceBatchIconLy;

  @NonNull
  public final ImageView templateDeviceBatchSelected;

  @NonNull
  public final TextView templateDeviceBatchTitle;

  @NonNull
  public final TextView templateDeviceBatchTitleBlow;

  private TemplateBatchSmallItemBinding(@NonNull ConstraintLayout rootView,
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
   * Same as the three-argument form with no parent and no attaching.
   */
  @NonNull
  public static TemplateBatchSmallItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateBatchSmallItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout parameters, since attachToRoot is false.
    View root = inflater.inflate(R.layout.template_batch_small_item, parent, false);
    // Adding the view is done here rather than by the inflater, so a true flag with a null parent
    // throws on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplateBatchSmallItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup writes its ID into id first; a null result breaks out of the block with id still
    // pointing at that missing view.
    missingId: {
      id = R.id.template_device_batch_icon;
      ImageView templateDeviceBatchIcon = ViewBindings.findChildViewById(rootView, id);
      if (templateDeviceBatchIcon == null) {
        break missingId;
      }

      id = R.id.template_device_batch_icon_ly;
      // The lookup's generic return is cast to RelativeLayout on assignment, so a different view
      // class under this ID in the XML causes a ClassCastException rather than the missing-view
      // error.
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

      // Unchecked cast of the root; it must be a ConstraintLayout in the layout file.
      return new TemplateBatchSmallItemBinding((ConstraintLayout) rootView, templateDeviceBatchIcon,
          templateDeviceBatchIconLy, templateDeviceBatchSelected, templateDeviceBatchTitle,
          templateDeviceBatchTitleBlow);
    }
    // Turns the numeric id left by the failed lookup into a readable resource name, such as one
    // ending in id/template_device_batch_title_blow when only the last view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
