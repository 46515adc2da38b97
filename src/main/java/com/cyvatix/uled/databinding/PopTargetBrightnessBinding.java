/*
 * Binds the pop_target_brightness layout: a LinearLayout root, exposed again as itemLinEd, that
 * contains an EditText. bind looks up only the EditText by ID. The container needs no lookup
 * because it is the root passed in.
 */
package com.cyvatix.uled.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvatix.uled.R;

/**
 * A view binding for the view {@code pop_target_brightness}.
 */
public final class PopTargetBrightnessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by ID in bind; because the lookup takes its type from the assignment, a view with this
   * ID that is not an EditText fails with ClassCastException.
   */
  @NonNull
  public final EditText itemEd;

  @NonNull
  public final LinearLayout itemLinEd;

  private PopTargetBrightnessBinding(@NonNull LinearLayout rootView, @NonNull EditText itemEd,
      @NonNull LinearLayout itemLinEd) {
    this.rootView = rootView;
    this.itemEd = itemEd;
    this.itemLinEd = itemLinEd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopTargetBrightnessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopTargetBrightnessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pop_target_brightness, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopTargetBrightnessBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first, so the error names the first missing view.
    int id;
    missingId: {
      id = R.id.item_ed;
      EditText itemEd = ViewBindings.findChildViewById(rootView, id);
      if (itemEd == null) {
        break missingId;
      }

      // Reached only after itemEd is found; itemLinEd is the same object as rootView, so no second
      // lookup or null check is needed.
      LinearLayout itemLinEd = (LinearLayout) rootView;

      return new PopTargetBrightnessBinding((LinearLayout) rootView, itemEd, itemLinEd);
    }
    // Only the item_ed lookup can break out of the block, so this message always names that ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
