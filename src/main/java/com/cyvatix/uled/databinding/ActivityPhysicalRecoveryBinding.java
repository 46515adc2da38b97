/*
 * Holds typed references to the views of the activity_physical_recovery layout: a LinearLayout
 * root with thirteen required descendants (three LinearLayouts, two RelativeLayouts, an ImageView,
 * two Buttons, a ProgressBar and four TextViews). Callers either call inflate, which inflates that
 * layout and passes its root to bind, or call bind directly on a root already inflated from it.
 * bind looks up each descendant by id in a fixed order and builds the object only after all of
 * them are found, so every public field is non-null for the life of the instance. The first id
 * that is not found ends the lookup with a NullPointerException naming that id.
 */
package com.cyvatix.uled.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvatix.uled.R;

/**
 * All fields are final and are set only by the private constructor, which only bind calls, so the
 * set of views cannot change once bind returns.
 */
public final class ActivityPhysicalRecoveryBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind gets it by casting the bound view, so a root that is not a
   * LinearLayout fails with ClassCastException before this field is ever set.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout physicalRecoveryFailLy;

  @NonNull
  public final LinearLayout physicalRecoveryOldLy;

  @NonNull
  public final ImageView physicalRecoveryReadyIv;

  @NonNull
  public final RelativeLayout physicalRecoveryReadyLy;

  @NonNull
  public final Button physicalRecoveryReadyOk;

  @NonNull
  public final TextView physicalRecoveryRetry;

  @NonNull
  public final RelativeLayout physicalRecoveryRly;

  @NonNull
  public final ProgressBar physicalRecoveryStateProgress;

  @NonNull
  public final TextView physicalRecoveryStateWarm;

  @NonNull
  public final Button physicalRecoverySuccess;

  @NonNull
  public final LinearLayout physicalRecoverySuccessLy;

  @NonNull
  public final TextView physicalRecoveryTextFail;

  @NonNull
  public final TextView textView5;

  /**
   * Private so that instances come only from bind, after every reference has been null-checked; it
   * stores the arguments as given without checking them again.
   */
  private ActivityPhysicalRecoveryBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout physicalRecoveryFailLy, @NonNull LinearLayout physicalRecoveryOldLy,
      @NonNull ImageView physicalRecoveryReadyIv, @NonNull RelativeLayout physicalRecoveryReadyLy,
      @NonNull Button physicalRecoveryReadyOk, @NonNull TextView physicalRecoveryRetry,
      @NonNull RelativeLayout physicalRecoveryRly,
      @NonNull ProgressBar physicalRecoveryStateProgress,
      @NonNull TextView physicalRecoveryStateWarm, @NonNull Button physicalRecoverySuccess,
      @NonNull LinearLayout physicalRecoverySuccessLy,
      @NonNull TextView physicalRecoveryTextFail, @NonNull TextView textView5) {
    this.rootView = rootView;
    this.physicalRecoveryFailLy = physicalRecoveryFailLy;
    this.physicalRecoveryOldLy = physicalRecoveryOldLy;
    this.physicalRecoveryReadyIv = physicalRecoveryReadyIv;
    this.physicalRecoveryReadyLy = physicalRecoveryReadyLy;
    this.physicalRecoveryReadyOk = physicalRecoveryReadyOk;
    this.physicalRecoveryRetry = physicalRecoveryRetry;
    this.physicalRecoveryRly = physicalRecoveryRly;
    this.physicalRecoveryStateProgress = physicalRecoveryStateProgress;
    this.physicalRecoveryStateWarm = physicalRecoveryStateWarm;
    this.physicalRecoverySuccess = physicalRecoverySuccess;
    this.physicalRecoverySuccessLy = physicalRecoverySuccessLy;
    this.physicalRecoveryTextFail = physicalRecoveryTextFail;
    this.textView5 = textView5;
  }

  /**
   * Returns the same view that was passed to bind, typed as LinearLayout; this is the view to give
   * to setContentView or to add to a container.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): the root gets no layout params from a container and is
   * not attached anywhere.
   */
  @NonNull
  public static ActivityPhysicalRecoveryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhysicalRecoveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here: a non-null parent only supplies layout params that match
    // that container. Attaching is done explicitly below so that bind receives the layout's own
    // root, because inflating with attachToRoot true returns the parent instead.
    View root = inflater.inflate(R.layout.activity_physical_recovery, parent, false);
    // Passing attachToParent true requires a non-null parent, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after the attach, so a failed lookup throws with the root already added to
    // parent.
    return bind(root);
  }

  /**
   * Works on any root inflated from activity_physical_recovery. Lookups go through
   * ViewBindings.findChildViewById on rootView's descendants and run in declaration order, so only
   * the first missing id is reported. For example, a layout lacking both physical_recovery_retry
   * and textView5 reports only physical_recovery_retry.
   */
  @NonNull
  public static ActivityPhysicalRecoveryBinding bind(@NonNull View rootView) {
    // A missing child records its id and breaks out to the exception below.
    int id;
    // Every path through this labeled block either returns the finished binding or sets id and
    // breaks out. The statements after the block therefore run only when a view is missing, and id
    // is always assigned there.
    missingId: {
      LinearLayout physicalRecoveryFailLy = ViewBindings.findChildViewById(rootView, R.id.physical_recovery_fail_ly);
      if (physicalRecoveryFailLy == null) {
        id = R.id.physical_recovery_fail_ly;
        break missingId;
      }
      LinearLayout physicalRecoveryOldLy = ViewBindings.findChildViewById(rootView, R.id.physical_recovery_old_ly);
      if (physicalRecoveryOldLy == null) {
        id = R.id.physical_recovery_old_ly;
        break missingId;
      }
      ImageView physicalRecoveryReadyIv = ViewBindings.findChildViewById(rootView, R.id.physical_recovery_ready_iv);
      if (physicalRecoveryReadyIv == null) {
        id = R.id.physical_recovery_ready_iv;
        break missingId;
      }
      RelativeLayout physicalRecoveryReadyLy = ViewBindings.findChildViewById(rootView, R.id.physical_recovery_ready_ly);
      if (physicalRecoveryReadyLy == null) {
        id = R.id.physical_recovery_ready_ly;
        break missingId;
      }
      Button physicalRecoveryReadyOk = ViewBindings.findChildViewById(rootView, R.id.physical_recovery_ready_ok);
      if (physicalRecoveryReadyOk == null) {
        id = R.id.physical_recovery_ready_ok;
        break missingId;
      }
      TextView physicalRecoveryRetry = ViewBindings.findChildViewById(rootView, R.id.physical_recovery_retry);
      if (physicalRecoveryRetry == null) {
        id = R.id.physical_recovery_retry;
        break missingId;
      }
      RelativeLayout physicalRecoveryRly = ViewBindings.findChildViewById(rootView, R.id.physical_recovery_rly);
      if (physicalRecoveryRly == null) {
        id = R.id.physical_recovery_rly;
        break missingId;
      }
      ProgressBar physicalRecoveryStateProgress = ViewBindings.findChildViewById(rootView, R.id.physical_recovery_state_progress);
      if (physicalRecoveryStateProgress == null) {
        id = R.id.physical_recovery_state_progress;
        break missingId;
      }
      TextView physicalRecoveryStateWarm = ViewBindings.findChildViewById(rootView, R.id.physical_recovery_state_warm);
      if (physicalRecoveryStateWarm == null) {
        id = R.id.physical_recovery_state_warm;
        break missingId;
      }
      Button physicalRecoverySuccess = ViewBindings.findChildViewById(rootView, R.id.physical_recovery_success);
      if (physicalRecoverySuccess == null) {
        id = R.id.physical_recovery_success;
        break missingId;
      }
      LinearLayout physicalRecoverySuccessLy = ViewBindings.findChildViewById(rootView, R.id.physical_recovery_success_ly);
      if (physicalRecoverySuccessLy == null) {
        id = R.id.physical_recovery_success_ly;
        break missingId;
      }
      TextView physicalRecoveryTextFail = ViewBindings.findChildViewById(rootView, R.id.physical_recovery_text_fail);
      if (physicalRecoveryTextFail == null) {
        id = R.id.physical_recovery_text_fail;
        break missingId;
      }
      TextView textView5 = ViewBindings.findChildViewById(rootView, R.id.textView5);
      if (textView5 == null) {
        id = R.id.textView5;
        break missingId;
      }
      // Reached only when all thirteen lookups have succeeded; the root itself is cast rather than
      // looked up.
      return new ActivityPhysicalRecoveryBinding((LinearLayout) rootView,
          physicalRecoveryFailLy, physicalRecoveryOldLy, physicalRecoveryReadyIv,
          physicalRecoveryReadyLy, physicalRecoveryReadyOk, physicalRecoveryRetry,
          physicalRecoveryRly, physicalRecoveryStateProgress, physicalRecoveryStateWarm,
          physicalRecoverySuccess, physicalRecoverySuccessLy, physicalRecoveryTextFail, textView5);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message names
    // the missing view instead of showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // For example, when the first lookup fails, the message ends with
    // id/physical_recovery_fail_ly.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
