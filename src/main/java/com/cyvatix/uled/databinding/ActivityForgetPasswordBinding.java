/*
 * Holds typed references to the phone input views of the activity_forget_password layout: a
 * CountryCodePicker, the phone EditText, the register_completed button, several image and text
 * views and the LinearLayout containers around them. inflate creates the tree and passes it to
 * bind, which resolves twelve children by id one after another. bind then builds the binding
 * through the private constructor. The field relativeLayout2 is not looked up; bind fills it with
 * the root itself, so relativeLayout2 and getRoot return the same object.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvatix.uled.R;
import com.hbb20.CountryCodePicker;

public final class ActivityForgetPasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as the CountryCodePicker widget from the com.hbb20 library, so the layout must declare
   * that widget class for the lookup to return it.
   */
  @NonNull
  public final CountryCodePicker ccp;

  @NonNull
  public final TextView ccpTv;

  @NonNull
  public final ImageView countryCodeArrow;

  @NonNull
  public final EditText editUserPhone;

  @NonNull
  public final LinearLayout editUserPhoneLy;

  @NonNull
  public final ImageView imageReturn;

  @NonNull
  public final TextView loginPhoneTv;

  @NonNull
  public final LinearLayout phoneAreaNumLy;

  @NonNull
  public final LinearLayout phoneLy;

  @NonNull
  public final Button registerCompleted;

  @NonNull
  public final ImageView registerPhoneLine;

  /**
   * Refers to the same LinearLayout as rootView, not to a separate child; see bind.
   */
  @NonNull
  public final LinearLayout relativeLayout2;

  @NonNull
  public final TextView textView;

  private ActivityForgetPasswordBinding(@NonNull LinearLayout rootView,
      @NonNull CountryCodePicker ccp, @NonNull TextView ccpTv, @NonNull ImageView countryCodeArrow,
      @NonNull EditText editUserPhone, @NonNull LinearLayout editUserPhoneLy,
      @NonNull ImageView imageReturn, @NonNull TextView loginPhoneTv,
      @NonNull LinearLayout phoneAreaNumLy, @NonNull LinearLayout phoneLy,
      @NonNull Button registerCompleted, @NonNull ImageView registerPhoneLine,
      @NonNull LinearLayout relativeLayout2, @NonNull TextView textView) {
    this.rootView = rootView;
    this.ccp = ccp;
    this.ccpTv = ccpTv;
    this.countryCodeArrow = countryCodeArrow;
    this.editUserPhone = editUserPhone;
    this.editUserPhoneLy = editUserPhoneLy;
    this.imageReturn = imageReturn;
    this.loginPhoneTv = loginPhoneTv;
    this.phoneAreaNumLy = phoneAreaNumLy;
    this.phoneLy = phoneLy;
    this.registerCompleted = registerCompleted;
    this.registerPhoneLine = registerPhoneLine;
    this.relativeLayout2 = relativeLayout2;
    this.textView = textView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityForgetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForgetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root; addView below does so only when attachToParent is
    // true, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_forget_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForgetPasswordBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out with id naming the view that was absent. The twelve lookups
    // are checked in this order, and the first gap stops the rest.
    missingId: {
      id = R.id.ccp;
      CountryCodePicker ccp = ViewBindings.findChildViewById(rootView, id);
      if (ccp == null) {
        break missingId;
      }

      id = R.id.ccp_tv;
      TextView ccpTv = ViewBindings.findChildViewById(rootView, id);
      if (ccpTv == null) {
        break missingId;
      }

      id = R.id.country_code_arrow;
      ImageView countryCodeArrow = ViewBindings.findChildViewById(rootView, id);
      if (countryCodeArrow == null) {
        break missingId;
      }

      id = R.id.edit_user_phone;
      EditText editUserPhone = ViewBindings.findChildViewById(rootView, id);
      if (editUserPhone == null) {
        break missingId;
      }

      id = R.id.edit_user_phone_ly;
      LinearLayout editUserPhoneLy = ViewBindings.findChildViewById(rootView, id);
      if (editUserPhoneLy == null) {
        break missingId;
      }

      id = R.id.image_return;
      ImageView imageReturn = ViewBindings.findChildViewById(rootView, id);
      if (imageReturn == null) {
        break missingId;
      }

      id = R.id.login_phone_tv;
      TextView loginPhoneTv = ViewBindings.findChildViewById(rootView, id);
      if (loginPhoneTv == null) {
        break missingId;
      }

      id = R.id.phone_area_num_ly;
      LinearLayout phoneAreaNumLy = ViewBindings.findChildViewById(rootView, id);
      if (phoneAreaNumLy == null) {
        break missingId;
      }

      id = R.id.phone_ly;
      LinearLayout phoneLy = ViewBindings.findChildViewById(rootView, id);
      if (phoneLy == null) {
        break missingId;
      }

      id = R.id.register_completed;
      Button registerCompleted = ViewBindings.findChildViewById(rootView, id);
      if (registerCompleted == null) {
        break missingId;
      }

      id = R.id.register_phone_line;
      ImageView registerPhoneLine = ViewBindings.findChildViewById(rootView, id);
      if (registerPhoneLine == null) {
        break missingId;
      }

      // No lookup is made for relativeLayout2: the root is cast and reused, and id is not updated.
      // A root that is not a LinearLayout therefore throws ClassCastException here rather than the
      // missing-view error.
      LinearLayout relativeLayout2 = (LinearLayout) rootView;

      // textView is checked after the root cast, so a missing textView is reported only when the
      // root is a LinearLayout.
      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // rootView is cast a second time for the root field, so the constructor receives the same
      // object twice, as rootView and as relativeLayout2.
      return new ActivityForgetPasswordBinding((LinearLayout) rootView, ccp, ccpTv, countryCodeArrow, editUserPhone, editUserPhoneLy, imageReturn, loginPhoneTv, phoneAreaNumLy, phoneLy, registerCompleted, registerPhoneLine, relativeLayout2, textView);
    }
    // Converts the failing id to its resource name, ending in id/register_completed when that
    // button is absent, so the message names the XML id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
