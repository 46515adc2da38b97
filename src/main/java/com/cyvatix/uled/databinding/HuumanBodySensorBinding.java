/*
 * Holds typed references to the views of the huuman_body_sensor layout, so callers read fields
 * instead of searching the view tree again. Either inflate overload builds the layout and hands
 * its root to bind. bind looks up each required child by id, wraps the rvToolbar child in its own
 * ToolbarBinding and passes everything to the private constructor. bind is all-or-nothing: it
 * returns a binding only when every lookup found a view, and otherwise throws naming the first
 * missing id. The fields are final and set once, so a binding stays tied to the view tree it was
 * built from.
 */
package com.cyvatix.uled.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvatix.uled.R;

/**
 * Every view field is assigned once in the constructor and is non-null on any instance, because
 * bind never reaches the constructor while a lookup has come back null.
 */
public final class HuumanBodySensorBinding implements ViewBinding {
  /**
   * The inflated layout root, backing getRoot(); it is the same object as sensorRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout brightnessChange;

  @NonNull
  public final TextView brightnessChangeText;

  @NonNull
  public final ConstraintLayout chooseGroup;

  @NonNull
  public final ConstraintLayout chooseGroupLy;

  @NonNull
  public final TextView chooseGroupTv;

  @NonNull
  public final ConstraintLayout constraintLayout24;

  @NonNull
  public final ConstraintLayout constraintLayout30;

  @NonNull
  public final ConstraintLayout constraintLayout31;

  @NonNull
  public final EditText editText;

  @NonNull
  public final ConstraintLayout lightBrighressMode;

  @NonNull
  public final ConstraintLayout oldTime;

  @NonNull
  public final ConstraintLayout overtimeLy;

  @NonNull
  public final RecyclerView recyclerGroup;

  /**
   * Not a view but the nested binding of the toolbar, built in bind from the child with id
   * rvToolbar; reach that toolbar's own views through this object.
   */
  @NonNull
  public final ToolbarBinding rvToolbar;

  @NonNull
  public final RecyclerView sceneGpBottomList;

  /**
   * Same object as rootView: bind casts the root instead of searching for it, so this field can
   * never be the cause of a missing-id failure.
   */
  @NonNull
  public final LinearLayout sensorRoot;

  @NonNull
  public final ConstraintLayout sensorThree;

  @NonNull
  public final Button sensorUpdate;

  @NonNull
  public final TextView textView25;

  @NonNull
  public final TextView textView26;

  @NonNull
  public final TextView textView27;

  @NonNull
  public final TextView textView28;

  @NonNull
  public final TextView textView40;

  @NonNull
  public final TextView textView41;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final ConstraintLayout timeType;

  @NonNull
  public final TextView timeTypeText;

  @NonNull
  public final ConstraintLayout triggerAfterLy;

  @NonNull
  public final ConstraintLayout triggerMode;

  @NonNull
  public final TextView triggerModeText;

  @NonNull
  public final ConstraintLayout triggerTime;

  @NonNull
  public final TextView triggerTimeText;

  @NonNull
  public final ConstraintLayout triggeringConditions;

  @NonNull
  public final TextView triggeringConditionsText;

  @NonNull
  public final ConstraintLayout triggeringModel;

  @NonNull
  public final TextView tvPSVersion;

  @NonNull
  public final View view15;

  @NonNull
  public final View view16;

  @NonNull
  public final View view17;

  @NonNull
  public final View view18;

  @NonNull
  public final View view30;

  @NonNull
  public final View view31;

  /**
   * Private, so bind is the only way to get an instance; it only stores each reference and relies
   * on bind having null-checked all of them.
   */
  private HuumanBodySensorBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout brightnessChange, @NonNull TextView brightnessChangeText,
      @NonNull ConstraintLayout chooseGroup, @NonNull ConstraintLayout chooseGroupLy,
      @NonNull TextView chooseGroupTv, @NonNull ConstraintLayout constraintLayout24,
      @NonNull ConstraintLayout constraintLayout30, @NonNull ConstraintLayout constraintLayout31,
      @NonNull EditText editText, @NonNull ConstraintLayout lightBrighressMode,
      @NonNull ConstraintLayout oldTime, @NonNull ConstraintLayout overtimeLy,
      @NonNull RecyclerView recyclerGroup, @NonNull ToolbarBinding rvToolbar,
      @NonNull RecyclerView sceneGpBottomList, @NonNull LinearLayout sensorRoot,
      @NonNull ConstraintLayout sensorThree, @NonNull Button sensorUpdate,
      @NonNull TextView textView25, @NonNull TextView textView26, @NonNull TextView textView27,
      @NonNull TextView textView28, @NonNull TextView textView40, @NonNull TextView textView41,
      @NonNull TextView timeText, @NonNull ConstraintLayout timeType,
      @NonNull TextView timeTypeText, @NonNull ConstraintLayout triggerAfterLy,
      @NonNull ConstraintLayout triggerMode, @NonNull TextView triggerModeText,
      @NonNull ConstraintLayout triggerTime, @NonNull TextView triggerTimeText,
      @NonNull ConstraintLayout triggeringConditions,
      @NonNull TextView triggeringConditionsText, @NonNull ConstraintLayout triggeringModel,
      @NonNull TextView tvPSVersion, @NonNull View view15, @NonNull View view16,
      @NonNull View view17, @NonNull View view18, @NonNull View view30, @NonNull View view31) {
    this.rootView = rootView;
    this.brightnessChange = brightnessChange;
    this.brightnessChangeText = brightnessChangeText;
    this.chooseGroup = chooseGroup;
    this.chooseGroupLy = chooseGroupLy;
    this.chooseGroupTv = chooseGroupTv;
    this.constraintLayout24 = constraintLayout24;
    this.constraintLayout30 = constraintLayout30;
    this.constraintLayout31 = constraintLayout31;
    this.editText = editText;
    this.lightBrighressMode = lightBrighressMode;
    this.oldTime = oldTime;
    this.overtimeLy = overtimeLy;
    this.recyclerGroup = recyclerGroup;
    this.rvToolbar = rvToolbar;
    this.sceneGpBottomList = sceneGpBottomList;
    this.sensorRoot = sensorRoot;
    this.sensorThree = sensorThree;
    this.sensorUpdate = sensorUpdate;
    this.textView25 = textView25;
    this.textView26 = textView26;
    this.textView27 = textView27;
    this.textView28 = textView28;
    this.textView40 = textView40;
    this.textView41 = textView41;
    this.timeText = timeText;
    this.timeType = timeType;
    this.timeTypeText = timeTypeText;
    this.triggerAfterLy = triggerAfterLy;
    this.triggerMode = triggerMode;
    this.triggerModeText = triggerModeText;
    this.triggerTime = triggerTime;
    this.triggerTimeText = triggerTimeText;
    this.triggeringConditions = triggeringConditions;
    this.triggeringConditionsText = triggeringConditionsText;
    this.triggeringModel = triggeringModel;
    this.tvPSVersion = tvPSVersion;
    this.view15 = view15;
    this.view16 = view16;
    this.view17 = view17;
    this.view18 = view18;
    this.view30 = view30;
    this.view31 = view31;
  }

  /**
   * Returns the LinearLayout root, which is the view returned by the inflater or whatever view was
   * passed to bind.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes produce no LayoutParams and the root
   * is not attached; the caller must add it to a container.
   */
  @NonNull
  public static HuumanBodySensorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is given to the inflater only so the root's layout_ attributes yield matching
   * LayoutParams; attaching is done by hand with addView, and only when attachToParent is true, in
   * which case parent must not be null.
   */
  @NonNull
  public static HuumanBodySensorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.huuman_body_sensor, parent, false);
    // Attaching happens before bind runs, so the root is already a child of parent when bind
    // checks the ids and possibly throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child of rootView by id in a fixed order and returns a fully populated
   * binding, or throws NullPointerException for the first id not found. rootView must be a
   * LinearLayout: it is cast once the scene_gp_bottom_list lookup has passed, and any other type
   * fails there with ClassCastException.
   */
  @NonNull
  public static HuumanBodySensorBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Labelled block used as a forward jump: each failed lookup breaks out to the error path below
    // with id still holding the id that failed. The success path returns from inside, so the code
    // after the block runs only on failure.
    missingId: {
      id = R.id.brightness_change;
      // findChildViewById searches the views under rootView and returns null when none has this
      // id. The typed assignment is a generic cast, so a view with the right id but the wrong
      // class fails with ClassCastException, not with the missing-id error.
      ConstraintLayout brightnessChange = ViewBindings.findChildViewById(rootView, id);
      if (brightnessChange == null) {
        break missingId;
      }

      id = R.id.brightness_change_text;
      TextView brightnessChangeText = ViewBindings.findChildViewById(rootView, id);
      if (brightnessChangeText == null) {
        break missingId;
      }

      id = R.id.choose_group;
      ConstraintLayout chooseGroup = ViewBindings.findChildViewById(rootView, id);
      if (chooseGroup == null) {
        break missingId;
      }

      id = R.id.choose_group_ly;
      ConstraintLayout chooseGroupLy = ViewBindings.findChildViewById(rootView, id);
      if (chooseGroupLy == null) {
        break missingId;
      }

      id = R.id.choose_group_tv;
      TextView chooseGroupTv = ViewBindings.findChildViewById(rootView, id);
      if (chooseGroupTv == null) {
        break missingId;
      }

      id = R.id.constraintLayout24;
      ConstraintLayout constraintLayout24 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout24 == null) {
        break missingId;
      }

      id = R.id.constraintLayout30;
      ConstraintLayout constraintLayout30 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout30 == null) {
        break missingId;
      }

      id = R.id.constraintLayout31;
      ConstraintLayout constraintLayout31 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout31 == null) {
        break missingId;
      }

      id = R.id.edit_text;
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.light_brighress_mode;
      ConstraintLayout lightBrighressMode = ViewBindings.findChildViewById(rootView, id);
      if (lightBrighressMode == null) {
        break missingId;
      }

      id = R.id.old_time;
      ConstraintLayout oldTime = ViewBindings.findChildViewById(rootView, id);
      if (oldTime == null) {
        break missingId;
      }

      id = R.id.overtime_ly;
      ConstraintLayout overtimeLy = ViewBindings.findChildViewById(rootView, id);
      if (overtimeLy == null) {
        break missingId;
      }

      id = R.id.recycler_group;
      RecyclerView recyclerGroup = ViewBindings.findChildViewById(rootView, id);
      if (recyclerGroup == null) {
        break missingId;
      }

      id = R.id.rvToolbar;
      // Looked up as a plain View because the included toolbar is exposed through its own binding
      // class rather than as a single widget.
      View rvToolbar = ViewBindings.findChildViewById(rootView, id);
      if (rvToolbar == null) {
        break missingId;
      }
      // Wraps the found toolbar view with ToolbarBinding.bind; the constructor receives this
      // binding, not the View, for rvToolbar.
      ToolbarBinding binding_rvToolbar = ToolbarBinding.bind(rvToolbar);

      id = R.id.scene_gp_bottom_list;
      RecyclerView sceneGpBottomList = ViewBindings.findChildViewById(rootView, id);
      if (sceneGpBottomList == null) {
        break missingId;
      }

      // The root itself serves as sensorRoot, so it is cast rather than searched for. This is
      // where a root that is not a LinearLayout fails with ClassCastException.
      LinearLayout sensorRoot = (LinearLayout) rootView;

      id = R.id.sensor_three;
      ConstraintLayout sensorThree = ViewBindings.findChildViewById(rootView, id);
      if (sensorThree == null) {
        break missingId;
      }

      id = R.id.sensor_update;
      Button sensorUpdate = ViewBindings.findChildViewById(rootView, id);
      if (sensorUpdate == null) {
        break missingId;
      }

      id = R.id.textView25;
      TextView textView25 = ViewBindings.findChildViewById(rootView, id);
      if (textView25 == null) {
        break missingId;
      }

      id = R.id.textView26;
      TextView textView26 = ViewBindings.findChildViewById(rootView, id);
      if (textView26 == null) {
        break missingId;
      }

      id = R.id.textView27;
      TextView textView27 = ViewBindings.findChildViewById(rootView, id);
      if (textView27 == null) {
        break missingId;
      }

      id = R.id.textView28;
      TextView textView28 = ViewBindings.findChildViewById(rootView, id);
      if (textView28 == null) {
        break missingId;
      }

      id = R.id.textView40;
      TextView textView40 = ViewBindings.findChildViewById(rootView, id);
      if (textView40 == null) {
        break missingId;
      }

      id = R.id.textView41;
      TextView textView41 = ViewBindings.findChildViewById(rootView, id);
      if (textView41 == null) {
        break missingId;
      }

      id = R.id.time_text;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.time_type;
      ConstraintLayout timeType = ViewBindings.findChildViewById(rootView, id);
      if (timeType == null) {
        break missingId;
      }

      id = R.id.time_type_text;
      TextView timeTypeText = ViewBindings.findChildViewById(rootView, id);
      if (timeTypeText == null) {
        break missingId;
      }

      id = R.id.trigger_after_ly;
      ConstraintLayout triggerAfterLy = ViewBindings.findChildViewById(rootView, id);
      if (triggerAfterLy == null) {
        break missingId;
      }

      id = R.id.trigger_mode;
      ConstraintLayout triggerMode = ViewBindings.findChildViewById(rootView, id);
      if (triggerMode == null) {
        break missingId;
      }

      id = R.id.trigger_mode_text;
      TextView triggerModeText = ViewBindings.findChildViewById(rootView, id);
      if (triggerModeText == null) {
        break missingId;
      }

      id = R.id.trigger_time;
      ConstraintLayout triggerTime = ViewBindings.findChildViewById(rootView, id);
      if (triggerTime == null) {
        break missingId;
      }

      id = R.id.trigger_time_text;
      TextView triggerTimeText = ViewBindings.findChildViewById(rootView, id);
      if (triggerTimeText == null) {
        break missingId;
      }

      id = R.id.triggering_conditions;
      ConstraintLayout triggeringConditions = ViewBindings.findChildViewById(rootView, id);
      if (triggeringConditions == null) {
        break missingId;
      }

      id = R.id.triggering_conditions_text;
      TextView triggeringConditionsText = ViewBindings.findChildViewById(rootView, id);
      if (triggeringConditionsText == null) {
        break missingId;
      }

      id = R.id.triggering_model;
      ConstraintLayout triggeringModel = ViewBindings.findChildViewById(rootView, id);
      if (triggeringModel == null) {
        break missingId;
      }

      id = R.id.tv_PSVersion;
      TextView tvPSVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvPSVersion == null) {
        break missingId;
      }

      // Plain View entries are not cast to any narrower type, so a widget of any type with these
      // ids is accepted.
      id = R.id.view15;
      View view15 = ViewBindings.findChildViewById(rootView, id);
      if (view15 == null) {
        break missingId;
      }

      id = R.id.view16;
      View view16 = ViewBindings.findChildViewById(rootView, id);
      if (view16 == null) {
        break missingId;
      }

      id = R.id.view17;
      View view17 = ViewBindings.findChildViewById(rootView, id);
      if (view17 == null) {
        break missingId;
      }

      id = R.id.view18;
      View view18 = ViewBindings.findChildViewById(rootView, id);
      if (view18 == null) {
        break missingId;
      }

      id = R.id.view30;
      View view30 = ViewBindings.findChildViewById(rootView, id);
      if (view30 == null) {
        break missingId;
      }

      // Last lookup. Because the checks run top to bottom, a layout missing both brightness_change
      // and view31 reports only brightness_change.
      id = R.id.view31;
      View view31 = ViewBindings.findChildViewById(rootView, id);
      if (view31 == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The argument order must match the constructor's
      // parameter order exactly, because many neighbouring parameters share a type and a swap
      // would still compile.
      return new HuumanBodySensorBinding((LinearLayout) rootView, brightnessChange,
          brightnessChangeText, chooseGroup, chooseGroupLy, chooseGroupTv, constraintLayout24,
          constraintLayout30, constraintLayout31, editText, lightBrighressMode, oldTime,
          overtimeLy, recyclerGroup, binding_rvToolbar, sceneGpBottomList, sensorRoot,
          sensorThree, sensorUpdate, textView25, textView26, textView27, textView28, textView40,
          textView41, timeText, timeType, timeTypeText, triggerAfterLy, triggerMode,
          triggerModeText, triggerTime, triggerTimeText, triggeringConditions,
          triggeringConditionsText, triggeringModel, tvPSVersion, view15, view16, view17, view18,
          view30, view31);
    }
    // Turns the failing numeric id back into its resource name for the message. For example, if
    // choose_group is absent and the three views checked before it are present, the message ends
    // with id/choose_group.
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing is bound on this path and no partial binding is returned; the caller gets the
    // exception instead.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
