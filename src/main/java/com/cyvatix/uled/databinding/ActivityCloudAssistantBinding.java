/*
 * Wraps the LinearLayout root of the activity_cloud_assistant layout, which exposes no child
 * views, so bind only checks the root and casts it.
 */
package com.cyvatix.uled.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cyvatix.uled.R;

public final class ActivityCloudAssistantBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ActivityCloudAssistantBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCloudAssistantBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCloudAssistantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; a true attachToParent adds the root by hand and requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_cloud_assistant, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCloudAssistantBinding bind(@NonNull View rootView) {
    // With no children to look up, this is the only check, and it fails with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a LinearLayout.
    return new ActivityCloudAssistantBinding((LinearLayout) rootView);
  }
}
