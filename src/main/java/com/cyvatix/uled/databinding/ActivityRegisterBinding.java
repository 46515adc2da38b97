/*
 * Binds the views of the registration layout to typed fields so callers can reach them without
 * repeated lookups. Either inflate overload inflates R.layout.activity_register and hands the root
 * to bind, which finds each required child by ID and passes them all to the private constructor.
 * bind can also be called directly on a view inflated elsewhere. The root must be a
 * ConstraintLayout and every looked-up ID must exist below it, otherwise bind throws instead of
 * returning a partly filled binding. All fields are final and set once in the constructor.
 */
package com.cyvatix.uled.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvatix.uled.R;

public final class ActivityRegisterBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; relativeLayout2 holds this same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText againPassword;

  @NonNull
  public final EditText editUserPassword;

  @NonNull
  public final EditText editUserPhone;

  @NonNull
  public final LinearLayout editUserPhoneLy;

  @NonNull
  public final EditText editVerification;

  @NonNull
  public final ImageView imageAgainPasswordBtn;

  @NonNull
  public final ImageView imagePasswordBtn;

  @NonNull
  public final LinearLayout phoneAreaNumLy;

  @NonNull
  public final TextView registCcpTv;

  @NonNull
  public final ImageView registCountryCodeArrow;

  @NonNull
  public final ProgressBar registFristProgress;

  @NonNull
  public final Button registerCompleted;

  /**
   * Not a separate child: bind fills it by casting the root, so this field and getRoot() are the
   * same ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout relativeLayout2;

  @NonNull
  public final ImageView returnImage;

  @NonNull
  public final ImageView returnImage1;

  /**
   * bind casts whatever view carries the textView ID to LinearLayout, so a different view type
   * under that ID fails with ClassCastException rather than the missing-view message.
   */
  @NonNull
  public final LinearLayout textView;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final TextView tvRegister;

  /**
   * Private so that instances come only from bind, after every looked-up view has passed its null
   * check.
   */
  private ActivityRegisterBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText againPassword, @NonNull EditText editUserPassword,
      @NonNull EditText editUserPhone, @NonNull LinearLayout editUserPhoneLy,
      @NonNull EditText editVerification, @NonNull ImageView imageAgainPasswordBtn,
      @NonNull ImageView imagePasswordBtn, @NonNull LinearLayout phoneAreaNumLy,
      @NonNull TextView registCcpTv, @NonNull ImageView registCountryCodeArrow,
      @NonNull ProgressBar registFristProgress, @NonNull Button registerCompleted,
      @NonNull ConstraintLayout relativeLayout2, @NonNull ImageView returnImage,
      @NonNull ImageView returnImage1, @NonNull LinearLayout textView,
      @NonNull TextView textView8, @NonNull TextView tvRegister) {
    this.rootView = rootView;
    this.againPassword = againPassword;
    this.editUserPassword = editUserPassword;
    this.editUserPhone = editUserPhone;
    this.editUserPhoneLy = editUserPhoneLy;
    this.editVerification = editVerification;
    this.imageAgainPasswordBtn = imageAgainPasswordBtn;
    this.imagePasswordBtn = imagePasswordBtn;
    this.phoneAreaNumLy = phoneAreaNumLy;
    this.registCcpTv = registCcpTv;
    this.registCountryCodeArrow = registCountryCodeArrow;
    this.registFristProgress = registFristProgress;
    this.registerCompleted = registerCompleted;
    this.relativeLayout2 = relativeLayout2;
    this.returnImage = returnImage;
    this.returnImage1 = returnImage1;
    this.textView = textView;
    this.textView8 = textView8;
    this.tvRegister = tvRegister;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the root is neither attached nor given layout
    // params from a parent until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params for the root from parent
    // without adding it; adding happens below only when asked.
    View root = inflater.inflate(R.layout.activity_register, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so if a view is missing the exception is thrown with the root
    // already attached to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityRegisterBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out to report its ID.
    int id;
    // Reaching the return inside this block leaves the method; only a break reaches the lines
    // after it, with id still holding the ID whose lookup failed.
    missingId: {
      id = R.id.again_password;
      // findChildViewById looks below rootView and returns null when nothing matches; the result
      // is cast to the declared variable type.
      EditText againPassword = ViewBindings.findChildViewById(rootView, id);
      if (againPassword == null) {
        break missingId;
      }

      id = R.id.edit_user_password;
      EditText editUserPassword = ViewBindings.findChildViewById(rootView, id);
      if (editUserPassword == null) {
        break missingId;
      }

      // For example, if the layout lacked edit_user_phone, the first two lookups would succeed,
      // this one would return null, and the break would leave id equal to R.id.edit_user_phone for
      // the error message.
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

      id = R.id.edit_verification;
      EditText editVerification = ViewBindings.findChildViewById(rootView, id);
      if (editVerification == null) {
        break missingId;
      }

      id = R.id.image_again_password_btn;
      ImageView imageAgainPasswordBtn = ViewBindings.findChildViewById(rootView, id);
      if (imageAgainPasswordBtn == null) {
        break missingId;
      }

      id = R.id.image_password_btn;
      ImageView imagePasswordBtn = ViewBindings.findChildViewById(rootView, id);
      if (imagePasswordBtn == null) {
        break missingId;
      }

      id = R.id.phone_area_num_ly;
      LinearLayout phoneAreaNumLy = ViewBindings.findChildViewById(rootView, id);
      if (phoneAreaNumLy == null) {
        break missingId;
      }

      id = R.id.regist_ccp_tv;
      TextView registCcpTv = ViewBindings.findChildViewById(rootView, id);
      if (registCcpTv == null) {
        break missingId;
      }

      id = R.id.regist_country_code_arrow;
      ImageView registCountryCodeArrow = ViewBindings.findChildViewById(rootView, id);
      if (registCountryCodeArrow == null) {
        break missingId;
      }

      id = R.id.regist_frist_progress;
      ProgressBar registFristProgress = ViewBindings.findChildViewById(rootView, id);
      if (registFristProgress == null) {
        break missingId;
      }

      id = R.id.register_completed;
      Button registerCompleted = ViewBindings.findChildViewById(rootView, id);
      if (registerCompleted == null) {
        break missingId;
      }

      // No lookup here: the root itself is this view, so no null check is needed and id is not
      // updated; a root that is not a ConstraintLayout fails on this cast with ClassCastException.
      ConstraintLayout relativeLayout2 = (ConstraintLayout) rootView;

      id = R.id.return_image;
      ImageView returnImage = ViewBindings.findChildViewById(rootView, id);
      if (returnImage == null) {
        break missingId;
      }

      id = R.id.return_image1;
      ImageView returnImage1 = ViewBindings.findChildViewById(rootView, id);
      if (returnImage1 == null) {
        break missingId;
      }

      id = R.id.textView;
      LinearLayout textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textView8;
      TextView textView8 = ViewBindings.findChildViewById(rootView, id);
      if (textView8 == null) {
        break missingId;
      }

      id = R.id.tvRegister;
      TextView tvRegister = ViewBindings.findChildViewById(rootView, id);
      if (tvRegister == null) {
        break missingId;
      }

      // Reached only when all 17 lookups returned non-null; rootView is passed twice, as the root
      // and as relativeLayout2.
      return new ActivityRegisterBinding((ConstraintLayout) rootView, againPassword,
          editUserPassword, editUserPhone, editUserPhoneLy, editVerification, imageAgainPasswordBtn,
          imagePasswordBtn, phoneAreaNumLy, registCcpTv, registCountryCodeArrow,
          registFristProgress, registerCompleted, relativeLayout2, returnImage, returnImage1,
          textView, textView8, tvRegister);
    }
    // Runs only on the failure path, turning the numeric id into its resource name so the message
    // names the view, e.g. one ending in id/edit_user_phone.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers of inflate see this exception too, since inflate returns bind(root) directly.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
