/*
 * Binds the scanner screen layout activtiy_myzxing to typed fields. Callers either inflate, which
 * builds the view tree from the layout and then passes it to bind, or call bind on a tree they
 * already hold. bind looks up five child views in a fixed order and builds the instance only when
 * all five are found. Otherwise it throws a NullPointerException naming the first id it could not
 * find.
 */
package com.cyvatix.uled.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvatix.uled.R;
import com.uuzuche.lib_zxing.view.ViewfinderView;

public final class ActivtiyMyzxingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flZxingContainer;

  @NonNull
  public final SurfaceView previewView;

  @NonNull
  public final Button scanConfim;

  @NonNull
  public final EditText scanDeviceCode;

  @NonNull
  public final ViewfinderView viewfinderView;

  private ActivtiyMyzxingBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flZxingContainer, @NonNull SurfaceView previewView,
      @NonNull Button scanConfim, @NonNull EditText scanDeviceCode,
      @NonNull ViewfinderView viewfinderView) {
    this.rootView = rootView;
    this.flZxingContainer = flZxingContainer;
    this.previewView = previewView;
    this.scanConfim = scanConfim;
    this.scanDeviceCode = scanDeviceCode;
    this.viewfinderView = viewfinderView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivtiyMyzxingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivtiyMyzxingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the layout's own top view rather than the
    // parent; attaching, when asked for, is done by hand below.
    View root = inflater.inflate(R.layout.activtiy_myzxing, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, and then parent must be non-null or this call
      // throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivtiyMyzxingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path, with id still set
    // to the view that was not found.
    missingId: {
      id = R.id.fl_zxing_container;
      FrameLayout flZxingContainer = ViewBindings.findChildViewById(rootView, id);
      if (flZxingContainer == null) {
        break missingId;
      }

      id = R.id.preview_view;
      SurfaceView previewView = ViewBindings.findChildViewById(rootView, id);
      if (previewView == null) {
        break missingId;
      }

      id = R.id.scan_confim;
      Button scanConfim = ViewBindings.findChildViewById(rootView, id);
      if (scanConfim == null) {
        break missingId;
      }

      id = R.id.scan_device_code;
      EditText scanDeviceCode = ViewBindings.findChildViewById(rootView, id);
      if (scanDeviceCode == null) {
        break missingId;
      }

      id = R.id.viewfinder_view;
      ViewfinderView viewfinderView = ViewBindings.findChildViewById(rootView, id);
      if (viewfinderView == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ActivtiyMyzxingBinding((LinearLayout) rootView, flZxingContainer, previewView,
          scanConfim, scanDeviceCode, viewfinderView);
    }
    // Example: if every lookup up to scan_confim succeeds but scan_device_code is absent, id holds
    // R.id.scan_device_code and the message ends with a name of the form
    // package:id/scan_device_code.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
