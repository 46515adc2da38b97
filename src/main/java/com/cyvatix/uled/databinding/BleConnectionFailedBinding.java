/*
 * Binds the ble_connection_failed layout, exposing two nested ConstraintLayouts, one button and
 * ten text views under a ConstraintLayout root. inflate creates the tree unattached, attaches it
 * by hand on request, then calls bind. bind finds the thirteen children in a fixed order and stops
 * at the first null. The thrown NullPointerException therefore names only that view, even if later
 * ones are missing too. Each binding keeps references to the views of the one tree it was built
 * from.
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

public final class BleConnectionFailedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayout9;

  /**
   * Named layout but typed ConstraintLayout, so the view at R.id.layout must be a
   * ConstraintLayout; a view of another type makes the assignment in bind throw
   * ClassCastException.
   */
  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final Button okBtn;

  @NonNull
  public final TextView openBluetooth;

  @NonNull
  public final TextView openLocation;

  @NonNull
  public final TextView restartApp;

  @NonNull
  public final TextView restartBluetooth;

  @NonNull
  public final TextView textView13;

  @NonNull
  public final TextView textView15;

  @NonNull
  public final TextView textView16;

  @NonNull
  public final TextView textView17;

  @NonNull
  public final TextView textView18;

  @NonNull
  public final TextView textView20;

  private BleConnectionFailedBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout9, @NonNull ConstraintLayout layout,
      @NonNull Button okBtn, @NonNull TextView openBluetooth, @NonNull TextView openLocation,
      @NonNull TextView restartApp, @NonNull TextView restartBluetooth,
      @NonNull TextView textView13, @NonNull TextView textView15, @NonNull TextView textView16,
      @NonNull TextView textView17, @NonNull TextView textView18, @NonNull TextView textView20) {
    this.rootView = rootView;
    this.constraintLayout9 = constraintLayout9;
    this.layout = layout;
    this.okBtn = okBtn;
    this.openBluetooth = openBluetooth;
    this.openLocation = openLocation;
    this.restartApp = restartApp;
    this.restartBluetooth = restartBluetooth;
    this.textView13 = textView13;
    this.textView15 = textView15;
    this.textView16 = textView16;
    this.textView17 = textView17;
    this.textView18 = textView18;
    this.textView20 = textView20;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BleConnectionFailedBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent, so the root gets no layout parameters from a parent and is
    // not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BleConnectionFailedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflater returns the layout's own top view, which bind needs as
    // its ConstraintLayout root.
    View root = inflater.inflate(R.layout.ble_connection_failed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BleConnectionFailedBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Thirteen lookups share one id variable; each overwrite happens before its lookup, so the
    // break always carries the id that failed.
    missingId: {
      id = R.id.constraintLayout9;
      ConstraintLayout constraintLayout9 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout9 == null) {
        break missingId;
      }

      id = R.id.layout;
      ConstraintLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      // If the view found under okBtn is not a Button, the typed assignment throws
      // ClassCastException rather than the missing-view error.
      id = R.id.okBtn;
      Button okBtn = ViewBindings.findChildViewById(rootView, id);
      if (okBtn == null) {
        break missingId;
      }

      id = R.id.open_bluetooth;
      TextView openBluetooth = ViewBindings.findChildViewById(rootView, id);
      if (openBluetooth == null) {
        break missingId;
      }

      id = R.id.open_location;
      TextView openLocation = ViewBindings.findChildViewById(rootView, id);
      if (openLocation == null) {
        break missingId;
      }

      id = R.id.restart_app;
      TextView restartApp = ViewBindings.findChildViewById(rootView, id);
      if (restartApp == null) {
        break missingId;
      }

      id = R.id.restart_bluetooth;
      TextView restartBluetooth = ViewBindings.findChildViewById(rootView, id);
      if (restartBluetooth == null) {
        break missingId;
      }

      // Only the ids listed in this block are required; any other views in the layout, numbered or
      // not, are neither checked nor exposed.
      id = R.id.textView13;
      TextView textView13 = ViewBindings.findChildViewById(rootView, id);
      if (textView13 == null) {
        break missingId;
      }

      id = R.id.textView15;
      TextView textView15 = ViewBindings.findChildViewById(rootView, id);
      if (textView15 == null) {
        break missingId;
      }

      id = R.id.textView16;
      TextView textView16 = ViewBindings.findChildViewById(rootView, id);
      if (textView16 == null) {
        break missingId;
      }

      id = R.id.textView17;
      TextView textView17 = ViewBindings.findChildViewById(rootView, id);
      if (textView17 == null) {
        break missingId;
      }

      id = R.id.textView18;
      TextView textView18 = ViewBindings.findChildViewById(rootView, id);
      if (textView18 == null) {
        break missingId;
      }

      id = R.id.textView20;
      TextView textView20 = ViewBindings.findChildViewById(rootView, id);
      if (textView20 == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups return non-null; the root cast requires a
      // ConstraintLayout.
      return new BleConnectionFailedBinding((ConstraintLayout) rootView, constraintLayout9, layout,
          okBtn, openBluetooth, openLocation, restartApp, restartBluetooth, textView13, textView15,
          textView16, textView17, textView18, textView20);
    }
    // Example: if textView16 and textView18 are both missing, the sequence stops at textView16, so
    // the message names only a resource of the form package:id/textView16.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
