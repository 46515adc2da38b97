/*
 * Binds the activity_enter_password layout, a ConstraintLayout root with a button, an edit text,
 * several image views and text views, to typed fields. inflate creates the tree and passes its
 * root to bind. bind looks up the nine child ids one after another and builds the object only when
 * every one is found. Otherwise it throws a NullPointerException naming the first missing id.
 * Since the constructor is private, each instance has all nine child views set.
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

public final class ActivityEnterPasswordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnLogin;

  @NonNull
  public final EditText editUserPassword;

  /**
   * This field is typed ImageView. If the view with this id were of another class, the generic
   * lookup's implicit cast would throw ClassCastException in bind.
   */
  @NonNull
  public final ImageView editUserPasswordLine;

  @NonNull
  public final ImageView eyeBtn;

  @NonNull
  public final TextView forgetPassword;

  @NonNull
  public final ImageView imageReturnPassword;

  @NonNull
  public final ImageView imageView;

  /**
   * textView and textView1 are bound from the distinct ids R.id.textView and R.id.textView1.
   * Swapping those ids in the layout would swap what the fields refer to without any error.
   */
  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView1;

  private ActivityEnterPasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnLogin, @NonNull EditText editUserPassword,
      @NonNull ImageView editUserPasswordLine, @NonNull ImageView eyeBtn,
      @NonNull TextView forgetPassword, @NonNull ImageView imageReturnPassword,
      @NonNull ImageView imageView, @NonNull TextView textView, @NonNull TextView textView1) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.editUserPassword = editUserPassword;
    this.editUserPasswordLine = editUserPasswordLine;
    this.eyeBtn = eyeBtn;
    this.forgetPassword = forgetPassword;
    this.imageReturnPassword = imageReturnPassword;
    this.imageView = imageView;
    this.textView = textView;
    this.textView1 = textView1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument inflate with a null parent and false, so the result is detached and
   * its root carries no layout params from a parent.
   */
  @NonNull
  public static ActivityEnterPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEnterPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout root, which bind needs. When
    // attaching is requested, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.activity_enter_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEnterPasswordBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.btnLogin;
      Button btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.edit_user_password;
      EditText editUserPassword = ViewBindings.findChildViewById(rootView, id);
      if (editUserPassword == null) {
        break missingId;
      }

      id = R.id.edit_user_password_line;
      ImageView editUserPasswordLine = ViewBindings.findChildViewById(rootView, id);
      if (editUserPasswordLine == null) {
        break missingId;
      }

      id = R.id.eyeBtn;
      ImageView eyeBtn = ViewBindings.findChildViewById(rootView, id);
      if (eyeBtn == null) {
        break missingId;
      }

      id = R.id.forgetPassword;
      TextView forgetPassword = ViewBindings.findChildViewById(rootView, id);
      if (forgetPassword == null) {
        break missingId;
      }

      id = R.id.imageReturnPassword;
      ImageView imageReturnPassword = ViewBindings.findChildViewById(rootView, id);
      if (imageReturnPassword == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textView1;
      TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      // Reached only after all nine lookups have succeeded. rootView must be a ConstraintLayout
      // for this cast.
      return new ActivityEnterPasswordBinding((ConstraintLayout) rootView, btnLogin,
          editUserPassword, editUserPasswordLine, eyeBtn, forgetPassword, imageReturnPassword,
          imageView, textView, textView1);
    }
    // Converts the failed id to a name of the form package:id/entry, such as one ending in
    // :id/eyeBtn, so the exception says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
