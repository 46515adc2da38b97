/*
 * Binds the user-agreement layout: a LinearLayout root holding one WebView, which is the only
 * child that is checked. The inflate overloads inflate the layout detached and pass the root to
 * bind, which throws if the WebView ID is absent.
 */
package com.cyvatix.uled.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvatix.uled.R;

public final class ActivityUserAgreementBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The only exposed child; it is non-null once bind returns.
   */
  @NonNull
  public final WebView webViewUserAgreement;

  private ActivityUserAgreementBinding(@NonNull LinearLayout rootView,
      @NonNull WebView webViewUserAgreement) {
    this.rootView = rootView;
    this.webViewUserAgreement = webViewUserAgreement;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; the root is attached below when asked, so the
    // returned binding always wraps the layout's own root.
    View root = inflater.inflate(R.layout.activity_user_agreement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserAgreementBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing ID is reported below.
    int id;
    missingId: {
      id = R.id.web_view_user_agreement;
      WebView webViewUserAgreement = ViewBindings.findChildViewById(rootView, id);
      if (webViewUserAgreement == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new ActivityUserAgreementBinding((LinearLayout) rootView, webViewUserAgreement);
    }
    // Reached only when the WebView lookup fails, so the message always ends in
    // id/web_view_user_agreement.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
