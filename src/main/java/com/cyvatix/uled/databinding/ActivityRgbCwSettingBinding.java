/*
 * Holds typed references to the views of the activity_rgb_cw_setting layout: a colour picker,
 * R/G/B text and row views, an RGB brightness seek bar and a white brightness and
 * colour-temperature pair, each with add and less buttons, plus a nested gradient section. Both
 * inflate overloads inflate that layout and pass its root to bind. bind looks up each required
 * child id in a fixed order and either builds the instance or throws, naming the first id it could
 * not find. The rgb_diy child is wrapped by ActivityRgbGradientBinding.bind, so that layout's
 * children must be present as well. After construction the references are final, and getRoot hands
 * back the root LinearLayout.
 */
package com.cyvatix.uled.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvatix.uled.R;
import com.cyvatix.uled.widget.MyColorPickerView;

public final class ActivityRgbCwSettingBinding implements ViewBinding {
  /**
   * The exact view given to bind, cast to LinearLayout; it is private and callers reach it only
   * through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout bottomBar;

  @NonNull
  public final LinearLayout brightness;

  @NonNull
  public final CheckBox cbTotal;

  @NonNull
  public final TextView colorB;

  @NonNull
  public final TextView colorG;

  @NonNull
  public final MyColorPickerView colorPicker;

  @NonNull
  public final TextView colorR;

  @NonNull
  public final ConstraintLayout constraintLayout6;

  @NonNull
  public final RecyclerView diyColorRecyclerListView;

  @NonNull
  public final TextView dynamicRgb;

  @NonNull
  public final TextView lightVersion;

  @NonNull
  public final LinearLayout llB;

  @NonNull
  public final LinearLayout llG;

  @NonNull
  public final LinearLayout llR;

  @NonNull
  public final TextView normalRgb;

  /**
   * A binding object rather than a raw view, so the gradient layout's own views are reached as
   * rgbDiy.btnAdd, rgbDiy.diyButton and so on; its root is the view found under the rgb_diy id.
   */
  @NonNull
  public final ActivityRgbGradientBinding rgbDiy;

  @NonNull
  public final SeekBar rgbSbBrightness;

  @NonNull
  public final LinearLayout rgbSet;

  @NonNull
  public final ImageView rgbSwitch;

  @NonNull
  public final ImageView sbBrightnessAdd;

  @NonNull
  public final ImageView sbBrightnessLess;

  @NonNull
  public final TextView switchBtText;

  @NonNull
  public final LinearLayout tip;

  @NonNull
  public final TextView tvBrightnessRgb;

  @NonNull
  public final TextView tvWhiteBr;

  @NonNull
  public final TextView tvWhiteCt;

  @NonNull
  public final View view1;

  @NonNull
  public final SeekBar whiteBrSeekbar;

  @NonNull
  public final ImageView whiteBrightAdd;

  @NonNull
  public final ImageView whiteBrightLess;

  @NonNull
  public final ImageView whiteCtAdd;

  @NonNull
  public final ImageView whiteCtLess;

  @NonNull
  public final SeekBar whiteCtSeekbar;

  /**
   * Private, so the only way to get an instance is through bind, which calls this only after every
   * lookup has returned a non-null view; no field of a constructed binding is ever null.
   */
  private ActivityRgbCwSettingBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout bottomBar, @NonNull LinearLayout brightness,
      @NonNull CheckBox cbTotal, @NonNull TextView colorB, @NonNull TextView colorG,
      @NonNull MyColorPickerView colorPicker, @NonNull TextView colorR,
      @NonNull ConstraintLayout constraintLayout6, @NonNull RecyclerView diyColorRecyclerListView,
      @NonNull TextView dynamicRgb, @NonNull TextView lightVersion, @NonNull LinearLayout llB,
      @NonNull LinearLayout llG, @NonNull LinearLayout llR, @NonNull TextView normalRgb,
      @NonNull ActivityRgbGradientBinding rgbDiy, @NonNull SeekBar rgbSbBrightness,
      @NonNull LinearLayout rgbSet, @NonNull ImageView rgbSwitch, @NonNull ImageView sbBrightnessAdd,
      @NonNull ImageView sbBrightnessLess, @NonNull TextView switchBtText,
      @NonNull LinearLayout tip, @NonNull TextView tvBrightnessRgb, @NonNull TextView tvWhiteBr,
      @NonNull TextView tvWhiteCt, @NonNull View view1, @NonNull SeekBar whiteBrSeekbar,
      @NonNull ImageView whiteBrightAdd, @NonNull ImageView whiteBrightLess,
      @NonNull ImageView whiteCtAdd, @NonNull ImageView whiteCtLess,
      @NonNull SeekBar whiteCtSeekbar) {
    this.rootView = rootView;
    this.bottomBar = bottomBar;
    this.brightness = brightness;
    this.cbTotal = cbTotal;
    this.colorB = colorB;
    this.colorG = colorG;
    this.colorPicker = colorPicker;
    this.colorR = colorR;
    this.constraintLayout6 = constraintLayout6;
    this.diyColorRecyclerListView = diyColorRecyclerListView;
    this.dynamicRgb = dynamicRgb;
    this.lightVersion = lightVersion;
    this.llB = llB;
    this.llG = llG;
    this.llR = llR;
    this.normalRgb = normalRgb;
    this.rgbDiy = rgbDiy;
    this.rgbSbBrightness = rgbSbBrightness;
    this.rgbSet = rgbSet;
    this.rgbSwitch = rgbSwitch;
    this.sbBrightnessAdd = sbBrightnessAdd;
    this.sbBrightnessLess = sbBrightnessLess;
    this.switchBtText = switchBtText;
    this.tip = tip;
    this.tvBrightnessRgb = tvBrightnessRgb;
    this.tvWhiteBr = tvWhiteBr;
    this.tvWhiteCt = tvWhiteCt;
    this.view1 = view1;
    this.whiteBrSeekbar = whiteBrSeekbar;
    this.whiteBrightAdd = whiteBrightAdd;
    this.whiteBrightLess = whiteBrightLess;
    this.whiteCtAdd = whiteCtAdd;
    this.whiteCtLess = whiteCtLess;
    this.whiteCtSeekbar = whiteCtSeekbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same root on every call; it is the view that was inflated or passed to bind, not
    // a copy.
    return rootView;
  }

  @NonNull
  public static ActivityRgbCwSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is attached
    // nowhere; the caller places it, for example with setContentView(binding.getRoot()).
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRgbCwSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, and the parent is used only so LayoutInflater can build
    // layout params for the root. If it were true, inflate would return the parent instead of the
    // layout root, and bind would search and cast the wrong view.
    View root = inflater.inflate(R.layout.activity_rgb_cw_setting, parent, false);
    if (attachToParent) {
      // Attaching is done by hand so that the view passed to bind is always the inflated layout
      // root, whether or not it ends up inside parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRgbCwSettingBinding bind(@NonNull View rootView) {
    // On a missing child view, id still holds the resource id that was not found.
    int id;
    // Any break out of this labelled block skips the return and lands on the exception code after
    // it; reaching the return means all lookups succeeded.
    missingId: {
      id = R.id.bottomBar;
      ConstraintLayout bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.brightness;
      LinearLayout brightness = ViewBindings.findChildViewById(rootView, id);
      if (brightness == null) {
        break missingId;
      }

      id = R.id.cb_total;
      CheckBox cbTotal = ViewBindings.findChildViewById(rootView, id);
      if (cbTotal == null) {
        break missingId;
      }

      id = R.id.color_b;
      TextView colorB = ViewBindings.findChildViewById(rootView, id);
      if (colorB == null) {
        break missingId;
      }

      id = R.id.color_g;
      TextView colorG = ViewBindings.findChildViewById(rootView, id);
      if (colorG == null) {
        break missingId;
      }

      id = R.id.color_picker;
      MyColorPickerView colorPicker = ViewBindings.findChildViewById(rootView, id);
      if (colorPicker == null) {
        break missingId;
      }

      id = R.id.color_r;
      TextView colorR = ViewBindings.findChildViewById(rootView, id);
      if (colorR == null) {
        break missingId;
      }

      id = R.id.constraintLayout6;
      ConstraintLayout constraintLayout6 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout6 == null) {
        break missingId;
      }

      id = R.id.diy_color_recyclerListView;
      RecyclerView diyColorRecyclerListView = ViewBindings.findChildViewById(rootView, id);
      if (diyColorRecyclerListView == null) {
        break missingId;
      }

      id = R.id.dynamic_rgb;
      TextView dynamicRgb = ViewBindings.findChildViewById(rootView, id);
      if (dynamicRgb == null) {
        break missingId;
      }

      id = R.id.lightVersion;
      TextView lightVersion = ViewBindings.findChildViewById(rootView, id);
      if (lightVersion == null) {
        break missingId;
      }

      id = R.id.ll_b;
      LinearLayout llB = ViewBindings.findChildViewById(rootView, id);
      if (llB == null) {
        break missingId;
      }

      id = R.id.ll_g;
      LinearLayout llG = ViewBindings.findChildViewById(rootView, id);
      if (llG == null) {
        break missingId;
      }

      id = R.id.ll_r;
      LinearLayout llR = ViewBindings.findChildViewById(rootView, id);
      if (llR == null) {
        break missingId;
      }

      id = R.id.normal_rgb;
      TextView normalRgb = ViewBindings.findChildViewById(rootView, id);
      if (normalRgb == null) {
        break missingId;
      }

      id = R.id.rgb_diy;
      // Found as a plain View because only its own binding needs its type; that binding's bind
      // does the casting.
      View rgbDiy = ViewBindings.findChildViewById(rootView, id);
      if (rgbDiy == null) {
        break missingId;
      }
      // Can throw on its own: if a view inside the gradient layout is missing, the
      // NullPointerException comes from ActivityRgbGradientBinding.bind and names that inner id,
      // not rgb_diy, and the remaining lookups here never run.
      ActivityRgbGradientBinding binding_rgbDiy = ActivityRgbGradientBinding.bind(rgbDiy);

      id = R.id.rgb_sb_brightness;
      SeekBar rgbSbBrightness = ViewBindings.findChildViewById(rootView, id);
      if (rgbSbBrightness == null) {
        break missingId;
      }

      id = R.id.rgb_set;
      LinearLayout rgbSet = ViewBindings.findChildViewById(rootView, id);
      if (rgbSet == null) {
        break missingId;
      }

      id = R.id.rgb_switch;
      ImageView rgbSwitch = ViewBindings.findChildViewById(rootView, id);
      if (rgbSwitch == null) {
        break missingId;
      }

      id = R.id.sb_brightness_add;
      ImageView sbBrightnessAdd = ViewBindings.findChildViewById(rootView, id);
      if (sbBrightnessAdd == null) {
        break missingId;
      }

      id = R.id.sb_brightness_less;
      ImageView sbBrightnessLess = ViewBindings.findChildViewById(rootView, id);
      if (sbBrightnessLess == null) {
        break missingId;
      }

      id = R.id.switch_bt_text;
      TextView switchBtText = ViewBindings.findChildViewById(rootView, id);
      if (switchBtText == null) {
        break missingId;
      }

      id = R.id.tip;
      LinearLayout tip = ViewBindings.findChildViewById(rootView, id);
      if (tip == null) {
        break missingId;
      }

      id = R.id.tv_brightness_rgb;
      TextView tvBrightnessRgb = ViewBindings.findChildViewById(rootView, id);
      if (tvBrightnessRgb == null) {
        break missingId;
      }

      id = R.id.tv_white_br;
      TextView tvWhiteBr = ViewBindings.findChildViewById(rootView, id);
      if (tvWhiteBr == null) {
        break missingId;
      }

      id = R.id.tv_white_ct;
      TextView tvWhiteCt = ViewBindings.findChildViewById(rootView, id);
      if (tvWhiteCt == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.white_br_seekbar;
      SeekBar whiteBrSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (whiteBrSeekbar == null) {
        break missingId;
      }

      id = R.id.white_bright_add;
      ImageView whiteBrightAdd = ViewBindings.findChildViewById(rootView, id);
      if (whiteBrightAdd == null) {
        break missingId;
      }

      id = R.id.white_bright_less;
      ImageView whiteBrightLess = ViewBindings.findChildViewById(rootView, id);
      if (whiteBrightLess == null) {
        break missingId;
      }

      id = R.id.white_ct_add;
      ImageView whiteCtAdd = ViewBindings.findChildViewById(rootView, id);
      if (whiteCtAdd == null) {
        break missingId;
      }

      id = R.id.white_ct_less;
      ImageView whiteCtLess = ViewBindings.findChildViewById(rootView, id);
      if (whiteCtLess == null) {
        break missingId;
      }

      id = R.id.white_ct_seekbar;
      SeekBar whiteCtSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (whiteCtSeekbar == null) {
        break missingId;
      }

      // The cast needs rootView to be a LinearLayout; any other root type fails here with
      // ClassCastException even after all children were found.
      return new ActivityRgbCwSettingBinding((LinearLayout) rootView, bottomBar, brightness,
          cbTotal, colorB, colorG, colorPicker, colorR, constraintLayout6, diyColorRecyclerListView,
          dynamicRgb, lightVersion, llB, llG, llR, normalRgb, binding_rgbDiy, rgbSbBrightness,
          rgbSet, rgbSwitch, sbBrightnessAdd, sbBrightnessLess, switchBtText, tip, tvBrightnessRgb,
          tvWhiteBr, tvWhiteCt, view1, whiteBrSeekbar, whiteBrightAdd, whiteBrightLess, whiteCtAdd,
          whiteCtLess, whiteCtSeekbar);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so a missing tip
    // view gives a message ending in com.cyvatix.uled:id/tip.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown rather than returning null, because the method promises a
    // non-null result whose fields are all non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
