/*
 * Binds the views of the set_speed_gradient layout, whose root is a ConstraintLayout, into one
 * object with a typed field for each of seven children. Either inflate method builds the view tree
 * and hands its root to bind. bind looks up each child by id in a fixed order. It then returns a
 * filled binding or throws, naming the first child it failed to find. Callers then read the public
 * fields and getRoot directly.
 */
package com.cyvatix.uled.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvatix.uled.R;

public final class SetSpeedGradientBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView deleteCancel;

  @NonNull
  public final Button okBtn;

  @NonNull
  public final SeekBar sbSpeed;

  @NonNull
  public final ImageView speedAdd;

  @NonNull
  public final ImageView speedLess;

  @NonNull
  public final TextView speedNum;

  @NonNull
  public final TextView speedText;

  private SetSpeedGradientBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView deleteCancel, @NonNull Button okBtn, @NonNull SeekBar sbSpeed,
      @NonNull ImageView speedAdd, @NonNull ImageView speedLess, @NonNull TextView speedNum,
      @NonNull TextView speedText) {
    this.rootView = rootView;
    this.deleteCancel = deleteCancel;
    this.okBtn = okBtn;
    this.sbSpeed = sbSpeed;
    this.speedAdd = speedAdd;
    this.speedLess = speedLess;
    this.speedNum = speedNum;
    this.speedText = speedText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SetSpeedGradientBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the view is built without layout parameters from a container and is
    // left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SetSpeedGradientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so that bind receives this layout's own root rather than
    // the parent, then attaches by hand below; when attachToParent is true, parent must be
    // non-null.
    View root = inflater.inflate(R.layout.set_speed_gradient, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SetSpeedGradientBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the id just tried,
    // so the code after the block can report that one view; a full pass returns from inside the
    // block and never reaches the throw.
    missingId: {
      id = R.id.delete_cancel;
      ImageView deleteCancel = ViewBindings.findChildViewById(rootView, id);
      if (deleteCancel == null) {
        break missingId;
      }

      id = R.id.okBtn;
      Button okBtn = ViewBindings.findChildViewById(rootView, id);
      if (okBtn == null) {
        break missingId;
      }

      id = R.id.sb_speed;
      SeekBar sbSpeed = ViewBindings.findChildViewById(rootView, id);
      if (sbSpeed == null) {
        break missingId;
      }

      id = R.id.speed_add;
      ImageView speedAdd = ViewBindings.findChildViewById(rootView, id);
      if (speedAdd == null) {
        break missingId;
      }

      id = R.id.speed_less;
      ImageView speedLess = ViewBindings.findChildViewById(rootView, id);
      if (speedLess == null) {
        break missingId;
      }

      id = R.id.speed_num;
      TextView speedNum = ViewBindings.findChildViewById(rootView, id);
      if (speedNum == null) {
        break missingId;
      }

      id = R.id.speed_text;
      TextView speedText = ViewBindings.findChildViewById(rootView, id);
      if (speedText == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type fails here
      // with a ClassCastException.
      return new SetSpeedGradientBinding((ConstraintLayout) rootView, deleteCancel, okBtn, sbSpeed,
          speedAdd, speedLess, speedNum, speedText);
    }
    // Turns the numeric id into its full resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
