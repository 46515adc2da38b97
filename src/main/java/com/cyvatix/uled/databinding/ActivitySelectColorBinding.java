/*
 * Holds typed references to the root ConstraintLayout of activity_select_color and 13 of its child
 * views, including a ColorPickerView from the top.defaults.colorpicker library, a RecyclerView and
 * a SeekBar. inflate builds the tree and passes it to bind. bind looks up each child by id in a
 * fixed order and builds the instance only when all are found; otherwise it throws an error naming
 * the first missing id. The root has no public field and can be reached only through getRoot.
 */
package com.cyvatix.uled.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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

import top.defaults.colorpicker.ColorPickerView;

public final class ActivitySelectColorBinding implements ViewBinding {
  /**
   * Holds the view passed to bind, after it has been cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout brightness;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final TextView colorB;

  @NonNull
  public final TextView colorG;

  /**
   * This type comes from top.defaults.colorpicker. The layout must declare a view of this class
   * under color_picker, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ColorPickerView colorPicker;

  @NonNull
  public final TextView colorR;

  /**
   * Only the view reference is stored here. A RecyclerView shows no items until the code holding
   * the binding sets a layout manager and an adapter on it.
   */
  @NonNull
  public final RecyclerView diyColorRecyclerListView;

  @NonNull
  public final LinearLayout llB;

  @NonNull
  public final LinearLayout llG;

  @NonNull
  public final LinearLayout llR;

  @NonNull
  public final SeekBar rgbWhiteSeekbar;

  @NonNull
  public final LinearLayout tip;

  @NonNull
  public final TextView tvBrightnessW;

  /**
   * The constructor is private, so every instance comes from bind with all 13 children already
   * null-checked.
   */
  private ActivitySelectColorBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout brightness, @NonNull Button btnSave, @NonNull TextView colorB,
      @NonNull TextView colorG, @NonNull ColorPickerView colorPicker, @NonNull TextView colorR,
      @NonNull RecyclerView diyColorRecyclerListView, @NonNull LinearLayout llB,
      @NonNull LinearLayout llG, @NonNull LinearLayout llR, @NonNull SeekBar rgbWhiteSeekbar,
      @NonNull LinearLayout tip, @NonNull TextView tvBrightnessW) {
    this.rootView = rootView;
    this.brightness = brightness;
    this.btnSave = btnSave;
    this.colorB = colorB;
    this.colorG = colorG;
    this.colorPicker = colorPicker;
    this.colorR = colorR;
    this.diyColorRecyclerListView = diyColorRecyclerListView;
    this.llB = llB;
    this.llG = llG;
    this.llR = llR;
    this.rgbWhiteSeekbar = rgbWhiteSeekbar;
    this.tip = tip;
    this.tvBrightnessW = tvBrightnessW;
  }

  /**
   * Returns the ConstraintLayout type, so callers can use constraint-specific methods without a
   * cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectColorBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false gives a detached tree, ready to be passed to setContentView or
    // added by hand.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, even when attachToParent is true, so the returned root is this
    // layout's root view rather than parent.
    View root = inflater.inflate(R.layout.activity_select_color, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectColorBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A null lookup breaks out of this block with id set to the failing resource, which skips
    // construction.
    missingId: {
      // No child is read from the root here. The root's type is checked only by the cast at
      // construction.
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
      // A view found under this id that is not a ColorPickerView throws ClassCastException on
      // assignment instead of reaching the null check.
      ColorPickerView colorPicker = ViewBindings.findChildViewById(rootView, id);
      if (colorPicker == null) {
        break missingId;
      }

      id = R.id.color_r;
      TextView colorR = ViewBindings.findChildViewById(rootView, id);
      if (colorR == null) {
        break missingId;
      }

      id = R.id.diy_color_recycler_list_view;
      RecyclerView diyColorRecyclerListView = ViewBindings.findChildViewById(rootView, id);
      if (diyColorRecyclerListView == null) {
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

      // This id is spelled in camel case in the layout, unlike most ids here, and the lookup must
      // match that spelling exactly.
      id = R.id.rgbWhiteSeekbar;
      SeekBar rgbWhiteSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (rgbWhiteSeekbar == null) {
        break missingId;
      }

      id = R.id.tip;
      LinearLayout tip = ViewBindings.findChildViewById(rootView, id);
      if (tip == null) {
        break missingId;
      }

      id = R.id.tv_brightness_w;
      TextView tvBrightnessW = ViewBindings.findChildViewById(rootView, id);
      if (tvBrightnessW == null) {
        break missingId;
      }

      // The ConstraintLayout cast comes after all lookups. A root of the wrong type therefore
      // shows up as ClassCastException only once every child has been found.
      return new ActivitySelectColorBinding((ConstraintLayout) rootView, brightness, btnSave,
          colorB, colorG, colorPicker, colorR, diyColorRecyclerListView, llB, llG, llR,
          rgbWhiteSeekbar, tip, tvBrightnessW);
    }
    // Builds the message from the entry name of whichever id the block stopped on. If tip is
    // absent but every earlier view is present, the name ends in id/tip.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
