/*
 * Wraps the group_list_menu_layout root in a binding that holds no child references, so bind only
 * checks for null and casts the root to ConstraintLayout.
 */
package com.cyvatix.uled.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cyvatix.uled.R;

public final class GroupListMenuLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private GroupListMenuLayoutBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GroupListMenuLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GroupListMenuLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the layout root, not the parent, comes back; parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.group_list_menu_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GroupListMenuLayoutBinding bind(@NonNull View rootView) {
    // Fails with the message "rootView" on null input, since the cast alone would let a null pass
    // through to the constructor.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new GroupListMenuLayoutBinding((ConstraintLayout) rootView);
  }
}
