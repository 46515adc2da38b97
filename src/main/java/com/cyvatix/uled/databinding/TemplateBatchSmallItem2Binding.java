/*
 * Binds the template_batch_small_item2 layout, whose root is a ConstraintLayout, to five typed
 * child views: two images, a LinearLayout and two text views. inflate creates the view tree and
 * hands it to bind, and bind may also be used alone on a view inflated elsewhere. bind looks the
 * children up in a fixed order and builds the binding only when all five are present; otherwise it
 * reports the first missing ID through a NullPointerException.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvatix.uled.R;

public final class TemplateBatchSmallItem2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView templateDeviceBatchIcon2;

  /**
   * Typed as LinearLayout to match this layout, while the similar field in
   * TemplateBatchSmallItemBinding is a RelativeLayout; the declared type here and in bind must
   * follow the XML.
   */
  @NonNull
  public final LinearLayout templateDeviceBatchIconLy2;

  @NonNull
  public final ImageView templateDeviceBatchSelected2;

  @NonNull
  public final TextView templateDeviceBatchTitle2;

  @NonNull
  public final TextView templateDeviceBatchTitleBlow2;

  private TemplateBatchSmallItem2Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView templateDeviceBatchIcon2, @NonNull LinearLayout templateDeviceBatchIconLy2,
      @NonNull ImageView templateDeviceBatchSelected2, @NonNull TextView templateDeviceBatchTitle2,
      @NonNull TextView templateDeviceBatchTitleBlow2) {
    this.rootView = rootView;
    this.templateDeviceBatchIcon2 = templateDeviceBatchIcon2;
    this.templateDeviceBatchIconLy2 = templateDeviceBatchIconLy2;
    this.templateDeviceBatchSelected2 = templateDeviceBatchSelected2;
    this.templateDeviceBatchTitle2 = templateDeviceBatchTitle2;
    this.templateDeviceBatchTitleBlow2 = templateDeviceBatchTitleBlow2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root gets no parent layout parameters and stays
   * detached.
   */
  @NonNull
  public static TemplateBatchSmallItem2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateBatchSmallItem2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root, which bind then
    // casts to ConstraintLayout.
    View root = inflater.inflate(R.layout.template_batch_small_item2, parent, false);
    // Attaching is a separate step after inflation; with a null parent and a true flag the addView
    // call fails.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplateBatchSmallItem2Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Leaving this labeled block by break skips the constructor and falls through to the error
    // path, with id still holding the ID whose lookup returned null.
    missingId: {
      id = R.id.template_device_batch_icon2;
      ImageView templateDeviceBatchIcon2 = ViewBindings.findChildViewById(rootView, id);
      if (templateDeviceBatchIcon2 == null) {
        break missingId;
      }

      id = R.id.template_device_batch_icon_ly2;
      // findChildViewById is generic, so the result is cast to LinearLayout on assignment; if the
      // XML used another view class for this ID, a ClassCastException would be thrown here instead
      // of the missing-view error.
      LinearLayout templateDeviceBatchIconLy2 = ViewBindings.findChildViewById(rootView, id);
      if (templateDeviceBatchIconLy2 == null) {
        break missingId;
      }

      id = R.id.template_device_batch_selected2;
      ImageView templateDeviceBatchSelected2 = ViewBindings.findChildViewById(rootView, id);
      if (templateDeviceBatchSelected2 == null) {
        break missingId;
      }

      id = R.id.template_device_batch_title2;
      TextView templateDeviceBatchTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (templateDeviceBatchTitle2 == null) {
        break missingId;
      }

      id = R.id.template_device_batch_title_blow2;
      TextView templateDeviceBatchTitleBlow2 = ViewBindings.findChildViewById(rootView, id);
      if (templateDeviceBatchTitleBlow2 == null) {
        break missingId;
      }

      // The root is cast unchecked; a layout whose root is not a ConstraintLayout fails here with
      // ClassCastException.
      return new TemplateBatchSmallItem2Binding((ConstraintLayout) rootView,
          templateDeviceBatchIcon2, templateDeviceBatchIconLy2, templateDeviceBatchSelected2,
          templateDeviceBatchTitle2, templateDeviceBatchTitleBlow2);
    }
    // Reached only after a break, so id is one of the five IDs above; if the third lookup failed,
    // the message ends in id/template_device_batch_selected2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
