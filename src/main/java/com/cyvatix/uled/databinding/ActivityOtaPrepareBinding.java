/*
 * Binds the OTA preparation layout to seven typed children under a LinearLayout root, including a
 * back image, a next button, a device ListView, a selectable LinearLayout and three text views.
 * inflate creates the view tree and delegates to bind, which resolves each child by ID and either
 * builds the instance or throws. Callers reach the views only through the public final fields of
 * the returned object.
 */
package com.cyvatix.uled.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvatix.uled.R;

public final class ActivityOtaPrepareBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final ListView lvDevice;

  @NonNull
  public final LinearLayout select;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvFile;

  @NonNull
  public final TextView tvVersion;

  /**
   * Private, so bind is the only place that creates instances, and it does so only once all seven
   * lookups have returned views.
   */
  private ActivityOtaPrepareBinding(@NonNull LinearLayout rootView, @NonNull ImageView back,
      @NonNull Button btnNext, @NonNull ListView lvDevice, @NonNull LinearLayout select,
      @NonNull TextView title, @NonNull TextView tvFile, @NonNull TextView tvVersion) {
    this.rootView = rootView;
    this.back = back;
    this.btnNext = btnNext;
    this.lvDevice = lvDevice;
    this.select = select;
    this.title = title;
    this.tvFile = tvFile;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOtaPrepareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Whether or not the root is attached, it is always passed through bind, so a missing child
   * fails immediately rather than on first use.
   */
  @NonNull
  public static ActivityOtaPrepareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_ota_prepare, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOtaPrepareBinding bind(@NonNull View rootView) {
    int id;
    // Several resource IDs are snake_case (btn_next, lv_device, tv_file, tv_version) while the
    // fields are camelCase. The error message uses the resource name, so a missing file label
    // reports tv_file, not tvFile.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.btn_next;
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      // findChildViewById is generic, so the type comes from the assignment; a view of a different
      // class under this ID throws ClassCastException here instead of returning null.
      id = R.id.lv_device;
      ListView lvDevice = ViewBindings.findChildViewById(rootView, id);
      if (lvDevice == null) {
        break missingId;
      }

      id = R.id.select;
      LinearLayout select = ViewBindings.findChildViewById(rootView, id);
      if (select == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_file;
      TextView tvFile = ViewBindings.findChildViewById(rootView, id);
      if (tvFile == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      // Every field is known to be non-null at this point; only the root cast can still fail.
      return new ActivityOtaPrepareBinding((LinearLayout) rootView, back, btnNext, lvDevice, select,
          title, tvFile, tvVersion);
    }
    // Reached only by a break, when id still holds the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
