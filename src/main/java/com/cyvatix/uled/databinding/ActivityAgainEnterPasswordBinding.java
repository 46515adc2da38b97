/*
 * Inflates or wraps the password re-entry layout and exposes its seven required child views as
 * final fields. Both inflate overloads funnel into bind, which resolves every child by id beneath
 * the root and fails fast on the first missing id, so a constructed instance never holds a null
 * view. The root must be a ConstraintLayout, and getRoot hands it back for use as the screen's
 * content.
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

public final class ActivityAgainEnterPasswordBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText editUserPassword;

  @NonNull
  public final ImageView eyeBtn;

  @NonNull
  public final ImageView imageReturnAgainPassword;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final Button loginBtn;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView1;

  /**
   * Private so that every instance passes through bind's null checks; it only stores references
   * and performs no lookup itself.
   */
  private ActivityAgainEnterPasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText editUserPassword, @NonNull ImageView eyeBtn,
      @NonNull ImageView imageReturnAgainPassword, @NonNull ImageView imageView,
      @NonNull Button loginBtn, @NonNull TextView textView, @NonNull TextView textView1) {
    this.rootView = rootView;
    this.editUserPassword = editUserPassword;
    this.eyeBtn = eyeBtn;
    this.imageReturnAgainPassword = imageReturnAgainPassword;
    this.imageView = imageView;
    this.loginBtn = loginBtn;
    this.textView = textView;
    this.textView1 = textView1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAgainEnterPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no parent-derived layout parameters, and false keeps that
    // null parent from ever being used.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAgainEnterPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets a given parent supply layout parameters, and it
    // returns the layout root itself rather than the parent, which bind needs.
    View root = inflater.inflate(R.layout.activity_again_enter_password, parent, false);
    // Attachment is done by hand after inflation; a true flag with a null parent fails here on the
    // addView call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAgainEnterPasswordBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.edit_user_password;
      // The lookup searches the root's descendants; a view found under this id but of another
      // class fails with a ClassCastException on assignment rather than yielding null.
      EditText editUserPassword = ViewBindings.findChildViewById(rootView, id);
      if (editUserPassword == null) {
        break missingId;
      }

      id = R.id.eye_btn;
      ImageView eyeBtn = ViewBindings.findChildViewById(rootView, id);
      if (eyeBtn == null) {
        break missingId;
      }

      id = R.id.image_return_again_Password;
      ImageView imageReturnAgainPassword = ViewBindings.findChildViewById(rootView, id);
      if (imageReturnAgainPassword == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.loginBtn;
      Button loginBtn = ViewBindings.findChildViewById(rootView, id);
      if (loginBtn == null) {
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

      // The cast throws a ClassCastException if the view handed to bind is not a ConstraintLayout,
      // even when all seven children exist.
      return new ActivityAgainEnterPasswordBinding((ConstraintLayout) rootView, editUserPassword,
          eyeBtn, imageReturnAgainPassword, imageView, loginBtn, textView, textView1);
    }
    // Reached only through a break, so id still holds the failing lookup: if eye_btn is absent,
    // the edit field is found, the second lookup returns null, and the message names the eye_btn
    // entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
