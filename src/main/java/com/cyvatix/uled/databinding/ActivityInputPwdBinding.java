/*
 * Binds the activity_input_pwd layout, whose root is a ConstraintLayout, to ten typed child
 * fields. Inflation and binding follow the same two-step path: inflate creates the tree, then bind
 * looks up every child by id. bind throws on the first absent child, so the private constructor
 * only ever receives non-null views. Field names are the ids in camel case, so R.id.image_refresh
 * fills imageRefresh and R.id.refresh_code fills refreshCode.
 */
package com.cyvatix.uled.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvatix.uled.R;

public final class ActivityInputPwdBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView followSteps;

  @NonNull
  public final ImageView imageRefresh;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final Button pwdBtn;

  @NonNull
  public final ImageView pwdEye;

  @NonNull
  public final EditText pwdInput;

  @NonNull
  public final TextView pwdNotice;

  @NonNull
  public final ImageView pwdReturn;

  @NonNull
  public final TextView pwdTitle;

  /**
   * Unlike rootView, this is a ConstraintLayout found among the children, so the tree nests at
   * least two of that type.
   */
  @NonNull
  public final ConstraintLayout refreshCode;

  private ActivityInputPwdBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView followSteps, @NonNull ImageView imageRefresh, @NonNull ImageView imageView,
      @NonNull Button pwdBtn, @NonNull ImageView pwdEye, @NonNull EditText pwdInput,
      @NonNull TextView pwdNotice, @NonNull ImageView pwdReturn, @NonNull TextView pwdTitle,
      @NonNull ConstraintLayout refreshCode) {
    this.rootView = rootView;
    this.followSteps = followSteps;
    this.imageRefresh = imageRefresh;
    this.imageView = imageView;
    this.pwdBtn = pwdBtn;
    this.pwdEye = pwdEye;
    this.pwdInput = pwdInput;
    this.pwdNotice = pwdNotice;
    this.pwdReturn = pwdReturn;
    this.pwdTitle = pwdTitle;
    this.refreshCode = refreshCode;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInputPwdBinding inflate(@NonNull LayoutInflater inflater) {
    // The parent is null, so the root keeps whatever layout params inflation gives it without a
    // container, and it stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInputPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater size the root for that parent
    // without adding it. addView does the adding only when attachToParent is true, and then parent
    // must not be null.
    View root = inflater.inflate(R.layout.activity_input_pwd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInputPwdBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the id of the first missing view.
    int id;
    // The ten lookups go in field order, and the first null ends the block. With pwdEye missing,
    // id equals R.id.pwdEye at the break even if later views are missing too.
    missingId: {
      id = R.id.followSteps;
      TextView followSteps = ViewBindings.findChildViewById(rootView, id);
      if (followSteps == null) {
        break missingId;
      }

      // The id resource is image_refresh, while the field is imageRefresh. A search for the field
      // name in the layout file would miss this id.
      id = R.id.image_refresh;
      ImageView imageRefresh = ViewBindings.findChildViewById(rootView, id);
      if (imageRefresh == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.pwdBtn;
      Button pwdBtn = ViewBindings.findChildViewById(rootView, id);
      if (pwdBtn == null) {
        break missingId;
      }

      id = R.id.pwdEye;
      ImageView pwdEye = ViewBindings.findChildViewById(rootView, id);
      if (pwdEye == null) {
        break missingId;
      }

      id = R.id.pwdInput;
      EditText pwdInput = ViewBindings.findChildViewById(rootView, id);
      if (pwdInput == null) {
        break missingId;
      }

      id = R.id.pwdNotice;
      TextView pwdNotice = ViewBindings.findChildViewById(rootView, id);
      if (pwdNotice == null) {
        break missingId;
      }

      id = R.id.pwdReturn;
      ImageView pwdReturn = ViewBindings.findChildViewById(rootView, id);
      if (pwdReturn == null) {
        break missingId;
      }

      id = R.id.pwdTitle;
      TextView pwdTitle = ViewBindings.findChildViewById(rootView, id);
      if (pwdTitle == null) {
        break missingId;
      }

      id = R.id.refresh_code;
      ConstraintLayout refreshCode = ViewBindings.findChildViewById(rootView, id);
      if (refreshCode == null) {
        break missingId;
      }

      // Every child was found. A root of any other type throws a ClassCastException here.
      return new ActivityInputPwdBinding((ConstraintLayout) rootView, followSteps, imageRefresh,
          imageView, pwdBtn, pwdEye, pwdInput, pwdNotice, pwdReturn, pwdTitle, refreshCode);
    }
    // The reported name uses the resource id as written. A missing refreshCode is therefore
    // reported as package:id/refresh_code.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
