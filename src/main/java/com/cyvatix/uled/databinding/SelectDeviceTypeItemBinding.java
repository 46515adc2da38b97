/*
 * Gives typed access to the select_device_type_item layout, whose root is a LinearLayout. inflate
 * builds the tree and passes it to bind, which finds four required children in field order and
 * builds the binding through the private constructor. If any child is missing, bind stops at the
 * first one and throws a NullPointerException naming it, so a binding with null fields is never
 * returned.
 */
package com.cyvatix.uled.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvatix.uled.R;

public final class SelectDeviceTypeItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView selectDeviceImage;

  @NonNull
  public final TextView selectTvName;

  @NonNull
  public final TextView selectTvName2;

  /**
   * If the view with id template_device_card is not a RelativeLayout, its assignment in bind
   * throws ClassCastException instead of the missing-view error.
   */
  @NonNull
  public final RelativeLayout templateDeviceCard;

  private SelectDeviceTypeItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView selectDeviceImage, @NonNull TextView selectTvName,
      @NonNull TextView selectTvName2, @NonNull RelativeLayout templateDeviceCard) {
    this.rootView = rootView;
    this.selectDeviceImage = selectDeviceImage;
    this.selectTvName = selectTvName;
    this.selectTvName2 = selectTvName2;
    this.templateDeviceCard = templateDeviceCard;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent and no attach, so the root has no parent layout params until it is
   * added somewhere.
   */
  @NonNull
  public static SelectDeviceTypeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectDeviceTypeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false keeps attaching under this method's control;
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.select_device_type_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectDeviceTypeItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Example: if select_tv_name2 is absent, id was last set to R.id.select_tv_name2, so the
    // message names that view even if template_device_card is missing too.
    missingId: {
      id = R.id.select_device_image;
      ImageView selectDeviceImage = ViewBindings.findChildViewById(rootView, R.id.select_device_image);
      if (selectDeviceImage == null) {
        break missingId;
      }

      id = R.id.select_tv_name;
      TextView selectTvName = ViewBindings.findChildViewById(rootView, R.id.select_tv_name);
      if (selectTvName == null) {
        break missingId;
      }

      id = R.id.select_tv_name2;
      TextView selectTvName2 = ViewBindings.findChildViewById(rootView, R.id.select_tv_name2);
      if (selectTvName2 == null) {
        break missingId;
      }

      id = R.id.template_device_card;
      RelativeLayout templateDeviceCard = ViewBindings.findChildViewById(rootView, R.id.template_device_card);
      if (templateDeviceCard == null) {
        break missingId;
      }

      return new SelectDeviceTypeItemBinding((LinearLayout) rootView, selectDeviceImage,
          selectTvName, selectTvName2, templateDeviceCard);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
