/*
 * Binds the view_guide_simple_scene_set1 layout to typed fields. inflate turns the layout into a
 * view tree and delegates to bind. bind resolves three TextViews by id under the given root and
 * stores them, with the root, in final fields. A binding made by bind alone wraps an existing tree
 * without inflating anything. The first child that cannot be found ends binding with an exception,
 * so every returned instance holds four non-null views.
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

public final class ViewGuideSimpleSceneSet1Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView jumpOut;

  @NonNull
  public final TextView kown;

  @NonNull
  public final TextView showGuideContent;

  private ViewGuideSimpleSceneSet1Binding(@NonNull ConstraintLayout rootView,
      @NonNull TextView jumpOut, @NonNull TextView kown, @NonNull TextView showGuideContent) {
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
  public static ViewGuideSimpleSceneSet1Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching. The root then gets no layout params from a
    // parent and stays outside any hierarchy until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGuideSimpleSceneSet1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_guide_simple_scene_set1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGuideSimpleSceneSet1Binding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the missing view.
    int id;
    missingId: {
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

      // All three lookups succeeded here. The unchecked cast requires the root passed to bind to
      // be a ConstraintLayout.
      return new ViewGuideSimpleSceneSet1Binding((ConstraintLayout) rootView, jumpOut, kown,
          showGuideContent);
    }
    // getResourceName turns the failed id into its full resource name for the message. If kown
    // alone is missing, the message names kown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
