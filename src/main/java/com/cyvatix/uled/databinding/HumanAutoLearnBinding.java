/*
 * Holds typed references to the views of the human_auto_learn layout, so callers reach them as
 * fields instead of calling findViewById. Both inflate methods build the view tree and pass its
 * root to bind. bind looks up each required child by id in a fixed order and, once all are found,
 * passes them to the private constructor. The toolbar is an included layout, so it is wrapped in
 * its own ToolbarBinding rather than stored as a plain view. The first missing child stops the
 * lookup and raises a NullPointerException naming that id, so a half-filled binding is never
 * returned.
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

public final class HumanAutoLearnBinding implements ViewBinding {
  /**
   * Root of the tree; bind casts it to LinearLayout, so getRoot can return that type with no
   * further cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Guideline glLearn1;

  @NonNull
  public final Guideline glLearn3;

  @NonNull
  public final Guideline glOther2;

  @NonNull
  public final ImageView imgAutoLearnTime;

  @NonNull
  public final ImageView imgDelayTimeOut;

  @NonNull
  public final ImageView imgNotice;

  /**
   * A nested binding over the included toolbar's own children, not the toolbar view itself; its
   * root is the view found under R.id.rvToolbar.
   */
  @NonNull
  public final ToolbarBinding rvToolbar;

  @NonNull
  public final Slider sliderAutoLearnTime;

  @NonNull
  public final TextView textAutoLearnTime;

  @NonNull
  public final TextView textAutoLearnTimeValue;

  @NonNull
  public final TextView textDelayTimeOut;

  @NonNull
  public final TextView textDelayTimeOutValue;

  @NonNull
  public final TextView textNotice1;

  @NonNull
  public final TextView textNotice2;

  @NonNull
  public final TextView textStartLearn;

  @NonNull
  public final TextView textStopLearn;

  @NonNull
  public final ConstraintLayout viewAutoLearnTime;

  @NonNull
  public final ConstraintLayout viewAutoLearnTimeOut;

  @NonNull
  public final ConstraintLayout viewNotice;

  private HumanAutoLearnBinding(@NonNull LinearLayout rootView, @NonNull Guideline glLearn1,
      @NonNull Guideline glLearn3, @NonNull Guideline glOther2,
      @NonNull ImageView imgAutoLearnTime, @NonNull ImageView imgDelayTimeOut,
      @NonNull ImageView imgNotice, @NonNull ToolbarBinding rvToolbar,
      @NonNull Slider sliderAutoLearnTime, @NonNull TextView textAutoLearnTime,
      @NonNull TextView textAutoLearnTimeValue, @NonNull TextView textDelayTimeOut,
      @NonNull TextView textDelayTimeOutValue, @NonNull TextView textNotice1,
      @NonNull TextView textNotice2, @NonNull TextView textStartLearn,
      @NonNull TextView textStopLearn, @NonNull ConstraintLayout viewAutoLearnTime,
      @NonNull ConstraintLayout viewAutoLearnTimeOut, @NonNull ConstraintLayout viewNotice) {
    this.rootView = rootView;
    this.glLearn1 = glLearn1;
    this.glLearn3 = glLearn3;
    this.glOther2 = glOther2;
    this.imgAutoLearnTime = imgAutoLearnTime;
    this.imgDelayTimeOut = imgDelayTimeOut;
    this.imgNotice = imgNotice;
    this.rvToolbar = rvToolbar;
    this.sliderAutoLearnTime = sliderAutoLearnTime;
    this.textAutoLearnTime = textAutoLearnTime;
    this.textAutoLearnTimeValue = textAutoLearnTimeValue;
    this.textDelayTimeOut = textDelayTimeOut;
    this.textDelayTimeOutValue = textDelayTimeOutValue;
    this.textNotice1 = textNotice1;
    this.textNotice2 = textNotice2;
    this.textStartLearn = textStartLearn;
    this.textStopLearn = textStopLearn;
    this.viewAutoLearnTime = viewAutoLearnTime;
    this.viewAutoLearnTimeOut = viewAutoLearnTimeOut;
    this.viewNotice = viewNotice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout on each call; this is the view to set as content or add to a
    // parent.
    return rootView;
  }

  @NonNull
  public static HumanAutoLearnBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root gets no layout params from a
    // parent and the caller must place it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HumanAutoLearnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed even when attachToParent is true, so inflate returns the layout's own root
    // rather than the parent; a non-null parent still supplies layout params for that root.
    View root = inflater.inflate(R.layout.human_auto_learn, parent, false);
    if (attachToParent) {
      // Attaching is done by hand after inflation, so attachToParent true requires a non-null
      // parent.
      parent.addView(root);
    }
    // addView has already run by this point, so if bind throws for a missing child, the root is
    // still attached to the parent.
    return bind(root);
  }

  @NonNull
  public static HumanAutoLearnBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup sets id before searching, so when a check breaks out of this block, id still
    // holds the one that was not found and later lookups never run. Example: if gl_learn_1 and
    // gl_learn_3 are found but gl_other_2 is not, id is R.id.gl_other_2 at the break.
    missingId: {
      id = R.id.gl_learn_1;
      Guideline glLearn1 = ViewBindings.findChildViewById(rootView, id);
      if (glLearn1 == null) {
        break missingId;
      }

      id = R.id.gl_learn_3;
      Guideline glLearn3 = ViewBindings.findChildViewById(rootView, id);
      if (glLearn3 == null) {
        break missingId;
      }

      id = R.id.gl_other_2;
      Guideline glOther2 = ViewBindings.findChildViewById(rootView, id);
      if (glOther2 == null) {
        break missingId;
      }

      id = R.id.img_auto_learn_time;
      ImageView imgAutoLearnTime = ViewBindings.findChildViewById(rootView, id);
      if (imgAutoLearnTime == null) {
        break missingId;
      }

      id = R.id.img_delay_time_out;
      ImageView imgDelayTimeOut = ViewBindings.findChildViewById(rootView, id);
      if (imgDelayTimeOut == null) {
        break missingId;
      }

      id = R.id.img_notice;
      ImageView imgNotice = ViewBindings.findChildViewById(rootView, id);
      if (imgNotice == null) {
        break missingId;
      }

      id = R.id.rvToolbar;
      // Found as a plain View because it is the root of an included layout; ToolbarBinding.bind
      // then maps that subtree onto the nested binding.
      View rvToolbar = ViewBindings.findChildViewById(rootView, id);
      if (rvToolbar == null) {
        break missingId;
      }
      ToolbarBinding binding_rvToolbar = ToolbarBinding.bind(rvToolbar);

      id = R.id.slider_auto_learn_time;
      Slider sliderAutoLearnTime = ViewBindings.findChildViewById(rootView, id);
      if (sliderAutoLearnTime == null) {
        break missingId;
      }

      id = R.id.text_auto_learn_time;
      TextView textAutoLearnTime = ViewBindings.findChildViewById(rootView, id);
      if (textAutoLearnTime == null) {
        break missingId;
      }

      id = R.id.text_auto_learn_time_value;
      TextView textAutoLearnTimeValue = ViewBindings.findChildViewById(rootView, id);
      if (textAutoLearnTimeValue == null) {
        break missingId;
      }

      id = R.id.text_delay_time_out;
      TextView textDelayTimeOut = ViewBindings.findChildViewById(rootView, id);
      if (textDelayTimeOut == null) {
        break missingId;
      }

      id = R.id.text_delay_time_out_value;
      TextView textDelayTimeOutValue = ViewBindings.findChildViewById(rootView, id);
      if (textDelayTimeOutValue == null) {
        break missingId;
      }

      id = R.id.text_notice_1;
      TextView textNotice1 = ViewBindings.findChildViewById(rootView, id);
      if (textNotice1 == null) {
        break missingId;
      }

      id = R.id.text_notice_2;
      TextView textNotice2 = ViewBindings.findChildViewById(rootView, id);
      if (textNotice2 == null) {
        break missingId;
      }

      id = R.id.text_start_learn;
      TextView textStartLearn = ViewBindings.findChildViewById(rootView, id);
      if (textStartLearn == null) {
        break missingId;
      }

      id = R.id.text_stop_learn;
      TextView textStopLearn = ViewBindings.findChildViewById(rootView, id);
      if (textStopLearn == null) {
        break missingId;
      }

      id = R.id.view_auto_learn_time;
      ConstraintLayout viewAutoLearnTime = ViewBindings.findChildViewById(rootView, id);
      if (viewAutoLearnTime == null) {
        break missingId;
      }

      id = R.id.view_auto_learn_time_out;
      ConstraintLayout viewAutoLearnTimeOut = ViewBindings.findChildViewById(rootView, id);
      if (viewAutoLearnTimeOut == null) {
        break missingId;
      }

      id = R.id.view_notice;
      ConstraintLayout viewNotice = ViewBindings.findChildViewById(rootView, id);
      if (viewNotice == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast requires the root passed to bind to be
      // a LinearLayout; any other type throws ClassCastException here, after all children were
      // found.
      return new HumanAutoLearnBinding((LinearLayout) rootView, glLearn1, glLearn3, glOther2,
          imgAutoLearnTime, imgDelayTimeOut, imgNotice, binding_rvToolbar, sliderAutoLearnTime,
          textAutoLearnTime, textAutoLearnTimeValue, textDelayTimeOut, textDelayTimeOutValue,
          textNotice1, textNotice2, textStartLearn, textStopLearn, viewAutoLearnTime,
          viewAutoLearnTimeOut, viewNotice);
    }
    // Turns the numeric id into its resource name. In the example above, the message ends with
    // id/gl_other_2 rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
