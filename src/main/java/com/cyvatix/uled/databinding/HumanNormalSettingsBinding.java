/*
 * Maps the human_normal_settings layout onto typed fields: sliders, switches, labels, icons and
 * container layouts, plus a nested binding for the included toolbar. Callers either use one of the
 * two inflate methods or pass an already inflated tree to bind, and both routes end in bind. bind
 * resolves each child id in turn, stops at the first one that cannot be found and reports it by
 * resource name in a NullPointerException. Only when all lookups succeed does it call the private
 * constructor, so every field of an instance is set.
 */
package com.cyvatix.uled.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvatix.uled.R;
import com.google.android.material.slider.Slider;

public final class HumanNormalSettingsBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; it is the same view that was passed to bind, cast to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgExistSensor;

  @NonNull
  public final ImageView imgExistSettings;

  @NonNull
  public final ImageView imgIndicatorLight;

  @NonNull
  public final ImageView imgNormalSettings;

  @NonNull
  public final ImageView imgTriggerSensor;

  /**
   * Wraps the included toolbar; its inner views are reached through this nested binding's own
   * fields, not through this class.
   */
  @NonNull
  public final ToolbarBinding rvToolbar;

  /**
   * A Material Slider from com.google.android.material, not a platform SeekBar, so its listener
   * and value methods come from that library.
   */
  @NonNull
  public final Slider sliderExistSensor;

  @NonNull
  public final Slider sliderTriggerSensor;

  /**
   * The platform android.widget.Switch, a CompoundButton, so code that reads or sets its checked
   * state uses that platform API.
   */
  @NonNull
  public final Switch switchExistCheck;

  @NonNull
  public final Switch switchIndicatorLight;

  @NonNull
  public final Switch switchRadarCheck;

  @NonNull
  public final TextView textExistCheck;

  @NonNull
  public final TextView textExistSensor;

  @NonNull
  public final TextView textExistSensorValue;

  @NonNull
  public final TextView textIndicatorLight;

  @NonNull
  public final TextView textRadarCheck;

  @NonNull
  public final TextView textTriggerSensor;

  @NonNull
  public final TextView textTriggerSensorValue;

  @NonNull
  public final ConstraintLayout viewExistSensor;

  @NonNull
  public final ConstraintLayout viewExistSwitch;

  @NonNull
  public final ConstraintLayout viewIndicatorLight;

  @NonNull
  public final ConstraintLayout viewRadarSwitch;

  @NonNull
  public final ConstraintLayout viewTriggerSensor;

  /**
   * Only stores references; nothing is created or looked up here. The argument order must match
   * the call at the end of bind: several parameters share a type, so a swap would compile and
   * silently wire the wrong view to a field.
   */
  private HumanNormalSettingsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgExistSensor, @NonNull ImageView imgExistSettings,
      @NonNull ImageView imgIndicatorLight, @NonNull ImageView imgNormalSettings,
      @NonNull ImageView imgTriggerSensor, @NonNull ToolbarBinding rvToolbar,
      @NonNull Slider sliderExistSensor, @NonNull Slider sliderTriggerSensor,
      @NonNull Switch switchExistCheck, @NonNull Switch switchIndicatorLight,
      @NonNull Switch switchRadarCheck, @NonNull TextView textExistCheck,
      @NonNull TextView textExistSensor, @NonNull TextView textExistSensorValue,
      @NonNull TextView textIndicatorLight, @NonNull TextView textRadarCheck,
      @NonNull TextView textTriggerSensor, @NonNull TextView textTriggerSensorValue,
      @NonNull ConstraintLayout viewExistSensor, @NonNull ConstraintLayout viewExistSwitch,
      @NonNull ConstraintLayout viewIndicatorLight, @NonNull ConstraintLayout viewRadarSwitch,
      @NonNull ConstraintLayout viewTriggerSensor) {
    this.rootView = rootView;
    this.imgExistSensor = imgExistSensor;
    this.imgExistSettings = imgExistSettings;
    this.imgIndicatorLight = imgIndicatorLight;
    this.imgNormalSettings = imgNormalSettings;
    this.imgTriggerSensor = imgTriggerSensor;
    this.rvToolbar = rvToolbar;
    this.sliderExistSensor = sliderExistSensor;
    this.sliderTriggerSensor = sliderTriggerSensor;
    this.switchExistCheck = switchExistCheck;
    this.switchIndicatorLight = switchIndicatorLight;
    this.switchRadarCheck = switchRadarCheck;
    this.textExistCheck = textExistCheck;
    this.textExistSensor = textExistSensor;
    this.textExistSensorValue = textExistSensorValue;
    this.textIndicatorLight = textIndicatorLight;
    this.textRadarCheck = textRadarCheck;
    this.textTriggerSensor = textTriggerSensor;
    this.textTriggerSensorValue = textTriggerSensorValue;
    this.viewExistSensor = viewExistSensor;
    this.viewExistSwitch = viewExistSwitch;
    this.viewIndicatorLight = viewIndicatorLight;
    this.viewRadarSwitch = viewRadarSwitch;
    this.viewTriggerSensor = viewTriggerSensor;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Gives the top-level view of the layout, the one to hand to setContentView or to add to a
    // parent.
    return rootView;
  }

  @NonNull
  public static HumanNormalSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater cannot build layout params for the root, and nothing is
    // attached; the caller adds the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HumanNormalSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that the returned view is the layout's own root, which
    // bind needs; a non-null parent is still used to generate layout params.
    View root = inflater.inflate(R.layout.human_normal_settings, parent, false);
    if (attachToParent) {
      // Manual attach step; it runs before bind, so it needs a non-null parent whenever
      // attachToParent is true.
      parent.addView(root);
    }
    // The lookups and any missing-view exception happen only in bind, so both inflate paths and
    // direct bind calls share the same checks.
    return bind(root);
  }

  @NonNull
  public static HumanNormalSettingsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup assigns id before searching, so a break leaves id on the view that was missing.
    // Example: if img_exist_sensor through slider_trigger_sensor resolve but switch_exist_check
    // does not, id stays R.id.switch_exist_check, and the remaining switches, texts and containers
    // are never searched.
    missingId: {
      id = R.id.img_exist_sensor;
      ImageView imgExistSensor = ViewBindings.findChildViewById(rootView, id);
      if (imgExistSensor == null) {
        break missingId;
      }

      id = R.id.img_exist_settings;
      ImageView imgExistSettings = ViewBindings.findChildViewById(rootView, id);
      if (imgExistSettings == null) {
        break missingId;
      }

      id = R.id.img_indicator_light;
      ImageView imgIndicatorLight = ViewBindings.findChildViewById(rootView, id);
      if (imgIndicatorLight == null) {
        break missingId;
      }

      id = R.id.img_normal_settings;
      ImageView imgNormalSettings = ViewBindings.findChildViewById(rootView, id);
      if (imgNormalSettings == null) {
        break missingId;
      }

      id = R.id.img_trigger_sensor;
      ImageView imgTriggerSensor = ViewBindings.findChildViewById(rootView, id);
      if (imgTriggerSensor == null) {
        break missingId;
      }

      id = R.id.rvToolbar;
      // The toolbar comes from an included layout, so it is fetched as a plain View and then bound
      // as its own subtree on the next line.
      View rvToolbar = ViewBindings.findChildViewById(rootView, id);
      if (rvToolbar == null) {
        break missingId;
      }
      ToolbarBinding binding_rvToolbar = ToolbarBinding.bind(rvToolbar);

      id = R.id.slider_exist_sensor;
      Slider sliderExistSensor = ViewBindings.findChildViewById(rootView, id);
      if (sliderExistSensor == null) {
        break missingId;
      }

      id = R.id.slider_trigger_sensor;
      Slider sliderTriggerSensor = ViewBindings.findChildViewById(rootView, id);
      if (sliderTriggerSensor == null) {
        break missingId;
      }

      id = R.id.switch_exist_check;
      // findChildViewById is generic and the type comes from this assignment; if the view under
      // this id is not a Switch, a ClassCastException is thrown here rather than taking the null
      // path.
      Switch switchExistCheck = ViewBindings.findChildViewById(rootView, id);
      if (switchExistCheck == null) {
        break missingId;
      }

      id = R.id.switch_indicator_light;
      Switch switchIndicatorLight = ViewBindings.findChildViewById(rootView, id);
      if (switchIndicatorLight == null) {
        break missingId;
      }

      id = R.id.switch_radar_check;
      Switch switchRadarCheck = ViewBindings.findChildViewById(rootView, id);
      if (switchRadarCheck == null) {
        break missingId;
      }

      id = R.id.text_exist_check;
      TextView textExistCheck = ViewBindings.findChildViewById(rootView, id);
      if (textExistCheck == null) {
        break missingId;
      }

      id = R.id.text_exist_sensor;
      TextView textExistSensor = ViewBindings.findChildViewById(rootView, id);
      if (textExistSensor == null) {
        break missingId;
      }

      id = R.id.text_exist_sensor_value;
      TextView textExistSensorValue = ViewBindings.findChildViewById(rootView, id);
      if (textExistSensorValue == null) {
        break missingId;
      }

      id = R.id.text_indicator_light;
      TextView textIndicatorLight = ViewBindings.findChildViewById(rootView, id);
      if (textIndicatorLight == null) {
        break missingId;
      }

      id = R.id.text_radar_check;
      TextView textRadarCheck = ViewBindings.findChildViewById(rootView, id);
      if (textRadarCheck == null) {
        break missingId;
      }

      id = R.id.text_trigger_sensor;
      TextView textTriggerSensor = ViewBindings.findChildViewById(rootView, id);
      if (textTriggerSensor == null) {
        break missingId;
      }

      id = R.id.text_trigger_sensor_value;
      TextView textTriggerSensorValue = ViewBindings.findChildViewById(rootView, id);
      if (textTriggerSensorValue == null) {
        break missingId;
      }

      id = R.id.view_exist_sensor;
      ConstraintLayout viewExistSensor = ViewBindings.findChildViewById(rootView, id);
      if (viewExistSensor == null) {
        break missingId;
      }

      id = R.id.view_exist_switch;
      ConstraintLayout viewExistSwitch = ViewBindings.findChildViewById(rootView, id);
      if (viewExistSwitch == null) {
        break missingId;
      }

      id = R.id.view_indicator_light;
      ConstraintLayout viewIndicatorLight = ViewBindings.findChildViewById(rootView, id);
      if (viewIndicatorLight == null) {
        break missingId;
      }

      id = R.id.view_radar_switch;
      ConstraintLayout viewRadarSwitch = ViewBindings.findChildViewById(rootView, id);
      if (viewRadarSwitch == null) {
        break missingId;
      }

      id = R.id.view_trigger_sensor;
      ConstraintLayout viewTriggerSensor = ViewBindings.findChildViewById(rootView, id);
      if (viewTriggerSensor == null) {
        break missingId;
      }

      // Reached only after the last lookup succeeds; the root cast fails with ClassCastException
      // if the layout's top view is not a LinearLayout.
      return new HumanNormalSettingsBinding((LinearLayout) rootView, imgExistSensor, imgExistSettings,
          imgIndicatorLight, imgNormalSettings, imgTriggerSensor, binding_rvToolbar,
          sliderExistSensor, sliderTriggerSensor, switchExistCheck, switchIndicatorLight,
          switchRadarCheck, textExistCheck, textExistSensor, textExistSensorValue,
          textIndicatorLight, textRadarCheck, textTriggerSensor, textTriggerSensorValue,
          viewExistSensor, viewExistSwitch, viewIndicatorLight, viewRadarSwitch, viewTriggerSensor);
    }
    // getResourceName turns the saved id into a readable name. In the switch example above, the
    // message ends with id/switch_exist_check.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
