/*
 * Binds the item_night_light_groups layout, a ConstraintLayout row holding a checkbox and a
 * group-name text view. bind looks up the checkbox first, then the text view, and constructs the
 * binding only after both are found. The two inflate overloads differ only in whether a parent is
 * supplied, and both end in bind.
 */
package com.cyvatix.uled.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvatix.uled.R;

public final class ItemNightLightGroupsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox groupCheckbox;

  @NonNull
  public final TextView tvGroupName;

  private ItemNightLightGroupsBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox groupCheckbox, @NonNull TextView tvGroupName) {
    this.rootView = rootView;
    this.groupCheckbox = groupCheckbox;
    this.tvGroupName = tvGroupName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNightLightGroupsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the returned root has no parent and the caller
    // must add it to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNightLightGroupsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_night_light_groups, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNightLightGroupsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.groupCheckbox;
      CheckBox groupCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (groupCheckbox == null) {
        break missingId;
      }

      id = R.id.tvGroupName;
      TextView tvGroupName = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupName == null) {
        break missingId;
      }

      // The root cast comes last, after both lookups succeed, so an absent child is reported
      // before a wrongly typed root would raise ClassCastException.
      return new ItemNightLightGroupsBinding((ConstraintLayout) rootView, groupCheckbox,
          tvGroupName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
