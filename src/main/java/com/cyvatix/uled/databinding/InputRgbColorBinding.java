/*
 * Binds the input_rgb_color layout. inflate builds it and passes the root to bind, which finds
 * eleven children by id: the cancelBtn and okBtn containers, the rgb_red, rgb_green and rgb_blue
 * EditTexts, four TextViews and two plain Views. bind then hands them to the private constructor.
 * It returns only when all eleven are found; otherwise it throws naming the first missing id. The
 * root must be a ConstraintLayout, which bind casts to at the end.
 */
package com.cyvatix.uled.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvatix.uled.R;

public final class InputRgbColorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as ConstraintLayout rather than Button, so the view with id cancelBtn must be a
   * ConstraintLayout or bind fails with ClassCastException; the same holds for okBtn.
   */
  @NonNull
  public final ConstraintLayout cancelBtn;

  @NonNull
  public final ConstraintLayout okBtn;

  @NonNull
  public final EditText rgbBlue;

  @NonNull
  public final EditText rgbGreen;

  @NonNull
  public final EditText rgbRed;

  @NonNull
  public final TextView textView14;

  @NonNull
  public final TextView textView19;

  @NonNull
  public final TextView textView21;

  @NonNull
  public final TextView textView22;

  @NonNull
  public final View view11;

  @NonNull
  public final View view13;

  private InputRgbColorBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cancelBtn, @NonNull ConstraintLayout okBtn,
      @NonNull EditText rgbBlue, @NonNull EditText rgbGreen, @NonNull EditText rgbRed,
      @NonNull TextView textView14, @NonNull TextView textView19, @NonNull TextView textView21,
      @NonNull TextView textView22, @NonNull View view11, @NonNull View view13) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.okBtn = okBtn;
    this.rgbBlue = rgbBlue;
    this.rgbGreen = rgbGreen;
    this.rgbRed = rgbRed;
    this.textView14 = textView14;
    this.textView19 = textView19;
    this.textView21 = textView21;
    this.textView22 = textView22;
    this.view11 = view11;
    this.view13 = view13;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InputRgbColorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InputRgbColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies LayoutParams only. Attachment, when requested, is done by addView below,
    // and then parent must not be null.
    View root = inflater.inflate(R.layout.input_rgb_color, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InputRgbColorBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Each failed lookup breaks out of this block with id still set to the view that was not
    // found.
    missingId: {
      id = R.id.cancelBtn;
      ConstraintLayout cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.okBtn;
      ConstraintLayout okBtn = ViewBindings.findChildViewById(rootView, id);
      if (okBtn == null) {
        break missingId;
      }

      id = R.id.rgb_blue;
      EditText rgbBlue = ViewBindings.findChildViewById(rootView, id);
      if (rgbBlue == null) {
        break missingId;
      }

      id = R.id.rgb_green;
      EditText rgbGreen = ViewBindings.findChildViewById(rootView, id);
      if (rgbGreen == null) {
        break missingId;
      }

      id = R.id.rgb_red;
      EditText rgbRed = ViewBindings.findChildViewById(rootView, id);
      if (rgbRed == null) {
        break missingId;
      }

      id = R.id.textView14;
      TextView textView14 = ViewBindings.findChildViewById(rootView, id);
      if (textView14 == null) {
        break missingId;
      }

      id = R.id.textView19;
      TextView textView19 = ViewBindings.findChildViewById(rootView, id);
      if (textView19 == null) {
        break missingId;
      }

      id = R.id.textView21;
      TextView textView21 = ViewBindings.findChildViewById(rootView, id);
      if (textView21 == null) {
        break missingId;
      }

      id = R.id.textView22;
      TextView textView22 = ViewBindings.findChildViewById(rootView, id);
      if (textView22 == null) {
        break missingId;
      }

      id = R.id.view11;
      View view11 = ViewBindings.findChildViewById(rootView, id);
      if (view11 == null) {
        break missingId;
      }

      id = R.id.view13;
      View view13 = ViewBindings.findChildViewById(rootView, id);
      if (view13 == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after all lookups pass, so a root of
      // another type fails with ClassCastException rather than the missing-id error.
      return new InputRgbColorBinding((ConstraintLayout) rootView, cancelBtn, okBtn, rgbBlue,
          rgbGreen, rgbRed, textView14, textView19, textView21, textView22, view11, view13);
    }
    // For example, a layout lacking rgb_green but holding cancelBtn, okBtn and rgb_blue produces a
    // message ending with id/rgb_green.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
