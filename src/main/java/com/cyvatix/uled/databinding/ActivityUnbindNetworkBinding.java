/*
 * Binds the unbind-network layout, whose only required child is an included toolbar held as a
 * nested ToolbarBinding. bind finds the include's root by ID, passes it to ToolbarBinding.bind,
 * and then builds this object; both inflate overloads end in bind.
 */
package com.cyvatix.uled.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvatix.uled.R;

public final class ActivityUnbindNetworkBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Nested binding for the included toolbar; reach its views through this field rather than
   * searching rootView again.
   */
  @NonNull
  public final ToolbarBinding include7;

  private ActivityUnbindNetworkBinding(@NonNull ConstraintLayout rootView,
      @NonNull ToolbarBinding include7) {
    this.rootView = rootView;
    this.include7 = include7;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUnbindNetworkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUnbindNetworkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_unbind_network, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUnbindNetworkBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing ID is reported below.
    int id;
    missingId: {
      id = R.id.include7;
      // Looked up as a plain View because its content is typed by the nested binding, not here.
      View include7 = ViewBindings.findChildViewById(rootView, id);
      if (include7 == null) {
        break missingId;
      }
      // Any exception from the nested bind passes straight out of this method, so a toolbar that
      // lacks its own children also fails this bind.
      ToolbarBinding binding_include7 = ToolbarBinding.bind(include7);

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new ActivityUnbindNetworkBinding((ConstraintLayout) rootView, binding_include7);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
