/*
 * Binds the activity_connector_setting layout, whose LinearLayout root holds one required
 * CheckBox. inflate builds the tree and hands it to bind, which looks the checkbox up by id and
 * throws if it is absent, so a returned binding always has a usable connectorSwitch.
 */
package com.cyvatix.uled.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvatix.uled.R;

public final class ActivityConnectorSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox connectorSwitch;

  private ActivityConnectorSettingBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox connectorSwitch) {
    this.rootView = rootView;
    this.connectorSwitch = connectorSwitch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConnectorSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConnectorSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root, not parent; a true
    // attachToParent then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_connector_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConnectorSettingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With a single lookup, the error below can only ever name this id.
      id = R.id.connectorSwitch;
      CheckBox connectorSwitch = ViewBindings.findChildViewById(rootView, id);
      if (connectorSwitch == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a root of another type throws ClassCastException.
      return new ActivityConnectorSettingBinding((LinearLayout) rootView, connectorSwitch);
    }
    // The numeric id becomes a readable resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
