/*
 * Wraps the acitvity_phone_verification layout in typed, non-null view fields. The inflate
 * overloads build the view tree and hand its root to bind, and bind looks up each required child
 * by id and passes them to the private constructor. If any required child is absent, bind throws a
 * NullPointerException naming that view's resource instead of returning a partly filled binding.
 * The nested toolbar is exposed as its own ToolbarBinding rather than a raw view.
 */
package com.cyvatix.uled.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvatix.uled.R;
import com.google.android.material.textfield.TextInputLayout;
import com.hbb20.CountryCodePicker;

public final class AcitvityPhoneVerificationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnSendVerification;

  @NonNull
  public final Button btnVerification;

  @NonNull
  public final CountryCodePicker ccp;

  @NonNull
  public final TextInputLayout editPhoneNumber;

  @NonNull
  public final TextInputLayout editVerification;

  @NonNull
  public final ToolbarBinding include5;

  @NonNull
  public final ConstraintLayout relativeLayout3;

  /**
   * Private, so bind is the only way to build an instance; a returned binding therefore never
   * holds a null field.
   */
  private AcitvityPhoneVerificationBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnSendVerification, @NonNull Button btnVerification,
      @NonNull CountryCodePicker ccp, @NonNull TextInputLayout editPhoneNumber,
      @NonNull TextInputLayout editVerification, @NonNull ToolbarBinding include5,
      @NonNull ConstraintLayout relativeLayout3) {
    this.rootView = rootView;
    this.btnSendVerification = btnSendVerification;
    this.btnVerification = btnVerification;
    this.ccp = ccp;
    this.editPhoneNumber = editPhoneNumber;
    this.editVerification = editVerification;
    this.include5 = include5;
    this.relativeLayout3 = relativeLayout3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcitvityPhoneVerificationBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the root is inflated with no container to size its
    // layout params against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcitvityPhoneVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached here, even when attachToParent is true; attaching is done by the
    // addView step below, which throws a NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.acitvity_phone_verification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcitvityPhoneVerificationBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be named in the error.
    int id;
    // Any failed lookup breaks out of this labeled block to the error code below, so only the
    // success path reaches the return.
    missingId: {
      id = R.id.btn_send_verification;
      Button btnSendVerification = ViewBindings.findChildViewById(rootView, id);
      if (btnSendVerification == null) {
        break missingId;
      }

      id = R.id.btn_verification;
      Button btnVerification = ViewBindings.findChildViewById(rootView, id);
      if (btnVerification == null) {
        break missingId;
      }

      id = R.id.ccp;
      CountryCodePicker ccp = ViewBindings.findChildViewById(rootView, id);
      if (ccp == null) {
        break missingId;
      }

      id = R.id.edit_phone_number;
      TextInputLayout editPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (editPhoneNumber == null) {
        break missingId;
      }

      id = R.id.edit_verification;
      TextInputLayout editVerification = ViewBindings.findChildViewById(rootView, id);
      if (editVerification == null) {
        break missingId;
      }

      id = R.id.include5;
      // The include is looked up as a plain View because its own children are resolved by
      // ToolbarBinding.bind, which does its own checks.
      View include5 = ViewBindings.findChildViewById(rootView, id);
      if (include5 == null) {
        break missingId;
      }
      ToolbarBinding binding_include5 = ToolbarBinding.bind(include5);

      // relativeLayout3 is the root itself, not a child, so both fields point to the same object;
      // the cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      ConstraintLayout relativeLayout3 = (ConstraintLayout) rootView;

      return new AcitvityPhoneVerificationBinding((ConstraintLayout) rootView, btnSendVerification,
          btnVerification, ccp, editPhoneNumber, editVerification, binding_include5,
          relativeLayout3);
    }
    // getResourceName turns the numeric id of the first missing view into its readable
    // package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
