/*
 * Connects the views of the activity_dynamic_setting layout to typed fields, so callers reach them
 * without their own findViewById calls. Instances come only from bind, because the constructor is
 * private. The inflate methods build the view tree and hand its root to bind. bind looks up all 29
 * child ids in turn and builds the object only once every lookup has succeeded. The included
 * toolbar is wrapped in its own ToolbarBinding rather than held as a plain view. Any id that
 * cannot be found stops binding with a NullPointerException naming that id, so a returned instance
 * has every child field set.
 */
package com.cyvatix.uled.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvatix.uled.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;

public final class ActivityDynamicSettingBinding implements ViewBinding {
  /**
   * The layout's root, kept private and exposed through getRoot. bind casts the view it is given
   * to ConstraintLayout, so a root of any other type fails with ClassCastException before this
   * field is ever set.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnDynamicDevice;

  @NonNull
  public final Button btnDynamicSelect;

  @NonNull
  public final CheckBox ckDynamicLoop;

  @NonNull
  public final LinearLayoutCompat dynamicBaseSet;

  @NonNull
  public final Button dynamicConfirm;

  @NonNull
  public final ConstraintLayout dynamicDevice;

  @NonNull
  public final ConstraintLayout dynamicLoop;

  @NonNull
  public final ConstraintLayout dynamicName;

  @NonNull
  public final ConstraintLayout dynamicSelect;

  @NonNull
  public final RecyclerView dynamicSettingRv;

  @NonNull
  public final ConstraintLayout dynamicSpeed;

  /**
   * The three speed buttons are bound as fields of their own, next to mbtnDynamicSpeed. Each
   * button and the toggle group are looked up from rootView by separate ids, so all four must be
   * present; none is reached through the group.
   */
  @NonNull
  public final MaterialButton dynamicSpeedFast;

  @NonNull
  public final MaterialButton dynamicSpeedMid;

  @NonNull
  public final MaterialButton dynamicSpeedSlow;

  @NonNull
  public final EditText etDynamicName;

  @NonNull
  public final Guideline guild1;

  @NonNull
  public final Guideline guildLine1;

  @NonNull
  public final ImageView imgReverse;

  @NonNull
  public final LinearLayout linearDynamic;

  @NonNull
  public final MaterialButtonToggleGroup mbtnDynamicSpeed;

  @NonNull
  public final ConstraintLayout middleDynamic;

  /**
   * Holds the binding of the included toolbar, not the included view itself; the toolbar's inner
   * views are reached through this object's own fields.
   */
  @NonNull
  public final ToolbarBinding topView;

  @NonNull
  public final TextView tvDynamicDevice;

  @NonNull
  public final TextView tvDynamicLoop;

  @NonNull
  public final TextView tvDynamicName;

  @NonNull
  public final TextView tvDynamicSelect;

  @NonNull
  public final TextView tvDynamicSpeed;

  @NonNull
  public final TextView tvReverse;

  @NonNull
  public final TextView tvSelect;

  /**
   * Private, so bind is the only way to create an instance. By the time this runs, every
   * child-view argument has passed a null check in bind, which is what backs the NonNull marks on
   * the public fields.
   */
  private ActivityDynamicSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnDynamicDevice, @NonNull Button btnDynamicSelect,
      @NonNull CheckBox ckDynamicLoop, @NonNull LinearLayoutCompat dynamicBaseSet,
      @NonNull Button dynamicConfirm, @NonNull ConstraintLayout dynamicDevice,
      @NonNull ConstraintLayout dynamicLoop, @NonNull ConstraintLayout dynamicName,
      @NonNull ConstraintLayout dynamicSelect, @NonNull RecyclerView dynamicSettingRv,
      @NonNull ConstraintLayout dynamicSpeed, @NonNull MaterialButton dynamicSpeedFast,
      @NonNull MaterialButton dynamicSpeedMid, @NonNull MaterialButton dynamicSpeedSlow,
      @NonNull EditText etDynamicName, @NonNull Guideline guild1, @NonNull Guideline guildLine1,
      @NonNull ImageView imgReverse, @NonNull LinearLayout linearDynamic,
      @NonNull MaterialButtonToggleGroup mbtnDynamicSpeed,
      @NonNull ConstraintLayout middleDynamic, @NonNull ToolbarBinding topView,
      @NonNull TextView tvDynamicDevice, @NonNull TextView tvDynamicLoop,
      @NonNull TextView tvDynamicName, @NonNull TextView tvDynamicSelect,
      @NonNull TextView tvDynamicSpeed, @NonNull TextView tvReverse, @NonNull TextView tvSelect) {
    this.rootView = rootView;
    this.btnDynamicDevice = btnDynamicDevice;
    this.btnDynamicSelect = btnDynamicSelect;
    this.ckDynamicLoop = ckDynamicLoop;
    this.dynamicBaseSet = dynamicBaseSet;
    this.dynamicConfirm = dynamicConfirm;
    this.dynamicDevice = dynamicDevice;
    this.dynamicLoop = dynamicLoop;
    this.dynamicName = dynamicName;
    this.dynamicSelect = dynamicSelect;
    this.dynamicSettingRv = dynamicSettingRv;
    this.dynamicSpeed = dynamicSpeed;
    this.dynamicSpeedFast = dynamicSpeedFast;
    this.dynamicSpeedMid = dynamicSpeedMid;
    this.dynamicSpeedSlow = dynamicSpeedSlow;
    this.etDynamicName = etDynamicName;
    this.guild1 = guild1;
    this.guildLine1 = guildLine1;
    this.imgReverse = imgReverse;
    this.linearDynamic = linearDynamic;
    this.mbtnDynamicSpeed = mbtnDynamicSpeed;
    this.middleDynamic = middleDynamic;
    this.topView = topView;
    this.tvDynamicDevice = tvDynamicDevice;
    this.tvDynamicLoop = tvDynamicLoop;
    this.tvDynamicName = tvDynamicName;
    this.tvDynamicSelect = tvDynamicSelect;
    this.tvDynamicSpeed = tvDynamicSpeed;
    this.tvReverse = tvReverse;
    this.tvSelect = tvSelect;
  }

  /**
   * The covariant ConstraintLayout return type lets callers use layout-specific methods on the
   * root without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with a null parent and no attaching. With no parent, the
   * inflater has nothing to generate layout params from, so the root's layout_ attributes are not
   * applied until the view is added somewhere.
   */
  @NonNull
  public static ActivityDynamicSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must be non-null, because the root is then
   * added with parent.addView.
   */
  @NonNull
  public static ActivityDynamicSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attaching is wanted. With true, the inflater
    // would return the parent instead of the new root, and bind would search the wrong tree.
    // Passing the parent still lets it generate layout params for the root.
    View root = inflater.inflate(R.layout.activity_dynamic_setting, parent, false);
    // Attaching here rather than through the inflater keeps root pointing at the inflated layout.
    // addView places it after the parent's existing children.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a tree that is already built, for example one inflated elsewhere, and looks up each id
   * from rootView in field order. The first missing id ends the search, so later ids go unchecked.
   * If both tv_reverse and tv_select were absent, the exception would name only tv_reverse.
   */
  @NonNull
  public static ActivityDynamicSettingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Every failed check breaks out of this labeled block and skips the return. Control then falls
    // to the code after the block, with id still holding the failed lookup's id.
    missingId: {
      id = R.id.btn_dynamic_device;
      Button btnDynamicDevice = ViewBindings.findChildViewById(rootView, id);
      if (btnDynamicDevice == null) {
        break missingId;
      }

      id = R.id.btn_dynamic_select;
      Button btnDynamicSelect = ViewBindings.findChildViewById(rootView, id);
      if (btnDynamicSelect == null) {
        break missingId;
      }

      id = R.id.ck_dynamic_loop;
      CheckBox ckDynamicLoop = ViewBindings.findChildViewById(rootView, id);
      if (ckDynamicLoop == null) {
        break missingId;
      }

      id = R.id.dynamic_base_set;
      LinearLayoutCompat dynamicBaseSet = ViewBindings.findChildViewById(rootView, id);
      if (dynamicBaseSet == null) {
        break missingId;
      }

      id = R.id.dynamic_confirm;
      Button dynamicConfirm = ViewBindings.findChildViewById(rootView, id);
      if (dynamicConfirm == null) {
        break missingId;
      }

      id = R.id.dynamic_device;
      ConstraintLayout dynamicDevice = ViewBindings.findChildViewById(rootView, id);
      if (dynamicDevice == null) {
        break missingId;
      }

      id = R.id.dynamic_loop;
      ConstraintLayout dynamicLoop = ViewBindings.findChildViewById(rootView, id);
      if (dynamicLoop == null) {
        break missingId;
      }

      id = R.id.dynamic_name;
      ConstraintLayout dynamicName = ViewBindings.findChildViewById(rootView, id);
      if (dynamicName == null) {
        break missingId;
      }

      id = R.id.dynamic_select;
      ConstraintLayout dynamicSelect = ViewBindings.findChildViewById(rootView, id);
      if (dynamicSelect == null) {
        break missingId;
      }

      id = R.id.dynamic_setting_rv;
      RecyclerView dynamicSettingRv = ViewBindings.findChildViewById(rootView, id);
      if (dynamicSettingRv == null) {
        break missingId;
      }

      id = R.id.dynamic_speed;
      ConstraintLayout dynamicSpeed = ViewBindings.findChildViewById(rootView, id);
      if (dynamicSpeed == null) {
        break missingId;
      }

      id = R.id.dynamic_speed_fast;
      MaterialButton dynamicSpeedFast = ViewBindings.findChildViewById(rootView, id);
      if (dynamicSpeedFast == null) {
        break missingId;
      }

      id = R.id.dynamic_speed_mid;
      MaterialButton dynamicSpeedMid = ViewBindings.findChildViewById(rootView, id);
      if (dynamicSpeedMid == null) {
        break missingId;
      }

      id = R.id.dynamic_speed_slow;
      MaterialButton dynamicSpeedSlow = ViewBindings.findChildViewById(rootView, id);
      if (dynamicSpeedSlow == null) {
        break missingId;
      }

      id = R.id.et_dynamic_name;
      EditText etDynamicName = ViewBindings.findChildViewById(rootView, id);
      if (etDynamicName == null) {
        break missingId;
      }

      id = R.id.guild1;
      Guideline guild1 = ViewBindings.findChildViewById(rootView, id);
      if (guild1 == null) {
        break missingId;
      }

      id = R.id.guild_line1;
      Guideline guildLine1 = ViewBindings.findChildViewById(rootView, id);
      if (guildLine1 == null) {
        break missingId;
      }

      id = R.id.img_reverse;
      ImageView imgReverse = ViewBindings.findChildViewById(rootView, id);
      if (imgReverse == null) {
        break missingId;
      }

      id = R.id.linear_dynamic;
      LinearLayout linearDynamic = ViewBindings.findChildViewById(rootView, id);
      if (linearDynamic == null) {
        break missingId;
      }

      id = R.id.mbtn_dynamic_speed;
      MaterialButtonToggleGroup mbtnDynamicSpeed = ViewBindings.findChildViewById(rootView, id);
      if (mbtnDynamicSpeed == null) {
        break missingId;
      }

      id = R.id.middle_dynamic;
      ConstraintLayout middleDynamic = ViewBindings.findChildViewById(rootView, id);
      if (middleDynamic == null) {
        break missingId;
      }

      id = R.id.topView;
      // The included toolbar is looked up as a plain View and then wrapped by ToolbarBinding.bind.
      // This method only checks that the topView id itself is present.
      View topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }
      ToolbarBinding binding_topView = ToolbarBinding.bind(topView);

      id = R.id.tv_dynamic_device;
      TextView tvDynamicDevice = ViewBindings.findChildViewById(rootView, id);
      if (tvDynamicDevice == null) {
        break missingId;
      }

      id = R.id.tv_dynamic_loop;
      TextView tvDynamicLoop = ViewBindings.findChildViewById(rootView, id);
      if (tvDynamicLoop == null) {
        break missingId;
      }

      id = R.id.tv_dynamic_name;
      TextView tvDynamicName = ViewBindings.findChildViewById(rootView, id);
      if (tvDynamicName == null) {
        break missingId;
      }

      id = R.id.tv_dynamic_select;
      TextView tvDynamicSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvDynamicSelect == null) {
        break missingId;
      }

      id = R.id.tv_dynamic_speed;
      TextView tvDynamicSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvDynamicSpeed == null) {
        break missingId;
      }

      id = R.id.tv_reverse;
      TextView tvReverse = ViewBindings.findChildViewById(rootView, id);
      if (tvReverse == null) {
        break missingId;
      }

      id = R.id.tv_select;
      TextView tvSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvSelect == null) {
        break missingId;
      }

      // Reached only after all 29 lookups have succeeded. The cast requires rootView to be a
      // ConstraintLayout.
      return new ActivityDynamicSettingBinding((ConstraintLayout) rootView, btnDynamicDevice,
          btnDynamicSelect, ckDynamicLoop, dynamicBaseSet, dynamicConfirm, dynamicDevice,
          dynamicLoop, dynamicName, dynamicSelect, dynamicSettingRv, dynamicSpeed,
          dynamicSpeedFast, dynamicSpeedMid, dynamicSpeedSlow, etDynamicName, guild1, guildLine1,
          imgReverse, linearDynamic, mbtnDynamicSpeed, middleDynamic, binding_topView,
          tvDynamicDevice, tvDynamicLoop, tvDynamicName, tvDynamicSelect, tvDynamicSpeed,
          tvReverse, tvSelect);
    }
    // getResourceName turns the int id into a name of the form package:type/entry, such as one
    // ending in :id/tv_select, which makes the message readable in a crash log.
    String missingId = rootView.getResources().getResourceName(id);
    // Binding fails with an exception instead of returning null, so a caller never receives an
    // object with missing views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
