/*
 * Binds the activity_scanning_light_light layout: a ConstraintLayout root with an included
 * toolbar, an ActionProcessButton and a TextView. Both inflate methods create the tree without
 * letting the inflater attach it, then pass its root to bind. bind checks the three ids in order
 * and wraps the include in a ToolbarBinding. If an id is absent, it throws with the resource name
 * of the first one missing.
 */
package com.cyvatix.uled.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvatix.uled.R;
import com.dd.processbutton.iml.ActionProcessButton;

public final class ActivityScanningLightLightBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The included toolbar, held as the ToolbarBinding made from the view with id include rather
   * than as that view.
   */
  @NonNull
  public final ToolbarBinding include;

  @NonNull
  public final ActionProcessButton progressBtn;

  @NonNull
  public final TextView tvHint1;

  private ActivityScanningLightLightBinding(@NonNull ConstraintLayout rootView,
      @NonNull ToolbarBinding include, @NonNull ActionProcessButton progressBtn,
      @NonNull TextView tvHint1) {
    this.rootView = rootView;
    this.include = include;
    this.progressBtn = progressBtn;
    this.tvHint1 = tvHint1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScanningLightLightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScanningLightLightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false so that it returns the layout root; any attachment happens on
    // the next lines.
    View root = inflater.inflate(R.layout.activity_scanning_light_light, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScanningLightLightBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.include;
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      // Created before progressBtn and tvHint1 are checked. If either is missing, this binding is
      // dropped and the exception names that later view.
      ToolbarBinding binding_include = ToolbarBinding.bind(include);

      id = R.id.progressBtn;
      ActionProcessButton progressBtn = ViewBindings.findChildViewById(rootView, id);
      if (progressBtn == null) {
        break missingId;
      }

      id = R.id.tvHint1;
      TextView tvHint1 = ViewBindings.findChildViewById(rootView, id);
      if (tvHint1 == null) {
        break missingId;
      }

      return new ActivityScanningLightLightBinding((ConstraintLayout) rootView, binding_include,
          progressBtn, tvHint1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
