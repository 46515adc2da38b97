/*
 * Binds the views of the activity_routing_network layout: a root LinearLayout holding a Button and
 * an EditText. Callers either inflate the layout through one of the two inflate methods or pass an
 * already inflated view to bind. Both routes end in bind, which finds each child by id and only
 * then builds the holder with its final fields.
 */
package com.cyvatix.uled.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvatix.uled.R;

public final class ActivityRoutingNetworkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button routingConfim;

  @NonNull
  public final EditText routingDeviceCode;

  private ActivityRoutingNetworkBinding(@NonNull LinearLayout rootView,
      @NonNull Button routingConfim, @NonNull EditText routingDeviceCode) {
    this.rootView = rootView;
    this.routingConfim = routingConfim;
    this.routingDeviceCode = routingDeviceCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRoutingNetworkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRoutingNetworkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the layout's root gets layout parameters that match it, but
    // attaching is left to the next step. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.activity_routing_network, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRoutingNetworkBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A missing child breaks out of this block with id still set to that child's id, so the
    // message names the first absent view.
    missingId: {
      id = R.id.routing_confim;
      Button routingConfim = ViewBindings.findChildViewById(rootView, id);
      if (routingConfim == null) {
        break missingId;
      }

      id = R.id.routing_deviceCode;
      EditText routingDeviceCode = ViewBindings.findChildViewById(rootView, id);
      if (routingDeviceCode == null) {
        break missingId;
      }

      return new ActivityRoutingNetworkBinding((LinearLayout) rootView, routingConfim,
          routingDeviceCode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
