/*
 * Gives typed access to the views of the activity_config_pir layout, with a RelativeLayout as the
 * root. inflate builds the tree from that resource, optionally adds it to a parent, and passes the
 * root to bind. bind casts the root, finds each required child by ID, wraps the included toolbar
 * in a ToolbarBinding, and hands everything to the private constructor. When a child is missing,
 * bind stops at that child and throws a NullPointerException naming its resource.
 */
package com.cyvatix.uled.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvatix.uled.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Instances come only from bind, since the constructor is private. getRoot meets the ViewBinding
 * contract.
 */
public final class ActivityConfigPirBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Not found by ID: bind casts the root view itself, so this field and getRoot refer to one view.
   */
  @NonNull
  public final RelativeLayout configPirRoot;

  @NonNull
  public final FloatingActionButton fabConfirm;

  /**
   * Nested binding for the included toolbar layout, built in bind from the view with ID include3.
   */
  @NonNull
  public final ToolbarBinding include3;

  @NonNull
  public final Spinner spDelayUnit;

  @NonNull
  public final Spinner spSelectGroupScene;

  @NonNull
  public final Spinner spSelectStartupMode;

  /**
   * Looked up by a raw integer ID in bind, not by an R.id constant.
   */
  @NonNull
  public final Spinner spSwitchMode;

  @NonNull
  public final Spinner spTriggerLux;

  @NonNull
  public final TextInputEditText tietDelay;

  @NonNull
  public final TextInputEditText tietMinimumBrightness;

  @NonNull
  public final TextInputLayout tilDelay;

  @NonNull
  public final TextInputLayout tilMinimumBrightness;

  @NonNull
  public final TextView tvDelayUnit;

  @NonNull
  public final TextView tvLightVersionText;

  @NonNull
  public final TextView tvPSVersion;

  @NonNull
  public final TextView tvSelectGroupScene;

  @NonNull
  public final TextView tvSelectStartupMode;

  @NonNull
  public final TextView tvSwitchMode;

  @NonNull
  public final TextView tvTriggerLux;

  @NonNull
  public final LinearLayout versionLayoutPS;

  /**
   * Only stores references. bind has already checked every lookup for null, so each field is
   * non-null once an instance exists.
   */
  private ActivityConfigPirBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout configPirRoot, @NonNull FloatingActionButton fabConfirm,
      @NonNull ToolbarBinding include3, @NonNull Spinner spDelayUnit,
      @NonNull Spinner spSelectGroupScene, @NonNull Spinner spSelectStartupMode,
      @NonNull Spinner spSwitchMode, @NonNull Spinner spTriggerLux,
      @NonNull TextInputEditText tietDelay, @NonNull TextInputEditText tietMinimumBrightness,
      @NonNull TextInputLayout tilDelay, @NonNull TextInputLayout tilMinimumBrightness,
      @NonNull TextView tvDelayUnit, @NonNull TextView tvLightVersionText,
      @NonNull TextView tvPSVersion, @NonNull TextView tvSelectGroupScene,
      @NonNull TextView tvSelectStartupMode, @NonNull TextView tvSwitchMode,
      @NonNull TextView tvTriggerLux, @NonNull LinearLayout versionLayoutPS) {
    this.rootView = rootView;
    this.configPirRoot = configPirRoot;
    this.fabConfirm = fabConfirm;
    this.include3 = include3;
    this.spDelayUnit = spDelayUnit;
    this.spSelectGroupScene = spSelectGroupScene;
    this.spSelectStartupMode = spSelectStartupMode;
    this.spSwitchMode = spSwitchMode;
    this.spTriggerLux = spTriggerLux;
    this.tietDelay = tietDelay;
    this.tietMinimumBrightness = tietMinimumBrightness;
    this.tilDelay = tilDelay;
    this.tilMinimumBrightness = tilMinimumBrightness;
    this.tvDelayUnit = tvDelayUnit;
    this.tvLightVersionText = tvLightVersionText;
    this.tvPSVersion = tvPSVersion;
    this.tvSelectGroupScene = tvSelectGroupScene;
    this.tvSelectStartupMode = tvSelectStartupMode;
    this.tvSwitchMode = tvSwitchMode;
    this.tvTriggerLux = tvTriggerLux;
    this.versionLayoutPS = versionLayoutPS;
  }

  /**
   * Returns the same RelativeLayout that was given to bind, which is also configPirRoot.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so placing the root is left to the caller.
   */
  @NonNull
  public static ActivityConfigPirBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Callers that pass attachToParent as true must also pass a non-null parent, because the root is
   * then added to it directly.
   */
  @NonNull
  public static ActivityConfigPirBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns the layout's root rather than parent. parent is
    // passed only so it can generate LayoutParams for that root.
    View root = inflater.inflate(R.layout.activity_config_pir, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If a required ID is missing, bind throws after any addView above, leaving the root attached
    // to parent.
    return bind(root);
  }

  /**
   * Checks the views in a fixed order, which decides which ID is reported when several are
   * missing. A null from ViewBindings.findChildViewById means no descendant of rootView has that
   * ID.
   */
  @NonNull
  public static ActivityConfigPirBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // A break skips the return and lands on the throw below, with id holding the ID that just
    // failed.
    missingId: {
      // This cast runs first, so a root that is not a RelativeLayout fails with ClassCastException
      // before any child lookup.
      RelativeLayout configPirRoot = (RelativeLayout) rootView;

      id = R.id.fab_confirm;
      FloatingActionButton fabConfirm = ViewBindings.findChildViewById(rootView, id);
      if (fabConfirm == null) {
        break missingId;
      }

      id = R.id.include3;
      // Kept as a plain View because it is the root of an included layout. ToolbarBinding.bind
      // resolves that layout's children.
      View include3 = ViewBindings.findChildViewById(rootView, id);
      if (include3 == null) {
        break missingId;
      }
      ToolbarBinding binding_include3 = ToolbarBinding.bind(include3);

      id = R.id.spDelayUnit;
      Spinner spDelayUnit = ViewBindings.findChildViewById(rootView, id);
      if (spDelayUnit == null) {
        break missingId;
      }

      id = R.id.sp_SelectGroupScene;
      Spinner spSelectGroupScene = ViewBindings.findChildViewById(rootView, id);
      if (spSelectGroupScene == null) {
        break missingId;
      }

      id = R.id.sp_SelectStartupMode;
      Spinner spSelectStartupMode = ViewBindings.findChildViewById(rootView, id);
      if (spSelectStartupMode == null) {
        break missingId;
      }

      // A raw integer ID instead of an R.id constant. It is looked up and reported the same way as
      // the named IDs.
      id = 2131297833;
      Spinner spSwitchMode = ViewBindings.findChildViewById(rootView, id);
      if (spSwitchMode == null) {
        break missingId;
      }

      id = R.id.spTriggerLux;
      Spinner spTriggerLux = ViewBindings.findChildViewById(rootView, id);
      if (spTriggerLux == null) {
        break missingId;
      }

      id = R.id.tietDelay;
      TextInputEditText tietDelay = ViewBindings.findChildViewById(rootView, id);
      if (tietDelay == null) {
        break missingId;
      }

      // Another raw integer ID. A failure here still breaks out with this value held in id.
      id = 2131298063;
      TextInputEditText tietMinimumBrightness = ViewBindings.findChildViewById(rootView, id);
      if (tietMinimumBrightness == null) {
        break missingId;
      }

      id = R.id.tilDelay;
      TextInputLayout tilDelay = ViewBindings.findChildViewById(rootView, id);
      if (tilDelay == null) {
        break missingId;
      }

      id = R.id.tilMinimumBrightness;
      TextInputLayout tilMinimumBrightness = ViewBindings.findChildViewById(rootView, id);
      if (tilMinimumBrightness == null) {
        break missingId;
      }

      id = R.id.tvDelayUnit;
      TextView tvDelayUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvDelayUnit == null) {
        break missingId;
      }

      id = R.id.tvLightVersionText;
      TextView tvLightVersionText = ViewBindings.findChildViewById(rootView, id);
      if (tvLightVersionText == null) {
        break missingId;
      }

      id = R.id.tv_PSVersion;
      TextView tvPSVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvPSVersion == null) {
        break missingId;
      }

      id = R.id.tv_SelectGroupScene;
      TextView tvSelectGroupScene = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectGroupScene == null) {
        break missingId;
      }

      id = R.id.tv_SelectStartupMode;
      TextView tvSelectStartupMode = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectStartupMode == null) {
        break missingId;
      }

      // A raw integer ID. On failure it is passed to getResourceName like any other ID.
      id = 2131298187;
      TextView tvSwitchMode = ViewBindings.findChildViewById(rootView, id);
      if (tvSwitchMode == null) {
        break missingId;
      }

      id = R.id.tvTriggerLux;
      TextView tvTriggerLux = ViewBindings.findChildViewById(rootView, id);
      if (tvTriggerLux == null) {
        break missingId;
      }

      id = R.id.versionLayoutPS;
      LinearLayout versionLayoutPS = ViewBindings.findChildViewById(rootView, id);
      if (versionLayoutPS == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. rootView is cast again for the root field,
      // making it the same object as configPirRoot.
      return new ActivityConfigPirBinding((RelativeLayout) rootView, configPirRoot, fabConfirm,
          binding_include3, spDelayUnit, spSelectGroupScene, spSelectStartupMode, spSwitchMode,
          spTriggerLux, tietDelay, tietMinimumBrightness, tilDelay, tilMinimumBrightness,
          tvDelayUnit, tvLightVersionText, tvPSVersion, tvSelectGroupScene, tvSelectStartupMode,
          tvSwitchMode, tvTriggerLux, versionLayoutPS);
    }
    // Example: if tvTriggerLux is absent but every earlier view exists, id equals
    // R.id.tvTriggerLux here, and its name in package:id/entry form ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
