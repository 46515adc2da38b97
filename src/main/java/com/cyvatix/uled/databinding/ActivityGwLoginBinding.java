/*
 * Binds the activity_gw_login layout, a LinearLayout with one button, two text inputs and one text
 * view, to typed final fields. inflate builds the tree and passes its root to bind. bind resolves
 * all four children by id before the private constructor runs, so a returned binding never holds a
 * null view.
 */
package com.cyvatix.uled.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvatix.uled.R;

public final class ActivityGwLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button gwLogin;

  @NonNull
  public final EditText gwLoginAccount;

  @NonNull
  public final EditText gwLoginPwd;

  @NonNull
  public final TextView gwLoginSkip;

  private ActivityGwLoginBinding(@NonNull LinearLayout rootView, @NonNull Button gwLogin,
      @NonNull EditText gwLoginAccount, @NonNull EditText gwLoginPwd,
      @NonNull TextView gwLoginSkip) {
    this.rootView = rootView;
    this.gwLogin = gwLogin;
    this.gwLoginAccount = gwLoginAccount;
    this.gwLoginPwd = gwLoginPwd;
    this.gwLoginSkip = gwLoginSkip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGwLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGwLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attachment is a separate addView call, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_gw_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGwLoginBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the id of the first missing view.
    int id;
    // The order of checks decides which id is reported. If gwLoginPwd and gwLoginSkip are both
    // absent, only gwLoginPwd appears in the exception.
    missingId: {
      id = R.id.gwLogin;
      Button gwLogin = ViewBindings.findChildViewById(rootView, id);
      if (gwLogin == null) {
        break missingId;
      }

      id = R.id.gwLoginAccount;
      EditText gwLoginAccount = ViewBindings.findChildViewById(rootView, id);
      if (gwLoginAccount == null) {
        break missingId;
      }

      id = R.id.gwLoginPwd;
      EditText gwLoginPwd = ViewBindings.findChildViewById(rootView, id);
      if (gwLoginPwd == null) {
        break missingId;
      }

      id = R.id.gwLoginSkip;
      TextView gwLoginSkip = ViewBindings.findChildViewById(rootView, id);
      if (gwLoginSkip == null) {
        break missingId;
      }

      // All four lookups succeeded at this point. The cast is the only remaining way bind can
      // fail.
      return new ActivityGwLoginBinding((LinearLayout) rootView, gwLogin, gwLoginAccount, gwLoginPwd,
          gwLoginSkip);
    }
    // id holds the last id tried, which is the missing one. For a missing gwLoginAccount, the
    // message ends with the package:id/gwLoginAccount resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
