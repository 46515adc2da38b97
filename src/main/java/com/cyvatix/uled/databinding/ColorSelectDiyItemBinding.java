/*
 * Binds the small color_select_diy_item layout, a LinearLayout root holding a Dot view and a
 * TextView, to two final fields. inflate feeds bind, and bind refuses to build the object unless
 * both children are present.
 */
package com.cyvatix.uled.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvatix.uled.R;
import com.cyvatix.uled.util.Dot;

public final class ColorSelectDiyItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Dot btnDiyPreset;

  @NonNull
  public final TextView diyPreset;

  private ColorSelectDiyItemBinding(@NonNull LinearLayout rootView, @NonNull Dot btnDiyPreset,
      @NonNull TextView diyPreset) {
    this.rootView = rootView;
    this.btnDiyPreset = btnDiyPreset;
    this.diyPreset = diyPreset;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ColorSelectDiyItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ColorSelectDiyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, since the root is added with addView.
    View root = inflater.inflate(R.layout.color_select_diy_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ColorSelectDiyItemBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out and its resource name is reported.
    int id;
    missingId: {
      id = R.id.btn_diy_preset;
      // The Dot type is enforced at this assignment. A view under btn_diy_preset of any other
      // class throws ClassCastException instead of the missing-view error.
      Dot btnDiyPreset = ViewBindings.findChildViewById(rootView, id);
      if (btnDiyPreset == null) {
        break missingId;
      }

      id = R.id.diy_preset;
      TextView diyPreset = ViewBindings.findChildViewById(rootView, id);
      if (diyPreset == null) {
        break missingId;
      }

      return new ColorSelectDiyItemBinding((LinearLayout) rootView, btnDiyPreset, diyPreset);
    }
    // Example: if both children are absent, the first lookup breaks out, so the message names
    // btn_diy_preset and diy_preset is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
