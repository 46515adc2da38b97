/*
 * Binds the empty_box_view layout, a RelativeLayout root holding one required ImageView. inflate
 * builds the tree and passes it to bind, which returns the binding. If the image is absent, bind
 * throws NullPointerException naming imageNoGroup.
 */
package com.cyvatix.uled.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvatix.uled.R;

public final class EmptyBoxViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageNoGroup;

  /**
   * Private, so instances come only from bind, after its single lookup has succeeded.
   */
  private EmptyBoxViewBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imageNoGroup) {
    this.rootView = rootView;
    this.imageNoGroup = imageNoGroup;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyBoxViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyBoxViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only supplies layout params here. Attaching happens in the next step, and a
    // true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.empty_box_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyBoxViewBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.imageNoGroup;
      ImageView imageNoGroup = ViewBindings.findChildViewById(rootView, id);
      if (imageNoGroup == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bound view is not a RelativeLayout, even when
      // the image was found.
      return new EmptyBoxViewBinding((RelativeLayout) rootView, imageNoGroup);
    }
    // imageNoGroup is the only lookup, so this message always names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
