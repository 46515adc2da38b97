/*
 * Gives typed access to the views of the activity_login layout, so callers do not have to look
 * each one up. inflate builds the layout and can attach it to a parent, then hands the root to
 * bind. bind looks up each required ID under that root in a fixed order. If every lookup succeeds
 * it builds the binding; otherwise it throws, naming the first ID that was absent. The root must
 * be a ConstraintLayout because bind casts it. All fields are final and point at the live views,
 * so changes made through them show on screen.
 */
package com.cyvatix.uled.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvatix.uled.R;

/**
 * One instance exists per inflated or bound layout, and its fields keep referring to that view
 * tree for as long as the instance is held.
 */
public final class ActivityLoginBinding implements ViewBinding {
  /**
   * Returned by getRoot, and the same object that bind also stores in linearLayout1.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnLogin;

  @NonNull
  public final ConstraintLayout clThirdPartyLogin;

  @NonNull
  public final LinearLayout codeWarmUserLy;

  @NonNull
  public final ImageView datePhone;

  @NonNull
  public final EditText editUserPassword;

  @NonNull
  public final EditText editUserPhoneOrEmail;

  @NonNull
  public final ImageView editUserPhoneOrEmailLine;

  @NonNull
  public final ImageView eyeBtn;

  @NonNull
  public final ImageView facebookBtn;

  @NonNull
  public final TextView forgetPassword;

  @NonNull
  public final ImageView googleBtn;

  @NonNull
  public final CheckBox isDadousmart;

  @NonNull
  public final CheckBox isTestVersion;

  /**
   * bind never looks this up by ID; it fills it by casting the root view, so it is identical to
   * what getRoot returns.
   */
  @NonNull
  public final ConstraintLayout linearLayout1;

  @NonNull
  public final RecyclerView listPhone;

  @NonNull
  public final ImageView qqBtn;

  @NonNull
  public final ImageView returnImage;

  @NonNull
  public final RadioGroup scanGp;

  @NonNull
  public final RadioButton scanNew;

  @NonNull
  public final RadioButton scanOld;

  @NonNull
  public final TextView smsLoginBtn;

  @NonNull
  public final TextView smsPasswordLogin;

  @NonNull
  public final LinearLayout textView;

  @NonNull
  public final TextView thirdPartyText;

  @NonNull
  public final TextView txIsDadousmart;

  @NonNull
  public final TextView txTestVersion;

  /**
   * The constructor is private, so bind is the only way to create an instance, and bind calls it
   * only after every lookup has returned a non-null view.
   */
  private ActivityLoginBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnLogin,
      @NonNull ConstraintLayout clThirdPartyLogin, @NonNull LinearLayout codeWarmUserLy,
      @NonNull ImageView datePhone, @NonNull EditText editUserPassword,
      @NonNull EditText editUserPhoneOrEmail, @NonNull ImageView editUserPhoneOrEmailLine,
      @NonNull ImageView eyeBtn, @NonNull ImageView facebookBtn, @NonNull TextView forgetPassword,
      @NonNull ImageView googleBtn, @NonNull CheckBox isDadousmart, @NonNull CheckBox isTestVersion,
      @NonNull ConstraintLayout linearLayout1, @NonNull RecyclerView listPhone,
      @NonNull ImageView qqBtn, @NonNull ImageView returnImage, @NonNull RadioGroup scanGp,
      @NonNull RadioButton scanNew, @NonNull RadioButton scanOld, @NonNull TextView smsLoginBtn,
      @NonNull TextView smsPasswordLogin, @NonNull LinearLayout textView,
      @NonNull TextView thirdPartyText, @NonNull TextView txIsDadousmart,
      @NonNull TextView txTestVersion) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.clThirdPartyLogin = clThirdPartyLogin;
    this.codeWarmUserLy = codeWarmUserLy;
    this.datePhone = datePhone;
    this.editUserPassword = editUserPassword;
    this.editUserPhoneOrEmail = editUserPhoneOrEmail;
    this.editUserPhoneOrEmailLine = editUserPhoneOrEmailLine;
    this.eyeBtn = eyeBtn;
    this.facebookBtn = facebookBtn;
    this.forgetPassword = forgetPassword;
    this.googleBtn = googleBtn;
    this.isDadousmart = isDadousmart;
    this.isTestVersion = isTestVersion;
    this.linearLayout1 = linearLayout1;
    this.listPhone = listPhone;
    this.qqBtn = qqBtn;
    this.returnImage = returnImage;
    this.scanGp = scanGp;
    this.scanNew = scanNew;
    this.scanOld = scanOld;
    this.smsLoginBtn = smsLoginBtn;
    this.smsPasswordLogin = smsPasswordLogin;
    this.textView = textView;
    this.thirdPartyText = thirdPartyText;
    this.txIsDadousmart = txIsDadousmart;
    this.txTestVersion = txTestVersion;
  }

  /**
   * This is the view to pass to setContentView, or to add to a container when the binding was
   * inflated without attaching.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): with no parent, layout parameters on the root that
   * need a parent are not resolved, and the view stays detached.
   */
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attachToParent is true. The parent only supplies
    // layout parameters, the actual attach is done by addView below, and the inflated root (not
    // the parent) is what reaches bind.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must not be null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    // bind runs after any attach, so if an ID is missing the exception is thrown with the view
    // already added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup writes its ID into id before searching. A null result breaks out of this labeled
    // block with id still holding the missing ID, and the code after the block turns it into an
    // exception. Only when every lookup succeeds is the return inside the block reached.
    missingId: {
      id = R.id.btn_login;
      // ViewBindings.findChildViewById searches the views under rootView for this ID and returns
      // null when none matches.
      Button btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.clThirdPartyLogin;
      ConstraintLayout clThirdPartyLogin = ViewBindings.findChildViewById(rootView, id);
      if (clThirdPartyLogin == null) {
        break missingId;
      }

      id = R.id.code_warm_user_ly;
      LinearLayout codeWarmUserLy = ViewBindings.findChildViewById(rootView, id);
      if (codeWarmUserLy == null) {
        break missingId;
      }

      id = R.id.datePhone;
      ImageView datePhone = ViewBindings.findChildViewById(rootView, id);
      if (datePhone == null) {
        break missingId;
      }

      id = R.id.editUserPassword;
      EditText editUserPassword = ViewBindings.findChildViewById(rootView, id);
      if (editUserPassword == null) {
        break missingId;
      }

      id = R.id.editUserPhoneOrEmail;
      EditText editUserPhoneOrEmail = ViewBindings.findChildViewById(rootView, id);
      if (editUserPhoneOrEmail == null) {
        break missingId;
      }

      id = R.id.editUserPhoneOrEmailLine;
      ImageView editUserPhoneOrEmailLine = ViewBindings.findChildViewById(rootView, id);
      if (editUserPhoneOrEmailLine == null) {
        break missingId;
      }

      id = R.id.eyeBtn;
      ImageView eyeBtn = ViewBindings.findChildViewById(rootView, id);
      if (eyeBtn == null) {
        break missingId;
      }

      id = R.id.facebookBtn;
      ImageView facebookBtn = ViewBindings.findChildViewById(rootView, id);
      if (facebookBtn == null) {
        break missingId;
      }

      id = R.id.forgetPassword;
      TextView forgetPassword = ViewBindings.findChildViewById(rootView, id);
      if (forgetPassword == null) {
        break missingId;
      }

      id = R.id.googleBtn;
      ImageView googleBtn = ViewBindings.findChildViewById(rootView, id);
      if (googleBtn == null) {
        break missingId;
      }

      id = R.id.is_dadousmart;
      CheckBox isDadousmart = ViewBindings.findChildViewById(rootView, id);
      if (isDadousmart == null) {
        break missingId;
      }

      id = R.id.is_test_version;
      CheckBox isTestVersion = ViewBindings.findChildViewById(rootView, id);
      if (isTestVersion == null) {
        break missingId;
      }

      // This is a cast, not a lookup. If the root is not a ConstraintLayout it throws
      // ClassCastException here, after the checks for btn_login through is_test_version have
      // passed and before the rest run.
      ConstraintLayout linearLayout1 = (ConstraintLayout) rootView;

      id = R.id.list_phone;
      RecyclerView listPhone = ViewBindings.findChildViewById(rootView, id);
      if (listPhone == null) {
        break missingId;
      }

      id = R.id.qqBtn;
      ImageView qqBtn = ViewBindings.findChildViewById(rootView, id);
      if (qqBtn == null) {
        break missingId;
      }

      id = R.id.returnImage;
      ImageView returnImage = ViewBindings.findChildViewById(rootView, id);
      if (returnImage == null) {
        break missingId;
      }

      id = R.id.scan_gp;
      RadioGroup scanGp = ViewBindings.findChildViewById(rootView, id);
      if (scanGp == null) {
        break missingId;
      }

      id = R.id.scan_new;
      RadioButton scanNew = ViewBindings.findChildViewById(rootView, id);
      if (scanNew == null) {
        break missingId;
      }

      id = R.id.scan_old;
      RadioButton scanOld = ViewBindings.findChildViewById(rootView, id);
      if (scanOld == null) {
        break missingId;
      }

      id = R.id.smsLoginBtn;
      TextView smsLoginBtn = ViewBindings.findChildViewById(rootView, id);
      if (smsLoginBtn == null) {
        break missingId;
      }

      id = R.id.smsPasswordLogin;
      TextView smsPasswordLogin = ViewBindings.findChildViewById(rootView, id);
      if (smsPasswordLogin == null) {
        break missingId;
      }

      id = R.id.textView;
      LinearLayout textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.thirdPartyText;
      TextView thirdPartyText = ViewBindings.findChildViewById(rootView, id);
      if (thirdPartyText == null) {
        break missingId;
      }

      id = R.id.tx_is_dadousmart;
      TextView txIsDadousmart = ViewBindings.findChildViewById(rootView, id);
      if (txIsDadousmart == null) {
        break missingId;
      }

      id = R.id.tx_test_version;
      TextView txTestVersion = ViewBindings.findChildViewById(rootView, id);
      if (txTestVersion == null) {
        break missingId;
      }

      // Casts the same root again for rootView, so rootView and linearLayout1 receive one object.
      return new ActivityLoginBinding((ConstraintLayout) rootView, btnLogin, clThirdPartyLogin,
          codeWarmUserLy, datePhone, editUserPassword, editUserPhoneOrEmail, editUserPhoneOrEmailLine,
          eyeBtn, facebookBtn, forgetPassword, googleBtn, isDadousmart, isTestVersion,
          linearLayout1, listPhone, qqBtn, returnImage, scanGp, scanNew, scanOld, smsLoginBtn,
          smsPasswordLogin, textView, thirdPartyText, txIsDadousmart, txTestVersion);
    }
    // Reached only through a break. For example, if btn_login through scan_new are all found but
    // scan_old is not, id still holds R.id.scan_old, and its full resource name becomes the
    // message. getResourceName throws Resources.NotFoundException if the ID is unknown to these
    // resources.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as NullPointerException, so any code that wants to catch this
    // case must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
