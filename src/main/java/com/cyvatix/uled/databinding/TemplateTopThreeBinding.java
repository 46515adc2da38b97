/*
 * Inflates a three-item top bar layout, or wraps an existing view of it, and exposes the
 * RelativeLayout root plus two image children and one text child. Both inflate overloads end in
 * bind. bind finds toolbarT_cancel, toolbarT_center and toolbarT_confim in that order, throws with
 * the first missing one's resource name, and casts the root only once all three are found.
 */
package com.cyvatix.uled.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvatix.uled.R;

public final class TemplateTopThreeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView toolbarTCancel;

  @NonNull
  public final TextView toolbarTCenter;

  @NonNull
  public final ImageView toolbarTConfim;

  private TemplateTopThreeBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView toolbarTCancel, @NonNull TextView toolbarTCenter,
      @NonNull ImageView toolbarTConfim) {
    this.rootView = rootView;
    this.toolbarTCancel = toolbarTCancel;
    this.toolbarTCenter = toolbarTCenter;
    this.toolbarTConfim = toolbarTConfim;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TemplateTopThreeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateTopThreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag means the inflater never attaches the view. With attachToParent true, the
    // explicit addView below does the attaching and requires a non-null parent.
    View root = inflater.inflate(R.layout.template_top_three, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplateTopThreeBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      // Ids are checked left to right as listed. Example: if the center text and the confirm image
      // are both absent, the error names toolbarT_center.
      id = R.id.toolbarT_cancel;
      ImageView toolbarTCancel = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTCancel == null) {
        break missingId;
      }

      id = R.id.toolbarT_center;
      TextView toolbarTCenter = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTCenter == null) {
        break missingId;
      }

      id = R.id.toolbarT_confim;
      ImageView toolbarTConfim = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTConfim == null) {
        break missingId;
      }

      // The RelativeLayout cast runs only after all three lookups succeed, so a root of another
      // type throws ClassCastException here, not the missing-id exception.
      return new TemplateTopThreeBinding((RelativeLayout) rootView, toolbarTCancel, toolbarTCenter,
          toolbarTConfim);
    }
    // Holds whichever id was assigned just before the failing lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
