/*
 * Binds the activity_set_diy_color layout: a LinearLayout root holding a name field and title, a
 * save button, a speed SeekBar with its add and less images, number and labels, a colour
 * RecyclerView, a tip text, and two included layouts wrapped as TemplateSeeHelpBinding and
 * ToolbarBinding. inflate creates the views and passes the root to bind, which resolves fifteen
 * ids in a fixed order and throws on the first one absent. The root is also exposed a second time
 * as setDiyColor, so rootView and that field refer to the same object.
 */
package com.cyvatix.uled.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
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

public final class ActivitySetDiyColorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText editName;

  @NonNull
  public final LinearLayout layout03;

  @NonNull
  public final ConstraintLayout modeNameLayout;

  @NonNull
  public final TextView nameTitle;

  @NonNull
  public final Button saveNode;

  @NonNull
  public final SeekBar sbSpeed;

  @NonNull
  public final LinearLayout sbSpeedLy;

  @NonNull
  public final TemplateSeeHelpBinding seeHelpLy;

  @NonNull
  public final RecyclerView selectColorRecyclerView;

  @NonNull
  public final LinearLayout setDiyColor;

  @NonNull
  public final ImageView speedAdd;

  @NonNull
  public final ImageView speedLess;

  @NonNull
  public final TextView speedNum;

  @NonNull
  public final TextView tip;

  @NonNull
  public final ToolbarBinding topView;

  @NonNull
  public final TextView tvSpeed;

  /**
   * Seventeen parameters arrive in the same order as the fields; bind passes them positionally, so
   * several same-typed neighbours (LinearLayout, ImageView, TextView) would swap silently if
   * either list were reordered.
   */
  private ActivitySetDiyColorBinding(@NonNull LinearLayout rootView, @NonNull EditText editName,
      @NonNull LinearLayout layout03, @NonNull ConstraintLayout modeNameLayout,
      @NonNull TextView nameTitle, @NonNull Button saveNode, @NonNull SeekBar sbSpeed,
      @NonNull LinearLayout sbSpeedLy, @NonNull TemplateSeeHelpBinding seeHelpLy,
      @NonNull RecyclerView selectColorRecyclerView, @NonNull LinearLayout setDiyColor,
      @NonNull ImageView speedAdd, @NonNull ImageView speedLess, @NonNull TextView speedNum,
      @NonNull TextView tip, @NonNull ToolbarBinding topView, @NonNull TextView tvSpeed) {
    this.rootView = rootView;
    this.editName = editName;
    this.layout03 = layout03;
    this.modeNameLayout = modeNameLayout;
    this.nameTitle = nameTitle;
    this.saveNode = saveNode;
    this.sbSpeed = sbSpeed;
    this.sbSpeedLy = sbSpeedLy;
    this.seeHelpLy = seeHelpLy;
    this.selectColorRecyclerView = selectColorRecyclerView;
    this.setDiyColor = setDiyColor;
    this.speedAdd = speedAdd;
    this.speedLess = speedLess;
    this.speedNum = speedNum;
    this.tip = tip;
    this.topView = topView;
    this.tvSpeed = tvSpeed;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySetDiyColorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetDiyColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_set_diy_color, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetDiyColorBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block with its id left in id.
    int id;
    missingId: {
      // Lookups run top to bottom and id is overwritten before each one, so the exception reports
      // only the first missing view; e.g. with both tip and tvSpeed absent, the message names tip.
      id = R.id.editName;
      EditText editName = ViewBindings.findChildViewById(rootView, id);
      if (editName == null) {
        break missingId;
      }

      id = R.id.layout_03;
      LinearLayout layout03 = ViewBindings.findChildViewById(rootView, id);
      if (layout03 == null) {
        break missingId;
      }

      id = R.id.mode_name_layout;
      ConstraintLayout modeNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (modeNameLayout == null) {
        break missingId;
      }

      id = R.id.nameTitle;
      TextView nameTitle = ViewBindings.findChildViewById(rootView, id);
      if (nameTitle == null) {
        break missingId;
      }

      id = R.id.save_node;
      Button saveNode = ViewBindings.findChildViewById(rootView, id);
      if (saveNode == null) {
        break missingId;
      }

      id = R.id.sbSpeed;
      SeekBar sbSpeed = ViewBindings.findChildViewById(rootView, id);
      if (sbSpeed == null) {
        break missingId;
      }

      id = R.id.sbSpeed_ly;
      LinearLayout sbSpeedLy = ViewBindings.findChildViewById(rootView, id);
      if (sbSpeedLy == null) {
        break missingId;
      }

      id = R.id.see_help_ly;
      View seeHelpLy = ViewBindings.findChildViewById(rootView, id);
      if (seeHelpLy == null) {
        break missingId;
      }
      // Built only after see_help_ly was found; the included layout's own children are resolved
      // inside TemplateSeeHelpBinding.bind, so a failure in there comes from that call, not from
      // this block's exit.
      TemplateSeeHelpBinding binding_seeHelpLy = TemplateSeeHelpBinding.bind(seeHelpLy);

      id = R.id.select_color_recyclerView;
      RecyclerView selectColorRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (selectColorRecyclerView == null) {
        break missingId;
      }

      // No lookup is made for setDiyColor: findChildViewById searches rootView's children, so the
      // root's own id is taken by casting rootView, and this cast also requires the root element
      // to be a LinearLayout.
      LinearLayout setDiyColor = (LinearLayout) rootView;

      id = R.id.speedAdd;
      ImageView speedAdd = ViewBindings.findChildViewById(rootView, id);
      if (speedAdd == null) {
        break missingId;
      }

      id = R.id.speedLess;
      ImageView speedLess = ViewBindings.findChildViewById(rootView, id);
      if (speedLess == null) {
        break missingId;
      }

      id = R.id.speedNum;
      TextView speedNum = ViewBindings.findChildViewById(rootView, id);
      if (speedNum == null) {
        break missingId;
      }

      id = R.id.tip;
      TextView tip = ViewBindings.findChildViewById(rootView, id);
      if (tip == null) {
        break missingId;
      }

      id = R.id.topView;
      View topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }
      // topView is wrapped after its existence check and before tvSpeed is looked up, so a failure
      // inside ToolbarBinding.bind happens even when tvSpeed is absent.
      ToolbarBinding binding_topView = ToolbarBinding.bind(topView);

      id = R.id.tvSpeed;
      TextView tvSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeed == null) {
        break missingId;
      }

      // rootView is passed both as the root and, through setDiyColor, as a child field; changes
      // made through either reference affect the same LinearLayout.
      return new ActivitySetDiyColorBinding((LinearLayout) rootView, editName, layout03,
          modeNameLayout, nameTitle, saveNode, sbSpeed, sbSpeedLy, binding_seeHelpLy,
          selectColorRecyclerView, setDiyColor, speedAdd, speedLess, speedNum, tip,
          binding_topView, tvSpeed);
    }
    // getResourceName turns the failed id into "package:type/entry", e.g. a missing speedNum
    // yields "Missing required view with ID: com.cyvatix.uled:id/speedNum".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
