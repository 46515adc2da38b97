/*
 * Binds the activity_mini_gateway_detail layout: a ConstraintLayout root with an app bar, a
 * toolbar, a card, two image views and a text view. inflate creates the layout, attaches it to
 * parent only when asked, and passes the root to bind. bind looks up the child IDs one by one. It
 * stops at the first one missing and throws NullPointerException carrying that ID's resource name.
 * The root is cast to ConstraintLayout only after every lookup has succeeded.
 */
package com.cyvatix.uled.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvatix.uled.R;
import com.google.android.material.appbar.AppBarLayout;

/**
 * Fields are final and are set once, by bind through the private constructor, so every public view
 * field is non-null for the life of the instance.
 */
public final class ActivityMiniGatewayDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CardView cvMiniGateway;

  @NonNull
  public final AppCompatImageView ivBluetooth;

  @NonNull
  public final AppCompatImageView ivMiniGateway;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView tvMiniGatewayMac;

  /**
   * The parameter order must match the argument order in bind; the parameters do not share a type,
   * so a mismatch fails to compile.
   */
  private ActivityMiniGatewayDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull CardView cvMiniGateway,
      @NonNull AppCompatImageView ivBluetooth, @NonNull AppCompatImageView ivMiniGateway,
      @NonNull Toolbar toolbar, @NonNull AppCompatTextView tvMiniGatewayMac) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.cvMiniGateway = cvMiniGateway;
    this.ivBluetooth = ivBluetooth;
    this.ivMiniGateway = ivMiniGateway;
    this.toolbar = toolbar;
    this.tvMiniGatewayMac = tvMiniGatewayMac;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMiniGatewayDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMiniGatewayDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false whatever attachToParent says, so the inflated root, not the
    // parent, is what bind receives.
    View root = inflater.inflate(R.layout.activity_mini_gateway_detail, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must not be null, or addView throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMiniGatewayDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Before each search, id is set to the ID being looked up, so a break leaves it naming the
    // view that was not found.
    missingId: {
      // app_bar_layout and toolbar are also looked up by the list screen's binding. Each binding
      // searches only under its own root, so the shared IDs do not interfere.
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.cv_mini_gateway;
      CardView cvMiniGateway = ViewBindings.findChildViewById(rootView, id);
      if (cvMiniGateway == null) {
        break missingId;
      }

      id = R.id.iv_bluetooth;
      AppCompatImageView ivBluetooth = ViewBindings.findChildViewById(rootView, id);
      if (ivBluetooth == null) {
        break missingId;
      }

      id = R.id.iv_mini_gateway;
      AppCompatImageView ivMiniGateway = ViewBindings.findChildViewById(rootView, id);
      if (ivMiniGateway == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_mini_gateway_mac;
      AppCompatTextView tvMiniGatewayMac = ViewBindings.findChildViewById(rootView, id);
      if (tvMiniGatewayMac == null) {
        break missingId;
      }

      // The root is cast here, after all the lookups, so a root that is not a ConstraintLayout
      // fails with ClassCastException and not with a missing-ID message.
      return new ActivityMiniGatewayDetailBinding((ConstraintLayout) rootView, appBarLayout,
          cvMiniGateway, ivBluetooth, ivMiniGateway, toolbar, tvMiniGatewayMac);
    }
    // For example, if the first four views are found but toolbar is not, id holds R.id.toolbar and
    // the message ends with its resource name. If the ID is unknown to these resources,
    // getResourceName throws Resources.NotFoundException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
