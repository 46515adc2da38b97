/*
 * Binds the adpter_device_name layout: a ConstraintLayout root with one ImageView and one TextView
 * child. Both inflate overloads end in bind, which finds cw_light_image first and cw_light_text
 * second and builds the binding only when both exist. The first one missing is named in the thrown
 * NullPointerException.
 */
package com.cyvatix.uled.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvatix.uled.R;

public final class AdpterDeviceNameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView cwLightImage;

  @NonNull
  public final TextView cwLightText;

  private AdpterDeviceNameBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView cwLightImage, @NonNull TextView cwLightText) {
    this.rootView = rootView;
    this.cwLightImage = cwLightImage;
    this.cwLightText = cwLightText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdpterDeviceNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdpterDeviceNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that root is the layout's own top view; with attachToParent true, the
    // parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.adpter_device_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdpterDeviceNameBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.cw_light_image;
      ImageView cwLightImage = ViewBindings.findChildViewById(rootView, id);
      if (cwLightImage == null) {
        break missingId;
      }

      // Reassigning id before this lookup is what makes the error name cw_light_text rather than
      // cw_light_image when only this view is absent.
      id = R.id.cw_light_text;
      TextView cwLightText = ViewBindings.findChildViewById(rootView, id);
      if (cwLightText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new AdpterDeviceNameBinding((ConstraintLayout) rootView, cwLightImage, cwLightText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
