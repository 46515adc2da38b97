/*
 * Gives typed access to the views of the popwindown_region layout, so callers read fields instead
 * of searching the tree themselves. Both inflate overloads build the tree from the layout resource
 * and hand its root to bind. bind looks up 28 descendants by id in a fixed order and passes them,
 * with the root cast to RelativeLayout, to the private constructor. Every field therefore points
 * into the tree returned by getRoot, and a layout lacking any listed id fails inside bind with an
 * exception that names the first missing id.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvatix.uled.R;

/**
 * All state is final and set once in the constructor, so a binding always describes the one tree
 * it was built from; a second inflation needs a second binding.
 */
public final class PopwindownRegionBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; bind casts the root to RelativeLayout, so the
   * layout's top element must be one.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field below is non-null once the constructor returns, because bind builds an
   * instance only after every lookup has succeeded; its declared type must match the class of the
   * view carrying that id.
   */
  @NonNull
  public final ConstraintLayout constraintLayout11;

  @NonNull
  public final ImageView imageView14;

  @NonNull
  public final LinearLayout linearLayout3;

  @NonNull
  public final LinearLayout linearLayout4;

  @NonNull
  public final TextView popCreaterName;

  @NonNull
  public final TextView popCreaterTime;

  @NonNull
  public final ImageView popDeleteNet;

  @NonNull
  public final TextView popEquipmentNum;

  @NonNull
  public final ConstraintLayout popNetLy;

  @NonNull
  public final TextView popNetName;

  @NonNull
  public final TextView popQrAreaName;

  @NonNull
  public final TextView popQrAreaUser;

  @NonNull
  public final TextView popQrCancel;

  @NonNull
  public final ImageView popQrImg;

  @NonNull
  public final LinearLayout popQrLy;

  @NonNull
  public final TextView popQrTimer;

  @NonNull
  public final TextView popQrUndo;

  @NonNull
  public final ImageView popShareNet;

  @NonNull
  public final TextView popShareNetTv;

  @NonNull
  public final ImageView popTransferRegion;

  @NonNull
  public final TextView popTransferRegionTv;

  @NonNull
  public final ImageView popUnbindNet;

  @NonNull
  public final LinearLayout popUnbindNetLy;

  @NonNull
  public final ImageView popUpdateNet;

  @NonNull
  public final ImageView popUserNet;

  @NonNull
  public final ImageView popView;

  /**
   * view14 and view19 are typed as plain View, so the lookup accepts any view class for these ids,
   * and callers get only View methods without a cast.
   */
  @NonNull
  public final View view14;

  @NonNull
  public final View view19;

  /**
   * Private, so bind is the only way to create an instance; it just stores references and performs
   * no checks of its own.
   */
  private PopwindownRegionBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout constraintLayout11, @NonNull ImageView imageView14,
      @NonNull LinearLayout linearLayout3, @NonNull LinearLayout linearLayout4,
      @NonNull TextView popCreaterName, @NonNull TextView popCreaterTime,
      @NonNull ImageView popDeleteNet, @NonNull TextView popEquipmentNum,
      @NonNull ConstraintLayout popNetLy, @NonNull TextView popNetName,
      @NonNull TextView popQrAreaName, @NonNull TextView popQrAreaUser,
      @NonNull TextView popQrCancel, @NonNull ImageView popQrImg, @NonNull LinearLayout popQrLy,
      @NonNull TextView popQrTimer, @NonNull TextView popQrUndo, @NonNull ImageView popShareNet,
      @NonNull TextView popShareNetTv, @NonNull ImageView popTransferRegion,
      @NonNull TextView popTransferRegionTv, @NonNull ImageView popUnbindNet,
      @NonNull LinearLayout popUnbindNetLy, @NonNull ImageView popUpdateNet,
      @NonNull ImageView popUserNet, @NonNull ImageView popView, @NonNull View view14,
      @NonNull View view19) {
    this.rootView = rootView;
    this.constraintLayout11 = constraintLayout11;
    this.imageView14 = imageView14;
    this.linearLayout3 = linearLayout3;
    this.linearLayout4 = linearLayout4;
    this.popCreaterName = popCreaterName;
    this.popCreaterTime = popCreaterTime;
    this.popDeleteNet = popDeleteNet;
    this.popEquipmentNum = popEquipmentNum;
    this.popNetLy = popNetLy;
    this.popNetName = popNetName;
    this.popQrAreaName = popQrAreaName;
    this.popQrAreaUser = popQrAreaUser;
    this.popQrCancel = popQrCancel;
    this.popQrImg = popQrImg;
    this.popQrLy = popQrLy;
    this.popQrTimer = popQrTimer;
    this.popQrUndo = popQrUndo;
    this.popShareNet = popShareNet;
    this.popShareNetTv = popShareNetTv;
    this.popTransferRegion = popTransferRegion;
    this.popTransferRegionTv = popTransferRegionTv;
    this.popUnbindNet = popUnbindNet;
    this.popUnbindNetLy = popUnbindNetLy;
    this.popUpdateNet = popUpdateNet;
    this.popUserNet = popUserNet;
    this.popView = popView;
    this.view14 = view14;
    this.view19 = view19;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopwindownRegionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopwindownRegionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here: the parent only supplies LayoutParams, and with true the
    // inflater would return the parent instead of the layout's root, which bind needs.
    View root = inflater.inflate(R.layout.popwindown_region, parent, false);
    // A true attachToParent requires a non-null parent, since addView is then called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopwindownRegionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is assigned before each lookup, so when a break leaves the block it still holds the id
    // that was not found; only a run through all 28 lookups reaches the return. For example, if
    // pop_qr_img is absent, thirteen lookups succeed, the fourteenth breaks with id equal to
    // R.id.pop_qr_img, and the message ends in :id/pop_qr_img.
    missingId: {
      id = R.id.constraintLayout11;
      // findChildViewById searches below rootView, not rootView itself, and returns null on no
      // match; a match whose class differs from the variable's type throws ClassCastException here
      // instead of reaching the null check.
      ConstraintLayout constraintLayout11 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout11 == null) {
        break missingId;
      }

      id = R.id.imageView14;
      ImageView imageView14 = ViewBindings.findChildViewById(rootView, id);
      if (imageView14 == null) {
        break missingId;
      }

      id = R.id.linearLayout3;
      LinearLayout linearLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout3 == null) {
        break missingId;
      }

      id = R.id.linearLayout4;
      LinearLayout linearLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout4 == null) {
        break missingId;
      }

      id = R.id.pop_creater_name;
      TextView popCreaterName = ViewBindings.findChildViewById(rootView, id);
      if (popCreaterName == null) {
        break missingId;
      }

      id = R.id.pop_creater_time;
      TextView popCreaterTime = ViewBindings.findChildViewById(rootView, id);
      if (popCreaterTime == null) {
        break missingId;
      }

      id = R.id.pop_delete_net;
      ImageView popDeleteNet = ViewBindings.findChildViewById(rootView, id);
      if (popDeleteNet == null) {
        break missingId;
      }

      id = R.id.pop_equipment_num;
      TextView popEquipmentNum = ViewBindings.findChildViewById(rootView, id);
      if (popEquipmentNum == null) {
        break missingId;
      }

      id = R.id.pop_net_ly;
      ConstraintLayout popNetLy = ViewBindings.findChildViewById(rootView, id);
      if (popNetLy == null) {
        break missingId;
      }

      id = R.id.pop_net_name;
      TextView popNetName = ViewBindings.findChildViewById(rootView, id);
      if (popNetName == null) {
        break missingId;
      }

      id = R.id.pop_qr_area_name;
      TextView popQrAreaName = ViewBindings.findChildViewById(rootView, id);
      if (popQrAreaName == null) {
        break missingId;
      }

      id = R.id.pop_qr_area_user;
      TextView popQrAreaUser = ViewBindings.findChildViewById(rootView, id);
      if (popQrAreaUser == null) {
        break missingId;
      }

      id = R.id.pop_qr_cancel;
      TextView popQrCancel = ViewBindings.findChildViewById(rootView, id);
      if (popQrCancel == null) {
        break missingId;
      }

      id = R.id.pop_qr_img;
      ImageView popQrImg = ViewBindings.findChildViewById(rootView, id);
      if (popQrImg == null) {
        break missingId;
      }

      id = R.id.pop_qr_ly;
      LinearLayout popQrLy = ViewBindings.findChildViewById(rootView, id);
      if (popQrLy == null) {
        break missingId;
      }

      id = R.id.pop_qr_timer;
      TextView popQrTimer = ViewBindings.findChildViewById(rootView, id);
      if (popQrTimer == null) {
        break missingId;
      }

      id = R.id.pop_qr_undo;
      TextView popQrUndo = ViewBindings.findChildViewById(rootView, id);
      if (popQrUndo == null) {
        break missingId;
      }

      id = R.id.pop_share_net;
      ImageView popShareNet = ViewBindings.findChildViewById(rootView, id);
      if (popShareNet == null) {
        break missingId;
      }

      id = R.id.pop_share_net_tv;
      TextView popShareNetTv = ViewBindings.findChildViewById(rootView, id);
      if (popShareNetTv == null) {
        break missingId;
      }

      id = R.id.pop_transfer_region;
      ImageView popTransferRegion = ViewBindings.findChildViewById(rootView, id);
      if (popTransferRegion == null) {
        break missingId;
      }

      id = R.id.pop_transfer_region_tv;
      TextView popTransferRegionTv = ViewBindings.findChildViewById(rootView, id);
      if (popTransferRegionTv == null) {
        break missingId;
      }

      id = R.id.pop_unbind_net;
      ImageView popUnbindNet = ViewBindings.findChildViewById(rootView, id);
      if (popUnbindNet == null) {
        break missingId;
      }

      id = R.id.pop_unbind_net_ly;
      LinearLayout popUnbindNetLy = ViewBindings.findChildViewById(rootView, id);
      if (popUnbindNetLy == null) {
        break missingId;
      }

      id = R.id.pop_update_net;
      ImageView popUpdateNet = ViewBindings.findChildViewById(rootView, id);
      if (popUpdateNet == null) {
        break missingId;
      }

      id = R.id.pop_user_net;
      ImageView popUserNet = ViewBindings.findChildViewById(rootView, id);
      if (popUserNet == null) {
        break missingId;
      }

      id = R.id.pop_view;
      ImageView popView = ViewBindings.findChildViewById(rootView, id);
      if (popView == null) {
        break missingId;
      }

      id = R.id.view14;
      View view14 = ViewBindings.findChildViewById(rootView, id);
      if (view14 == null) {
        break missingId;
      }

      id = R.id.view19;
      View view19 = ViewBindings.findChildViewById(rootView, id);
      if (view19 == null) {
        break missingId;
      }

      // The root cast comes last, so a root of the wrong type throws ClassCastException only after
      // every id was found.
      return new PopwindownRegionBinding((RelativeLayout) rootView, constraintLayout11, imageView14,
          linearLayout3, linearLayout4, popCreaterName, popCreaterTime, popDeleteNet,
          popEquipmentNum, popNetLy, popNetName, popQrAreaName, popQrAreaUser, popQrCancel,
          popQrImg, popQrLy, popQrTimer, popQrUndo, popShareNet, popShareNetTv, popTransferRegion,
          popTransferRegionTv, popUnbindNet, popUnbindNetLy, popUpdateNet, popUserNet, popView,
          view14, view19);
    }
    // Reached only by a break; getResourceName turns the int id into its package:type/entry name
    // and throws Resources.NotFoundException if the id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so neither bind nor the inflate overloads declare throws, and the
    // failure surfaces at the first bind of a mismatched layout.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
