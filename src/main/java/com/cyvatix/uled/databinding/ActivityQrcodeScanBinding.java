/*
 * Holds typed references to the activity_qrcode_scan layout: a RelativeLayout root with a
 * RelativeLayout container, a SurfaceView preview and a CameraCaptureView viewfinder. inflate
 * inflates the layout and passes its root to bind. bind looks up the three views in that order and
 * builds the binding only if all are present; otherwise it throws a NullPointerException naming
 * the first missing id.
 */
package com.cyvatix.uled.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvatix.uled.R;
import com.cyvatix.uled.widget.CameraCaptureView;

public final class ActivityQrcodeScanBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout captureContainer;

  @NonNull
  public final SurfaceView capturePreviewView;

  /**
   * Declared as CameraCaptureView, so the widget under capture_viewfinder_view must be that class
   * or a subclass for the assignment in bind to succeed.
   */
  @NonNull
  public final CameraCaptureView captureViewfinderView;

  private ActivityQrcodeScanBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout captureContainer, @NonNull SurfaceView capturePreviewView,
      @NonNull CameraCaptureView captureViewfinderView) {
    this.rootView = rootView;
    this.captureContainer = captureContainer;
    this.capturePreviewView = capturePreviewView;
    this.captureViewfinderView = captureViewfinderView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQrcodeScanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQrcodeScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the layout root, not parent, comes back; a non-null parent only
    // shapes the layout params. Passing attachToParent true needs a non-null parent for the
    // addView below.
    View root = inflater.inflate(R.layout.activity_qrcode_scan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQrcodeScanBinding bind(@NonNull View rootView) {
    // A missing child records its id and breaks out to the exception below.
    int id;
    // id is assigned on every break, so the code after this block always has a resource id to name
    // in the exception.
    missingId: {
      RelativeLayout captureContainer = ViewBindings.findChildViewById(rootView, R.id.capture_container);
      if (captureContainer == null) {
        id = R.id.capture_container;
        break missingId;
      }
      SurfaceView capturePreviewView = ViewBindings.findChildViewById(rootView, R.id.capture_preview_view);
      if (capturePreviewView == null) {
        id = R.id.capture_preview_view;
        break missingId;
      }
      CameraCaptureView captureViewfinderView = ViewBindings.findChildViewById(rootView, R.id.capture_viewfinder_view);
      if (captureViewfinderView == null) {
        id = R.id.capture_viewfinder_view;
        break missingId;
      }
      // Reached only when all three views were found; a root that is not a RelativeLayout throws
      // ClassCastException at this cast.
      return new ActivityQrcodeScanBinding((RelativeLayout) rootView, captureContainer,
          capturePreviewView, captureViewfinderView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
