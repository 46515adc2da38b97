/*
 * Binds the verification-code layout: a LinearLayout root with nineteen required views, among them
 * text and image views, two edit fields, a button, two LinearLayouts, a ConstraintLayout, a
 * RecyclerView and a CountryCodePicker from the hbb20 library. bind looks them up in the order the
 * fields are declared and stops at the first one that is absent. The object is either complete or
 * not created at all, because a single missing ID aborts the whole binding with a
 * NullPointerException that names that ID. Both inflate overloads route through bind.
 */
package com.cyvatix.uled.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvatix.uled.R;
import com.hbb20.CountryCodePicker;

public final class ActivityVerificationCodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView ccpTv;

  @NonNull
  public final ConstraintLayout clThirdPartyLogin;

  @NonNull
  public final ImageView countryCodeArrow;

  @NonNull
  public final CountryCodePicker countryCodePicker;

  @NonNull
  public final ImageView datePhoneList;

  @NonNull
  public final EditText editUserPhone;

  @NonNull
  public final EditText editVerification;

  @NonNull
  public final ImageView facebookBtn;

  @NonNull
  public final ImageView googleBtn;

  @NonNull
  public final RecyclerView listPhoneCode;

  @NonNull
  public final TextView loginPhoneTv;

  @NonNull
  public final TextView passwordLogin;

  @NonNull
  public final LinearLayout phoneAreaNumLy;

  @NonNull
  public final ImageView qqBtn;

  @NonNull
  public final ImageView returnImage;

  @NonNull
  public final Button smsLogin;

  /**
   * Despite its name, this field is a LinearLayout, which matches the type its lookup in bind
   * assigns.
   */
  @NonNull
  public final LinearLayout textView;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView thirdPartyText;

  /**
   * The argument order in bind's return must match this parameter list. The compiler catches a
   * mismatch only when the swapped arguments differ in type, so for example two of the five
   * TextView parameters could be exchanged without any error.
   */
  private ActivityVerificationCodeBinding(@NonNull LinearLayout rootView, @NonNull TextView ccpTv,
      @NonNull ConstraintLayout clThirdPartyLogin, @NonNull ImageView countryCodeArrow,
      @NonNull CountryCodePicker countryCodePicker, @NonNull ImageView datePhoneList,
      @NonNull EditText editUserPhone, @NonNull EditText editVerification,
      @NonNull ImageView facebookBtn, @NonNull ImageView googleBtn,
      @NonNull RecyclerView listPhoneCode, @NonNull TextView loginPhoneTv,
      @NonNull TextView passwordLogin, @NonNull LinearLayout phoneAreaNumLy,
      @NonNull ImageView qqBtn, @NonNull ImageView returnImage, @NonNull Button smsLogin,
      @NonNull LinearLayout textView, @NonNull TextView textView3,
      @NonNull TextView thirdPartyText) {
    this.rootView = rootView;
    this.ccpTv = ccpTv;
    this.clThirdPartyLogin = clThirdPartyLogin;
    this.countryCodeArrow = countryCodeArrow;
    this.countryCodePicker = countryCodePicker;
    this.datePhoneList = datePhoneList;
    this.editUserPhone = editUserPhone;
    this.editVerification = editVerification;
    this.facebookBtn = facebookBtn;
    this.googleBtn = googleBtn;
    this.listPhoneCode = listPhoneCode;
    this.loginPhoneTv = loginPhoneTv;
    this.passwordLogin = passwordLogin;
    this.phoneAreaNumLy = phoneAreaNumLy;
    this.qqBtn = qqBtn;
    this.returnImage = returnImage;
    this.smsLogin = smsLogin;
    this.textView = textView;
    this.textView3 = textView3;
    this.thirdPartyText = thirdPartyText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVerificationCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVerificationCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; attaching by hand keeps bind working on the layout root,
    // and attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_verification_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVerificationCodeBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing ID is reported below.
    int id;
    // Each step assigns id before it searches, so breaking out of this block leaves id naming the
    // view that is absent.
    missingId: {
      id = R.id.ccp_tv;
      // findChildViewById is generic, so the real type check happens at this assignment; a view of
      // another class under this ID throws ClassCastException instead of returning null.
      TextView ccpTv = ViewBindings.findChildViewById(rootView, id);
      if (ccpTv == null) {
        break missingId;
      }

      // R.id names are generated from the layout's IDs, which here mix camelCase and snake_case;
      // each one must match the layout exactly.
      id = R.id.clThirdPartyLogin;
      ConstraintLayout clThirdPartyLogin = ViewBindings.findChildViewById(rootView, id);
      if (clThirdPartyLogin == null) {
        break missingId;
      }

      id = R.id.countryCodeArrow;
      ImageView countryCodeArrow = ViewBindings.findChildViewById(rootView, id);
      if (countryCodeArrow == null) {
        break missingId;
      }

      id = R.id.country_code_picker;
      CountryCodePicker countryCodePicker = ViewBindings.findChildViewById(rootView, id);
      if (countryCodePicker == null) {
        break missingId;
      }

      id = R.id.date_phone_list;
      ImageView datePhoneList = ViewBindings.findChildViewById(rootView, id);
      if (datePhoneList == null) {
        break missingId;
      }

      id = R.id.edit_user_phone;
      EditText editUserPhone = ViewBindings.findChildViewById(rootView, id);
      if (editUserPhone == null) {
        break missingId;
      }

      id = R.id.edit_verification;
      EditText editVerification = ViewBindings.findChildViewById(rootView, id);
      if (editVerification == null) {
        break missingId;
      }

      id = R.id.facebook_btn;
      ImageView facebookBtn = ViewBindings.findChildViewById(rootView, id);
      if (facebookBtn == null) {
        break missingId;
      }

      id = R.id.google_btn;
      ImageView googleBtn = ViewBindings.findChildViewById(rootView, id);
      if (googleBtn == null) {
        break missingId;
      }

      id = R.id.list_phone_code;
      RecyclerView listPhoneCode = ViewBindings.findChildViewById(rootView, id);
      if (listPhoneCode == null) {
        break missingId;
      }

      id = R.id.login_phone_tv;
      TextView loginPhoneTv = ViewBindings.findChildViewById(rootView, id);
      if (loginPhoneTv == null) {
        break missingId;
      }

      id = R.id.password_login;
      TextView passwordLogin = ViewBindings.findChildViewById(rootView, id);
      if (passwordLogin == null) {
        break missingId;
      }

      id = R.id.phone_area_num_ly;
      LinearLayout phoneAreaNumLy = ViewBindings.findChildViewById(rootView, id);
      if (phoneAreaNumLy == null) {
        break missingId;
      }

      id = R.id.qq_btn;
      ImageView qqBtn = ViewBindings.findChildViewById(rootView, id);
      if (qqBtn == null) {
        break missingId;
      }

      id = R.id.returnImage;
      ImageView returnImage = ViewBindings.findChildViewById(rootView, id);
      if (returnImage == null) {
        break missingId;
      }

      id = R.id.sms_login;
      Button smsLogin = ViewBindings.findChildViewById(rootView, id);
      if (smsLogin == null) {
        break missingId;
      }

      // Typed as LinearLayout, so the view with this ID must be a LinearLayout or a subclass of
      // it.
      id = R.id.textView;
      LinearLayout textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.third_party_text;
      TextView thirdPartyText = ViewBindings.findChildViewById(rootView, id);
      if (thirdPartyText == null) {
        break missingId;
      }

      // The arguments follow the constructor's parameter order, which is also the order the fields
      // are declared in.
      return new ActivityVerificationCodeBinding((LinearLayout) rootView, ccpTv, clThirdPartyLogin,
          countryCodeArrow, countryCodePicker, datePhoneList, editUserPhone, editVerification,
          facebookBtn, googleBtn, listPhoneCode, loginPhoneTv, passwordLogin, phoneAreaNumLy, qqBtn,
          returnImage, smsLogin, textView, textView3, thirdPartyText);
    }
    // If, say, edit_verification is absent, the first six lookups succeed, id stays at
    // R.id.edit_verification, and the message ends in id/edit_verification; the views after it are
    // never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
