/*
 * Binds the activity_enter_confirmation_code layout, a LinearLayout root containing text views, an
 * image view and two custom input views, to typed fields. Instances come only from bind, reached
 * directly or through inflate. bind looks up the six ids in order and builds the object only when
 * all are present. A missing id ends binding with a NullPointerException naming it, and later ids
 * are not checked.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvatix.uled.R;
import com.cyvatix.uled.util.VerCodeInputView;
import com.maning.pswedittextlibrary.MNPasswordEditText;

public final class ActivityEnterConfirmationCodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView codePhone;

  @NonNull
  public final ImageView imageReturn;

  @NonNull
  public final TextView reacquireCode;

  @NonNull
  public final TextView textView;

  /**
   * Two separate input views are bound: a VerCodeInputView from this app and an MNPasswordEditText
   * from a library. Both must be present in the layout for bind to succeed, whatever their
   * visibility.
   */
  @NonNull
  public final VerCodeInputView verCodeInputView;

  @NonNull
  public final MNPasswordEditText verCodeInputViewLine;

  private ActivityEnterConfirmationCodeBinding(@NonNull LinearLayout rootView,
      @NonNull TextView codePhone, @NonNull ImageView imageReturn, @NonNull TextView reacquireCode,
      @NonNull TextView textView, @NonNull VerCodeInputView verCodeInputView,
      @NonNull MNPasswordEditText verCodeInputViewLine) {
    this.rootView = rootView;
    this.codePhone = codePhone;
    this.imageReturn = imageReturn;
    this.reacquireCode = reacquireCode;
    this.textView = textView;
    this.verCodeInputView = verCodeInputView;
    this.verCodeInputViewLine = verCodeInputViewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEnterConfirmationCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEnterConfirmationCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the inflated layout rather than the parent.
    // Passing parent still lets the inflater generate layout params from it.
    View root = inflater.inflate(R.layout.activity_enter_confirmation_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEnterConfirmationCodeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.codePhone;
      TextView codePhone = ViewBindings.findChildViewById(rootView, id);
      if (codePhone == null) {
        break missingId;
      }

      id = R.id.imageReturn;
      ImageView imageReturn = ViewBindings.findChildViewById(rootView, id);
      if (imageReturn == null) {
        break missingId;
      }

      id = R.id.reacquireCode;
      TextView reacquireCode = ViewBindings.findChildViewById(rootView, id);
      if (reacquireCode == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // Lookup order matters only for the message. If both this id and ver_code_input_view_line
      // were missing, the exception would name this one.
      id = R.id.ver_code_input_view;
      VerCodeInputView verCodeInputView = ViewBindings.findChildViewById(rootView, id);
      if (verCodeInputView == null) {
        break missingId;
      }

      id = R.id.ver_code_input_view_line;
      MNPasswordEditText verCodeInputViewLine = ViewBindings.findChildViewById(rootView, id);
      if (verCodeInputViewLine == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ActivityEnterConfirmationCodeBinding((LinearLayout) rootView, codePhone,
          imageReturn, reacquireCode, textView, verCodeInputView, verCodeInputViewLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
