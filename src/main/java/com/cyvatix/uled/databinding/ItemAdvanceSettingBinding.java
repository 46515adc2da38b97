/*
 * Ties the eight child views of the item_advance_setting layout to typed fields. inflate builds
 * the layout detached, adds it to a parent only when asked, and then calls bind. bind looks up
 * each view by id and calls the constructor only after every view is found. If a view is missing,
 * bind throws and returns no binding. The layout's root must be a LinearLayout.
 */
package com.cyvatix.uled.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvatix.uled.R;
import com.google.android.material.slider.Slider;

/**
 * Binding for one R.layout.item_advance_setting view (a slider row of pir/AdvanceSettingAdapter),
 * written by hand like the generated ones beside it.
 */
public final class ItemAdvanceSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgAdvanceSetting;

  @NonNull
  public final Slider sliderAdvanceSetting;

  @NonNull
  public final TextView textAdvanceSettingTitle;

  @NonNull
  public final TextView textAdvanceSettingValue;

  @NonNull
  public final TextView textNoBodyTriggerDelayTimeMinus;

  @NonNull
  public final TextView textNoBodyTriggerDelayTimePlus;

  @NonNull
  public final TextView textSliderMaxValue;

  @NonNull
  public final TextView textSliderMinValue;

  private ItemAdvanceSettingBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgAdvanceSetting, @NonNull Slider sliderAdvanceSetting,
      @NonNull TextView textAdvanceSettingTitle, @NonNull TextView textAdvanceSettingValue,
      @NonNull TextView textNoBodyTriggerDelayTimeMinus,
      @NonNull TextView textNoBodyTriggerDelayTimePlus, @NonNull TextView textSliderMaxValue,
      @NonNull TextView textSliderMinValue) {
    this.rootView = rootView;
    this.imgAdvanceSetting = imgAdvanceSetting;
    this.sliderAdvanceSetting = sliderAdvanceSetting;
    this.textAdvanceSettingTitle = textAdvanceSettingTitle;
    this.textAdvanceSettingValue = textAdvanceSettingValue;
    this.textNoBodyTriggerDelayTimeMinus = textNoBodyTriggerDelayTimeMinus;
    this.textNoBodyTriggerDelayTimePlus = textNoBodyTriggerDelayTimePlus;
    this.textSliderMaxValue = textSliderMaxValue;
    this.textSliderMinValue = textSliderMinValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdvanceSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params are not resolved against a container, and the
    // caller attaches the view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdvanceSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached and added by hand so that root stays the layout's own root.
    // Inflating with attach set to true would return the parent instead.
    View root = inflater.inflate(R.layout.item_advance_setting, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null, or this line throws.
      parent.addView(root);
    }
    return bind(root);
  }

  /** All eight views are required; the first one missing is named in the thrown exception. */
  @NonNull
  public static ItemAdvanceSettingBinding bind(@NonNull View rootView) {
    // id always holds the id being looked up, so after a break it names the view that was not
    // found.
    int id;
    // Any break leaves this labelled block, skips the constructor and reaches the throw below.
    missingId: {
      id = R.id.img_advance_setting;
      ImageView imgAdvanceSetting = ViewBindings.findChildViewById(rootView, id);
      if (imgAdvanceSetting == null) {
        break missingId;
      }

      id = R.id.slider_advance_setting;
      Slider sliderAdvanceSetting = ViewBindings.findChildViewById(rootView, id);
      if (sliderAdvanceSetting == null) {
        break missingId;
      }

      id = R.id.text_advance_setting_title;
      TextView textAdvanceSettingTitle = ViewBindings.findChildViewById(rootView, id);
      if (textAdvanceSettingTitle == null) {
        break missingId;
      }

      id = R.id.text_advance_setting_value;
      TextView textAdvanceSettingValue = ViewBindings.findChildViewById(rootView, id);
      if (textAdvanceSettingValue == null) {
        break missingId;
      }

      id = R.id.text_no_body_trigger_delay_time_minus;
      TextView textNoBodyTriggerDelayTimeMinus = ViewBindings.findChildViewById(rootView, id);
      if (textNoBodyTriggerDelayTimeMinus == null) {
        break missingId;
      }

      id = R.id.text_no_body_trigger_delay_time_plus;
      TextView textNoBodyTriggerDelayTimePlus = ViewBindings.findChildViewById(rootView, id);
      if (textNoBodyTriggerDelayTimePlus == null) {
        break missingId;
      }

      id = R.id.text_slider_max_value;
      TextView textSliderMaxValue = ViewBindings.findChildViewById(rootView, id);
      if (textSliderMaxValue == null) {
        break missingId;
      }

      id = R.id.text_slider_min_value;
      TextView textSliderMinValue = ViewBindings.findChildViewById(rootView, id);
      if (textSliderMinValue == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the layout's root is any view type other than
      // LinearLayout.
      return new ItemAdvanceSettingBinding((LinearLayout) rootView, imgAdvanceSetting,
          sliderAdvanceSetting, textAdvanceSettingTitle, textAdvanceSettingValue,
          textNoBodyTriggerDelayTimeMinus, textNoBodyTriggerDelayTimePlus, textSliderMaxValue,
          textSliderMinValue);
    }
    // getResourceName gives the full resource name. For example, if the slider is absent, the
    // message ends in id/slider_advance_setting, and the four text views looked up after it are
    // never checked.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is thrown instead of returning null, so a caller never holds a partly bound
    // row.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
