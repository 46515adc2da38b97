/*
 * Holds typed references to the views of the activity_select_device_type layout: a LinearLayout
 * root and one TextView. Both inflate overloads end in bind, and callers with an already inflated
 * root can call bind directly. bind looks the TextView up by id and throws if it is absent, so any
 * instance it returns carries both views.
 */
package com.cyvatix.uled.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvatix.uled.R;

public final class ActivitySelectDeviceTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView installSeeHelpe;

  private ActivitySelectDeviceTypeBinding(@NonNull LinearLayout rootView,
      @NonNull TextView installSeeHelpe) {
    this.rootView = rootView;
    this.installSeeHelpe = installSeeHelpe;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectDeviceTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectDeviceTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout's own root rather than parent, so bind
    // receives the LinearLayout while parent still supplies layout params; attaching is done by
    // hand below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_select_device_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectDeviceTypeBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block with its id left in id.
    int id;
    missingId: {
      id = R.id.install_see_helpe;
      TextView installSeeHelpe = ViewBindings.findChildViewById(rootView, id);
      if (installSeeHelpe == null) {
        break missingId;
      }

      return new ActivitySelectDeviceTypeBinding((LinearLayout) rootView, installSeeHelpe);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
