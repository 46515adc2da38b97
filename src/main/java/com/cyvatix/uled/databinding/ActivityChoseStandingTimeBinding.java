/*
 * Holds a typed reference to the single child of the activity_chose_standing_time layout, a
 * LinearLayout, beside its LinearLayout root. bind checks for that child and throws a
 * NullPointerException with its resource name if it is absent.
 */
package com.cyvatix.uled.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvatix.uled.R;

public final class ActivityChoseStandingTimeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout gateWayStandingTimeLy;

  private ActivityChoseStandingTimeBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout gateWayStandingTimeLy) {
    this.rootView = rootView;
    this.gateWayStandingTimeLy = gateWayStandingTimeLy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChoseStandingTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChoseStandingTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; attachToParent true adds the root by hand and then requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_chose_standing_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChoseStandingTimeBinding bind(@NonNull View rootView) {
    // With only one lookup, the failure is handled inline without a labeled block. That is why the
    // id is repeated for the message.
    LinearLayout gateWayStandingTimeLy =
        ViewBindings.findChildViewById(rootView, R.id.gate_way_standing_time_ly);
    if (gateWayStandingTimeLy == null) {
      String missingId =
          rootView.getResources().getResourceName(R.id.gate_way_standing_time_ly);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast needs the view given to bind to be a LinearLayout, or it throws ClassCastException.
    return new ActivityChoseStandingTimeBinding((LinearLayout) rootView, gateWayStandingTimeLy);
  }
}
