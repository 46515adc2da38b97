/*
 * Inflates or wraps the scene_adapter_layout view tree and holds a typed reference to each view it
 * needs under one LinearLayout root. Callers enter through either inflate overload, which creates
 * the tree and passes it to bind, or call bind on a tree they already hold. bind looks up every id
 * in a fixed order and only builds the object when all lookups succeed; otherwise it throws,
 * naming the first id it could not find. The result is immutable after construction, so the same
 * view references stay valid for as long as the tree is kept.
 */
package com.cyvatix.uled.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvatix.uled.R;
import com.cyvatix.uled.util.Dot;

/**
 * Immutable holder of view references. Instances come only from bind, directly or through inflate,
 * because the constructor is private; that keeps the all-views-found check in bind from being
 * bypassed.
 */
public final class SceneAdapterLayoutBinding implements ViewBinding {
  /**
   * The tree's outer view, kept private and exposed through getRoot; bind casts the view it is
   * given to LinearLayout before storing it here.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every public field below refers to a descendant of the root, found by its layout id in bind.
   * None is null in a constructed object, because bind throws before calling the constructor if
   * any lookup returns null.
   */
  @NonNull
  public final LinearLayout algLy;

  @NonNull
  public final TextView algText;

  @NonNull
  public final ImageView btnDelete;

  @NonNull
  public final ImageView cbBright;

  @NonNull
  public final ImageView cbLight1;

  @NonNull
  public final ImageView cbLight2;

  @NonNull
  public final ImageView cbLight3;

  @NonNull
  public final ImageView cbLight4;

  @NonNull
  public final ImageView cbTotal;

  @NonNull
  public final ImageView cbWhiteLight;

  @NonNull
  public final ImageView ckAll;

  @NonNull
  public final ImageView ckLight1;

  @NonNull
  public final ImageView ckLight2;

  @NonNull
  public final ImageView ckLight3;

  @NonNull
  public final ImageView ckLight4;

  /**
   * Typed as LinearLayout although its id reads otherwise; the lookup in bind casts to this
   * declared type, so the layout must declare this id on a LinearLayout.
   */
  @NonNull
  public final LinearLayout constraintLayout8;

  @NonNull
  public final LinearLayout curtainAddLessLayout;

  @NonNull
  public final ImageView curtainRangeAdd;

  @NonNull
  public final ImageView curtainRangeLess;

  @NonNull
  public final SeekBar curtainSeekbar;

  @NonNull
  public final ImageView cwBrightnessAdd;

  @NonNull
  public final ImageView cwBrightnessLess;

  @NonNull
  public final TextView cwBrightnessNum;

  @NonNull
  public final ConstraintLayout cwScene;

  /**
   * Typed with the app's own view class from the util package, so the layout element with id
   * dot_one must be that class or a subclass of it for bind to succeed.
   */
  @NonNull
  public final Dot dotOne;

  @NonNull
  public final RelativeLayout dotOneLy;

  @NonNull
  public final ImageView dotRgb;

  @NonNull
  public final ImageView imageView11;

  @NonNull
  public final ImageView imgRgbCwBrAdd;

  @NonNull
  public final ImageView imgRgbCwBrLess;

  @NonNull
  public final ImageView imgWhiteBrAdd;

  @NonNull
  public final ImageView imgWhiteBrLess;

  @NonNull
  public final ImageView imgWhiteCtAdd;

  @NonNull
  public final ImageView imgWhiteCtLess;

  @NonNull
  public final LinearLayout llBright;

  @NonNull
  public final LinearLayout llWhiteLight;

  @NonNull
  public final TextView nameGp;

  @NonNull
  public final SeekBar normalSbBrightness;

  @NonNull
  public final SeekBar normalTemperature;

  @NonNull
  public final LinearLayout normalTitleLdLy;

  @NonNull
  public final LinearLayout normalTitleSwLy;

  @NonNull
  public final LinearLayout oval;

  /**
   * The group and the two RadioButton fields after it are looked up separately by their own ids.
   * This class does not relate them, so a missing button fails bind even when the group is found.
   */
  @NonNull
  public final RadioGroup rgCallVoiceDesc;

  @NonNull
  public final RadioButton rgXx;

  @NonNull
  public final RadioButton rgYy;

  @NonNull
  public final LinearLayout rgbCwBrLayout;

  @NonNull
  public final SeekBar rgbCwBrSeekbar;

  @NonNull
  public final LinearLayout rgbCwScene;

  @NonNull
  public final SeekBar rgbSbBrightness;

  @NonNull
  public final LinearLayout rgbScene;

  @NonNull
  public final SeekBar rgbWhiteSeekbar;

  @NonNull
  public final RelativeLayout rlMode;

  @NonNull
  public final ConstraintLayout s2SwitchScene;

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
  public final ImageView sceneCurtain;

  @NonNull
  public final ImageView sceneRelay;

  @NonNull
  public final SeekBar speedSeekbar;

  @NonNull
  public final LinearLayout speedSeekbarAlg;

  @NonNull
  public final ImageView speedSeekbarAlgAdd;

  @NonNull
  public final ImageView speedSeekbarAlgLess;

  @NonNull
  public final TextView speedSeekbarAlgTv;

  @NonNull
  public final ConstraintLayout switchScene;

  @NonNull
  public final ImageView temperatureAdd;

  @NonNull
  public final ImageView temperatureLess;

  @NonNull
  public final TextView temperatureNum;

  @NonNull
  public final TextView textView10;

  @NonNull
  public final TextView textView12;

  @NonNull
  public final TextView textView9;

  @NonNull
  public final LinearLayout titleLd;

  @NonNull
  public final LinearLayout titleWhite;

  @NonNull
  public final TextView tvAllCk;

  @NonNull
  public final TextView tvCurRange;

  @NonNull
  public final TextView tvLight1;

  @NonNull
  public final TextView tvLight2;

  @NonNull
  public final TextView tvLight3;

  @NonNull
  public final TextView tvLight4;

  @NonNull
  public final TextView tvOff;

  @NonNull
  public final TextView tvRgbCwBr;

  @NonNull
  public final TextView tvRgbCwBrValue;

  @NonNull
  public final TextView tvSelectColor;

  @NonNull
  public final TextView tvWhiteBr;

  @NonNull
  public final TextView tvWhiteBrValue;

  @NonNull
  public final TextView tvWhiteCt;

  @NonNull
  public final TextView tvWhiteCtValue;

  @NonNull
  public final LinearLayout whiteBrAdjustLayout;

  @NonNull
  public final LinearLayout whiteBrLayout;

  @NonNull
  public final SeekBar whiteBrSeekbar;

  @NonNull
  public final LinearLayout whiteCtAdjustLayout;

  @NonNull
  public final LinearLayout whiteCtLayout;

  @NonNull
  public final SeekBar whiteCtSeekbar;

  /**
   * Stores each reference as given, with no checks of its own; non-null and type correctness are
   * ensured by the lookups in bind before this is called.
   */
  private SceneAdapterLayoutBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout algLy,
      @NonNull TextView algText, @NonNull ImageView btnDelete, @NonNull ImageView cbBright,
      @NonNull ImageView cbLight1, @NonNull ImageView cbLight2, @NonNull ImageView cbLight3,
      @NonNull ImageView cbLight4, @NonNull ImageView cbTotal, @NonNull ImageView cbWhiteLight,
      @NonNull ImageView ckAll, @NonNull ImageView ckLight1, @NonNull ImageView ckLight2,
      @NonNull ImageView ckLight3, @NonNull ImageView ckLight4,
      @NonNull LinearLayout constraintLayout8, @NonNull LinearLayout curtainAddLessLayout,
      @NonNull ImageView curtainRangeAdd, @NonNull ImageView curtainRangeLess,
      @NonNull SeekBar curtainSeekbar, @NonNull ImageView cwBrightnessAdd,
      @NonNull ImageView cwBrightnessLess, @NonNull TextView cwBrightnessNum,
      @NonNull ConstraintLayout cwScene, @NonNull Dot dotOne, @NonNull RelativeLayout dotOneLy,
      @NonNull ImageView dotRgb, @NonNull ImageView imageView11, @NonNull ImageView imgRgbCwBrAdd,
      @NonNull ImageView imgRgbCwBrLess, @NonNull ImageView imgWhiteBrAdd,
      @NonNull ImageView imgWhiteBrLess, @NonNull ImageView imgWhiteCtAdd,
      @NonNull ImageView imgWhiteCtLess, @NonNull LinearLayout llBright,
      @NonNull LinearLayout llWhiteLight, @NonNull TextView nameGp,
      @NonNull SeekBar normalSbBrightness, @NonNull SeekBar normalTemperature,
      @NonNull LinearLayout normalTitleLdLy, @NonNull LinearLayout normalTitleSwLy,
      @NonNull LinearLayout oval, @NonNull RadioGroup rgCallVoiceDesc, @NonNull RadioButton rgXx,
      @NonNull RadioButton rgYy, @NonNull LinearLayout rgbCwBrLayout,
      @NonNull SeekBar rgbCwBrSeekbar, @NonNull LinearLayout rgbCwScene,
      @NonNull SeekBar rgbSbBrightness, @NonNull LinearLayout rgbScene,
      @NonNull SeekBar rgbWhiteSeekbar, @NonNull RelativeLayout rlMode,
      @NonNull ConstraintLayout s2SwitchScene, @NonNull ImageView sbBrightnessAdd,
      @NonNull ImageView sbBrightnessLess, @NonNull TextView sbBrightnessNum,
      @NonNull ImageView sbWBrightAdd, @NonNull ImageView sbWBrightLess,
      @NonNull TextView sbWBrightNum, @NonNull ImageView sceneCurtain,
      @NonNull ImageView sceneRelay, @NonNull SeekBar speedSeekbar,
      @NonNull LinearLayout speedSeekbarAlg, @NonNull ImageView speedSeekbarAlgAdd,
      @NonNull ImageView speedSeekbarAlgLess, @NonNull TextView speedSeekbarAlgTv,
      @NonNull ConstraintLayout switchScene, @NonNull ImageView temperatureAdd,
      @NonNull ImageView temperatureLess, @NonNull TextView temperatureNum,
      @NonNull TextView textView10, @NonNull TextView textView12, @NonNull TextView textView9,
      @NonNull LinearLayout titleLd, @NonNull LinearLayout titleWhite, @NonNull TextView tvAllCk,
      @NonNull TextView tvCurRange, @NonNull TextView tvLight1, @NonNull TextView tvLight2,
      @NonNull TextView tvLight3, @NonNull TextView tvLight4, @NonNull TextView tvOff,
      @NonNull TextView tvRgbCwBr, @NonNull TextView tvRgbCwBrValue,
      @NonNull TextView tvSelectColor, @NonNull TextView tvWhiteBr,
      @NonNull TextView tvWhiteBrValue, @NonNull TextView tvWhiteCt,
      @NonNull TextView tvWhiteCtValue, @NonNull LinearLayout whiteBrAdjustLayout,
      @NonNull LinearLayout whiteBrLayout, @NonNull SeekBar whiteBrSeekbar,
      @NonNull LinearLayout whiteCtAdjustLayout, @NonNull LinearLayout whiteCtLayout,
      @NonNull SeekBar whiteCtSeekbar) {
    // Plain field assignments; their order has no effect because the fields are final and nothing
    // reads them during construction.
    this.rootView = rootView;
    this.algLy = algLy;
    this.algText = algText;
    this.btnDelete = btnDelete;
    this.cbBright = cbBright;
    this.cbLight1 = cbLight1;
    this.cbLight2 = cbLight2;
    this.cbLight3 = cbLight3;
    this.cbLight4 = cbLight4;
    this.cbTotal = cbTotal;
    this.cbWhiteLight = cbWhiteLight;
    this.ckAll = ckAll;
    this.ckLight1 = ckLight1;
    this.ckLight2 = ckLight2;
    this.ckLight3 = ckLight3;
    this.ckLight4 = ckLight4;
    this.constraintLayout8 = constraintLayout8;
    this.curtainAddLessLayout = curtainAddLessLayout;
    this.curtainRangeAdd = curtainRangeAdd;
    this.curtainRangeLess = curtainRangeLess;
    this.curtainSeekbar = curtainSeekbar;
    this.cwBrightnessAdd = cwBrightnessAdd;
    this.cwBrightnessLess = cwBrightnessLess;
    this.cwBrightnessNum = cwBrightnessNum;
    this.cwScene = cwScene;
    this.dotOne = dotOne;
    this.dotOneLy = dotOneLy;
    this.dotRgb = dotRgb;
    this.imageView11 = imageView11;
    this.imgRgbCwBrAdd = imgRgbCwBrAdd;
    this.imgRgbCwBrLess = imgRgbCwBrLess;
    this.imgWhiteBrAdd = imgWhiteBrAdd;
    this.imgWhiteBrLess = imgWhiteBrLess;
    this.imgWhiteCtAdd = imgWhiteCtAdd;
    this.imgWhiteCtLess = imgWhiteCtLess;
    this.llBright = llBright;
    this.llWhiteLight = llWhiteLight;
    this.nameGp = nameGp;
    this.normalSbBrightness = normalSbBrightness;
    this.normalTemperature = normalTemperature;
    this.normalTitleLdLy = normalTitleLdLy;
    this.normalTitleSwLy = normalTitleSwLy;
    this.oval = oval;
    this.rgCallVoiceDesc = rgCallVoiceDesc;
    this.rgXx = rgXx;
    this.rgYy = rgYy;
    this.rgbCwBrLayout = rgbCwBrLayout;
    this.rgbCwBrSeekbar = rgbCwBrSeekbar;
    this.rgbCwScene = rgbCwScene;
    this.rgbSbBrightness = rgbSbBrightness;
    this.rgbScene = rgbScene;
    this.rgbWhiteSeekbar = rgbWhiteSeekbar;
    this.rlMode = rlMode;
    this.s2SwitchScene = s2SwitchScene;
    this.sbBrightnessAdd = sbBrightnessAdd;
    this.sbBrightnessLess = sbBrightnessLess;
    this.sbBrightnessNum = sbBrightnessNum;
    this.sbWBrightAdd = sbWBrightAdd;
    this.sbWBrightLess = sbWBrightLess;
    this.sbWBrightNum = sbWBrightNum;
    this.sceneCurtain = sceneCurtain;
    this.sceneRelay = sceneRelay;
    this.speedSeekbar = speedSeekbar;
    this.speedSeekbarAlg = speedSeekbarAlg;
    this.speedSeekbarAlgAdd = speedSeekbarAlgAdd;
    this.speedSeekbarAlgLess = speedSeekbarAlgLess;
    this.speedSeekbarAlgTv = speedSeekbarAlgTv;
    this.switchScene = switchScene;
    this.temperatureAdd = temperatureAdd;
    this.temperatureLess = temperatureLess;
    this.temperatureNum = temperatureNum;
    this.textView10 = textView10;
    this.textView12 = textView12;
    this.textView9 = textView9;
    this.titleLd = titleLd;
    this.titleWhite = titleWhite;
    this.tvAllCk = tvAllCk;
    this.tvCurRange = tvCurRange;
    this.tvLight1 = tvLight1;
    this.tvLight2 = tvLight2;
    this.tvLight3 = tvLight3;
    this.tvLight4 = tvLight4;
    this.tvOff = tvOff;
    this.tvRgbCwBr = tvRgbCwBr;
    this.tvRgbCwBrValue = tvRgbCwBrValue;
    this.tvSelectColor = tvSelectColor;
    this.tvWhiteBr = tvWhiteBr;
    this.tvWhiteBrValue = tvWhiteBrValue;
    this.tvWhiteCt = tvWhiteCt;
    this.tvWhiteCtValue = tvWhiteCtValue;
    this.whiteBrAdjustLayout = whiteBrAdjustLayout;
    this.whiteBrLayout = whiteBrLayout;
    this.whiteBrSeekbar = whiteBrSeekbar;
    this.whiteCtAdjustLayout = whiteCtAdjustLayout;
    this.whiteCtLayout = whiteCtLayout;
    this.whiteCtSeekbar = whiteCtSeekbar;
  }

  /**
   * Covariant override of ViewBinding.getRoot: the interface returns View, and returning
   * LinearLayout here lets callers use the root's layout methods without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same view that was passed to bind, so it can be attached to a parent, returned
    // from an adapter's view holder or compared by identity.
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root gets no layout params from a parent at
   * this step; use the three-argument form when the eventual parent is known.
   */
  @NonNull
  public static SceneAdapterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with parent null and attachToParent false; the false keeps the addView branch in
    // the other overload from running on a null parent.
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since the method calls parent.addView on
   * it directly.
   */
  @NonNull
  public static SceneAdapterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false as the attach flag so the inflater returns the layout's own root, not
    // the parent. With a non-null parent, the inflater still builds layout params for the root
    // from that parent, which matters when the root is later added to it, as in a list adapter.
    View root = inflater.inflate(R.layout.scene_adapter_layout, parent, false);
    // Attaching happens here, by hand, after inflation. The returned root stays the layout's own
    // view either way, and bind receives that view, not the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching, so if a required id is missing the view has already been
    // added to the parent when the exception is thrown.
    return bind(root);
  }

  /**
   * Builds the holder from an existing tree without inflating anything. It works the same for a
   * view from inflate or one supplied by a caller, such as a recycled item view.
   */
  @NonNull
  public static SceneAdapterLayoutBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Labeled block: a break jumps past the block to the failure code below, and the return at the
    // end of the block is reached only when every lookup has found its view. Without the label,
    // each check would need its own throw.
    missingId: {
      // id is set before each lookup so that after a break it still holds the id that failed; the
      // failure message below reads only this variable.
      id = R.id.alg_ly;
      // findChildViewById searches beneath rootView for the id, and its generic return type is
      // cast to the declared local type at this assignment. A view with the right id but the wrong
      // class therefore throws ClassCastException here, not the missing-view exception.
      LinearLayout algLy = ViewBindings.findChildViewById(rootView, id);
      if (algLy == null) {
        break missingId;
      }

      id = R.id.alg_text;
      TextView algText = ViewBindings.findChildViewById(rootView, id);
      if (algText == null) {
        break missingId;
      }

      // Lookups run in this fixed order, and only the first failure is reported. If both
      // btn_delete and cb_total were absent, the message would name btn_delete, and cb_total would
      // not be checked at all.
      id = R.id.btn_delete;
      ImageView btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.cb_bright;
      ImageView cbBright = ViewBindings.findChildViewById(rootView, id);
      if (cbBright == null) {
        break missingId;
      }

      id = R.id.cb_light_1;
      ImageView cbLight1 = ViewBindings.findChildViewById(rootView, id);
      if (cbLight1 == null) {
        break missingId;
      }

      id = R.id.cb_light_2;
      ImageView cbLight2 = ViewBindings.findChildViewById(rootView, id);
      if (cbLight2 == null) {
        break missingId;
      }

      id = R.id.cb_light_3;
      ImageView cbLight3 = ViewBindings.findChildViewById(rootView, id);
      if (cbLight3 == null) {
        break missingId;
      }

      id = R.id.cb_light_4;
      ImageView cbLight4 = ViewBindings.findChildViewById(rootView, id);
      if (cbLight4 == null) {
        break missingId;
      }

      id = R.id.cb_total;
      ImageView cbTotal = ViewBindings.findChildViewById(rootView, id);
      if (cbTotal == null) {
        break missingId;
      }

      id = R.id.cb_white_light;
      ImageView cbWhiteLight = ViewBindings.findChildViewById(rootView, id);
      if (cbWhiteLight == null) {
        break missingId;
      }

      id = R.id.ck_all;
      ImageView ckAll = ViewBindings.findChildViewById(rootView, id);
      if (ckAll == null) {
        break missingId;
      }

      id = R.id.ck_light_1;
      ImageView ckLight1 = ViewBindings.findChildViewById(rootView, id);
      if (ckLight1 == null) {
        break missingId;
      }

      id = R.id.ck_light_2;
      ImageView ckLight2 = ViewBindings.findChildViewById(rootView, id);
      if (ckLight2 == null) {
        break missingId;
      }

      id = R.id.ck_light_3;
      ImageView ckLight3 = ViewBindings.findChildViewById(rootView, id);
      if (ckLight3 == null) {
        break missingId;
      }

      id = R.id.ck_light_4;
      ImageView ckLight4 = ViewBindings.findChildViewById(rootView, id);
      if (ckLight4 == null) {
        break missingId;
      }

      // Declared as LinearLayout, matching the field; if the layout put this id on another class,
      // the cast at this assignment would fail regardless of the name.
      id = R.id.constraintLayout8;
      LinearLayout constraintLayout8 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout8 == null) {
        break missingId;
      }

      id = R.id.curtain_add_less_layout;
      LinearLayout curtainAddLessLayout = ViewBindings.findChildViewById(rootView, id);
      if (curtainAddLessLayout == null) {
        break missingId;
      }

      id = R.id.curtain_range_add;
      ImageView curtainRangeAdd = ViewBindings.findChildViewById(rootView, id);
      if (curtainRangeAdd == null) {
        break missingId;
      }

      id = R.id.curtain_range_less;
      ImageView curtainRangeLess = ViewBindings.findChildViewById(rootView, id);
      if (curtainRangeLess == null) {
        break missingId;
      }

      id = R.id.curtain_seekbar;
      SeekBar curtainSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (curtainSeekbar == null) {
        break missingId;
      }

      id = R.id.cw_brightness_add;
      ImageView cwBrightnessAdd = ViewBindings.findChildViewById(rootView, id);
      if (cwBrightnessAdd == null) {
        break missingId;
      }

      id = R.id.cw_brightness_less;
      ImageView cwBrightnessLess = ViewBindings.findChildViewById(rootView, id);
      if (cwBrightnessLess == null) {
        break missingId;
      }

      id = R.id.cw_brightness_num;
      TextView cwBrightnessNum = ViewBindings.findChildViewById(rootView, id);
      if (cwBrightnessNum == null) {
        break missingId;
      }

      id = R.id.cw_scene;
      // One of the ConstraintLayout lookups; the androidx constraintlayout class must be the one
      // used in the layout, or this assignment throws ClassCastException.
      ConstraintLayout cwScene = ViewBindings.findChildViewById(rootView, id);
      if (cwScene == null) {
        break missingId;
      }

      id = R.id.dot_one;
      // Resolves to the app's own view class; findChildViewById only requires a View subtype, so
      // the cast at this assignment is what checks it.
      Dot dotOne = ViewBindings.findChildViewById(rootView, id);
      if (dotOne == null) {
        break missingId;
      }

      id = R.id.dot_one_ly;
      RelativeLayout dotOneLy = ViewBindings.findChildViewById(rootView, id);
      if (dotOneLy == null) {
        break missingId;
      }

      id = R.id.dot_rgb;
      ImageView dotRgb = ViewBindings.findChildViewById(rootView, id);
      if (dotRgb == null) {
        break missingId;
      }

      id = R.id.imageView11;
      ImageView imageView11 = ViewBindings.findChildViewById(rootView, id);
      if (imageView11 == null) {
        break missingId;
      }

      id = R.id.img_rgb_cw_br_add;
      ImageView imgRgbCwBrAdd = ViewBindings.findChildViewById(rootView, id);
      if (imgRgbCwBrAdd == null) {
        break missingId;
      }

      id = R.id.img_rgb_cw_br_less;
      ImageView imgRgbCwBrLess = ViewBindings.findChildViewById(rootView, id);
      if (imgRgbCwBrLess == null) {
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

      id = R.id.ll_bright;
      LinearLayout llBright = ViewBindings.findChildViewById(rootView, id);
      if (llBright == null) {
        break missingId;
      }

      id = R.id.ll_white_light;
      LinearLayout llWhiteLight = ViewBindings.findChildViewById(rootView, id);
      if (llWhiteLight == null) {
        break missingId;
      }

      id = R.id.name_gp;
      TextView nameGp = ViewBindings.findChildViewById(rootView, id);
      if (nameGp == null) {
        break missingId;
      }

      id = R.id.normal_sbBrightness;
      SeekBar normalSbBrightness = ViewBindings.findChildViewById(rootView, id);
      if (normalSbBrightness == null) {
        break missingId;
      }

      id = R.id.normal_temperature;
      SeekBar normalTemperature = ViewBindings.findChildViewById(rootView, id);
      if (normalTemperature == null) {
        break missingId;
      }

      id = R.id.normal_title_ld_ly;
      LinearLayout normalTitleLdLy = ViewBindings.findChildViewById(rootView, id);
      if (normalTitleLdLy == null) {
        break missingId;
      }

      id = R.id.normal_title_sw_ly;
      LinearLayout normalTitleSwLy = ViewBindings.findChildViewById(rootView, id);
      if (normalTitleSwLy == null) {
        break missingId;
      }

      id = R.id.oval;
      LinearLayout oval = ViewBindings.findChildViewById(rootView, id);
      if (oval == null) {
        break missingId;
      }

      id = R.id.rg_call_voice_desc;
      // The group is found before its buttons, but the buttons are looked up again from rootView,
      // not from the group, so they need not be direct children of it.
      RadioGroup rgCallVoiceDesc = ViewBindings.findChildViewById(rootView, id);
      if (rgCallVoiceDesc == null) {
        break missingId;
      }

      id = R.id.rg_xx;
      // Two RadioButtons are fetched individually; whether they sit inside the group above is set
      // by the layout, not by this code.
      RadioButton rgXx = ViewBindings.findChildViewById(rootView, id);
      if (rgXx == null) {
        break missingId;
      }

      id = R.id.rg_yy;
      RadioButton rgYy = ViewBindings.findChildViewById(rootView, id);
      if (rgYy == null) {
        break missingId;
      }

      id = R.id.rgb_cw_br_layout;
      LinearLayout rgbCwBrLayout = ViewBindings.findChildViewById(rootView, id);
      if (rgbCwBrLayout == null) {
        break missingId;
      }

      id = R.id.rgb_cw_br_seekbar;
      SeekBar rgbCwBrSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (rgbCwBrSeekbar == null) {
        break missingId;
      }

      id = R.id.rgb_cw_scene;
      LinearLayout rgbCwScene = ViewBindings.findChildViewById(rootView, id);
      if (rgbCwScene == null) {
        break missingId;
      }

      id = R.id.rgb_sb_brightness;
      SeekBar rgbSbBrightness = ViewBindings.findChildViewById(rootView, id);
      if (rgbSbBrightness == null) {
        break missingId;
      }

      id = R.id.rgb_scene;
      LinearLayout rgbScene = ViewBindings.findChildViewById(rootView, id);
      if (rgbScene == null) {
        break missingId;
      }

      id = R.id.rgb_white_seekbar;
      SeekBar rgbWhiteSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (rgbWhiteSeekbar == null) {
        break missingId;
      }

      id = R.id.rl_mode;
      RelativeLayout rlMode = ViewBindings.findChildViewById(rootView, id);
      if (rlMode == null) {
        break missingId;
      }

      id = R.id.s2_switch_scene;
      ConstraintLayout s2SwitchScene = ViewBindings.findChildViewById(rootView, id);
      if (s2SwitchScene == null) {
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

      id = R.id.scene_curtain;
      ImageView sceneCurtain = ViewBindings.findChildViewById(rootView, id);
      if (sceneCurtain == null) {
        break missingId;
      }

      id = R.id.scene_relay;
      ImageView sceneRelay = ViewBindings.findChildViewById(rootView, id);
      if (sceneRelay == null) {
        break missingId;
      }

      // Several SeekBars are looked up in this method; each is kept by its own id, so their ranges
      // and listeners are configured outside this class.
      id = R.id.speed_seekbar;
      SeekBar speedSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (speedSeekbar == null) {
        break missingId;
      }

      id = R.id.speed_seekbar_alg;
      LinearLayout speedSeekbarAlg = ViewBindings.findChildViewById(rootView, id);
      if (speedSeekbarAlg == null) {
        break missingId;
      }

      id = R.id.speed_seekbar_alg_add;
      ImageView speedSeekbarAlgAdd = ViewBindings.findChildViewById(rootView, id);
      if (speedSeekbarAlgAdd == null) {
        break missingId;
      }

      id = R.id.speed_seekbar_alg_less;
      ImageView speedSeekbarAlgLess = ViewBindings.findChildViewById(rootView, id);
      if (speedSeekbarAlgLess == null) {
        break missingId;
      }

      id = R.id.speed_seekbar_alg_tv;
      TextView speedSeekbarAlgTv = ViewBindings.findChildViewById(rootView, id);
      if (speedSeekbarAlgTv == null) {
        break missingId;
      }

      id = R.id.switch_scene;
      ConstraintLayout switchScene = ViewBindings.findChildViewById(rootView, id);
      if (switchScene == null) {
        break missingId;
      }

      id = R.id.temperature_add;
      ImageView temperatureAdd = ViewBindings.findChildViewById(rootView, id);
      if (temperatureAdd == null) {
        break missingId;
      }

      id = R.id.temperature_less;
      ImageView temperatureLess = ViewBindings.findChildViewById(rootView, id);
      if (temperatureLess == null) {
        break missingId;
      }

      id = R.id.temperature_num;
      TextView temperatureNum = ViewBindings.findChildViewById(rootView, id);
      if (temperatureNum == null) {
        break missingId;
      }

      // The textView and imageView ids are bound like the others; their numbers come from the
      // layout ids and carry no meaning in this class.
      id = R.id.textView10;
      TextView textView10 = ViewBindings.findChildViewById(rootView, id);
      if (textView10 == null) {
        break missingId;
      }

      id = R.id.textView12;
      TextView textView12 = ViewBindings.findChildViewById(rootView, id);
      if (textView12 == null) {
        break missingId;
      }

      id = R.id.textView9;
      TextView textView9 = ViewBindings.findChildViewById(rootView, id);
      if (textView9 == null) {
        break missingId;
      }

      id = R.id.title_ld;
      LinearLayout titleLd = ViewBindings.findChildViewById(rootView, id);
      if (titleLd == null) {
        break missingId;
      }

      id = R.id.title_white;
      LinearLayout titleWhite = ViewBindings.findChildViewById(rootView, id);
      if (titleWhite == null) {
        break missingId;
      }

      id = R.id.tv_all_ck;
      TextView tvAllCk = ViewBindings.findChildViewById(rootView, id);
      if (tvAllCk == null) {
        break missingId;
      }

      id = R.id.tv_cur_range;
      TextView tvCurRange = ViewBindings.findChildViewById(rootView, id);
      if (tvCurRange == null) {
        break missingId;
      }

      id = R.id.tv_light_1;
      TextView tvLight1 = ViewBindings.findChildViewById(rootView, id);
      if (tvLight1 == null) {
        break missingId;
      }

      id = R.id.tv_light_2;
      TextView tvLight2 = ViewBindings.findChildViewById(rootView, id);
      if (tvLight2 == null) {
        break missingId;
      }

      id = R.id.tv_light_3;
      TextView tvLight3 = ViewBindings.findChildViewById(rootView, id);
      if (tvLight3 == null) {
        break missingId;
      }

      id = R.id.tv_light_4;
      TextView tvLight4 = ViewBindings.findChildViewById(rootView, id);
      if (tvLight4 == null) {
        break missingId;
      }

      id = R.id.tv_off;
      TextView tvOff = ViewBindings.findChildViewById(rootView, id);
      if (tvOff == null) {
        break missingId;
      }

      id = R.id.tv_rgb_cw_br;
      TextView tvRgbCwBr = ViewBindings.findChildViewById(rootView, id);
      if (tvRgbCwBr == null) {
        break missingId;
      }

      id = R.id.tv_rgb_cw_br_value;
      TextView tvRgbCwBrValue = ViewBindings.findChildViewById(rootView, id);
      if (tvRgbCwBrValue == null) {
        break missingId;
      }

      id = R.id.tv_select_color;
      TextView tvSelectColor = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectColor == null) {
        break missingId;
      }

      id = R.id.tv_white_br;
      TextView tvWhiteBr = ViewBindings.findChildViewById(rootView, id);
      if (tvWhiteBr == null) {
        break missingId;
      }

      id = R.id.tv_white_br_value;
      TextView tvWhiteBrValue = ViewBindings.findChildViewById(rootView, id);
      if (tvWhiteBrValue == null) {
        break missingId;
      }

      id = R.id.tv_white_ct;
      TextView tvWhiteCt = ViewBindings.findChildViewById(rootView, id);
      if (tvWhiteCt == null) {
        break missingId;
      }

      id = R.id.tv_white_ct_value;
      TextView tvWhiteCtValue = ViewBindings.findChildViewById(rootView, id);
      if (tvWhiteCtValue == null) {
        break missingId;
      }

      id = R.id.white_br_adjust_layout;
      LinearLayout whiteBrAdjustLayout = ViewBindings.findChildViewById(rootView, id);
      if (whiteBrAdjustLayout == null) {
        break missingId;
      }

      id = R.id.white_br_layout;
      LinearLayout whiteBrLayout = ViewBindings.findChildViewById(rootView, id);
      if (whiteBrLayout == null) {
        break missingId;
      }

      id = R.id.white_br_seekbar;
      SeekBar whiteBrSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (whiteBrSeekbar == null) {
        break missingId;
      }

      id = R.id.white_ct_adjust_layout;
      LinearLayout whiteCtAdjustLayout = ViewBindings.findChildViewById(rootView, id);
      if (whiteCtAdjustLayout == null) {
        break missingId;
      }

      id = R.id.white_ct_layout;
      LinearLayout whiteCtLayout = ViewBindings.findChildViewById(rootView, id);
      if (whiteCtLayout == null) {
        break missingId;
      }

      // Last lookup in the chain; if it succeeds, every local above is non-null and control falls
      // through to the return.
      id = R.id.white_ct_seekbar;
      SeekBar whiteCtSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (whiteCtSeekbar == null) {
        break missingId;
      }

      // Constructs the holder with all the found views. The cast of rootView to LinearLayout
      // happens only here, so a tree whose root is another class fails with ClassCastException
      // after all child lookups have passed, not with the missing-view message.
      return new SceneAdapterLayoutBinding((LinearLayout) rootView, algLy, algText, btnDelete,
          cbBright, cbLight1, cbLight2, cbLight3, cbLight4, cbTotal, cbWhiteLight, ckAll, ckLight1,
          ckLight2, ckLight3, ckLight4, constraintLayout8, curtainAddLessLayout, curtainRangeAdd,
          curtainRangeLess, curtainSeekbar, cwBrightnessAdd, cwBrightnessLess, cwBrightnessNum,
          cwScene, dotOne, dotOneLy, dotRgb, imageView11, imgRgbCwBrAdd, imgRgbCwBrLess,
          imgWhiteBrAdd, imgWhiteBrLess, imgWhiteCtAdd, imgWhiteCtLess, llBright, llWhiteLight,
          nameGp, normalSbBrightness, normalTemperature, normalTitleLdLy, normalTitleSwLy, oval,
          rgCallVoiceDesc, rgXx, rgYy, rgbCwBrLayout, rgbCwBrSeekbar, rgbCwScene, rgbSbBrightness,
          rgbScene, rgbWhiteSeekbar, rlMode, s2SwitchScene, sbBrightnessAdd, sbBrightnessLess,
          sbBrightnessNum, sbWBrightAdd, sbWBrightLess, sbWBrightNum, sceneCurtain, sceneRelay,
          speedSeekbar, speedSeekbarAlg, speedSeekbarAlgAdd, speedSeekbarAlgLess, speedSeekbarAlgTv,
          switchScene, temperatureAdd, temperatureLess, temperatureNum, textView10, textView12,
          textView9, titleLd, titleWhite, tvAllCk, tvCurRange, tvLight1, tvLight2, tvLight3,
          tvLight4, tvOff, tvRgbCwBr, tvRgbCwBrValue, tvSelectColor, tvWhiteBr, tvWhiteBrValue,
          tvWhiteCt, tvWhiteCtValue, whiteBrAdjustLayout, whiteBrLayout, whiteBrSeekbar,
          whiteCtAdjustLayout, whiteCtLayout, whiteCtSeekbar);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full name, for
    // example a missing alg_text gives a name of the form package:id/alg_text, which is clearer in
    // logs than the integer. It throws Resources.NotFoundException if the id has no name, which
    // for R.id values from this app's own R class should not occur.
    String missingId = rootView.getResources().getResourceName(id);
    // Missing views are reported as NullPointerException; callers that want to handle this case
    // must catch that type, since no checked exception is declared.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
