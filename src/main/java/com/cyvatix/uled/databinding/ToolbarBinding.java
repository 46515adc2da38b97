/*
 * Inflates the shared toolbar layout, or wraps an existing view of it, and exposes an AppBarLayout
 * root plus sixteen descendants as typed fields. Both inflate overloads end in bind. bind looks up
 * the children one id at a time in a fixed order, from btn_stop_gradient to tv_rename, and throws
 * with the resource name of the first id not found. toolbarLy is not looked up: it is the root
 * cast to AppBarLayout. Every listed child must therefore exist in the layout, or binding fails.
 */
package com.cyvatix.uled.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvatix.uled.R;
import com.cyvatix.uled.widget.AutoTextSizeEditText;
import com.google.android.material.appbar.AppBarLayout;

public final class ToolbarBinding implements ViewBinding {
  @NonNull
  private final AppBarLayout rootView;

  @NonNull
  public final TextView btnStopGradient;

  @NonNull
  public final TextView clearLog;

  @NonNull
  public final TextView copyLog;

  /**
   * Typed as the layout's AutoTextSizeEditText widget; the lookup assigns without a cast check. A
   * view with this id but another class would fail with ClassCastException at that assignment, not
   * with the missing-id message.
   */
  @NonNull
  public final AutoTextSizeEditText editTitle;

  @NonNull
  public final ImageView imageBluetooth;

  @NonNull
  public final ImageView imgFunction1;

  @NonNull
  public final ImageView imgFunction2;

  @NonNull
  public final TextView orderScene;

  @NonNull
  public final TextView titleCenterName;

  /**
   * The androidx Toolbar found by the id toolbar, a descendant distinct from the AppBarLayout
   * root.
   */
  @NonNull
  public final Toolbar toolbar;

  /**
   * Same object as rootView; bind fills it by casting the root rather than searching for a child.
   */
  @NonNull
  public final AppBarLayout toolbarLy;

  @NonNull
  public final TextView toolbarTv;

  @NonNull
  public final ImageView toolbarTvImg;

  /**
   * Declared as EditText although it is grouped by name with the toolbarTv text views; the lookup
   * requires a view of that type at this id.
   */
  @NonNull
  public final EditText toolbarTvLeft;

  @NonNull
  public final TextView tvFunction1;

  @NonNull
  public final TextView tvOta;

  @NonNull
  public final TextView tvRename;

  /**
   * Parameters follow the order of the lookups in bind, with the root first and toolbarLy slotted
   * between toolbar and toolbarTv.
   */
  private ToolbarBinding(@NonNull AppBarLayout rootView, @NonNull TextView btnStopGradient,
      @NonNull TextView clearLog, @NonNull TextView copyLog, @NonNull AutoTextSizeEditText editTitle,
      @NonNull ImageView imageBluetooth, @NonNull ImageView imgFunction1,
      @NonNull ImageView imgFunction2, @NonNull TextView orderScene,
      @NonNull TextView titleCenterName, @NonNull Toolbar toolbar, @NonNull AppBarLayout toolbarLy,
      @NonNull TextView toolbarTv, @NonNull ImageView toolbarTvImg, @NonNull EditText toolbarTvLeft,
      @NonNull TextView tvFunction1, @NonNull TextView tvOta, @NonNull TextView tvRename) {
    this.rootView = rootView;
    this.btnStopGradient = btnStopGradient;
    this.clearLog = clearLog;
    this.copyLog = copyLog;
    this.editTitle = editTitle;
    this.imageBluetooth = imageBluetooth;
    this.imgFunction1 = imgFunction1;
    this.imgFunction2 = imgFunction2;
    this.orderScene = orderScene;
    this.titleCenterName = titleCenterName;
    this.toolbar = toolbar;
    this.toolbarLy = toolbarLy;
    this.toolbarTv = toolbarTv;
    this.toolbarTvImg = toolbarTvImg;
    this.toolbarTvLeft = toolbarTvLeft;
    this.tvFunction1 = tvFunction1;
    this.tvOta = tvOta;
    this.tvRename = tvRename;
  }

  @Override
  @NonNull
  public AppBarLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params, because the inflater is always told false.
    // Attaching is done below, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      // The order of these checks fixes which id is reported. Example: if copy_log and tv_ota are
      // both absent, the lookups stop at copy_log and the message names that id.
      id = R.id.btn_stop_gradient;
      TextView btnStopGradient = ViewBindings.findChildViewById(rootView, id);
      if (btnStopGradient == null) {
        break missingId;
      }

      id = R.id.clear_log;
      TextView clearLog = ViewBindings.findChildViewById(rootView, id);
      if (clearLog == null) {
        break missingId;
      }

      id = R.id.copy_log;
      TextView copyLog = ViewBindings.findChildViewById(rootView, id);
      if (copyLog == null) {
        break missingId;
      }

      id = R.id.edit_title;
      AutoTextSizeEditText editTitle = ViewBindings.findChildViewById(rootView, id);
      if (editTitle == null) {
        break missingId;
      }

      id = R.id.image_bluetooth;
      ImageView imageBluetooth = ViewBindings.findChildViewById(rootView, id);
      if (imageBluetooth == null) {
        break missingId;
      }

      id = R.id.img_function1;
      ImageView imgFunction1 = ViewBindings.findChildViewById(rootView, id);
      if (imgFunction1 == null) {
        break missingId;
      }

      id = R.id.img_function2;
      ImageView imgFunction2 = ViewBindings.findChildViewById(rootView, id);
      if (imgFunction2 == null) {
        break missingId;
      }

      id = R.id.order_scene;
      TextView orderScene = ViewBindings.findChildViewById(rootView, id);
      if (orderScene == null) {
        break missingId;
      }

      id = R.id.title_center_name;
      TextView titleCenterName = ViewBindings.findChildViewById(rootView, id);
      if (titleCenterName == null) {
        break missingId;
      }

      // Found as a descendant of the root; the root itself is the AppBarLayout, and
      // findChildViewById does not match the root view.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast sits between two lookups but changes no id. A root that is not an AppBarLayout
      // fails here with ClassCastException after the first ten children have been found.
      AppBarLayout toolbarLy = (AppBarLayout) rootView;

      id = R.id.toolbarTv;
      TextView toolbarTv = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTv == null) {
        break missingId;
      }

      id = R.id.toolbarTv_img;
      ImageView toolbarTvImg = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTvImg == null) {
        break missingId;
      }

      id = R.id.toolbarTv_left;
      EditText toolbarTvLeft = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTvLeft == null) {
        break missingId;
      }

      id = R.id.tv_function1;
      TextView tvFunction1 = ViewBindings.findChildViewById(rootView, id);
      if (tvFunction1 == null) {
        break missingId;
      }

      id = R.id.tv_ota;
      TextView tvOta = ViewBindings.findChildViewById(rootView, id);
      if (tvOta == null) {
        break missingId;
      }

      id = R.id.tv_rename;
      TextView tvRename = ViewBindings.findChildViewById(rootView, id);
      if (tvRename == null) {
        break missingId;
      }

      // Reached only after all sixteen lookups return non-null views, so every field of the
      // binding is set.
      return new ToolbarBinding((AppBarLayout) rootView, btnStopGradient, clearLog, copyLog,
          editTitle, imageBluetooth, imgFunction1, imgFunction2, orderScene, titleCenterName,
          toolbar, toolbarLy, toolbarTv, toolbarTvImg, toolbarTvLeft, tvFunction1, tvOta, tvRename);
    }
    // id keeps the value from the lookup that failed. Example: a missing tv_rename gives a message
    // ending in package:id/tv_rename.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
