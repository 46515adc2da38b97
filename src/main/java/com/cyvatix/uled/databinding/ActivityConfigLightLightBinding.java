/*
 * Gives typed access to the views of the activity_config_light_light layout, so callers don't have
 * to look each one up by hand. inflate builds the view tree from that resource, optionally adds it
 * to a parent, and passes the root to bind. bind finds each required child by ID, wraps the
 * included toolbar in its own ToolbarBinding, and hands everything to the private constructor,
 * which keeps them in final fields. If a child is absent, bind stops at that child and throws a
 * NullPointerException naming its resource, so no partly filled binding is ever returned.
 */
package com.cyvatix.uled.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvatix.uled.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Implements ViewBinding so generic code can reach the root through getRoot. The constructor is
 * private, so instances come only from bind, directly or through inflate.
 */
public final class ActivityConfigLightLightBinding implements ViewBinding {
  /**
   * Top of the inflated tree. bind also stores this same object in configPirRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnSelectGroup;

  /**
   * Not found by ID: bind casts the root view itself, so this field and getRoot refer to one view.
   */
  @NonNull
  public final ConstraintLayout configPirRoot;

  @NonNull
  public final ConstraintLayout dataViewLayout;

  @NonNull
  public final ConstraintLayout editDataViewLayout;

  @NonNull
  public final Button fabConfirm;

  /**
   * Nested binding for the included toolbar layout. bind builds it from the view with ID include3
   * instead of keeping that view directly.
   */
  @NonNull
  public final ToolbarBinding include3;

  @NonNull
  public final RecyclerView recyclerViewNightLightGroups;

  @NonNull
  public final RecyclerView sceneGpBottomList;

  @NonNull
  public final Spinner spDelay;

  @NonNull
  public final Spinner spDelayUnit;

  /**
   * Looked up by a raw integer ID in bind, while spSwitchMode1 uses R.id.sp_SwitchMode, so the two
   * fields come from different IDs.
   */
  @NonNull
  public final Spinner spSwitchMode;

  @NonNull
  public final Spinner spSwitchMode1;

  @NonNull
  public final Spinner spTriggerLux;

  @NonNull
  public final TextInputEditText tietDelay;

  @NonNull
  public final TextInputEditText tietMinimumBrightness;

  @NonNull
  public final TextInputLayout tilDelay;

  @NonNull
  public final TextInputLayout tilMinimumBrightness;

  @NonNull
  public final TextView tip;

  @NonNull
  public final TextView tvDelay;

  @NonNull
  public final TextView tvDelayUnits;

  @NonNull
  public final TextView tvLightVersionText;

  @NonNull
  public final TextView tvPSVersion;

  @NonNull
  public final TextView tvSelectGroupScene;

  @NonNull
  public final TextView tvSwitchMode;

  @NonNull
  public final TextView tvSwitchMode1;

  @NonNull
  public final TextView tvTriggerLux;

  @NonNull
  public final LinearLayout versionLayoutPS;

  /**
   * Only stores references. bind has already checked every lookup for null, so each field is
   * non-null once an instance exists.
   */
  private ActivityConfigLightLightBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnSelectGroup, @NonNull ConstraintLayout configPirRoot,
      @NonNull ConstraintLayout dataViewLayout, @NonNull ConstraintLayout editDataViewLayout,
      @NonNull Button fabConfirm, @NonNull ToolbarBinding include3,
      @NonNull RecyclerView recyclerViewNightLightGroups, @NonNull RecyclerView sceneGpBottomList,
      @NonNull Spinner spDelay, @NonNull Spinner spDelayUnit, @NonNull Spinner spSwitchMode,
      @NonNull Spinner spSwitchMode1, @NonNull Spinner spTriggerLux,
      @NonNull TextInputEditText tietDelay, @NonNull TextInputEditText tietMinimumBrightness,
      @NonNull TextInputLayout tilDelay, @NonNull TextInputLayout tilMinimumBrightness,
      @NonNull TextView tip, @NonNull TextView tvDelay, @NonNull TextView tvDelayUnits,
      @NonNull TextView tvLightVersionText, @NonNull TextView tvPSVersion,
      @NonNull TextView tvSelectGroupScene, @NonNull TextView tvSwitchMode,
      @NonNull TextView tvSwitchMode1, @NonNull TextView tvTriggerLux,
      @NonNull LinearLayout versionLayoutPS) {
    this.rootView = rootView;
    this.btnSelectGroup = btnSelectGroup;
    this.configPirRoot = configPirRoot;
    this.dataViewLayout = dataViewLayout;
    this.editDataViewLayout = editDataViewLayout;
    this.fabConfirm = fabConfirm;
    this.include3 = include3;
    this.recyclerViewNightLightGroups = recyclerViewNightLightGroups;
    this.sceneGpBottomList = sceneGpBottomList;
    this.spDelay = spDelay;
    this.spDelayUnit = spDelayUnit;
    this.spSwitchMode = spSwitchMode;
    this.spSwitchMode1 = spSwitchMode1;
    this.spTriggerLux = spTriggerLux;
    this.tietDelay = tietDelay;
    this.tietMinimumBrightness = tietMinimumBrightness;
    this.tilDelay = tilDelay;
    this.tilMinimumBrightness = tilMinimumBrightness;
    this.tip = tip;
    this.tvDelay = tvDelay;
    this.tvDelayUnits = tvDelayUnits;
    this.tvLightVersionText = tvLightVersionText;
    this.tvPSVersion = tvPSVersion;
    this.tvSelectGroupScene = tvSelectGroupScene;
    this.tvSwitchMode = tvSwitchMode;
    this.tvSwitchMode1 = tvSwitchMode1;
    this.tvTriggerLux = tvTriggerLux;
    this.versionLayoutPS = versionLayoutPS;
  }

  /**
   * Returns the same ConstraintLayout that was given to bind. It is the view to place into the
   * screen's hierarchy.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no layout params derived from a
   * parent and the caller must add it somewhere itself.
   */
  @NonNull
  public static ActivityConfigLightLightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Callers that pass attachToParent as true must also pass a non-null parent, because the root is
   * then added to it directly.
   */
  @NonNull
  public static ActivityConfigLightLightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so the call returns the layout's own root rather than parent.
    // Passing parent still lets it generate LayoutParams for that root.
    View root = inflater.inflate(R.layout.activity_config_light_light, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so if a required ID is missing, the exception comes after the
    // root was already attached to parent.
    return bind(root);
  }

  /**
   * Checks the views in a fixed order, and that order decides which ID is reported when several
   * are missing. ViewBindings.findChildViewById returns null when no descendant of rootView has
   * the ID, and that null is the only failure signal checked here.
   */
  @NonNull
  public static ActivityConfigLightLightBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Any break jumps past the return to the throw below, with id still holding the ID that just
    // failed. Getting through the whole block returns the finished binding.
    missingId: {
      id = R.id.btnSelectGroup;
      Button btnSelectGroup = ViewBindings.findChildViewById(rootView, id);
      if (btnSelectGroup == null) {
        break missingId;
      }

      // The root itself is cast instead of being looked up. A root that is not a ConstraintLayout
      // throws ClassCastException here, before the remaining lookups.
      ConstraintLayout configPirRoot = (ConstraintLayout) rootView;

      id = R.id.dataViewLayout;
      ConstraintLayout dataViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (dataViewLayout == null) {
        break missingId;
      }

      id = R.id.editDataViewLayout;
      ConstraintLayout editDataViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (editDataViewLayout == null) {
        break missingId;
      }

      id = R.id.fab_confirm;
      Button fabConfirm = ViewBindings.findChildViewById(rootView, id);
      if (fabConfirm == null) {
        break missingId;
      }

      id = R.id.include3;
      // Kept as a plain View because it is the root of an included layout. ToolbarBinding.bind
      // then resolves that layout's own children.
      View include3 = ViewBindings.findChildViewById(rootView, id);
      if (include3 == null) {
        break missingId;
      }
      ToolbarBinding binding_include3 = ToolbarBinding.bind(include3);

      id = R.id.recyclerViewNightLightGroups;
      RecyclerView recyclerViewNightLightGroups = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewNightLightGroups == null) {
        break missingId;
      }

      id = R.id.sceneGpBottomList;
      RecyclerView sceneGpBottomList = ViewBindings.findChildViewById(rootView, id);
      if (sceneGpBottomList == null) {
        break missingId;
      }

      id = R.id.spDelay;
      Spinner spDelay = ViewBindings.findChildViewById(rootView, id);
      if (spDelay == null) {
        break missingId;
      }

      id = R.id.sp_DelayUnit;
      Spinner spDelayUnit = ViewBindings.findChildViewById(rootView, id);
      if (spDelayUnit == null) {
        break missingId;
      }

      // A raw integer ID instead of an R.id constant. It is looked up and reported the same way as
      // the named IDs.
      id = 2131297833;
      Spinner spSwitchMode = ViewBindings.findChildViewById(rootView, id);
      if (spSwitchMode == null) {
        break missingId;
      }

      id = R.id.sp_SwitchMode;
      Spinner spSwitchMode1 = ViewBindings.findChildViewById(rootView, id);
      if (spSwitchMode1 == null) {
        break missingId;
      }

      id = R.id.spTrigger_lux;
      Spinner spTriggerLux = ViewBindings.findChildViewById(rootView, id);
      if (spTriggerLux == null) {
        break missingId;
      }

      id = R.id.tiet_Delay;
      TextInputEditText tietDelay = ViewBindings.findChildViewById(rootView, id);
      if (tietDelay == null) {
        break missingId;
      }

      // Another raw integer ID. A failure here still breaks out with this value held in id.
      id = 2131298063;
      TextInputEditText tietMinimumBrightness = ViewBindings.findChildViewById(rootView, id);
      if (tietMinimumBrightness == null) {
        break missingId;
      }

      id = R.id.til_Delay;
      TextInputLayout tilDelay = ViewBindings.findChildViewById(rootView, id);
      if (tilDelay == null) {
        break missingId;
      }

      id = R.id.tilMinimum_Brightness;
      TextInputLayout tilMinimumBrightness = ViewBindings.findChildViewById(rootView, id);
      if (tilMinimumBrightness == null) {
        break missingId;
      }

      id = R.id.tip;
      TextView tip = ViewBindings.findChildViewById(rootView, id);
      if (tip == null) {
        break missingId;
      }

      id = R.id.tvDelay;
      TextView tvDelay = ViewBindings.findChildViewById(rootView, id);
      if (tvDelay == null) {
        break missingId;
      }

      id = R.id.tvDelayUnits;
      TextView tvDelayUnits = ViewBindings.findChildViewById(rootView, id);
      if (tvDelayUnits == null) {
        break missingId;
      }

      id = R.id.tvLightVersionText;
      TextView tvLightVersionText = ViewBindings.findChildViewById(rootView, id);
      if (tvLightVersionText == null) {
        break missingId;
      }

      id = R.id.tv_PSVersion;
      TextView tvPSVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvPSVersion == null) {
        break missingId;
      }

      id = R.id.tv_SelectGroupScene;
      TextView tvSelectGroupScene = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectGroupScene == null) {
        break missingId;
      }

      // A raw integer ID, distinct from R.id.tv_SwitchMode, which fills tvSwitchMode1 below.
      id = 2131298187;
      TextView tvSwitchMode = ViewBindings.findChildViewById(rootView, id);
      if (tvSwitchMode == null) {
        break missingId;
      }

      id = R.id.tv_SwitchMode;
      TextView tvSwitchMode1 = ViewBindings.findChildViewById(rootView, id);
      if (tvSwitchMode1 == null) {
        break missingId;
      }

      id = R.id.tv_TriggerLux;
      TextView tvTriggerLux = ViewBindings.findChildViewById(rootView, id);
      if (tvTriggerLux == null) {
        break missingId;
      }

      id = R.id.versionLayoutPS;
      LinearLayout versionLayoutPS = ViewBindings.findChildViewById(rootView, id);
      if (versionLayoutPS == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. rootView is cast again for the root field, so
      // root and configPirRoot end up as the same object.
      return new ActivityConfigLightLightBinding((ConstraintLayout) rootView, btnSelectGroup,
          configPirRoot, dataViewLayout, editDataViewLayout, fabConfirm, binding_include3,
          recyclerViewNightLightGroups, sceneGpBottomList, spDelay, spDelayUnit, spSwitchMode,
          spSwitchMode1, spTriggerLux, tietDelay, tietMinimumBrightness, tilDelay,
          tilMinimumBrightness, tip, tvDelay, tvDelayUnits, tvLightVersionText, tvPSVersion,
          tvSelectGroupScene, tvSwitchMode, tvSwitchMode1, tvTriggerLux, versionLayoutPS);
    }
    // Example: if tvDelay is absent but every earlier view exists, id equals R.id.tvDelay here,
    // and the name comes back in package:id/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
