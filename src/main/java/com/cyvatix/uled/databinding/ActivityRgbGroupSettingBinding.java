/*
 * Holds typed references to the views of the activity_rgb_group_setting layout, so callers reach
 * each view without looking it up again. Callers get an instance from either inflate overload,
 * which inflates the layout and hands its root to bind, or call bind directly on a root that is
 * already inflated. bind resolves each required id in a fixed order, stops at the first one it
 * cannot find and throws with that id's resource name. Only when every id resolves does it build
 * the instance, whose fields are final and set once. The nested rgbDiy section is wrapped in its
 * own ActivityRgbGradientBinding instead of being flattened into this class.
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

public final class ActivityRgbGroupSettingBinding implements ViewBinding {
  /**
   * Root of the layout, kept private and exposed only through getRoot; it is the same object bind
   * received, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout bottomBar;

  @NonNull
  public final LinearLayout brightness;

  @NonNull
  public final CheckBox cbBrightnessEnable;

  @NonNull
  public final CheckBox cbTotal;

  @NonNull
  public final CheckBox cbWhiteEnable;

  @NonNull
  public final TextView colorB;

  @NonNull
  public final TextView colorG;

  /**
   * Typed as the app's own MyColorPickerView, so the view under color_picker in this layout must
   * be that class or a subclass, or bind fails with a ClassCastException at the lookup.
   */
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
   * A binding rather than a view, so the children of the included section are reached through
   * rgbDiy's own fields and its getRoot, not through fields of this class.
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
  public final SeekBar rgbWhiteSeekbar;

  @NonNull
  public final ImageView sbBrightnessAdd;

  @NonNull
  public final ImageView sbBrightnessLess;

  @NonNull
  public final TextView sbBrightnessNum;

  @NonNull
  public final ImageView sbWBrightAdd;

  @NonNull
  public final ImageView sbWBrightLess;

  @NonNull
  public final TextView sbWBrightNum;

  @NonNull
  public final TextView switchBtText;

  @NonNull
  public final LinearLayout tip;

  @NonNull
  public final TextView tvBrightnessRgb;

  @NonNull
  public final TextView tvBrightnessW;

  /**
   * Declared as plain View, so only View methods are available on it without a cast by the caller.
   */
  @NonNull
  public final View view1;

  /**
   * Private, so bind is the only way to create an instance, and it calls this only after every
   * lookup returned non-null; the references are stored exactly as passed.
   */
  private ActivityRgbGroupSettingBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout bottomBar, @NonNull LinearLayout brightness,
      @NonNull CheckBox cbBrightnessEnable, @NonNull CheckBox cbTotal,
      @NonNull CheckBox cbWhiteEnable, @NonNull TextView colorB, @NonNull TextView colorG,
      @NonNull MyColorPickerView colorPicker, @NonNull TextView colorR,
      @NonNull ConstraintLayout constraintLayout6, @NonNull RecyclerView diyColorRecyclerListView,
      @NonNull TextView dynamicRgb, @NonNull TextView lightVersion, @NonNull LinearLayout llB,
      @NonNull LinearLayout llG, @NonNull LinearLayout llR, @NonNull TextView normalRgb,
      @NonNull ActivityRgbGradientBinding rgbDiy, @NonNull SeekBar rgbSbBrightness,
      @NonNull LinearLayout rgbSet, @NonNull ImageView rgbSwitch, @NonNull SeekBar rgbWhiteSeekbar,
      @NonNull ImageView sbBrightnessAdd, @NonNull ImageView sbBrightnessLess,
      @NonNull TextView sbBrightnessNum, @NonNull ImageView sbWBrightAdd,
      @NonNull ImageView sbWBrightLess, @NonNull TextView sbWBrightNum,
      @NonNull TextView switchBtText, @NonNull LinearLayout tip,
      @NonNull TextView tvBrightnessRgb, @NonNull TextView tvBrightnessW, @NonNull View view1) {
    this.rootView = rootView;
    this.bottomBar = bottomBar;
    this.brightness = brightness;
    this.cbBrightnessEnable = cbBrightnessEnable;
    this.cbTotal = cbTotal;
    this.cbWhiteEnable = cbWhiteEnable;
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
    this.rgbWhiteSeekbar = rgbWhiteSeekbar;
    this.sbBrightnessAdd = sbBrightnessAdd;
    this.sbBrightnessLess = sbBrightnessLess;
    this.sbBrightnessNum = sbBrightnessNum;
    this.sbWBrightAdd = sbWBrightAdd;
    this.sbWBrightLess = sbWBrightLess;
    this.sbWBrightNum = sbWBrightNum;
    this.switchBtText = switchBtText;
    this.tip = tip;
    this.tvBrightnessRgb = tvBrightnessRgb;
    this.tvBrightnessW = tvBrightnessW;
    this.view1 = view1;
  }

  /**
   * Returns the root that bind received, which after inflate is the freshly inflated layout root,
   * never the parent it may have been added to.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the XML root's layout attributes are not resolved against
   * any parent and the returned view is not attached anywhere; the caller must place getRoot
   * itself.
   */
  @NonNull
  public static ActivityRgbGroupSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRgbGroupSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the returned View is the layout
    // root rather than the parent; a non-null parent still supplies the LayoutParams used when it
    // is added below.
    View root = inflater.inflate(R.layout.activity_rgb_group_setting, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws a
      // NullPointerException before bind runs; adding here rather than in inflate keeps root
      // pointing at the layout root.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRgbGroupSettingBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Every lookup stores its id before searching, so when a check breaks out, id holds the one
    // that failed. For example, if cb_total is absent, bottomBar, brightness and
    // cb_brightness_enable resolve, id is then set to R.id.cb_total, the lookup returns null and
    // the message below names cb_total; later ids are never searched.
    missingId: {
      id = R.id.bottomBar;
      // findChildViewById searches beneath rootView, and the target type is inferred from the
      // assignment, so a view of another class under this id fails here with a ClassCastException
      // rather than returning null.
      ConstraintLayout bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.brightness;
      LinearLayout brightness = ViewBindings.findChildViewById(rootView, id);
      if (brightness == null) {
        break missingId;
      }

      id = R.id.cb_brightness_enable;
      CheckBox cbBrightnessEnable = ViewBindings.findChildViewById(rootView, id);
      if (cbBrightnessEnable == null) {
        break missingId;
      }

      id = R.id.cb_total;
      CheckBox cbTotal = ViewBindings.findChildViewById(rootView, id);
      if (cbTotal == null) {
        break missingId;
      }

      id = R.id.cb_white_enable;
      CheckBox cbWhiteEnable = ViewBindings.findChildViewById(rootView, id);
      if (cbWhiteEnable == null) {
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

      id = R.id.diy_color_recycler_list_view;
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
      // Fetched as a plain View because its contents are resolved by the nested binding on the
      // next line rather than here.
      View rgbDiy = ViewBindings.findChildViewById(rootView, id);
      if (rgbDiy == null) {
        break missingId;
      }
      // Hands the included view to ActivityRgbGradientBinding.bind, which resolves the views
      // inside it; this happens before the remaining ids below are searched.
      ActivityRgbGradientBinding binding_rgbDiy = ActivityRgbGradientBinding.bind(rgbDiy);

      id = R.id.rgb_sb_brightness;
      SeekBar rgbSbBrightness = ViewBindings.findChildViewById(rootView, id);
      if (rgbSbBrightness == null) {
        break missingId;
      }

      id = R.id.rgbSet;
      LinearLayout rgbSet = ViewBindings.findChildViewById(rootView, id);
      if (rgbSet == null) {
        break missingId;
      }

      id = R.id.rgb_switch;
      ImageView rgbSwitch = ViewBindings.findChildViewById(rootView, id);
      if (rgbSwitch == null) {
        break missingId;
      }

      id = R.id.rgb_white_seekbar;
      SeekBar rgbWhiteSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (rgbWhiteSeekbar == null) {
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

      id = R.id.sb_brightness_num;
      TextView sbBrightnessNum = ViewBindings.findChildViewById(rootView, id);
      if (sbBrightnessNum == null) {
        break missingId;
      }

      id = R.id.sb_w_bright_add;
      ImageView sbWBrightAdd = ViewBindings.findChildViewById(rootView, id);
      if (sbWBrightAdd == null) {
        break missingId;
      }

      id = R.id.sb_w_bright_less;
      ImageView sbWBrightLess = ViewBindings.findChildViewById(rootView, id);
      if (sbWBrightLess == null) {
        break missingId;
      }

      id = R.id.sb_w_bright_num;
      TextView sbWBrightNum = ViewBindings.findChildViewById(rootView, id);
      if (sbWBrightNum == null) {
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

      id = R.id.tv_brightness_w;
      TextView tvBrightnessW = ViewBindings.findChildViewById(rootView, id);
      if (tvBrightnessW == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded; the cast requires the layout's root to be a
      // LinearLayout, otherwise a ClassCastException is thrown after all the views have been
      // found.
      return new ActivityRgbGroupSettingBinding((LinearLayout) rootView, bottomBar, brightness,
          cbBrightnessEnable, cbTotal, cbWhiteEnable, colorB, colorG, colorPicker, colorR,
          constraintLayout6, diyColorRecyclerListView, dynamicRgb, lightVersion, llB, llG, llR,
          normalRgb, binding_rgbDiy, rgbSbBrightness, rgbSet, rgbSwitch, rgbWhiteSeekbar,
          sbBrightnessAdd, sbBrightnessLess, sbBrightnessNum, sbWBrightAdd, sbWBrightLess,
          sbWBrightNum, switchBtText, tip, tvBrightnessRgb, tvBrightnessW, view1);
    }
    // Runs only after a break; getResourceName turns the numeric id into a readable
    // package:type/name string so the message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so it also propagates out of both inflate overloads, and no partially bound
    // instance is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
