/*
 * Binds the device_item_add_music layout: a ConstraintLayout root with cancel and confirm text
 * views, a selection LinearLayout, a top ConstraintLayout, a RecyclerView and a top text view. The
 * inflate overloads build the tree and hand it to bind. bind resolves the six children in
 * declaration order and throws at the first absent one. The caller reaches the list through
 * rvShow, and its adapter and layout manager must be set elsewhere, since nothing here configures
 * them.
 */
package com.cyvatix.uled.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvatix.uled.R;

public final class DeviceItemAddMusicBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as TextView even though it acts as a cancel control, so click handling is attached to a
   * text view.
   */
  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final LinearLayout layoutSelect;

  @NonNull
  public final ConstraintLayout layoutTop;

  /**
   * Returned exactly as inflated; no adapter or layout manager is assigned here.
   */
  @NonNull
  public final RecyclerView rvShow;

  @NonNull
  public final TextView topText;

  private DeviceItemAddMusicBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnCancel, @NonNull TextView btnConfirm,
      @NonNull LinearLayout layoutSelect, @NonNull ConstraintLayout layoutTop,
      @NonNull RecyclerView rvShow, @NonNull TextView topText) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.layoutSelect = layoutSelect;
    this.layoutTop = layoutTop;
    this.rvShow = rvShow;
    this.topText = topText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceItemAddMusicBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the tree with no parent, so nothing is attached and the root's layout attributes lack
    // a container to resolve against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceItemAddMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params at this point. Attaching is separate, and a null parent
    // with attachToParent true would fail at addView.
    View root = inflater.inflate(R.layout.device_item_add_music, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceItemAddMusicBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view so its ID can be reported.
    int id;
    missingId: {
      id = R.id.btn_cancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      TextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.layout_select;
      LinearLayout layoutSelect = ViewBindings.findChildViewById(rootView, id);
      if (layoutSelect == null) {
        break missingId;
      }

      id = R.id.layout_top;
      // Found by ID among the root's descendants, so this nested ConstraintLayout is a different
      // object from the root.
      ConstraintLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.rv_show;
      RecyclerView rvShow = ViewBindings.findChildViewById(rootView, id);
      if (rvShow == null) {
        break missingId;
      }

      // This ID name keeps its camel-case form, unlike the underscored IDs above, so a layout edit
      // must keep it exactly.
      id = R.id.topText;
      TextView topText = ViewBindings.findChildViewById(rootView, id);
      if (topText == null) {
        break missingId;
      }

      return new DeviceItemAddMusicBinding((ConstraintLayout) rootView, btnCancel, btnConfirm,
          layoutSelect, layoutTop, rvShow, topText);
    }
    // With the lookups in order, a layout lacking both rv_show and topText reports only rv_show.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
