/*
 * Holds typed references to the root LinearLayout of activity_select_color_gradient and 31 child
 * views. These include a ColorPickerView, four SeekBars, eight ImageViews and the TextViews next
 * to them. inflate builds the tree and hands it to bind. bind looks up every child by id in a
 * fixed order and builds the instance only if none is missing; otherwise it throws an error naming
 * the first absent id. Several ids, such as brightness, btnSave, color_picker, rgbWhiteSeekbar and
 * tv_brightness_w, also appear in ActivitySelectColorBinding. Android id constants are shared
 * across the app, but each binding searches only its own tree.
 */
package com.cyvatix.uled.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvatix.uled.R;

import top.defaults.colorpicker.ColorPickerView;

public final class ActivitySelectColorGradientBinding implements ViewBinding {
  /**
   * Holds the view passed to bind, cast to LinearLayout. It is exposed only through getRoot and
   * not as a public field.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout brightness;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final TextView colorB;

  @NonNull
  public final TextView colorG;

  /**
   * The layout must declare a top.defaults.colorpicker ColorPickerView under color_picker, because
   * bind assigns the found view to this type.
   */
  @NonNull
  public final ColorPickerView colorPicker;

  @NonNull
  public final TextView colorR;

  @NonNull
  public final LinearLayout ctLayout;

  /**
   * The add and less ImageViews and the Num TextViews are plain references. This class attaches no
   * click listeners and sets no text, so any behaviour must be wired by the code that holds the
   * binding.
   */
  @NonNull
  public final ImageView imgWhiteBrAdd;

  @NonNull
  public final ImageView imgWhiteBrLess;

  @NonNull
  public final ImageView imgWhiteCtAdd;

  @NonNull
  public final ImageView imgWhiteCtLess;

  @NonNull
  public final LinearLayout llBB;

  @NonNull
  public final LinearLayout llGG;

  @NonNull
  public final LinearLayout llRR;

  /**
   * rgbSbBrightness and rgbWhiteSeekbar are separate views with separate ids. Only
   * rgb_sb_brightness uses underscores, so each lookup must match the spelling the layout uses.
   */
  @NonNull
  public final SeekBar rgbSbBrightness;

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
  public final TextView tvBrightnessRgb;

  /**
   * tv_brightness_w resolves to the same id constant that ActivitySelectColorBinding uses. This
   * binding still finds it only inside this layout's tree.
   */
  @NonNull
  public final TextView tvBrightnessW;

  @NonNull
  public final TextView tvWhiteBr;

  @NonNull
  public final TextView tvWhiteBrNum;

  @NonNull
  public final TextView tvWhiteCt;

  @NonNull
  public final TextView tvWhiteCtNum;

  /**
   * whiteBrSeekbar, whiteCtSeekbar and whiteLayout are looked up last. A layout missing any of
   * them fails only after all the earlier views have been found.
   */
  @NonNull
  public final SeekBar whiteBrSeekbar;

  @NonNull
  public final SeekBar whiteCtSeekbar;

  @NonNull
  public final LinearLayout whiteLayout;

  /**
   * The constructor takes the root followed by the 31 children in the same order as bind's
   * lookups. It is private, so every argument has already been null-checked by bind.
   */
  private ActivitySelectColorGradientBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout brightness, @NonNull Button btnSave, @NonNull TextView colorB,
      @NonNull TextView colorG, @NonNull ColorPickerView colorPicker, @NonNull TextView colorR,
      @NonNull LinearLayout ctLayout, @NonNull ImageView imgWhiteBrAdd,
      @NonNull ImageView imgWhiteBrLess, @NonNull ImageView imgWhiteCtAdd,
      @NonNull ImageView imgWhiteCtLess, @NonNull LinearLayout llBB, @NonNull LinearLayout llGG,
      @NonNull LinearLayout llRR, @NonNull SeekBar rgbSbBrightness,
      @NonNull SeekBar rgbWhiteSeekbar, @NonNull ImageView sbBrightnessAdd,
      @NonNull ImageView sbBrightnessLess, @NonNull TextView sbBrightnessNum,
      @NonNull ImageView sbWBrightAdd, @NonNull ImageView sbWBrightLess,
      @NonNull TextView sbWBrightNum, @NonNull TextView tvBrightnessRgb,
      @NonNull TextView tvBrightnessW, @NonNull TextView tvWhiteBr, @NonNull TextView tvWhiteBrNum,
      @NonNull TextView tvWhiteCt, @NonNull TextView tvWhiteCtNum,
      @NonNull SeekBar whiteBrSeekbar, @NonNull SeekBar whiteCtSeekbar,
      @NonNull LinearLayout whiteLayout) {
    this.rootView = rootView;
    this.brightness = brightness;
    this.btnSave = btnSave;
    this.colorB = colorB;
    this.colorG = colorG;
    this.colorPicker = colorPicker;
    this.colorR = colorR;
    this.ctLayout = ctLayout;
    this.imgWhiteBrAdd = imgWhiteBrAdd;
    this.imgWhiteBrLess = imgWhiteBrLess;
    this.imgWhiteCtAdd = imgWhiteCtAdd;
    this.imgWhiteCtLess = imgWhiteCtLess;
    this.llBB = llBB;
    this.llGG = llGG;
    this.llRR = llRR;
    this.rgbSbBrightness = rgbSbBrightness;
    this.rgbWhiteSeekbar = rgbWhiteSeekbar;
    this.sbBrightnessAdd = sbBrightnessAdd;
    this.sbBrightnessLess = sbBrightnessLess;
    this.sbBrightnessNum = sbBrightnessNum;
    this.sbWBrightAdd = sbWBrightAdd;
    this.sbWBrightLess = sbWBrightLess;
    this.sbWBrightNum = sbWBrightNum;
    this.tvBrightnessRgb = tvBrightnessRgb;
    this.tvBrightnessW = tvBrightnessW;
    this.tvWhiteBr = tvWhiteBr;
    this.tvWhiteBrNum = tvWhiteBrNum;
    this.tvWhiteCt = tvWhiteCt;
    this.tvWhiteCtNum = tvWhiteCtNum;
    this.whiteBrSeekbar = whiteBrSeekbar;
    this.whiteCtSeekbar = whiteCtSeekbar;
    this.whiteLayout = whiteLayout;
  }

  /**
   * Narrowed to LinearLayout, so callers can use LinearLayout methods such as setOrientation
   * without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectColorGradientBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the caller gets a detached tree that it must place
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectColorGradientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, even when attachToParent is true, so that the returned root is
    // this layout's LinearLayout and not parent. parent still supplies the root's layout
    // parameters.
    View root = inflater.inflate(R.layout.activity_select_color_gradient, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectColorGradientBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any null lookup breaks out of this block with id still holding the failing resource, so the
    // error names exactly that view.
    missingId: {
      // No view is taken from the root here. The first check is on a child, and the root's type is
      // tested only by the cast at the return.
      id = R.id.brightness;
      LinearLayout brightness = ViewBindings.findChildViewById(rootView, id);
      if (brightness == null) {
        break missingId;
      }

      id = R.id.btnSave;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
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
      // A view with this id but a different class throws ClassCastException on assignment, before
      // the null check can report it as missing.
      ColorPickerView colorPicker = ViewBindings.findChildViewById(rootView, id);
      if (colorPicker == null) {
        break missingId;
      }

      id = R.id.color_r;
      TextView colorR = ViewBindings.findChildViewById(rootView, id);
      if (colorR == null) {
        break missingId;
      }

      id = R.id.ct_layout;
      LinearLayout ctLayout = ViewBindings.findChildViewById(rootView, id);
      if (ctLayout == null) {
        break missingId;
      }

      id = R.id.img_white_br_add;
      ImageView imgWhiteBrAdd = ViewBindings.findChildViewById(rootView, id);
      if (imgWhiteBrAdd == null) {
        break missingId;
      }

      id = R.id.img_white_br_less;
      ImageView imgWhiteBrLess = ViewBindings.findChildViewById(rootView, id);
      if (imgWhiteBrLess == null) {
        break missingId;
      }

      id = R.id.img_white_ct_add;
      ImageView imgWhiteCtAdd = ViewBindings.findChildViewById(rootView, id);
      if (imgWhiteCtAdd == null) {
        break missingId;
      }

      id = R.id.img_white_ct_less;
      ImageView imgWhiteCtLess = ViewBindings.findChildViewById(rootView, id);
      if (imgWhiteCtLess == null) {
        break missingId;
      }

      // ll_b_b, ll_g_g and ll_r_r are separate ids from ll_b, ll_g and ll_r in
      // ActivitySelectColorBinding, so one layout's views cannot satisfy the other binding.
      id = R.id.ll_b_b;
      LinearLayout llBB = ViewBindings.findChildViewById(rootView, id);
      if (llBB == null) {
        break missingId;
      }

      id = R.id.ll_g_g;
      LinearLayout llGG = ViewBindings.findChildViewById(rootView, id);
      if (llGG == null) {
        break missingId;
      }

      id = R.id.ll_r_r;
      LinearLayout llRR = ViewBindings.findChildViewById(rootView, id);
      if (llRR == null) {
        break missingId;
      }

      id = R.id.rgb_sb_brightness;
      SeekBar rgbSbBrightness = ViewBindings.findChildViewById(rootView, id);
      if (rgbSbBrightness == null) {
        break missingId;
      }

      // This id is spelled in camel case in the layout, unlike its neighbours, and the lookup must
      // match that spelling exactly.
      id = R.id.rgbWhiteSeekbar;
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

      // The lookup order is fixed, so when tv_brightness_rgb and tv_white_br are both absent, only
      // tv_brightness_rgb is reported.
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

      id = R.id.tv_white_br;
      TextView tvWhiteBr = ViewBindings.findChildViewById(rootView, id);
      if (tvWhiteBr == null) {
        break missingId;
      }

      id = R.id.tv_white_br_num;
      TextView tvWhiteBrNum = ViewBindings.findChildViewById(rootView, id);
      if (tvWhiteBrNum == null) {
        break missingId;
      }

      id = R.id.tv_white_ct;
      TextView tvWhiteCt = ViewBindings.findChildViewById(rootView, id);
      if (tvWhiteCt == null) {
        break missingId;
      }

      id = R.id.tv_white_ct_num;
      TextView tvWhiteCtNum = ViewBindings.findChildViewById(rootView, id);
      if (tvWhiteCtNum == null) {
        break missingId;
      }

      id = R.id.white_br_seekbar;
      SeekBar whiteBrSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (whiteBrSeekbar == null) {
        break missingId;
      }

      id = R.id.white_ct_seekbar;
      SeekBar whiteCtSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (whiteCtSeekbar == null) {
        break missingId;
      }

      // This is the last of the 31 checks. Only when it passes does control reach the constructor
      // call.
      id = R.id.white_layout;
      LinearLayout whiteLayout = ViewBindings.findChildViewById(rootView, id);
      if (whiteLayout == null) {
        break missingId;
      }

      // The LinearLayout cast runs after all 31 lookups. A root of another type therefore fails
      // with ClassCastException only when every child is present, while a missing child is
      // reported before the cast.
      return new ActivitySelectColorGradientBinding((LinearLayout) rootView, brightness, btnSave,
          colorB, colorG, colorPicker, colorR, ctLayout, imgWhiteBrAdd, imgWhiteBrLess,
          imgWhiteCtAdd, imgWhiteCtLess, llBB, llGG, llRR, rgbSbBrightness, rgbWhiteSeekbar,
          sbBrightnessAdd, sbBrightnessLess, sbBrightnessNum, sbWBrightAdd, sbWBrightLess,
          sbWBrightNum, tvBrightnessRgb, tvBrightnessW, tvWhiteBr, tvWhiteBrNum, tvWhiteCt,
          tvWhiteCtNum, whiteBrSeekbar, whiteCtSeekbar, whiteLayout);
    }
    // For example, if white_ct_seekbar is absent and every earlier view is present, id holds
    // R.id.white_ct_seekbar and the message names that entry. white_layout is never looked up in
    // that case.
    String missingId = rootView.getResources().getResourceName(id);
    // Any dropped or renamed id among these 31 makes every bind call for this layout throw,
    // including calls made through inflate.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
