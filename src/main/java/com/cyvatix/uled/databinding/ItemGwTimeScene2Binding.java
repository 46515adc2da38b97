/*
 * Binds item_gw_time_scene2, a RelativeLayout root holding an arrow image, two line views and
 * three text views. bind looks them up in a fixed order and throws a NullPointerException naming
 * the first missing id. If all are found, it also exposes the root a second time as timerSceneLy.
 * Compared with ItemGwTimeSceneBinding, it only adds itemGwTimerTv.
 */
package com.cyvatix.uled.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvatix.uled.R;

public final class ItemGwTimeScene2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView itemGwTimerArr;

  @NonNull
  public final View itemGwTimerLine;

  @NonNull
  public final View itemGwTimerLineTop;

  @NonNull
  public final TextView itemGwTimerScene;

  @NonNull
  public final TextView itemGwTimerTitle;

  @NonNull
  public final TextView itemGwTimerTv;

  @NonNull
  public final RelativeLayout timerSceneLy;

  private ItemGwTimeScene2Binding(@NonNull RelativeLayout rootView,
      @NonNull ImageView itemGwTimerArr, @NonNull View itemGwTimerLine,
      @NonNull View itemGwTimerLineTop, @NonNull TextView itemGwTimerScene,
      @NonNull TextView itemGwTimerTitle, @NonNull TextView itemGwTimerTv,
      @NonNull RelativeLayout timerSceneLy) {
    this.rootView = rootView;
    this.itemGwTimerArr = itemGwTimerArr;
    this.itemGwTimerLine = itemGwTimerLine;
    this.itemGwTimerLineTop = itemGwTimerLineTop;
    this.itemGwTimerScene = itemGwTimerScene;
    this.itemGwTimerTitle = itemGwTimerTitle;
    this.itemGwTimerTv = itemGwTimerTv;
    // timerSceneLy and rootView end up as the same object, so either one reaches the row's root.
    this.timerSceneLy = timerSceneLy;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGwTimeScene2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGwTimeScene2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false because inflate with attach set to true would return parent
    // instead of this layout's root, and bind needs that root.
    View root = inflater.inflate(R.layout.item_gw_time_scene2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGwTimeScene2Binding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so a break out of this block leaves it pointing at the
    // view that was not found.
    missingId: {
      id = R.id.item_gw_timer_arr;
      ImageView itemGwTimerArr = ViewBindings.findChildViewById(rootView, id);
      if (itemGwTimerArr == null) {
        break missingId;
      }

      id = R.id.item_gw_timer_line;
      // The two line views are typed as View, so the check passes for any widget carrying those
      // ids.
      View itemGwTimerLine = ViewBindings.findChildViewById(rootView, id);
      if (itemGwTimerLine == null) {
        break missingId;
      }

      id = R.id.item_gw_timer_line_top;
      View itemGwTimerLineTop = ViewBindings.findChildViewById(rootView, id);
      if (itemGwTimerLineTop == null) {
        break missingId;
      }

      id = R.id.item_gw_timer_scene;
      TextView itemGwTimerScene = ViewBindings.findChildViewById(rootView, id);
      if (itemGwTimerScene == null) {
        break missingId;
      }

      id = R.id.item_gw_timer_title;
      TextView itemGwTimerTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemGwTimerTitle == null) {
        break missingId;
      }

      id = R.id.item_gw_timer_tv;
      TextView itemGwTimerTv = ViewBindings.findChildViewById(rootView, id);
      if (itemGwTimerTv == null) {
        break missingId;
      }

      // No lookup is done for timerSceneLy because it is the root itself, so it can never be the
      // missing view.
      RelativeLayout timerSceneLy = (RelativeLayout) rootView;

      return new ItemGwTimeScene2Binding((RelativeLayout) rootView, itemGwTimerArr,
          itemGwTimerLine, itemGwTimerLineTop, itemGwTimerScene, itemGwTimerTitle, itemGwTimerTv,
          timerSceneLy);
    }
    // Example: if item_gw_timer_tv is absent, the five earlier lookups succeed, id holds
    // R.id.item_gw_timer_tv, and the message names it.
    String missingId2 = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId2));
  }
}
