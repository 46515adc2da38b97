/*
 * Holds typed references to the views of the activity_pir_new layout, whose LinearLayout root has
 * 28 required descendants, among them a RecyclerView, an EditText, four ConstraintLayout sections
 * and a toolbar view wrapped in its own ToolbarBinding. inflate inflates that layout and passes
 * its root to bind; bind may also be called directly on a root from that layout. bind resolves the
 * descendants by id one after another, builds the ToolbarBinding as soon as the toolbar view is
 * found, and reuses the root itself as sensorRoot. The object is constructed only after every
 * lookup has succeeded, and the first id not found aborts with a NullPointerException naming it.
 */
package com.cyvatix.uled.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvatix.uled.R;

/**
 * All fields are final and set only by the private constructor, so the views cannot change once
 * bind returns. rootView and sensorRoot are two fields holding the same object.
 */
public final class ActivityPirNewBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind gets it by casting the bound view, so a root of any type other than
   * LinearLayout fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView chooseGroupTv;

  @NonNull
  public final TextView duringTimeTv;

  @NonNull
  public final Button pirConfigBtn;

  @NonNull
  public final ConstraintLayout pirConfigChooseGroup;

  @NonNull
  public final LinearLayout pirConfigChooseGroupLy;

  @NonNull
  public final ConstraintLayout pirConfigChooseScene;

  @NonNull
  public final LinearLayout pirConfigChooseSceneLy;

  @NonNull
  public final TextView pirConfigChooseSceneTv;

  @NonNull
  public final TextView pirConfigHumanProgressTv;

  @NonNull
  public final LinearLayout pirConfigOvertimeLy;

  /**
   * Declared as EditText, so the view found under pir_config_overtime_tv must be an EditText or a
   * subclass, or the typed assignment in bind throws ClassCastException.
   */
  @NonNull
  public final EditText pirConfigOvertimeTv;

  /**
   * Declared as RecyclerView, so the widget under pir_config_recycler_group must be that class or
   * a subclass for the assignment in bind to succeed.
   */
  @NonNull
  public final RecyclerView pirConfigRecyclerGroup;

  @NonNull
  public final TextView pirConfigSeeHelp;

  @NonNull
  public final TextView pirConfigSelectTitle;

  @NonNull
  public final LinearLayout pirConfigTimeType;

  @NonNull
  public final TextView pirConfigTimeTypeText;

  @NonNull
  public final ConstraintLayout pirConfigTriggerAfter;

  @NonNull
  public final LinearLayout pirConfigTriggerAfterLy;

  /**
   * Typed only as View, so bind accepts any widget under pir_config_trigger_after_view, and
   * callers get no narrower type without casting.
   */
  @NonNull
  public final View pirConfigTriggerAfterView;

  @NonNull
  public final ConstraintLayout pirConfigTriggerConditions;

  @NonNull
  public final TextView pirConfigTriggeringConditionsText;

  @NonNull
  public final LinearLayout pirConfigTriggeringModelLy;

  @NonNull
  public final LinearLayout pirConfirProgressLy;

  @NonNull
  public final TextView pirConfirTvPSVersion;

  /**
   * Holds not a view but the ToolbarBinding built from the view with id rvToolbar, giving typed
   * access to that view's own children through a second binding object.
   */
  @NonNull
  public final ToolbarBinding rvToolbar;

  /**
   * The same object as rootView: bind assigns it by casting the root instead of searching for it,
   * so it never goes through a lookup or a null check.
   */
  @NonNull
  public final LinearLayout sensorRoot;

  @NonNull
  public final RelativeLayout sensorThree;

  @NonNull
  public final TextView textView26;

  @NonNull
  public final TextView triggerTimeText;

  /**
   * Private; reached only from bind once every lookup has returned non-null. It stores the
   * arguments as given.
   */
  private ActivityPirNewBinding(@NonNull LinearLayout rootView, @NonNull TextView chooseGroupTv,
      @NonNull TextView duringTimeTv, @NonNull Button pirConfigBtn,
      @NonNull ConstraintLayout pirConfigChooseGroup,
      @NonNull LinearLayout pirConfigChooseGroupLy,
      @NonNull ConstraintLayout pirConfigChooseScene,
      @NonNull LinearLayout pirConfigChooseSceneLy, @NonNull TextView pirConfigChooseSceneTv,
      @NonNull TextView pirConfigHumanProgressTv, @NonNull LinearLayout pirConfigOvertimeLy,
      @NonNull EditText pirConfigOvertimeTv, @NonNull RecyclerView pirConfigRecyclerGroup,
      @NonNull TextView pirConfigSeeHelp, @NonNull TextView pirConfigSelectTitle,
      @NonNull LinearLayout pirConfigTimeType, @NonNull TextView pirConfigTimeTypeText,
      @NonNull ConstraintLayout pirConfigTriggerAfter,
      @NonNull LinearLayout pirConfigTriggerAfterLy, @NonNull View pirConfigTriggerAfterView,
      @NonNull ConstraintLayout pirConfigTriggerConditions,
      @NonNull TextView pirConfigTriggeringConditionsText,
      @NonNull LinearLayout pirConfigTriggeringModelLy, @NonNull LinearLayout pirConfirProgressLy,
      @NonNull TextView pirConfirTvPSVersion, @NonNull ToolbarBinding rvToolbar,
      @NonNull LinearLayout sensorRoot, @NonNull RelativeLayout sensorThree,
      @NonNull TextView textView26, @NonNull TextView triggerTimeText) {
    this.rootView = rootView;
    this.chooseGroupTv = chooseGroupTv;
    this.duringTimeTv = duringTimeTv;
    this.pirConfigBtn = pirConfigBtn;
    this.pirConfigChooseGroup = pirConfigChooseGroup;
    this.pirConfigChooseGroupLy = pirConfigChooseGroupLy;
    this.pirConfigChooseScene = pirConfigChooseScene;
    this.pirConfigChooseSceneLy = pirConfigChooseSceneLy;
    this.pirConfigChooseSceneTv = pirConfigChooseSceneTv;
    this.pirConfigHumanProgressTv = pirConfigHumanProgressTv;
    this.pirConfigOvertimeLy = pirConfigOvertimeLy;
    this.pirConfigOvertimeTv = pirConfigOvertimeTv;
    this.pirConfigRecyclerGroup = pirConfigRecyclerGroup;
    this.pirConfigSeeHelp = pirConfigSeeHelp;
    this.pirConfigSelectTitle = pirConfigSelectTitle;
    this.pirConfigTimeType = pirConfigTimeType;
    this.pirConfigTimeTypeText = pirConfigTimeTypeText;
    this.pirConfigTriggerAfter = pirConfigTriggerAfter;
    this.pirConfigTriggerAfterLy = pirConfigTriggerAfterLy;
    this.pirConfigTriggerAfterView = pirConfigTriggerAfterView;
    this.pirConfigTriggerConditions = pirConfigTriggerConditions;
    this.pirConfigTriggeringConditionsText = pirConfigTriggeringConditionsText;
    this.pirConfigTriggeringModelLy = pirConfigTriggeringModelLy;
    this.pirConfirProgressLy = pirConfirProgressLy;
    this.pirConfirTvPSVersion = pirConfirTvPSVersion;
    this.rvToolbar = rvToolbar;
    this.sensorRoot = sensorRoot;
    this.sensorThree = sensorThree;
    this.textView26 = textView26;
    this.triggerTimeText = triggerTimeText;
  }

  /**
   * Returns the view passed to bind, typed as LinearLayout, for setContentView or for adding to a
   * container.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): no container layout params and no attachment.
   */
  @NonNull
  public static ActivityPirNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPirNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the layout's own root comes back, since inflating with true
    // would return parent. A non-null parent is still used to create layout params that fit it.
    View root = inflater.inflate(R.layout.activity_pir_new, parent, false);
    // Passing attachToParent true requires a non-null parent, because addView is called on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after the attach, so a failed lookup throws with the root already inside
    // parent.
    return bind(root);
  }

  /**
   * Accepts a root inflated from activity_pir_new. Lookups run on its descendants in declaration
   * order, so only the first absent id is reported. For example, if both choose_group_tv and
   * trigger_time_text are absent, only choose_group_tv appears in the exception.
   */
  @NonNull
  public static ActivityPirNewBinding bind(@NonNull View rootView) {
    // A missing child records its id and breaks out to the exception below.
    int id;
    // Each branch inside either breaks with id set or falls through to the return, so the code
    // after this block runs only on a missing view, with id always assigned.
    missingId: {
      TextView chooseGroupTv = ViewBindings.findChildViewById(rootView, R.id.choose_group_tv);
      if (chooseGroupTv == null) {
        id = R.id.choose_group_tv;
        break missingId;
      }
      TextView duringTimeTv = ViewBindings.findChildViewById(rootView, R.id.during_time_tv);
      if (duringTimeTv == null) {
        id = R.id.during_time_tv;
        break missingId;
      }
      Button pirConfigBtn = ViewBindings.findChildViewById(rootView, R.id.pir_config_btn);
      if (pirConfigBtn == null) {
        id = R.id.pir_config_btn;
        break missingId;
      }
      ConstraintLayout pirConfigChooseGroup = ViewBindings.findChildViewById(rootView, R.id.pir_config_choose_group);
      if (pirConfigChooseGroup == null) {
        id = R.id.pir_config_choose_group;
        break missingId;
      }
      LinearLayout pirConfigChooseGroupLy = ViewBindings.findChildViewById(rootView, R.id.pir_config_choose_group_ly);
      if (pirConfigChooseGroupLy == null) {
        id = R.id.pir_config_choose_group_ly;
        break missingId;
      }
      ConstraintLayout pirConfigChooseScene = ViewBindings.findChildViewById(rootView, R.id.pir_config_choose_scene);
      if (pirConfigChooseScene == null) {
        id = R.id.pir_config_choose_scene;
        break missingId;
      }
      LinearLayout pirConfigChooseSceneLy = ViewBindings.findChildViewById(rootView, R.id.pir_config_choose_scene_ly);
      if (pirConfigChooseSceneLy == null) {
        id = R.id.pir_config_choose_scene_ly;
        break missingId;
      }
      TextView pirConfigChooseSceneTv = ViewBindings.findChildViewById(rootView, R.id.pir_config_choose_scene_tv);
      if (pirConfigChooseSceneTv == null) {
        id = R.id.pir_config_choose_scene_tv;
        break missingId;
      }
      TextView pirConfigHumanProgressTv = ViewBindings.findChildViewById(rootView, R.id.pir_config_human_progress_tv);
      if (pirConfigHumanProgressTv == null) {
        id = R.id.pir_config_human_progress_tv;
        break missingId;
      }
      LinearLayout pirConfigOvertimeLy = ViewBindings.findChildViewById(rootView, R.id.pir_config_overtime_ly);
      if (pirConfigOvertimeLy == null) {
        id = R.id.pir_config_overtime_ly;
        break missingId;
      }
      EditText pirConfigOvertimeTv = ViewBindings.findChildViewById(rootView, R.id.pir_config_overtime_tv);
      if (pirConfigOvertimeTv == null) {
        id = R.id.pir_config_overtime_tv;
        break missingId;
      }
      RecyclerView pirConfigRecyclerGroup = ViewBindings.findChildViewById(rootView, R.id.pir_config_recycler_group);
      if (pirConfigRecyclerGroup == null) {
        id = R.id.pir_config_recycler_group;
        break missingId;
      }
      TextView pirConfigSeeHelp = ViewBindings.findChildViewById(rootView, R.id.pir_config_see_help);
      if (pirConfigSeeHelp == null) {
        id = R.id.pir_config_see_help;
        break missingId;
      }
      TextView pirConfigSelectTitle = ViewBindings.findChildViewById(rootView, R.id.pir_config_select_title);
      if (pirConfigSelectTitle == null) {
        id = R.id.pir_config_select_title;
        break missingId;
      }
      LinearLayout pirConfigTimeType = ViewBindings.findChildViewById(rootView, R.id.pir_config_time_type);
      if (pirConfigTimeType == null) {
        id = R.id.pir_config_time_type;
        break missingId;
      }
      TextView pirConfigTimeTypeText = ViewBindings.findChildViewById(rootView, R.id.pir_config_time_type_text);
      if (pirConfigTimeTypeText == null) {
        id = R.id.pir_config_time_type_text;
        break missingId;
      }
      ConstraintLayout pirConfigTriggerAfter = ViewBindings.findChildViewById(rootView, R.id.pir_config_trigger_after);
      if (pirConfigTriggerAfter == null) {
        id = R.id.pir_config_trigger_after;
        break missingId;
      }
      LinearLayout pirConfigTriggerAfterLy = ViewBindings.findChildViewById(rootView, R.id.pir_config_trigger_after_ly);
      if (pirConfigTriggerAfterLy == null) {
        id = R.id.pir_config_trigger_after_ly;
        break missingId;
      }
      View pirConfigTriggerAfterView = ViewBindings.findChildViewById(rootView, R.id.pir_config_trigger_after_view);
      if (pirConfigTriggerAfterView == null) {
        id = R.id.pir_config_trigger_after_view;
        break missingId;
      }
      ConstraintLayout pirConfigTriggerConditions = ViewBindings.findChildViewById(rootView, R.id.pir_config_trigger_conditions);
      if (pirConfigTriggerConditions == null) {
        id = R.id.pir_config_trigger_conditions;
        break missingId;
      }
      TextView pirConfigTriggeringConditionsText = ViewBindings.findChildViewById(rootView, R.id.pir_config_triggering_conditions_text);
      if (pirConfigTriggeringConditionsText == null) {
        id = R.id.pir_config_triggering_conditions_text;
        break missingId;
      }
      LinearLayout pirConfigTriggeringModelLy = ViewBindings.findChildViewById(rootView, R.id.pir_config_triggering_model_ly);
      if (pirConfigTriggeringModelLy == null) {
        id = R.id.pir_config_triggering_model_ly;
        break missingId;
      }
      LinearLayout pirConfirProgressLy = ViewBindings.findChildViewById(rootView, R.id.pir_confir_progress_ly);
      if (pirConfirProgressLy == null) {
        id = R.id.pir_confir_progress_ly;
        break missingId;
      }
      TextView pirConfirTvPSVersion = ViewBindings.findChildViewById(rootView, R.id.pir_confir_tv_PSVersion);
      if (pirConfirTvPSVersion == null) {
        id = R.id.pir_confir_tv_PSVersion;
        break missingId;
      }
      // Fetched as a plain View because it is handed to ToolbarBinding.bind rather than stored
      // directly.
      View rvToolbar = ViewBindings.findChildViewById(rootView, R.id.rvToolbar);
      if (rvToolbar == null) {
        id = R.id.rvToolbar;
        break missingId;
      }
      // Runs right after the null check, so ToolbarBinding.bind only receives a non-null view.
      // Anything it throws surfaces before sensor_three and the later ids are checked.
      ToolbarBinding binding_rvToolbar = ToolbarBinding.bind(rvToolbar);
      // The root fills sensorRoot with no lookup. This cast throws ClassCastException for a
      // non-LinearLayout root before the remaining lookups run.
      LinearLayout sensorRoot = (LinearLayout) rootView;
      RelativeLayout sensorThree = ViewBindings.findChildViewById(rootView, R.id.sensor_three);
      if (sensorThree == null) {
        id = R.id.sensor_three;
        break missingId;
      }
      TextView textView26 = ViewBindings.findChildViewById(rootView, R.id.textView26);
      if (textView26 == null) {
        id = R.id.textView26;
        break missingId;
      }
      TextView triggerTimeText = ViewBindings.findChildViewById(rootView, R.id.trigger_time_text);
      if (triggerTimeText == null) {
        id = R.id.trigger_time_text;
        break missingId;
      }
      // Reached only after all 28 lookups succeed. The root is cast again here, yielding the same
      // object already held in sensorRoot.
      return new ActivityPirNewBinding((LinearLayout) rootView, chooseGroupTv, duringTimeTv,
          pirConfigBtn, pirConfigChooseGroup, pirConfigChooseGroupLy, pirConfigChooseScene,
          pirConfigChooseSceneLy, pirConfigChooseSceneTv, pirConfigHumanProgressTv,
          pirConfigOvertimeLy, pirConfigOvertimeTv, pirConfigRecyclerGroup, pirConfigSeeHelp,
          pirConfigSelectTitle, pirConfigTimeType, pirConfigTimeTypeText, pirConfigTriggerAfter,
          pirConfigTriggerAfterLy, pirConfigTriggerAfterView, pirConfigTriggerConditions,
          pirConfigTriggeringConditionsText, pirConfigTriggeringModelLy, pirConfirProgressLy,
          pirConfirTvPSVersion, binding_rvToolbar, sensorRoot, sensorThree, textView26,
          triggerTimeText);
    }
    // getResourceName turns the integer id into its package:type/name form, so the message
    // identifies the missing view by name.
    String missingId = rootView.getResources().getResourceName(id);
    // For example, a missing rvToolbar view yields a message ending in id/rvToolbar.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
