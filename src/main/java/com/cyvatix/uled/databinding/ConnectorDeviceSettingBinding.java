/*
 * Binds the connector_device_setting layout and exposes fourteen views: seven Buttons, a
 * ColorPicker, a plain View, two TextViews, two LinearLayouts looked up by id, and the root
 * LinearLayout under a second name. bind performs thirteen lookups in a fixed order and only then
 * calls the private constructor, so every field is non-null. Each inflate ends in bind.
 * linearLayoutView and getRoot return the same object.
 */
package com.cyvatix.uled.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvatix.uled.R;
import com.cyvatix.uled.widget.ColorPicker;

public final class ConnectorDeviceSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnOTA;

  @NonNull
  public final Button btnRemove;

  @NonNull
  public final Button btnRemoveGroup;

  @NonNull
  public final Button btnRename;

  @NonNull
  public final Button btnRename1;

  @NonNull
  public final Button btnSwitch;

  @NonNull
  public final ColorPicker colorPicker;

  @NonNull
  public final View colorPreview;

  @NonNull
  public final LinearLayout linearLayoutView;

  @NonNull
  public final TextView relayName;

  @NonNull
  public final LinearLayout showGroupBtn;

  @NonNull
  public final LinearLayout showLightBtn;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final Button updateGroup;

  /**
   * There are fifteen parameters, many of the same type. The argument list in bind must match this
   * order exactly, because a swapped pair of Buttons or LinearLayouts still compiles.
   */
  private ConnectorDeviceSettingBinding(@NonNull LinearLayout rootView, @NonNull Button btnOTA,
      @NonNull Button btnRemove, @NonNull Button btnRemoveGroup, @NonNull Button btnRename,
      @NonNull Button btnRename1, @NonNull Button btnSwitch, @NonNull ColorPicker colorPicker,
      @NonNull View colorPreview, @NonNull LinearLayout linearLayoutView,
      @NonNull TextView relayName, @NonNull LinearLayout showGroupBtn,
      @NonNull LinearLayout showLightBtn, @NonNull TextView txtTitle,
      @NonNull Button updateGroup) {
    this.rootView = rootView;
    this.btnOTA = btnOTA;
    this.btnRemove = btnRemove;
    this.btnRemoveGroup = btnRemoveGroup;
    this.btnRename = btnRename;
    this.btnRename1 = btnRename1;
    this.btnSwitch = btnSwitch;
    this.colorPicker = colorPicker;
    this.colorPreview = colorPreview;
    this.linearLayoutView = linearLayoutView;
    this.relayName = relayName;
    this.showGroupBtn = showGroupBtn;
    this.showLightBtn = showLightBtn;
    this.txtTitle = txtTitle;
    this.updateGroup = updateGroup;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConnectorDeviceSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConnectorDeviceSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the parent only supplies layout params; the explicit addView
    // that follows needs a non-null parent.
    View root = inflater.inflate(R.layout.connector_device_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConnectorDeviceSettingBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out and its resource name is reported.
    int id;
    missingId: {
      id = R.id.btnOTA;
      Button btnOTA = ViewBindings.findChildViewById(rootView, id);
      if (btnOTA == null) {
        break missingId;
      }

      id = R.id.btnRemove;
      Button btnRemove = ViewBindings.findChildViewById(rootView, id);
      if (btnRemove == null) {
        break missingId;
      }

      id = R.id.btn_remove_group;
      Button btnRemoveGroup = ViewBindings.findChildViewById(rootView, id);
      if (btnRemoveGroup == null) {
        break missingId;
      }

      // btnRename and btnRename1 come from two distinct ids, btnRename here and btn_rename below.
      // Both must exist in the layout or bind throws.
      id = R.id.btnRename;
      Button btnRename = ViewBindings.findChildViewById(rootView, id);
      if (btnRename == null) {
        break missingId;
      }

      id = R.id.btn_rename;
      Button btnRename1 = ViewBindings.findChildViewById(rootView, id);
      if (btnRename1 == null) {
        break missingId;
      }

      id = R.id.btn_switch;
      Button btnSwitch = ViewBindings.findChildViewById(rootView, id);
      if (btnSwitch == null) {
        break missingId;
      }

      // A view under colorPicker that is not a ColorPicker fails this assignment with
      // ClassCastException, which the missing-view path does not catch.
      id = R.id.colorPicker;
      ColorPicker colorPicker = ViewBindings.findChildViewById(rootView, id);
      if (colorPicker == null) {
        break missingId;
      }

      // colorPreview is typed as View, so any view class under color_preview is accepted.
      id = R.id.color_preview;
      View colorPreview = ViewBindings.findChildViewById(rootView, id);
      if (colorPreview == null) {
        break missingId;
      }

      // There is no lookup here: the root is reused as linearLayoutView, so this step can never
      // break out. A root that is not a LinearLayout fails this cast before the remaining lookups
      // run.
      LinearLayout linearLayoutView = (LinearLayout) rootView;

      id = R.id.relay_name;
      TextView relayName = ViewBindings.findChildViewById(rootView, id);
      if (relayName == null) {
        break missingId;
      }

      id = R.id.show_group_btn;
      LinearLayout showGroupBtn = ViewBindings.findChildViewById(rootView, id);
      if (showGroupBtn == null) {
        break missingId;
      }

      id = R.id.show_light_btn;
      LinearLayout showLightBtn = ViewBindings.findChildViewById(rootView, id);
      if (showLightBtn == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.updateGroup;
      Button updateGroup = ViewBindings.findChildViewById(rootView, id);
      if (updateGroup == null) {
        break missingId;
      }

      // The root is cast a second time here; both casts succeed, or the first one has already
      // thrown.
      return new ConnectorDeviceSettingBinding((LinearLayout) rootView, btnOTA, btnRemove,
          btnRemoveGroup, btnRename, btnRename1, btnSwitch, colorPicker, colorPreview,
          linearLayoutView, relayName, showGroupBtn, showLightBtn, txtTitle, updateGroup);
    }
    // Example: if btn_rename is missing while btnRename exists, the first four lookups pass and id
    // holds the btn_rename id. The message names btn_rename, which tells the two rename buttons
    // apart.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
