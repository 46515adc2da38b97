/*
 * Binds the activity_scanning_sensor layout: a LinearLayout root with an ImageView and an included
 * toolbar. The inflate methods build the view tree and pass its root to bind. bind finds both
 * children by id, turns the include into a ToolbarBinding and builds the holder. If a child is
 * missing, it throws a NullPointerException naming the first missing id.
 */
package com.cyvatix.uled.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvatix.uled.R;

public final class ActivityScanningSensorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageNoGroup;

  /**
   * Stored as the ToolbarBinding made from the view with id include, not as the view itself.
   */
  @NonNull
  public final ToolbarBinding include;

  private ActivityScanningSensorBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageNoGroup, @NonNull ToolbarBinding include) {
    this.rootView = rootView;
    this.imageNoGroup = imageNoGroup;
    this.include = include;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScanningSensorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScanningSensorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_scanning_sensor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScanningSensorBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // image_no_group is checked first, so if both children are absent the message names it
      // rather than include.
      id = R.id.image_no_group;
      ImageView imageNoGroup = ViewBindings.findChildViewById(rootView, id);
      if (imageNoGroup == null) {
        break missingId;
      }

      id = R.id.include;
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      ToolbarBinding binding_include = ToolbarBinding.bind(include);

      // The cast requires the layout's root element to be a LinearLayout.
      return new ActivityScanningSensorBinding((LinearLayout) rootView, imageNoGroup,
          binding_include);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
