/*
 * Wraps the pop_item_sigle layout, whose root is itself a TextView. bind needs no child lookup: it
 * checks for null, casts the root and stores that one view under both rootView and itemSingleTv.
 */
package com.cyvatix.uled.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cyvatix.uled.R;

/**
 * A view binding for the view {@code pop_item_sigle}.
 */
public final class PopItemSigleBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView itemSingleTv;

  private PopItemSigleBinding(@NonNull TextView rootView, @NonNull TextView itemSingleTv) {
    this.rootView = rootView;
    this.itemSingleTv = itemSingleTv;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static PopItemSigleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopItemSigleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pop_item_sigle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopItemSigleBinding bind(@NonNull View rootView) {
    // Without this check the casts below would accept null and return a binding whose fields are
    // both null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Same object as the root; there is no child view to find.
    TextView itemSingleTv = (TextView) rootView;

    return new PopItemSigleBinding((TextView) rootView, itemSingleTv);
  }
}
