/*
 * Binds the template_bottom_btn layout, a LinearLayout root that is also exposed as
 * cancelConfirmLy, to its cancel and confirm buttons and a View between them. inflate builds the
 * tree and delegates to bind; bind works on any view with the required children. The three
 * children are looked up in order, and the first one missing is reported as a NullPointerException
 * instead of building the binding.
 */
package com.cyvatix.uled.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvatix.uled.R;

public final class TemplateBottomBtnBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the root view, not a separate child.
   */
  @NonNull
  public final LinearLayout cancelConfirmLy;

  @NonNull
  public final Button tipCancel;

  /**
   * Declared as plain View, so any view class under tip_center_vertical is accepted.
   */
  @NonNull
  public final View tipCenterVertical;

  @NonNull
  public final Button tipConfirm;

  private TemplateBottomBtnBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout cancelConfirmLy, @NonNull Button tipCancel,
      @NonNull View tipCenterVertical, @NonNull Button tipConfirm) {
    this.rootView = rootView;
    this.cancelConfirmLy = cancelConfirmLy;
    this.tipCancel = tipCancel;
    this.tipCenterVertical = tipCenterVertical;
    this.tipConfirm = tipConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TemplateBottomBtnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateBottomBtnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only supplies layout parameters; a true attachToParent
    // with a null parent fails at addView below.
    View root = inflater.inflate(R.layout.template_bottom_btn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplateBottomBtnBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The root doubles as the cancel/confirm container, so it is cast instead of looked up; a
      // root that is not a LinearLayout throws ClassCastException.
      LinearLayout cancelConfirmLy = (LinearLayout) rootView;

      // Lookups go cancel, divider, confirm; only the first missing ID is ever reported.
      id = R.id.tip_cancel;
      Button tipCancel = ViewBindings.findChildViewById(rootView, id);
      if (tipCancel == null) {
        break missingId;
      }

      id = R.id.tip_center_vertical;
      // No cast beyond View is needed here, unlike the two Button lookups.
      View tipCenterVertical = ViewBindings.findChildViewById(rootView, id);
      if (tipCenterVertical == null) {
        break missingId;
      }

      id = R.id.tip_confirm;
      Button tipConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tipConfirm == null) {
        break missingId;
      }

      return new TemplateBottomBtnBinding((LinearLayout) rootView, cancelConfirmLy, tipCancel,
          tipCenterVertical, tipConfirm);
    }
    // id names whichever of the three lookups returned null, for example id/tip_confirm when only
    // the confirm button is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
