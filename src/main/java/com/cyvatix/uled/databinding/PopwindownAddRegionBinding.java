/*
 * Binds the single EditText pop_region_name of the popwindown_add_region layout, whose root this
 * binding expects to be a RelativeLayout. The inflate overloads create the tree and hand it to
 * bind. bind either returns a binding holding the root and the EditText, or throws naming the
 * missing ID.
 */
package com.cyvatix.uled.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvatix.uled.R;

public final class PopwindownAddRegionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText popRegionName;

  private PopwindownAddRegionBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText popRegionName) {
    this.rootView = rootView;
    this.popRegionName = popRegionName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopwindownAddRegionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopwindownAddRegionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; the root is attached to it below, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.popwindown_add_region, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopwindownAddRegionBinding bind(@NonNull View rootView) {
    // Look up the required child; if it is missing, report its ID.
    int id;
    // With one lookup, id can only be R.id.pop_region_name when the break is taken, so the
    // exception always names that ID.
    missingId: {
      id = R.id.pop_region_name;
      EditText popRegionName = ViewBindings.findChildViewById(rootView, id);
      if (popRegionName == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout, otherwise ClassCastException
      // is thrown.
      return new PopwindownAddRegionBinding((RelativeLayout) rootView, popRegionName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
