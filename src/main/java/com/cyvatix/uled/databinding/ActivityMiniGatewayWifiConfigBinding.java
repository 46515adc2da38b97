/*
 * Ties the mini gateway Wi-Fi setup screen's layout to typed fields. inflate builds the view tree
 * from R.layout.activity_mini_gateway_wifi_config and passes its root to bind. bind looks up
 * eleven child views by id and hands them, with the root, to the private constructor. Callers
 * reach the widgets through the public final fields and attach the tree through getRoot().
 * Instances share no state, and no field changes after construction.
 */
package com.cyvatix.uled.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvatix.uled.R;
import com.google.android.material.appbar.AppBarLayout;

public final class ActivityMiniGatewayWifiConfigBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot(). bind casts the view it is given to
   * ConstraintLayout, so a layout whose root is of another class fails with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final AppCompatButton btnConfig;

  @NonNull
  public final AppCompatEditText etPassword;

  @NonNull
  public final AppCompatEditText etWifi;

  @NonNull
  public final AppCompatImageView ivBluetooth;

  @NonNull
  public final AppCompatImageView ivEye;

  @NonNull
  public final AppCompatImageView ivLock;

  @NonNull
  public final AppCompatImageView ivWifi;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView tvHint;

  @NonNull
  public final AppCompatTextView tvWifiSupport;

  /**
   * Private, so bind is the only way to get an instance, and bind reaches this call only after
   * every lookup has returned a non-null view.
   */
  private ActivityMiniGatewayWifiConfigBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull AppCompatButton btnConfig,
      @NonNull AppCompatEditText etPassword, @NonNull AppCompatEditText etWifi,
      @NonNull AppCompatImageView ivBluetooth, @NonNull AppCompatImageView ivEye,
      @NonNull AppCompatImageView ivLock, @NonNull AppCompatImageView ivWifi,
      @NonNull Toolbar toolbar, @NonNull AppCompatTextView tvHint,
      @NonNull AppCompatTextView tvWifiSupport) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.btnConfig = btnConfig;
    this.etPassword = etPassword;
    this.etWifi = etWifi;
    this.ivBluetooth = ivBluetooth;
    this.ivEye = ivEye;
    this.ivLock = ivLock;
    this.ivWifi = ivWifi;
    this.toolbar = toolbar;
    this.tvHint = tvHint;
    this.tvWifiSupport = tvWifiSupport;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMiniGatewayWifiConfigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMiniGatewayWifiConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the call returns the layout's own root rather
    // than the parent. The parent still lets that root get matching layout params. When
    // attachToParent is true, parent must be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_mini_gateway_wifi_config, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMiniGatewayWifiConfigBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id before searching. When a search returns null, the break leaves id
    // naming the first missing view in this order. For example, if et_password and iv_eye are both
    // absent, the break happens at et_password and only that view is reported.
    missingId: {
      id = R.id.app_bar_layout;
      // findChildViewById returns an unchecked generic type, so a view of the wrong class under
      // this id fails with a ClassCastException at this assignment rather than taking the
      // missing-id path.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.btn_config;
      AppCompatButton btnConfig = ViewBindings.findChildViewById(rootView, id);
      if (btnConfig == null) {
        break missingId;
      }

      id = R.id.et_password;
      AppCompatEditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.et_wifi;
      AppCompatEditText etWifi = ViewBindings.findChildViewById(rootView, id);
      if (etWifi == null) {
        break missingId;
      }

      id = R.id.iv_bluetooth;
      AppCompatImageView ivBluetooth = ViewBindings.findChildViewById(rootView, id);
      if (ivBluetooth == null) {
        break missingId;
      }

      id = R.id.iv_eye;
      AppCompatImageView ivEye = ViewBindings.findChildViewById(rootView, id);
      if (ivEye == null) {
        break missingId;
      }

      id = R.id.iv_lock;
      AppCompatImageView ivLock = ViewBindings.findChildViewById(rootView, id);
      if (ivLock == null) {
        break missingId;
      }

      id = R.id.iv_wifi;
      AppCompatImageView ivWifi = ViewBindings.findChildViewById(rootView, id);
      if (ivWifi == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      AppCompatTextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tv_wifi_support;
      AppCompatTextView tvWifiSupport = ViewBindings.findChildViewById(rootView, id);
      if (tvWifiSupport == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded; the cast is the last point where a
      // mismatched root class can fail.
      return new ActivityMiniGatewayWifiConfigBinding((ConstraintLayout) rootView, appBarLayout,
          btnConfig, etPassword, etWifi, ivBluetooth, ivEye, ivLock, ivWifi, toolbar, tvHint,
          tvWifiSupport);
    }
    // Reached only through a break. This turns the id into its full resource name, such as
    // "com.cyvatix.uled:id/btn_config", so the message points at the XML id to restore.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps bind's @NonNull result, so a mismatch between
    // layout and code shows at the first bind rather than at a later field access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
