/*
 * Binds the template_device_detail_list layout, a RelativeLayout root holding a RecyclerView and
 * two included layouts, to typed fields. The view found under dialog_relay is wrapped in a
 * PopwindowInstallDeiveListBinding and the one under topView in a ToolbarBinding, so callers reach
 * the included views through those bindings. inflate builds the tree and calls bind, which checks
 * children in a fixed order and reports the first missing ID.
 */
package com.cyvatix.uled.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvatix.uled.R;

public final class TemplateDeviceDetailListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Binding of the included layout found under dialog_relay, not a plain view.
   */
  @NonNull
  public final PopwindowInstallDeiveListBinding dialogRelay;

  @NonNull
  public final RecyclerView recycleView;

  /**
   * The same RelativeLayout as rootView; bind assigns the root to both fields.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final ToolbarBinding topView;

  private TemplateDeviceDetailListBinding(@NonNull RelativeLayout rootView,
      @NonNull PopwindowInstallDeiveListBinding dialogRelay, @NonNull RecyclerView recycleView,
      @NonNull RelativeLayout root, @NonNull ToolbarBinding topView) {
    this.rootView = rootView;
    this.dialogRelay = dialogRelay;
    this.recycleView = recycleView;
    this.root = root;
    this.topView = topView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TemplateDeviceDetailListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateDeviceDetailListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, so a true attachToParent needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.template_device_detail_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplateDeviceDetailListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.dialog_relay;
      // Looked up as a plain View because it is only handed on to the nested binding.
      View dialogRelay = ViewBindings.findChildViewById(rootView, id);
      if (dialogRelay == null) {
        break missingId;
      }
      // Runs before the recycleView lookup, so the included layout is bound first, and its child
      // views are looked up under the view found here.
      PopwindowInstallDeiveListBinding binding_dialogRelay = PopwindowInstallDeiveListBinding.bind(dialogRelay);

      id = R.id.recycleView;
      RecyclerView recycleView = ViewBindings.findChildViewById(rootView, id);
      if (recycleView == null) {
        break missingId;
      }

      // The root is cast and not looked up, which is why no id is set for it; a non-RelativeLayout
      // root throws ClassCastException.
      RelativeLayout root = (RelativeLayout) rootView;

      id = R.id.topView;
      View topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }
      // Wraps the found view in a ToolbarBinding so the toolbar's children are reached through
      // topView.
      ToolbarBinding binding_topView = ToolbarBinding.bind(topView);

      return new TemplateDeviceDetailListBinding((RelativeLayout) rootView, binding_dialogRelay,
          recycleView, root, binding_topView);
    }
    // id is dialog_relay, recycleView or topView, whichever lookup returned null first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
