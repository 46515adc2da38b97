/*
 * Binds the template_device_type_item layout, a RelativeLayout root, to ten typed child views:
 * text views, images and LinearLayouts. Both inflate overloads create the view tree and pass it to
 * bind, and bind also accepts a view inflated elsewhere. bind looks the ten IDs up one after
 * another and builds the binding only when all are present. Otherwise it stops at the first
 * missing ID and throws a NullPointerException naming it, so later IDs are not checked.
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

public final class TemplateDeviceTypeItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A LinearLayout with its own ID, distinct from the RelativeLayout root.
   */
  @NonNull
  public final LinearLayout templateDeviceCard;

  @NonNull
  public final ImageView templateDeviceCardDelete;

  @NonNull
  public final TextView templateDeviceGroupName;

  @NonNull
  public final ImageView templateDeviceIcon;

  @NonNull
  public final ImageView templateDeviceMore;

  /**
   * Typed LinearLayout, while templateDeviceMore is an ImageView; the two are separate IDs in the
   * XML.
   */
  @NonNull
  public final LinearLayout templateDeviceMoreLy;

  @NonNull
  public final TextView templateDeviceNum;

  @NonNull
  public final ImageView templateDeviceSetting;

  @NonNull
  public final TextView templateGpName;

  @NonNull
  public final TextView textView7;

  private TemplateDeviceTypeItemBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout templateDeviceCard, @NonNull ImageView templateDeviceCardDelete,
      @NonNull TextView templateDeviceGroupName, @NonNull ImageView templateDeviceIcon,
      @NonNull ImageView templateDeviceMore, @NonNull LinearLayout templateDeviceMoreLy,
      @NonNull TextView templateDeviceNum, @NonNull ImageView templateDeviceSetting,
      @NonNull TextView templateGpName, @NonNull TextView textView7) {
    this.rootView = rootView;
    this.templateDeviceCard = templateDeviceCard;
    this.templateDeviceCardDelete = templateDeviceCardDelete;
    this.templateDeviceGroupName = templateDeviceGroupName;
    this.templateDeviceIcon = templateDeviceIcon;
    this.templateDeviceMore = templateDeviceMore;
    this.templateDeviceMoreLy = templateDeviceMoreLy;
    this.templateDeviceNum = templateDeviceNum;
    this.templateDeviceSetting = templateDeviceSetting;
    this.templateGpName = templateGpName;
    this.textView7 = textView7;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TemplateDeviceTypeItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root keeps no layout parameters from a container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateDeviceTypeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the inflater return this layout's own root, so the cast in bind
    // applies to it and not to the parent.
    View root = inflater.inflate(R.layout.template_device_type_item, parent, false);
    // Attaching is manual, so a null parent combined with a true flag fails here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplateDeviceTypeItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each of the ten steps stores the ID and then searches; a null result breaks out of the block
    // with id fixed at that ID.
    missingId: {
      id = R.id.template_device_card;
      // The generic lookup result is cast to LinearLayout on assignment, so a different view class
      // under this ID throws ClassCastException instead of reaching the missing-view path.
      LinearLayout templateDeviceCard = ViewBindings.findChildViewById(rootView, id);
      if (templateDeviceCard == null) {
        break missingId;
      }

      id = R.id.template_device_card_delete;
      ImageView templateDeviceCardDelete = ViewBindings.findChildViewById(rootView, id);
      if (templateDeviceCardDelete == null) {
        break missingId;
      }

      id = R.id.template_device_group_name;
      TextView templateDeviceGroupName = ViewBindings.findChildViewById(rootView, id);
      if (templateDeviceGroupName == null) {
        break missingId;
      }

      // From here the checks continue in the same order as the fields; reordering them only
      // changes which missing ID gets reported when several are absent.
      id = R.id.template_device_icon;
      ImageView templateDeviceIcon = ViewBindings.findChildViewById(rootView, id);
      if (templateDeviceIcon == null) {
        break missingId;
      }

      id = R.id.template_device_more;
      ImageView templateDeviceMore = ViewBindings.findChildViewById(rootView, id);
      if (templateDeviceMore == null) {
        break missingId;
      }

      id = R.id.template_device_more_ly;
      LinearLayout templateDeviceMoreLy = ViewBindings.findChildViewById(rootView, id);
      if (templateDeviceMoreLy == null) {
        break missingId;
      }

      id = R.id.template_device_num;
      TextView templateDeviceNum = ViewBindings.findChildViewById(rootView, id);
      if (templateDeviceNum == null) {
        break missingId;
      }

      id = R.id.template_device_setting;
      ImageView templateDeviceSetting = ViewBindings.findChildViewById(rootView, id);
      if (templateDeviceSetting == null) {
        break missingId;
      }

      id = R.id.template_gp_name;
      TextView templateGpName = ViewBindings.findChildViewById(rootView, id);
      if (templateGpName == null) {
        break missingId;
      }

      // The last check; if only textView7 is missing, the message ends in id/textView7.
      id = R.id.textView7;
      TextView textView7 = ViewBindings.findChildViewById(rootView, id);
      if (textView7 == null) {
        break missingId;
      }

      // The root is cast unchecked, so the layout's root must be a RelativeLayout.
      return new TemplateDeviceTypeItemBinding((RelativeLayout) rootView, templateDeviceCard,
          templateDeviceCardDelete, templateDeviceGroupName, templateDeviceIcon, templateDeviceMore,
          templateDeviceMoreLy, templateDeviceNum, templateDeviceSetting, templateGpName, textView7);
    }
    // If both template_device_icon and textView7 were missing, only template_device_icon appears
    // here, since the block exits at the first failure.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
