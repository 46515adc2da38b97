/*
 * Binds the activity_scanning_switch layout: a ConstraintLayout root containing a Button, a
 * TextView and an included toolbar. inflate creates the tree and passes its root to bind. bind
 * looks up btn_stop_scan, rvToolbar and scanning_num in that order and converts the toolbar view
 * into a ToolbarBinding. It then returns a holder, or throws a NullPointerException with the
 * resource name of the first id not found.
 */
package com.cyvatix.uled.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvatix.uled.R;

public final class ActivityScanningSwitchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnStopScan;

  /**
   * The ToolbarBinding built from the view with id rvToolbar; it is the only field not typed as a
   * view.
   */
  @NonNull
  public final ToolbarBinding rvToolbar;

  @NonNull
  public final TextView scanningNum;

  private ActivityScanningSwitchBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnStopScan, @NonNull ToolbarBinding rvToolbar,
      @NonNull TextView scanningNum) {
    this.rootView = rootView;
    this.btnStopScan = btnStopScan;
    this.rvToolbar = rvToolbar;
    this.scanningNum = scanningNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScanningSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflate with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScanningSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_scanning_switch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScanningSwitchBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btn_stop_scan;
      Button btnStopScan = ViewBindings.findChildViewById(rootView, id);
      if (btnStopScan == null) {
        break missingId;
      }

      id = R.id.rvToolbar;
      View rvToolbar = ViewBindings.findChildViewById(rootView, id);
      if (rvToolbar == null) {
        break missingId;
      }
      // Built before scanning_num is checked, so when scanning_num is missing this binding is
      // discarded and the thrown message names scanning_num.
      ToolbarBinding binding_rvToolbar = ToolbarBinding.bind(rvToolbar);

      id = R.id.scanning_num;
      TextView scanningNum = ViewBindings.findChildViewById(rootView, id);
      if (scanningNum == null) {
        break missingId;
      }

      // Reached only after all three lookups found their views.
      return new ActivityScanningSwitchBinding((ConstraintLayout) rootView, btnStopScan,
          binding_rvToolbar, scanningNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
