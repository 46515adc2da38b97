/*
 * Binds item_group, a LinearLayout root with a single TextView child. bind does one lookup for
 * template_group_name_s and throws, naming that id, when it is absent; otherwise it wraps the root
 * and the TextView.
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

public final class ItemGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView templateGroupNameS;

  private ItemGroupBinding(@NonNull LinearLayout rootView,
      @NonNull TextView templateGroupNameS) {
    this.rootView = rootView;
    this.templateGroupNameS = templateGroupNameS;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_group, parent, false);
    // parent is used here only when attachToParent is true; the one-argument inflate passes false
    // together with a null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGroupBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.template_group_name_s;
      TextView templateGroupNameS = ViewBindings.findChildViewById(rootView, id);
      if (templateGroupNameS == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; a layout with a different root type throws
      // ClassCastException here.
      return new ItemGroupBinding((LinearLayout) rootView, templateGroupNameS);
    }
    // Only one id is ever tried, so this message always names template_group_name_s.
    String missingId2 = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId2));
  }
}
