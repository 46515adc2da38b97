/*
 * Binds item_gw_time_scene, a RelativeLayout root with an ImageView, two plain Views and two
 * TextViews. bind tries five child ids in order and throws, naming the first absent one. Otherwise
 * it builds a holder whose timerSceneLy field is the root itself. Every field is final and
 * assigned once by the private constructor.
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

public final class ItemGwTimeSceneBinding implements ViewBinding {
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
  public final RelativeLayout timerSceneLy;

  /**
   * rootView and timerSceneLy receive the same reference from bind.
   */
  private ItemGwTimeSceneBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView itemGwTimerArr, @NonNull View itemGwTimerLine,
      @NonNull View itemGwTimerLineTop, @NonNull TextView itemGwTimerScene,
      @NonNull TextView itemGwTimerTitle, @NonNull RelativeLayout timerSceneLy) {
    this.rootView = rootView;
    this.itemGwTimerArr = itemGwTimerArr;
    this.itemGwTimerLine = itemGwTimerLine;
    this.itemGwTimerLineTop = itemGwTimerLineTop;
    this.itemGwTimerScene = itemGwTimerScene;
    this.itemGwTimerTitle = itemGwTimerTitle;
    this.timerSceneLy = timerSceneLy;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGwTimeSceneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGwTimeSceneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here, and attaching happens in the branch below. As a
    // result, inflate returns this layout's root, which bind can then search.
    View root = inflater.inflate(R.layout.item_gw_time_scene, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGwTimeSceneBinding bind(@NonNull View rootView) {
    int id;
    // Five lookups run in this block; the first null breaks out and the lookups after it are
    // skipped.
    missingId: {
      id = R.id.item_gw_timer_arr;
      ImageView itemGwTimerArr = ViewBindings.findChildViewById(rootView, id);
      if (itemGwTimerArr == null) {
        break missingId;
      }

      id = R.id.item_gw_timer_line;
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

      // The root is reused rather than searched for, so this step cannot fail and needs no id.
      RelativeLayout timerSceneLy = (RelativeLayout) rootView;

      return new ItemGwTimeSceneBinding((RelativeLayout) rootView, itemGwTimerArr, itemGwTimerLine,
          itemGwTimerLineTop, itemGwTimerScene, itemGwTimerTitle, timerSceneLy);
    }
    // Example: if item_gw_timer_line_top is missing, the search stops right after
    // item_gw_timer_line succeeds, and the message names item_gw_timer_line_top.
    String missingId2 = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId2));
  }
}
