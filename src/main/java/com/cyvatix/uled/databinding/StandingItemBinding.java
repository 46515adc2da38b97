/*
 * Wraps the standing_item layout, whose whole tree is a single TextView, in a binding whose root
 * and standingTimeTv are that same view. inflate builds the view, and bind casts it without any id
 * lookup.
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

public final class StandingItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView standingTimeTv;

  private StandingItemBinding(@NonNull TextView rootView, @NonNull TextView standingTimeTv) {
    this.rootView = rootView;
    this.standingTimeTv = standingTimeTv;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static StandingItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StandingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.standing_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StandingItemBinding bind(@NonNull View rootView) {
    // This explicit guard is needed because, with no child lookups, nothing else would reject a
    // null root before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Both fields get the root; a root of any other type fails this cast with ClassCastException.
    TextView standingTimeTv = (TextView) rootView;
    return new StandingItemBinding((TextView) rootView, standingTimeTv);
  }
}
