/*
 * Binds the views of the human_sensor_settings layout to typed final fields, so callers reach each
 * child without their own ID lookups or casts. Callers either inflate the layout through one of
 * the two inflate methods or pass an already inflated root to bind. Both paths end in bind, which
 * looks up every child by resource ID, wraps the toolbar child in its own ToolbarBinding and
 * passes everything to the private constructor. If any lookup comes back null, bind throws instead
 * of returning, so an instance exists only when every field was found.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvatix.uled.R;
import com.google.android.material.slider.Slider;

/**
 * Instances come only from bind, because the constructor is private. Each field is assigned once,
 * so a binding keeps pointing at the same view objects for its whole life.
 */
public final class HumanSensorSettingsBinding implements ViewBinding {
  /**
   * The layout's outermost view, stored as a LinearLayout because bind casts it to that type. A
   * root of any other type makes that cast throw ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Guideline is a ConstraintLayout helper that other children constrain against. Keeping these
   * lets code move the guides at runtime.
   */
  @NonNull
  public final Guideline glOther1;

  @NonNull
  public final Guideline glOther2;

  @NonNull
  public final Guideline glOther3;

  @NonNull
  public final Guideline glOther4;

  /**
   * These guides are found and stored like every other child, so bind fails if the layout lacks
   * either one.
   */
  @NonNull
  public final Guideline guidelineLeftCenter;

  @NonNull
  public final Guideline guidelineRightCenter;

  /**
   * Each ImageView field is filled by a lookup that must succeed, so none of them is ever null
   * once the binding exists.
   */
  @NonNull
  public final ImageView imgAdvanceSettings;

  @NonNull
  public final ImageView imgAutoLearn;

  @NonNull
  public final ImageView imgBackground;

  @NonNull
  public final ImageView imgDelayTime;

  @NonNull
  public final ImageView imgLocal;

  @NonNull
  public final ImageView imgNobody;

  @NonNull
  public final ImageView imgNormalSettings;

  @NonNull
  public final ImageView imgReset;

  @NonNull
  public final ImageView imgSensorRadius;

  @NonNull
  public final ImageView imgSensorStatus;

  @NonNull
  public final ImageView imgSensorStatusRight;

  /**
   * Unlike the other fields, this is a nested binding rather than a view. Its children are reached
   * through ToolbarBinding's own fields, and the toolbar view itself is reached through that
   * binding.
   */
  @NonNull
  public final ToolbarBinding rvToolbar;

  /**
   * Sliders from the Material Components library are typed as Slider, so callers can use its value
   * and listener methods without casting.
   */
  @NonNull
  public final Slider sliderDelayTime;

  @NonNull
  public final Slider sliderSensorRadius;

  /**
   * TextView fields are looked up the same way as the images; the lookup order in bind fixes which
   * one is reported when several are missing.
   */
  @NonNull
  public final TextView textAdvanceSettings;

  @NonNull
  public final TextView textAutoLearn;

  @NonNull
  public final TextView textDelayTime;

  @NonNull
  public final TextView textDelayTimeMinus;

  @NonNull
  public final TextView textDelayTimePlus;

  @NonNull
  public final TextView textDelayTimeValue;

  @NonNull
  public final TextView textLocal;

  @NonNull
  public final TextView textNobody;

  @NonNull
  public final TextView textNormalSettings;

  @NonNull
  public final TextView textReset;

  @NonNull
  public final TextView textSensorLuxValueRight;

  @NonNull
  public final TextView textSensorRadius;

  @NonNull
  public final TextView textSensorRadiusValue;

  @NonNull
  public final TextView textSensorStatus;

  @NonNull
  public final TextView textSensorStatusRight;

  @NonNull
  public final TextView textSensorStatusValue;

  /**
   * The containers are typed as ConstraintLayout, so callers can use ConstraintLayout methods on
   * them directly.
   */
  @NonNull
  public final ConstraintLayout viewAdvanceSettings;

  @NonNull
  public final ConstraintLayout viewAutoLearn;

  @NonNull
  public final ConstraintLayout viewDelayTime;

  @NonNull
  public final ConstraintLayout viewNormalSettings;

  @NonNull
  public final ConstraintLayout viewOtherSettings;

  @NonNull
  public final ConstraintLayout viewSensorRadius;

  private HumanSensorSettingsBinding(@NonNull LinearLayout rootView, @NonNull Guideline glOther1,
      @NonNull Guideline glOther2, @NonNull Guideline glOther3, @NonNull Guideline glOther4,
      @NonNull Guideline guidelineLeftCenter, @NonNull Guideline guidelineRightCenter,
      @NonNull ImageView imgAdvanceSettings, @NonNull ImageView imgAutoLearn,
      @NonNull ImageView imgBackground, @NonNull ImageView imgDelayTime,
      @NonNull ImageView imgLocal, @NonNull ImageView imgNobody,
      @NonNull ImageView imgNormalSettings, @NonNull ImageView imgReset,
      @NonNull ImageView imgSensorRadius, @NonNull ImageView imgSensorStatus,
      @NonNull ImageView imgSensorStatusRight, @NonNull ToolbarBinding rvToolbar,
      @NonNull Slider sliderDelayTime, @NonNull Slider sliderSensorRadius,
      @NonNull TextView textAdvanceSettings, @NonNull TextView textAutoLearn,
      @NonNull TextView textDelayTime, @NonNull TextView textDelayTimeMinus,
      @NonNull TextView textDelayTimePlus, @NonNull TextView textDelayTimeValue,
      @NonNull TextView textLocal, @NonNull TextView textNobody,
      @NonNull TextView textNormalSettings, @NonNull TextView textReset,
      @NonNull TextView textSensorLuxValueRight, @NonNull TextView textSensorRadius,
      @NonNull TextView textSensorRadiusValue, @NonNull TextView textSensorStatus,
      @NonNull TextView textSensorStatusRight, @NonNull TextView textSensorStatusValue,
      @NonNull ConstraintLayout viewAdvanceSettings, @NonNull ConstraintLayout viewAutoLearn,
      @NonNull ConstraintLayout viewDelayTime, @NonNull ConstraintLayout viewNormalSettings,
      @NonNull ConstraintLayout viewOtherSettings, @NonNull ConstraintLayout viewSensorRadius) {
    // Plain stores with no logic. Their order does not matter because nothing reads a field during
    // construction.
    this.rootView = rootView;
    this.glOther1 = glOther1;
    this.glOther2 = glOther2;
    this.glOther3 = glOther3;
    this.glOther4 = glOther4;
    this.guidelineLeftCenter = guidelineLeftCenter;
    this.guidelineRightCenter = guidelineRightCenter;
    this.imgAdvanceSettings = imgAdvanceSettings;
    this.imgAutoLearn = imgAutoLearn;
    this.imgBackground = imgBackground;
    this.imgDelayTime = imgDelayTime;
    this.imgLocal = imgLocal;
    this.imgNobody = imgNobody;
    this.imgNormalSettings = imgNormalSettings;
    this.imgReset = imgReset;
    this.imgSensorRadius = imgSensorRadius;
    this.imgSensorStatus = imgSensorStatus;
    this.imgSensorStatusRight = imgSensorStatusRight;
    this.rvToolbar = rvToolbar;
    this.sliderDelayTime = sliderDelayTime;
    this.sliderSensorRadius = sliderSensorRadius;
    this.textAdvanceSettings = textAdvanceSettings;
    this.textAutoLearn = textAutoLearn;
    this.textDelayTime = textDelayTime;
    this.textDelayTimeMinus = textDelayTimeMinus;
    this.textDelayTimePlus = textDelayTimePlus;
    this.textDelayTimeValue = textDelayTimeValue;
    this.textLocal = textLocal;
    this.textNobody = textNobody;
    this.textNormalSettings = textNormalSettings;
    this.textReset = textReset;
    this.textSensorLuxValueRight = textSensorLuxValueRight;
    this.textSensorRadius = textSensorRadius;
    this.textSensorRadiusValue = textSensorRadiusValue;
    this.textSensorStatus = textSensorStatus;
    this.textSensorStatusRight = textSensorStatusRight;
    this.textSensorStatusValue = textSensorStatusValue;
    this.viewAdvanceSettings = viewAdvanceSettings;
    this.viewAutoLearn = viewAutoLearn;
    this.viewDelayTime = viewDelayTime;
    this.viewNormalSettings = viewNormalSettings;
    this.viewOtherSettings = viewOtherSettings;
    this.viewSensorRadius = viewSensorRadius;
  }

  /**
   * Implements ViewBinding and narrows the return type to LinearLayout, which is the object bind
   * cast and stored.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attaching, so the caller must add getRoot() to a window or
   * hierarchy itself. With no parent, LayoutInflater cannot build layout params from the root's
   * layout attributes.
   */
  @NonNull
  public static HumanSensorSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With a non-null parent and attachToParent false, the parent only supplies layout params.
   * Setting attachToParent true with a null parent makes parent.addView throw NullPointerException
   * before any binding happens.
   */
  @NonNull
  public static HumanSensorSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is always false here because LayoutInflater.inflate returns the parent, not
    // the layout root, when it attaches. bind needs the layout root itself to find children and
    // cast to LinearLayout.
    View root = inflater.inflate(R.layout.human_sensor_settings, parent, false);
    if (attachToParent) {
      // Adding the view by hand still attaches it while leaving root as the layout's own top view.
      parent.addView(root);
    }
    // Both inflate paths share bind, so a layout missing a required ID fails the same way whether
    // it was inflated here or elsewhere.
    return bind(root);
  }

  /**
   * rootView must be the root of this layout; lookups search only below it. Passing some other
   * view leads to the missing-view exception, or to a ClassCastException if every ID happens to
   * resolve.
   */
  @NonNull
  public static HumanSensorSettingsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets any failed lookup jump straight to the error code after it. Because
    // id is set before each lookup, it still holds the ID that failed when the block is left. For
    // example, if img_local is absent, id equals R.id.img_local and the exception names that
    // resource.
    missingId: {
      // Assigned before the lookup rather than passed inline so the break path can report this
      // exact ID.
      id = R.id.gl_other_1;
      // findChildViewById returns null when no view below rootView carries the ID, and the check
      // right after turns that into the error path.
      Guideline glOther1 = ViewBindings.findChildViewById(rootView, id);
      if (glOther1 == null) {
        break missingId;
      }

      id = R.id.gl_other_2;
      Guideline glOther2 = ViewBindings.findChildViewById(rootView, id);
      if (glOther2 == null) {
        break missingId;
      }

      id = R.id.gl_other_3;
      Guideline glOther3 = ViewBindings.findChildViewById(rootView, id);
      if (glOther3 == null) {
        break missingId;
      }

      id = R.id.gl_other_4;
      Guideline glOther4 = ViewBindings.findChildViewById(rootView, id);
      if (glOther4 == null) {
        break missingId;
      }

      id = R.id.guideline_left_center;
      Guideline guidelineLeftCenter = ViewBindings.findChildViewById(rootView, id);
      if (guidelineLeftCenter == null) {
        break missingId;
      }

      id = R.id.guideline_right_center;
      Guideline guidelineRightCenter = ViewBindings.findChildViewById(rootView, id);
      if (guidelineRightCenter == null) {
        break missingId;
      }

      // Lookups run one at a time in this fixed order and stop at the first miss, so only that
      // first missing ID is ever reported, even when several are absent.
      id = R.id.img_advance_settings;
      ImageView imgAdvanceSettings = ViewBindings.findChildViewById(rootView, id);
      if (imgAdvanceSettings == null) {
        break missingId;
      }

      id = R.id.img_auto_learn;
      ImageView imgAutoLearn = ViewBindings.findChildViewById(rootView, id);
      if (imgAutoLearn == null) {
        break missingId;
      }

      id = R.id.img_background;
      ImageView imgBackground = ViewBindings.findChildViewById(rootView, id);
      if (imgBackground == null) {
        break missingId;
      }

      id = R.id.img_delay_time;
      ImageView imgDelayTime = ViewBindings.findChildViewById(rootView, id);
      if (imgDelayTime == null) {
        break missingId;
      }

      id = R.id.img_local;
      ImageView imgLocal = ViewBindings.findChildViewById(rootView, id);
      if (imgLocal == null) {
        break missingId;
      }

      id = R.id.img_nobody;
      ImageView imgNobody = ViewBindings.findChildViewById(rootView, id);
      if (imgNobody == null) {
        break missingId;
      }

      id = R.id.img_normal_settings;
      ImageView imgNormalSettings = ViewBindings.findChildViewById(rootView, id);
      if (imgNormalSettings == null) {
        break missingId;
      }

      id = R.id.img_reset;
      ImageView imgReset = ViewBindings.findChildViewById(rootView, id);
      if (imgReset == null) {
        break missingId;
      }

      id = R.id.img_sensor_radius;
      ImageView imgSensorRadius = ViewBindings.findChildViewById(rootView, id);
      if (imgSensorRadius == null) {
        break missingId;
      }

      id = R.id.img_sensor_status;
      ImageView imgSensorStatus = ViewBindings.findChildViewById(rootView, id);
      if (imgSensorStatus == null) {
        break missingId;
      }

      id = R.id.img_sensor_status_right;
      ImageView imgSensorStatusRight = ViewBindings.findChildViewById(rootView, id);
      if (imgSensorStatusRight == null) {
        break missingId;
      }

      // The toolbar is fetched as a plain View because its children are bound by ToolbarBinding,
      // not here.
      id = R.id.rvToolbar;
      View rvToolbar = ViewBindings.findChildViewById(rootView, id);
      if (rvToolbar == null) {
        break missingId;
      }
      // This nested binding is built before the remaining lookups. If a later lookup fails, it is
      // discarded along with everything else and no partial binding escapes.
      ToolbarBinding binding_rvToolbar = ToolbarBinding.bind(rvToolbar);

      // Sliders are looked up with the same generic call; the Slider type comes from the local
      // variable's declared type.
      id = R.id.slider_delay_time;
      Slider sliderDelayTime = ViewBindings.findChildViewById(rootView, id);
      if (sliderDelayTime == null) {
        break missingId;
      }

      id = R.id.slider_sensor_radius;
      Slider sliderSensorRadius = ViewBindings.findChildViewById(rootView, id);
      if (sliderSensorRadius == null) {
        break missingId;
      }

      // From here the text views follow the same pattern, each extending the set of IDs that must
      // be present for bind to succeed.
      id = R.id.text_advance_settings;
      TextView textAdvanceSettings = ViewBindings.findChildViewById(rootView, id);
      if (textAdvanceSettings == null) {
        break missingId;
      }

      id = R.id.text_auto_learn;
      TextView textAutoLearn = ViewBindings.findChildViewById(rootView, id);
      if (textAutoLearn == null) {
        break missingId;
      }

      id = R.id.text_delay_time;
      TextView textDelayTime = ViewBindings.findChildViewById(rootView, id);
      if (textDelayTime == null) {
        break missingId;
      }

      id = R.id.text_delay_time_minus;
      TextView textDelayTimeMinus = ViewBindings.findChildViewById(rootView, id);
      if (textDelayTimeMinus == null) {
        break missingId;
      }

      id = R.id.text_delay_time_plus;
      TextView textDelayTimePlus = ViewBindings.findChildViewById(rootView, id);
      if (textDelayTimePlus == null) {
        break missingId;
      }

      id = R.id.text_delay_time_value;
      TextView textDelayTimeValue = ViewBindings.findChildViewById(rootView, id);
      if (textDelayTimeValue == null) {
        break missingId;
      }

      id = R.id.text_local;
      TextView textLocal = ViewBindings.findChildViewById(rootView, id);
      if (textLocal == null) {
        break missingId;
      }

      id = R.id.text_nobody;
      TextView textNobody = ViewBindings.findChildViewById(rootView, id);
      if (textNobody == null) {
        break missingId;
      }

      id = R.id.text_normal_settings;
      TextView textNormalSettings = ViewBindings.findChildViewById(rootView, id);
      if (textNormalSettings == null) {
        break missingId;
      }

      id = R.id.text_reset;
      TextView textReset = ViewBindings.findChildViewById(rootView, id);
      if (textReset == null) {
        break missingId;
      }

      // Even a single value label is required: a layout without it makes bind throw rather than
      // return a binding with a null field.
      id = R.id.text_sensor_lux_value_right;
      TextView textSensorLuxValueRight = ViewBindings.findChildViewById(rootView, id);
      if (textSensorLuxValueRight == null) {
        break missingId;
      }

      id = R.id.text_sensor_radius;
      TextView textSensorRadius = ViewBindings.findChildViewById(rootView, id);
      if (textSensorRadius == null) {
        break missingId;
      }

      id = R.id.text_sensor_radius_value;
      TextView textSensorRadiusValue = ViewBindings.findChildViewById(rootView, id);
      if (textSensorRadiusValue == null) {
        break missingId;
      }

      id = R.id.text_sensor_status;
      TextView textSensorStatus = ViewBindings.findChildViewById(rootView, id);
      if (textSensorStatus == null) {
        break missingId;
      }

      id = R.id.text_sensor_status_right;
      TextView textSensorStatusRight = ViewBindings.findChildViewById(rootView, id);
      if (textSensorStatusRight == null) {
        break missingId;
      }

      id = R.id.text_sensor_status_value;
      TextView textSensorStatusValue = ViewBindings.findChildViewById(rootView, id);
      if (textSensorStatusValue == null) {
        break missingId;
      }

      // The container lookups come last, so a layout missing both a container and an earlier child
      // reports the earlier child.
      id = R.id.view_advance_settings;
      ConstraintLayout viewAdvanceSettings = ViewBindings.findChildViewById(rootView, id);
      if (viewAdvanceSettings == null) {
        break missingId;
      }

      id = R.id.view_auto_learn;
      ConstraintLayout viewAutoLearn = ViewBindings.findChildViewById(rootView, id);
      if (viewAutoLearn == null) {
        break missingId;
      }

      id = R.id.view_delay_time;
      ConstraintLayout viewDelayTime = ViewBindings.findChildViewById(rootView, id);
      if (viewDelayTime == null) {
        break missingId;
      }

      id = R.id.view_normal_settings;
      ConstraintLayout viewNormalSettings = ViewBindings.findChildViewById(rootView, id);
      if (viewNormalSettings == null) {
        break missingId;
      }

      id = R.id.view_other_settings;
      ConstraintLayout viewOtherSettings = ViewBindings.findChildViewById(rootView, id);
      if (viewOtherSettings == null) {
        break missingId;
      }

      id = R.id.view_sensor_radius;
      ConstraintLayout viewSensorRadius = ViewBindings.findChildViewById(rootView, id);
      if (viewSensorRadius == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view. The cast to LinearLayout is the one check
      // here that is not a null test.
      return new HumanSensorSettingsBinding((LinearLayout) rootView, glOther1, glOther2, glOther3,
          glOther4, guidelineLeftCenter, guidelineRightCenter, imgAdvanceSettings, imgAutoLearn,
          imgBackground, imgDelayTime, imgLocal, imgNobody, imgNormalSettings, imgReset,
          imgSensorRadius, imgSensorStatus, imgSensorStatusRight, binding_rvToolbar,
          sliderDelayTime, sliderSensorRadius, textAdvanceSettings, textAutoLearn, textDelayTime,
          textDelayTimeMinus, textDelayTimePlus, textDelayTimeValue, textLocal, textNobody,
          textNormalSettings, textReset, textSensorLuxValueRight, textSensorRadius,
          textSensorRadiusValue, textSensorStatus, textSensorStatusRight, textSensorStatusValue,
          viewAdvanceSettings, viewAutoLearn, viewDelayTime, viewNormalSettings, viewOtherSettings,
          viewSensorRadius);
    }
    // Turns the numeric ID left in id into its package-qualified resource name, ending in
    // something like id/slider_delay_time, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is raised as a NullPointerException whose message is the fixed prefix followed
    // by that resource name. Callers cannot get a binding with missing views; they get this
    // exception instead.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
