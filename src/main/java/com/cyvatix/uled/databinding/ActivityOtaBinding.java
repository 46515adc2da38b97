/*
 * Binds the OTA screen layout to eight typed child views under a LinearLayout root: two buttons,
 * four text views and two edit texts. inflate creates the tree from the layout resource and hands
 * it to bind. bind resolves the children in a fixed order and fails on the first one it cannot
 * find, so a returned instance always has all eight fields set.
 */
package com.cyvatix.uled.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvatix.uled.R;

public final class ActivityOtaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button chooseFile;

  @NonNull
  public final TextView mac;

  @NonNull
  public final TextView name;

  @NonNull
  public final EditText otaSize;

  @NonNull
  public final EditText otadelay;

  @NonNull
  public final TextView progress;

  @NonNull
  public final Button startOta;

  @NonNull
  public final TextView tip;

  /**
   * Private, and called only from bind after every lookup has succeeded, which is what lets each
   * field be final and non-null.
   */
  private ActivityOtaBinding(@NonNull LinearLayout rootView, @NonNull Button chooseFile,
      @NonNull TextView mac, @NonNull TextView name, @NonNull EditText otaSize,
      @NonNull EditText otadelay, @NonNull TextView progress, @NonNull Button startOta,
      @NonNull TextView tip) {
    this.rootView = rootView;
    this.chooseFile = chooseFile;
    this.mac = mac;
    this.name = name;
    this.otaSize = otaSize;
    this.otadelay = otadelay;
    this.progress = progress;
    this.startOta = startOta;
    this.tip = tip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOtaBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-derived layout params and is not attached, so the
    // caller must place getRoot() in the hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOtaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_ota, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOtaBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in declaration order and stop at the first null, so later views are never
    // searched for. A layout missing both otaSize and tip reports only otaSize.
    missingId: {
      id = R.id.chooseFile;
      Button chooseFile = ViewBindings.findChildViewById(rootView, id);
      if (chooseFile == null) {
        break missingId;
      }

      id = R.id.mac;
      TextView mac = ViewBindings.findChildViewById(rootView, id);
      if (mac == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.otaSize;
      EditText otaSize = ViewBindings.findChildViewById(rootView, id);
      if (otaSize == null) {
        break missingId;
      }

      id = R.id.otadelay;
      EditText otadelay = ViewBindings.findChildViewById(rootView, id);
      if (otadelay == null) {
        break missingId;
      }

      id = R.id.progress;
      TextView progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.startOta;
      Button startOta = ViewBindings.findChildViewById(rootView, id);
      if (startOta == null) {
        break missingId;
      }

      id = R.id.tip;
      TextView tip = ViewBindings.findChildViewById(rootView, id);
      if (tip == null) {
        break missingId;
      }

      // The root must actually be a LinearLayout; any other view type makes this cast throw
      // ClassCastException even though every child was found.
      return new ActivityOtaBinding((LinearLayout) rootView, chooseFile, mac, name, otaSize,
          otadelay, progress, startOta, tip);
    }
    // getResourceName returns the full package:type/entry form, so the message identifies the view
    // by its resource name rather than by its raw integer ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
