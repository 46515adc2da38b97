/*
 * Gives typed access to the views of the activity_device_setting layout, including a GPUImageView
 * from the GPUImage library, a SeekBar, a RadioGroup, four RadioButtons and an included toolbar.
 * Callers get an instance from inflate, which builds the layout and delegates to bind, or from
 * bind directly on an already-inflated root. bind checks twenty ids in a fixed order and
 * constructs the binding only after all twenty lookups have returned a view. A missing id produces
 * a NullPointerException that names it.
 */
package com.cyvatix.uled.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvatix.uled.R;

import jp.co.cyberagent.android.gpuimage.GPUImageView;

public final class ActivityDeviceSettingBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the inflated root to LinearLayout, so the layout's outermost
   * element has to be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView adjustment;

  @NonNull
  public final ImageView brightnessBtn;

  @NonNull
  public final TextView brightnessText;

  @NonNull
  public final ImageView deviceLightAdd;

  @NonNull
  public final ImageView deviceLightMinus;

  /**
   * Binding for an included toolbar, built from the view found under R.id.include2 rather than
   * holding that view directly.
   */
  @NonNull
  public final ToolbarBinding include2;

  /**
   * Typed as GPUImageView, so the element with this id must be that class or a subclass; otherwise
   * the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final GPUImageView lightImage;

  @NonNull
  public final LinearLayout lightImageLy;

  @NonNull
  public final SeekBar lightSbBrightness;

  @NonNull
  public final ImageView lightSwitch;

  @NonNull
  public final LinearLayout slowLy;

  @NonNull
  public final RadioButton slowRgClose;

  @NonNull
  public final RadioButton slowRgFast;

  /**
   * Looked up separately from the slow_rg_* buttons: bind finds each of those by its own id under
   * the root, not through this group.
   */
  @NonNull
  public final RadioGroup slowRgLy;

  @NonNull
  public final RadioButton slowRgMiddle;

  @NonNull
  public final RadioButton slowRgSlow;

  /**
   * Declared as a plain View, so any view class carrying this id satisfies bind.
   */
  @NonNull
  public final View slowRgView;

  @NonNull
  public final ImageView temperatureBtn;

  @NonNull
  public final TextView temperatureText;

  @NonNull
  public final TextView tvBrightness;

  private ActivityDeviceSettingBinding(@NonNull LinearLayout rootView,
      @NonNull TextView adjustment, @NonNull ImageView brightnessBtn,
      @NonNull TextView brightnessText, @NonNull ImageView deviceLightAdd,
      @NonNull ImageView deviceLightMinus, @NonNull ToolbarBinding include2,
      @NonNull GPUImageView lightImage, @NonNull LinearLayout lightImageLy,
      @NonNull SeekBar lightSbBrightness, @NonNull ImageView lightSwitch,
      @NonNull LinearLayout slowLy, @NonNull RadioButton slowRgClose,
      @NonNull RadioButton slowRgFast, @NonNull RadioGroup slowRgLy,
      @NonNull RadioButton slowRgMiddle, @NonNull RadioButton slowRgSlow, @NonNull View slowRgView,
      @NonNull ImageView temperatureBtn, @NonNull TextView temperatureText,
      @NonNull TextView tvBrightness) {
    this.rootView = rootView;
    this.adjustment = adjustment;
    this.brightnessBtn = brightnessBtn;
    this.brightnessText = brightnessText;
    this.deviceLightAdd = deviceLightAdd;
    this.deviceLightMinus = deviceLightMinus;
    this.include2 = include2;
    this.lightImage = lightImage;
    this.lightImageLy = lightImageLy;
    this.lightSbBrightness = lightSbBrightness;
    this.lightSwitch = lightSwitch;
    this.slowLy = slowLy;
    this.slowRgClose = slowRgClose;
    this.slowRgFast = slowRgFast;
    this.slowRgLy = slowRgLy;
    this.slowRgMiddle = slowRgMiddle;
    this.slowRgSlow = slowRgSlow;
    this.slowRgView = slowRgView;
    this.temperatureBtn = temperatureBtn;
    this.temperatureText = temperatureText;
    this.tvBrightness = tvBrightness;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Single-argument form: no parent and no attaching, so the returned root is left for the caller
   * to place.
   */
  @NonNull
  public static ActivityDeviceSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeviceSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout root itself.
    // Attaching, when requested, is done separately by addView.
    View root = inflater.inflate(R.layout.activity_device_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeviceSettingBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // id is updated before each lookup, so after a break it names the failing view. For example,
    // if every lookup through light_switch succeeds and slow_ly is absent, id is R.id.slow_ly and
    // the nine views after it are never searched.
    missingId: {
      id = R.id.adjustment;
      TextView adjustment = ViewBindings.findChildViewById(rootView, id);
      if (adjustment == null) {
        break missingId;
      }

      id = R.id.brightness_btn;
      ImageView brightnessBtn = ViewBindings.findChildViewById(rootView, id);
      if (brightnessBtn == null) {
        break missingId;
      }

      id = R.id.brightness_text;
      TextView brightnessText = ViewBindings.findChildViewById(rootView, id);
      if (brightnessText == null) {
        break missingId;
      }

      id = R.id.device_light_add;
      ImageView deviceLightAdd = ViewBindings.findChildViewById(rootView, id);
      if (deviceLightAdd == null) {
        break missingId;
      }

      id = R.id.device_light_minus;
      ImageView deviceLightMinus = ViewBindings.findChildViewById(rootView, id);
      if (deviceLightMinus == null) {
        break missingId;
      }

      id = R.id.include2;
      View include2 = ViewBindings.findChildViewById(rootView, id);
      if (include2 == null) {
        break missingId;
      }
      // Wraps the included toolbar before the remaining fourteen lookups. If one of those then
      // fails, this binding is dropped along with the thrown exception.
      ToolbarBinding binding_include2 = ToolbarBinding.bind(include2);

      id = R.id.light_image;
      GPUImageView lightImage = ViewBindings.findChildViewById(rootView, id);
      if (lightImage == null) {
        break missingId;
      }

      id = R.id.light_image_ly;
      LinearLayout lightImageLy = ViewBindings.findChildViewById(rootView, id);
      if (lightImageLy == null) {
        break missingId;
      }

      id = R.id.light_sb_brightness;
      SeekBar lightSbBrightness = ViewBindings.findChildViewById(rootView, id);
      if (lightSbBrightness == null) {
        break missingId;
      }

      id = R.id.light_switch;
      ImageView lightSwitch = ViewBindings.findChildViewById(rootView, id);
      if (lightSwitch == null) {
        break missingId;
      }

      id = R.id.slow_ly;
      LinearLayout slowLy = ViewBindings.findChildViewById(rootView, id);
      if (slowLy == null) {
        break missingId;
      }

      id = R.id.slow_rg_close;
      RadioButton slowRgClose = ViewBindings.findChildViewById(rootView, id);
      if (slowRgClose == null) {
        break missingId;
      }

      id = R.id.slow_rg_fast;
      RadioButton slowRgFast = ViewBindings.findChildViewById(rootView, id);
      if (slowRgFast == null) {
        break missingId;
      }

      id = R.id.slow_rg_ly;
      RadioGroup slowRgLy = ViewBindings.findChildViewById(rootView, id);
      if (slowRgLy == null) {
        break missingId;
      }

      id = R.id.slow_rg_middle;
      RadioButton slowRgMiddle = ViewBindings.findChildViewById(rootView, id);
      if (slowRgMiddle == null) {
        break missingId;
      }

      id = R.id.slow_rg_slow;
      RadioButton slowRgSlow = ViewBindings.findChildViewById(rootView, id);
      if (slowRgSlow == null) {
        break missingId;
      }

      id = R.id.slow_rg_view;
      View slowRgView = ViewBindings.findChildViewById(rootView, id);
      if (slowRgView == null) {
        break missingId;
      }

      id = R.id.temperature_btn;
      ImageView temperatureBtn = ViewBindings.findChildViewById(rootView, id);
      if (temperatureBtn == null) {
        break missingId;
      }

      id = R.id.temperature_text;
      TextView temperatureText = ViewBindings.findChildViewById(rootView, id);
      if (temperatureText == null) {
        break missingId;
      }

      id = R.id.tv_brightness;
      TextView tvBrightness = ViewBindings.findChildViewById(rootView, id);
      if (tvBrightness == null) {
        break missingId;
      }

      // The root cast happens only here, after all lookups; a root that is not a LinearLayout
      // throws ClassCastException rather than the missing-view error.
      return new ActivityDeviceSettingBinding((LinearLayout) rootView, adjustment, brightnessBtn,
          brightnessText, deviceLightAdd, deviceLightMinus, binding_include2, lightImage,
          lightImageLy, lightSbBrightness, lightSwitch, slowLy, slowRgClose, slowRgFast, slowRgLy,
          slowRgMiddle, slowRgSlow, slowRgView, temperatureBtn, temperatureText, tvBrightness);
    }
    // Only a break reaches this point. getResourceName converts the stored id into its name, so
    // the message identifies which view was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
