/*
 * Binds the template_add_help layout, a LinearLayout root with two TextViews, to typed fields.
 * Both inflate methods end in bind, and bind can also be called on a view that is already
 * inflated; bind resolves each child by ID and throws at once if one is absent.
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

public final class TemplateAddHelpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView mainAddDevice;

  @NonNull
  public final TextView mainGoHelp;

  private TemplateAddHelpBinding(@NonNull LinearLayout rootView, @NonNull TextView mainAddDevice,
      @NonNull TextView mainGoHelp) {
    this.rootView = rootView;
    this.mainAddDevice = mainAddDevice;
    this.mainGoHelp = mainGoHelp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TemplateAddHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false so the parent only supplies layout parameters, then adds the
   * view by hand when attachToParent is true; a true flag therefore needs a non-null parent.
   */
  @NonNull
  public static TemplateAddHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.template_add_help, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplateAddHelpBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each ID is stored in id before its lookup, so a break leaves id naming the first view not
    // found.
    missingId: {
      id = R.id.main_add_device;
      TextView mainAddDevice = ViewBindings.findChildViewById(rootView, id);
      if (mainAddDevice == null) {
        break missingId;
      }

      id = R.id.main_go_help;
      TextView mainGoHelp = ViewBindings.findChildViewById(rootView, id);
      if (mainGoHelp == null) {
        break missingId;
      }

      return new TemplateAddHelpBinding((LinearLayout) rootView, mainAddDevice, mainGoHelp);
    }
    // getResourceName gives the full name in package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
