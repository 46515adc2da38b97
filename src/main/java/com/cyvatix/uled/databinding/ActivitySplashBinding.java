/*
 * Binds the activity_splash layout, exposing its RelativeLayout root and two TextViews. inflate
 * creates the views and passes the root to bind, which looks up both TextViews by id and throws
 * naming the first one missing. Instances come only from bind, so both fields are always set.
 */
package com.cyvatix.uled.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvatix.uled.R;

public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView splashToLogin;

  @NonNull
  public final TextView splashToRegist;

  private ActivitySplashBinding(@NonNull RelativeLayout rootView, @NonNull TextView splashToLogin,
      @NonNull TextView splashToRegist) {
    this.rootView = rootView;
    this.splashToLogin = splashToLogin;
    this.splashToRegist = splashToRegist;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block with its id left in id.
    int id;
    missingId: {
      // Looked up first, so when both TextViews are absent the error names splash_to_login and
      // splash_to_regist is never checked.
      id = R.id.splash_to_login;
      TextView splashToLogin = ViewBindings.findChildViewById(rootView, id);
      if (splashToLogin == null) {
        break missingId;
      }

      id = R.id.splash_to_regist;
      TextView splashToRegist = ViewBindings.findChildViewById(rootView, id);
      if (splashToRegist == null) {
        break missingId;
      }

      return new ActivitySplashBinding((RelativeLayout) rootView, splashToLogin, splashToRegist);
    }
    // getResourceName expands the failed id to "package:type/entry", e.g.
    // "com.cyvatix.uled:id/splash_to_regist" when only that view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
