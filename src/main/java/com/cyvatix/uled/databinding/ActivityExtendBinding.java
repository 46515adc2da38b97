/*
 * Holds typed references to the check boxes, radio buttons, radio group and text views of the
 * activity_extend layout, so callers need no per-view lookups. Either inflate overload builds the
 * view tree and hands it to bind. bind finds eleven children by id and passes them, with the
 * LinearLayout root, to the private constructor. bind can also be called directly on a tree
 * inflated elsewhere. All fields are final and set once, so a binding stays tied to the tree it
 * was built from.
 */
package com.cyvatix.uled.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvatix.uled.R;

/**
 * Instances come only from bind, so every public field is non-null once construction succeeds.
 */
public final class ActivityExtendBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, whose LinearLayout return type narrows the View that
   * ViewBinding requires.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbLightCloseSwitch;

  @NonNull
  public final CheckBox cbLightOpenSwitch;

  @NonNull
  public final CheckBox cbLightPowerOnSwitch;

  @NonNull
  public final CheckBox cbLightSenceSwitch;

  @NonNull
  public final RadioButton rbFast;

  @NonNull
  public final RadioButton rbMid;

  @NonNull
  public final RadioButton rbSlow;

  @NonNull
  public final RadioGroup rgLy;

  @NonNull
  public final TextView tvJbsd;

  @NonNull
  public final TextView tvJbzl;

  @NonNull
  public final TextView tvPwm;

  private ActivityExtendBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbLightCloseSwitch,
      @NonNull CheckBox cbLightOpenSwitch, @NonNull CheckBox cbLightPowerOnSwitch,
      @NonNull CheckBox cbLightSenceSwitch, @NonNull RadioButton rbFast,
      @NonNull RadioButton rbMid, @NonNull RadioButton rbSlow, @NonNull RadioGroup rgLy,
      @NonNull TextView tvJbsd, @NonNull TextView tvJbzl, @NonNull TextView tvPwm) {
    this.rootView = rootView;
    this.cbLightCloseSwitch = cbLightCloseSwitch;
    this.cbLightOpenSwitch = cbLightOpenSwitch;
    this.cbLightPowerOnSwitch = cbLightPowerOnSwitch;
    this.cbLightSenceSwitch = cbLightSenceSwitch;
    this.rbFast = rbFast;
    this.rbMid = rbMid;
    this.rbSlow = rbSlow;
    this.rgLy = rgLy;
    this.tvJbsd = tvJbsd;
    this.tvJbzl = tvJbzl;
    this.tvPwm = tvPwm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExtendBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout parameters from XML are not resolved against
    // any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExtendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; passing parent still lets it create layout parameters for
    // the root, and attachment happens below only when asked.
    View root = inflater.inflate(R.layout.activity_extend, parent, false);
    // attachToParent set to true needs a non-null parent, because the root is then handed to
    // parent.addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExtendBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block with id still holding that view's id, which skips
    // the constructor. Lookups run in declaration order, so the first absent view is the one
    // reported.
    missingId: {
      id = R.id.cb_light_close_switch;
      CheckBox cbLightCloseSwitch = ViewBindings.findChildViewById(rootView, id);
      if (cbLightCloseSwitch == null) {
        break missingId;
      }

      id = R.id.cb_light_open_switch;
      CheckBox cbLightOpenSwitch = ViewBindings.findChildViewById(rootView, id);
      if (cbLightOpenSwitch == null) {
        break missingId;
      }

      id = R.id.cb_light_power_on_switch;
      CheckBox cbLightPowerOnSwitch = ViewBindings.findChildViewById(rootView, id);
      if (cbLightPowerOnSwitch == null) {
        break missingId;
      }

      id = R.id.cb_light_sence_switch;
      CheckBox cbLightSenceSwitch = ViewBindings.findChildViewById(rootView, id);
      if (cbLightSenceSwitch == null) {
        break missingId;
      }

      id = R.id.rb_fast;
      RadioButton rbFast = ViewBindings.findChildViewById(rootView, id);
      if (rbFast == null) {
        break missingId;
      }

      id = R.id.rb_mid;
      RadioButton rbMid = ViewBindings.findChildViewById(rootView, id);
      if (rbMid == null) {
        break missingId;
      }

      id = R.id.rb_slow;
      RadioButton rbSlow = ViewBindings.findChildViewById(rootView, id);
      if (rbSlow == null) {
        break missingId;
      }

      id = R.id.rg_ly;
      RadioGroup rgLy = ViewBindings.findChildViewById(rootView, id);
      if (rgLy == null) {
        break missingId;
      }

      id = R.id.tv_jbsd;
      TextView tvJbsd = ViewBindings.findChildViewById(rootView, id);
      if (tvJbsd == null) {
        break missingId;
      }

      id = R.id.tv_jbzl;
      TextView tvJbzl = ViewBindings.findChildViewById(rootView, id);
      if (tvJbzl == null) {
        break missingId;
      }

      id = R.id.tv_pwm;
      TextView tvPwm = ViewBindings.findChildViewById(rootView, id);
      if (tvPwm == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded; the cast throws ClassCastException if the
      // layout root is not a LinearLayout.
      return new ActivityExtendBinding((LinearLayout) rootView, cbLightCloseSwitch,
          cbLightOpenSwitch, cbLightPowerOnSwitch, cbLightSenceSwitch, rbFast, rbMid, rbSlow, rgLy,
          tvJbsd, tvJbzl, tvPwm);
    }
    // getResourceName turns the numeric id into its full resource name, ending in id/rb_mid if
    // rb_mid was absent, so the message names the XML id rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
