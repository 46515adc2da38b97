/*
 * Inflates the first scan-guide layout, or wraps an existing view of it, and exposes the
 * ConstraintLayout root and three text children. Both inflate overloads end in bind. bind finds
 * jump_out, kown and show_guide_content in that order, casting the root only after all three
 * succeed. It throws with the resource name of the first one missing.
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

public final class ViewGuideScan1Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView jumpOut;

  /**
   * The name and its id kown are used as they stand in the layout; bind looks up exactly
   * R.id.kown.
   */
  @NonNull
  public final TextView kown;

  @NonNull
  public final TextView showGuideContent;

  private ViewGuideScan1Binding(@NonNull ConstraintLayout rootView, @NonNull TextView jumpOut,
      @NonNull TextView kown, @NonNull TextView showGuideContent) {
    this.rootView = rootView;
    this.jumpOut = jumpOut;
    this.kown = kown;
    this.showGuideContent = showGuideContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGuideScan1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGuideScan1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent, while attaching is done by the explicit addView. parent must
    // be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.view_guide_scan1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGuideScan1Binding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      // The same jump_out id is also bound in the first guide layout; each lookup only searches
      // under the root given to this bind.
      id = R.id.jump_out;
      TextView jumpOut = ViewBindings.findChildViewById(rootView, id);
      if (jumpOut == null) {
        break missingId;
      }

      id = R.id.kown;
      TextView kown = ViewBindings.findChildViewById(rootView, id);
      if (kown == null) {
        break missingId;
      }

      id = R.id.show_guide_content;
      TextView showGuideContent = ViewBindings.findChildViewById(rootView, id);
      if (showGuideContent == null) {
        break missingId;
      }

      // The ConstraintLayout cast is deferred to here, so a wrongly typed root throws
      // ClassCastException only after the three lookups pass.
      return new ViewGuideScan1Binding((ConstraintLayout) rootView, jumpOut, kown,
          showGuideContent);
    }
    // Example: if kown is absent, id was last set to R.id.kown and the message ends with
    // package:id/kown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
