/*
 * Binds the pop_warm layout, a RelativeLayout root with one TextView child. bind, called from both
 * inflate overloads, finds that TextView by ID and wraps it with the root. If the TextView is
 * absent, bind throws NullPointerException naming the ID.
 */
package com.cyvatix.uled.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvatix.uled.R;

/**
 * A view binding for the view {@code pop_warm}.
 */
public final class PopWarmBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView popWarmTv;

  private PopWarmBinding(@NonNull RelativeLayout rootView, @NonNull TextView popWarmTv) {
    this.rootView = rootView;
    this.popWarmTv = popWarmTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopWarmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopWarmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent is used for layout params only; the returned view is the layout root, which addView
    // then attaches when asked.
    View root = inflater.inflate(R.layout.pop_warm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopWarmBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first, so the error names the first missing view.
    int id;
    missingId: {
      id = R.id.pop_warm_tv;
      TextView popWarmTv = ViewBindings.findChildViewById(rootView, id);
      if (popWarmTv == null) {
        break missingId;
      }

      // The root is cast only here, after the TextView is found, so a root of another type throws
      // ClassCastException instead of the missing-view error.
      return new PopWarmBinding((RelativeLayout) rootView, popWarmTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
