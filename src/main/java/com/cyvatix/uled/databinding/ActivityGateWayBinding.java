/*
 * Binds the activity_gate_way layout, exposing a TextView named gateWayEdite and an EditText named
 * gateWayLable under a LinearLayout root. The inflate overloads create the tree and pass it to
 * bind. bind finds both children by id and throws if either is absent.
 */
package com.cyvatix.uled.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvatix.uled.R;

public final class ActivityGateWayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView gateWayEdite;

  /**
   * gateWayLable is the editable field and gateWayEdite is a plain TextView, so the lookups return
   * those classes whatever the names suggest.
   */
  @NonNull
  public final EditText gateWayLable;

  private ActivityGateWayBinding(@NonNull LinearLayout rootView, @NonNull TextView gateWayEdite,
      @NonNull EditText gateWayLable) {
    this.rootView = rootView;
    this.gateWayEdite = gateWayEdite;
    this.gateWayLable = gateWayLable;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGateWayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGateWayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only for layout parameters. Attaching happens below through
    // addView, and only with a non-null parent.
    View root = inflater.inflate(R.layout.activity_gate_way, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGateWayBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // gate_way_edite is looked up first, so if both views are absent the exception names only that
    // one.
    missingId: {
      id = R.id.gate_way_edite;
      TextView gateWayEdite = ViewBindings.findChildViewById(rootView, id);
      if (gateWayEdite == null) {
        break missingId;
      }

      id = R.id.gate_way_lable;
      EditText gateWayLable = ViewBindings.findChildViewById(rootView, id);
      if (gateWayLable == null) {
        break missingId;
      }

      return new ActivityGateWayBinding((LinearLayout) rootView, gateWayEdite, gateWayLable);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
