/*
 * Holds typed references to the views of the switch-scan layout: an app bar, a stop-scan button,
 * two image views, a Lottie animation view, a text view and a toolbar. Both inflate overloads end
 * in bind, and callers with an already inflated root can call bind directly. bind looks up the
 * seven children by ID in a fixed order and builds the object only once all of them are found, so
 * every public field is non-null after construction.
 */
package com.cyvatix.uled.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.cyvatix.uled.R;
import com.google.android.material.appbar.AppBarLayout;

public final class ActivitySwitchScanBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; bind casts the root to ConstraintLayout, so
   * a root of another type fails there with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final AppCompatButton btnStopScan;

  @NonNull
  public final AppCompatImageView ivBluetooth;

  @NonNull
  public final AppCompatImageView ivNoDevice;

  @NonNull
  public final LottieAnimationView lottie;

  @NonNull
  public final AppCompatTextView scanningNum;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so bind is the only way to build an instance, and bind has already checked every
   * child for null.
   */
  private ActivitySwitchScanBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull AppCompatButton btnStopScan,
      @NonNull AppCompatImageView ivBluetooth, @NonNull AppCompatImageView ivNoDevice,
      @NonNull LottieAnimationView lottie, @NonNull AppCompatTextView scanningNum,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.btnStopScan = btnStopScan;
    this.ivBluetooth = ivBluetooth;
    this.ivNoDevice = ivNoDevice;
    this.lottie = lottie;
    this.scanningNum = scanningNum;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySwitchScanBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySwitchScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params from parent without
    // attaching; attaching by hand afterwards means bind always gets the layout's own root rather
    // than the parent. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.activity_switch_scan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySwitchScanBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing ID is reported below.
    int id;
    // Each step sets id before it searches, so a break leaves id holding the ID of the view that
    // was not found; the normal exit is the return at the end of the block.
    missingId: {
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.btn_stop_scan;
      AppCompatButton btnStopScan = ViewBindings.findChildViewById(rootView, id);
      if (btnStopScan == null) {
        break missingId;
      }

      id = R.id.iv_bluetooth;
      AppCompatImageView ivBluetooth = ViewBindings.findChildViewById(rootView, id);
      if (ivBluetooth == null) {
        break missingId;
      }

      id = R.id.iv_no_device;
      AppCompatImageView ivNoDevice = ViewBindings.findChildViewById(rootView, id);
      if (ivNoDevice == null) {
        break missingId;
      }

      id = R.id.lottie;
      LottieAnimationView lottie = ViewBindings.findChildViewById(rootView, id);
      if (lottie == null) {
        break missingId;
      }

      id = R.id.scanning_num;
      AppCompatTextView scanningNum = ViewBindings.findChildViewById(rootView, id);
      if (scanningNum == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded.
      return new ActivitySwitchScanBinding((ConstraintLayout) rootView, appBarLayout, btnStopScan,
          ivBluetooth, ivNoDevice, lottie, scanningNum, toolbar);
    }
    // getResourceName turns the numeric ID into a readable package:type/entry name; for example, a
    // missing stop button gives a message ending in id/btn_stop_scan.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
