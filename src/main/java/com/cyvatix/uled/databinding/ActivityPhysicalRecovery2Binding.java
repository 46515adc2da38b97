/*
 * Binds the physical recovery screen layout to seven typed children under a LinearLayout root. The
 * children are a fail container, a retry text, a RelativeLayout, a state ProgressBar, a state text
 * view, a success button and a success container. inflate builds the view tree and hands it to
 * bind. bind resolves each child by ID in a fixed order and either returns the complete binding or
 * throws a NullPointerException naming the first missing resource.
 */
package com.cyvatix.uled.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvatix.uled.R;

public final class ActivityPhysicalRecovery2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The fail and success containers are separate fields, so callers can reach each group through
   * its own LinearLayout rather than through individual views.
   */
  @NonNull
  public final LinearLayout physicalRecoveryFailLy;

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

  /**
   * Private and called only from bind, after all seven lookups have returned views; the argument
   * order matches the lookup order there.
   */
  private ActivityPhysicalRecovery2Binding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout physicalRecoveryFailLy, @NonNull TextView physicalRecoveryRetry,
      @NonNull RelativeLayout physicalRecoveryRly,
      @NonNull ProgressBar physicalRecoveryStateProgress,
      @NonNull TextView physicalRecoveryStateWarm, @NonNull Button physicalRecoverySuccess,
      @NonNull LinearLayout physicalRecoverySuccessLy) {
    this.rootView = rootView;
    this.physicalRecoveryFailLy = physicalRecoveryFailLy;
    this.physicalRecoveryRetry = physicalRecoveryRetry;
    this.physicalRecoveryRly = physicalRecoveryRly;
    this.physicalRecoveryStateProgress = physicalRecoveryStateProgress;
    this.physicalRecoveryStateWarm = physicalRecoveryStateWarm;
    this.physicalRecoverySuccess = physicalRecoverySuccess;
    this.physicalRecoverySuccessLy = physicalRecoverySuccessLy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhysicalRecovery2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates without letting the inflater attach, then attaches manually, so both inflate
   * overloads end in the same bind call and return the same kind of fully checked instance.
   */
  @NonNull
  public static ActivityPhysicalRecovery2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_physical_recovery2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhysicalRecovery2Binding bind(@NonNull View rootView) {
    int id;
    // Each step overwrites id before its lookup, so at any break id names the view that was just
    // found missing. Resource names here are camelCase and match the field names, so a missing
    // retry view is reported as physicalRecoveryRetry.
    missingId: {
      id = R.id.physicalRecoveryFailLy;
      LinearLayout physicalRecoveryFailLy = ViewBindings.findChildViewById(rootView, id);
      if (physicalRecoveryFailLy == null) {
        break missingId;
      }

      id = R.id.physicalRecoveryRetry;
      TextView physicalRecoveryRetry = ViewBindings.findChildViewById(rootView, id);
      if (physicalRecoveryRetry == null) {
        break missingId;
      }

      id = R.id.physicalRecoveryRly;
      RelativeLayout physicalRecoveryRly = ViewBindings.findChildViewById(rootView, id);
      if (physicalRecoveryRly == null) {
        break missingId;
      }

      id = R.id.physicalRecoveryStateProgress;
      // The result of findChildViewById is cast to ProgressBar at this assignment; a view of
      // another class under this ID throws ClassCastException rather than reaching the missing-ID
      // path.
      ProgressBar physicalRecoveryStateProgress = ViewBindings.findChildViewById(rootView, id);
      if (physicalRecoveryStateProgress == null) {
        break missingId;
      }

      id = R.id.physicalRecoveryStateWarm;
      TextView physicalRecoveryStateWarm = ViewBindings.findChildViewById(rootView, id);
      if (physicalRecoveryStateWarm == null) {
        break missingId;
      }

      id = R.id.physicalRecoverySuccess;
      Button physicalRecoverySuccess = ViewBindings.findChildViewById(rootView, id);
      if (physicalRecoverySuccess == null) {
        break missingId;
      }

      id = R.id.physicalRecoverySuccessLy;
      LinearLayout physicalRecoverySuccessLy = ViewBindings.findChildViewById(rootView, id);
      if (physicalRecoverySuccessLy == null) {
        break missingId;
      }

      // Only the root cast can still fail here; the top view of the layout must be a LinearLayout.
      return new ActivityPhysicalRecovery2Binding((LinearLayout) rootView, physicalRecoveryFailLy,
          physicalRecoveryRetry, physicalRecoveryRly, physicalRecoveryStateProgress,
          physicalRecoveryStateWarm, physicalRecoverySuccess, physicalRecoverySuccessLy);
    }
    // Reached only through a break, so the lookup for id has just returned null; getResourceName
    // turns it into the full package:id/name text used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
