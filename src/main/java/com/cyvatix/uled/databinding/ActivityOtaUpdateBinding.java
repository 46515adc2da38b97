/*
 * Binds the OTA update screen layout, the largest of these bindings, to fifteen typed children
 * under a LinearLayout root. The children cover version text views, a device CheckBox, two
 * progress text views plus a circular progress view, and a scrollable log. inflate produces the
 * view tree and hands it to bind. bind checks the fifteen IDs one after another and returns a
 * fully populated instance only if none is missing, otherwise it throws naming the first absent
 * ID.
 */
package com.cyvatix.uled.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvatix.uled.R;
import com.dinuscxj.progressbar.CircleProgressBar;

public final class ActivityOtaUpdateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final Button btnStartUpdate;

  @NonNull
  public final TextView localVersion;

  @NonNull
  public final CheckBox openDevice;

  @NonNull
  public final TextView progressMeshOta;

  @NonNull
  public final TextView progressOta;

  /**
   * Typed with CircleProgressBar from the com.dinuscxj.progressbar library, so the view under
   * progress_view must be that class or a subclass, or the lookup assignment throws
   * ClassCastException.
   */
  @NonNull
  public final CircleProgressBar progressView;

  @NonNull
  public final LinearLayout select;

  @NonNull
  public final TextView serverVersion;

  /**
   * Held alongside tvLog so callers have both the scroll container and the text it shows.
   */
  @NonNull
  public final ScrollView svLog;

  @NonNull
  public final TextView textInfo;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvFile;

  @NonNull
  public final TextView tvLog;

  @NonNull
  public final TextView tvVersion;

  /**
   * Takes the root plus fifteen children in the same order bind looks them up and passes them, so
   * adding a view means updating the fields, this signature and the call in bind together.
   */
  private ActivityOtaUpdateBinding(@NonNull LinearLayout rootView, @NonNull ImageView back,
      @NonNull Button btnStartUpdate, @NonNull TextView localVersion,
      @NonNull CheckBox openDevice, @NonNull TextView progressMeshOta,
      @NonNull TextView progressOta, @NonNull CircleProgressBar progressView,
      @NonNull LinearLayout select, @NonNull TextView serverVersion, @NonNull ScrollView svLog,
      @NonNull TextView textInfo, @NonNull TextView title, @NonNull TextView tvFile,
      @NonNull TextView tvLog, @NonNull TextView tvVersion) {
    this.rootView = rootView;
    this.back = back;
    this.btnStartUpdate = btnStartUpdate;
    this.localVersion = localVersion;
    this.openDevice = openDevice;
    this.progressMeshOta = progressMeshOta;
    this.progressOta = progressOta;
    this.progressView = progressView;
    this.select = select;
    this.serverVersion = serverVersion;
    this.svLog = svLog;
    this.textInfo = textInfo;
    this.title = title;
    this.tvFile = tvFile;
    this.tvLog = tvLog;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOtaUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Returns only after bind succeeds, so when attachToParent is true and a child is missing, the
   * root has already been added to parent before the exception is thrown.
   */
  @NonNull
  public static ActivityOtaUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_ota_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOtaUpdateBinding bind(@NonNull View rootView) {
    int id;
    // Up to fifteen lookups run here; each one searches below the root, and the first null stops
    // the chain, leaving id set to that view's ID.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.btn_start_update;
      Button btnStartUpdate = ViewBindings.findChildViewById(rootView, id);
      if (btnStartUpdate == null) {
        break missingId;
      }

      // IDs are mixed case: localVersion, serverVersion and textInfo are camelCase resources,
      // while the rest are snake_case. The error message always shows the resource name exactly as
      // declared.
      id = R.id.localVersion;
      TextView localVersion = ViewBindings.findChildViewById(rootView, id);
      if (localVersion == null) {
        break missingId;
      }

      id = R.id.open_device;
      CheckBox openDevice = ViewBindings.findChildViewById(rootView, id);
      if (openDevice == null) {
        break missingId;
      }

      id = R.id.progress_mesh_ota;
      TextView progressMeshOta = ViewBindings.findChildViewById(rootView, id);
      if (progressMeshOta == null) {
        break missingId;
      }

      id = R.id.progress_ota;
      TextView progressOta = ViewBindings.findChildViewById(rootView, id);
      if (progressOta == null) {
        break missingId;
      }

      // The generic return of findChildViewById is cast to CircleProgressBar at this assignment,
      // so a wrong view type here surfaces as ClassCastException rather than the missing-ID path.
      id = R.id.progress_view;
      CircleProgressBar progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.select;
      LinearLayout select = ViewBindings.findChildViewById(rootView, id);
      if (select == null) {
        break missingId;
      }

      id = R.id.serverVersion;
      TextView serverVersion = ViewBindings.findChildViewById(rootView, id);
      if (serverVersion == null) {
        break missingId;
      }

      id = R.id.sv_log;
      ScrollView svLog = ViewBindings.findChildViewById(rootView, id);
      if (svLog == null) {
        break missingId;
      }

      id = R.id.textInfo;
      TextView textInfo = ViewBindings.findChildViewById(rootView, id);
      if (textInfo == null) {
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

      id = R.id.tv_log;
      TextView tvLog = ViewBindings.findChildViewById(rootView, id);
      if (tvLog == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed; all fifteen children are already
      // known to be non-null.
      return new ActivityOtaUpdateBinding((LinearLayout) rootView, back, btnStartUpdate,
          localVersion, openDevice, progressMeshOta, progressOta, progressView, select,
          serverVersion, svLog, textInfo, title, tvFile, tvLog, tvVersion);
    }
    // For example, if every lookup succeeds up to sv_log but that one returns null, id equals
    // R.id.sv_log and the message ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
