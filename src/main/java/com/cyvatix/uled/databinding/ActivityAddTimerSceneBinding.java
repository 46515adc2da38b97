/*
 * Wraps the activity_add_timer_scene layout in typed, non-null view fields. The inflate overloads
 * build the view tree from that layout and hand its root to bind. bind looks up each required
 * child by id, in a fixed order, and passes them to the private constructor. If any of those
 * children is absent, bind throws a NullPointerException naming that view's resource instead of
 * returning a partly filled binding. The fields are public and final, so callers read views
 * directly from the binding after bind returns.
 */
package com.cyvatix.uled.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvatix.uled.R;

public final class ActivityAddTimerSceneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The gradientTime, music and TimeRange fields form parallel sets: an _arr ImageView, title and
   * scene TextViews, and, except for music, a pair of plain line Views.
   */
  @NonNull
  public final ImageView itemGradientTimeArr;

  @NonNull
  public final View itemGradientTimeLine;

  @NonNull
  public final View itemGradientTimeLineTop;

  @NonNull
  public final TextView itemGradientTimeScene;

  @NonNull
  public final TextView itemGradientTimeTitle;

  /**
   * This gw_timer line pair has no matching title, scene or container fields in this class; it is
   * only two plain Views.
   */
  @NonNull
  public final View itemGwTimerLine;

  @NonNull
  public final View itemGwTimerLineTop;

  @NonNull
  public final ImageView itemMusicArr;

  @NonNull
  public final TextView itemMusicTimerScene;

  @NonNull
  public final TextView itemMusicTitle;

  @NonNull
  public final ImageView itemTimeRangeArr;

  @NonNull
  public final View itemTimeRangeLine;

  @NonNull
  public final View itemTimeRangeLineTop;

  @NonNull
  public final TextView itemTimeRangeScene;

  @NonNull
  public final TextView itemTimeRangeTitle;

  /**
   * The three RelativeLayout fields are the containers for the three sets above; the root is a
   * LinearLayout, not one of these.
   */
  @NonNull
  public final RelativeLayout timerSelectGradientTime;

  @NonNull
  public final RelativeLayout timerSelectMusic;

  @NonNull
  public final RelativeLayout timerSelectTimeRange;

  /**
   * Private, so bind is the only caller; many arguments share the types View and TextView, so a
   * swapped pair in the call below would still compile but bind the wrong views.
   */
  private ActivityAddTimerSceneBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView itemGradientTimeArr, @NonNull View itemGradientTimeLine,
      @NonNull View itemGradientTimeLineTop, @NonNull TextView itemGradientTimeScene,
      @NonNull TextView itemGradientTimeTitle, @NonNull View itemGwTimerLine,
      @NonNull View itemGwTimerLineTop, @NonNull ImageView itemMusicArr,
      @NonNull TextView itemMusicTimerScene, @NonNull TextView itemMusicTitle,
      @NonNull ImageView itemTimeRangeArr, @NonNull View itemTimeRangeLine,
      @NonNull View itemTimeRangeLineTop, @NonNull TextView itemTimeRangeScene,
      @NonNull TextView itemTimeRangeTitle, @NonNull RelativeLayout timerSelectGradientTime,
      @NonNull RelativeLayout timerSelectMusic, @NonNull RelativeLayout timerSelectTimeRange) {
    this.rootView = rootView;
    this.itemGradientTimeArr = itemGradientTimeArr;
    this.itemGradientTimeLine = itemGradientTimeLine;
    this.itemGradientTimeLineTop = itemGradientTimeLineTop;
    this.itemGradientTimeScene = itemGradientTimeScene;
    this.itemGradientTimeTitle = itemGradientTimeTitle;
    this.itemGwTimerLine = itemGwTimerLine;
    this.itemGwTimerLineTop = itemGwTimerLineTop;
    this.itemMusicArr = itemMusicArr;
    this.itemMusicTimerScene = itemMusicTimerScene;
    this.itemMusicTitle = itemMusicTitle;
    this.itemTimeRangeArr = itemTimeRangeArr;
    this.itemTimeRangeLine = itemTimeRangeLine;
    this.itemTimeRangeLineTop = itemTimeRangeLineTop;
    this.itemTimeRangeScene = itemTimeRangeScene;
    this.itemTimeRangeTitle = itemTimeRangeTitle;
    this.timerSelectGradientTime = timerSelectGradientTime;
    this.timerSelectMusic = timerSelectMusic;
    this.timerSelectTimeRange = timerSelectTimeRange;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddTimerSceneBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the root is inflated with no container to size its
    // layout params against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddTimerSceneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached here, even when attachToParent is true; attaching is done by the
    // addView step below.
    View root = inflater.inflate(R.layout.activity_add_timer_scene, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, so a null parent at this point throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddTimerSceneBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be named in the error.
    int id;
    // Lookups stop at the first missing id, so the error names only that view; later views in the
    // order are not checked.
    missingId: {
      id = R.id.item_gradientTime_arr;
      ImageView itemGradientTimeArr = ViewBindings.findChildViewById(rootView, id);
      if (itemGradientTimeArr == null) {
        break missingId;
      }

      // Typed as plain View, so any widget class declared with this id in the layout passes the
      // lookup.
      id = R.id.item_gradientTime_line;
      View itemGradientTimeLine = ViewBindings.findChildViewById(rootView, id);
      if (itemGradientTimeLine == null) {
        break missingId;
      }

      id = R.id.item_gradientTime_line_top;
      View itemGradientTimeLineTop = ViewBindings.findChildViewById(rootView, id);
      if (itemGradientTimeLineTop == null) {
        break missingId;
      }

      id = R.id.item_gradientTime_scene;
      TextView itemGradientTimeScene = ViewBindings.findChildViewById(rootView, id);
      if (itemGradientTimeScene == null) {
        break missingId;
      }

      id = R.id.item_gradientTime_title;
      TextView itemGradientTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemGradientTimeTitle == null) {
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

      id = R.id.item_music_arr;
      ImageView itemMusicArr = ViewBindings.findChildViewById(rootView, id);
      if (itemMusicArr == null) {
        break missingId;
      }

      id = R.id.item_music_timer_scene;
      TextView itemMusicTimerScene = ViewBindings.findChildViewById(rootView, id);
      if (itemMusicTimerScene == null) {
        break missingId;
      }

      id = R.id.item_music_title;
      TextView itemMusicTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemMusicTitle == null) {
        break missingId;
      }

      // The TimeRange ids use mixed case, so any reference to them must match that case exactly.
      id = R.id.item_TimeRange_arr;
      ImageView itemTimeRangeArr = ViewBindings.findChildViewById(rootView, id);
      if (itemTimeRangeArr == null) {
        break missingId;
      }

      id = R.id.item_TimeRange_line;
      View itemTimeRangeLine = ViewBindings.findChildViewById(rootView, id);
      if (itemTimeRangeLine == null) {
        break missingId;
      }

      id = R.id.item_TimeRange_line_top;
      View itemTimeRangeLineTop = ViewBindings.findChildViewById(rootView, id);
      if (itemTimeRangeLineTop == null) {
        break missingId;
      }

      id = R.id.item_TimeRange_scene;
      TextView itemTimeRangeScene = ViewBindings.findChildViewById(rootView, id);
      if (itemTimeRangeScene == null) {
        break missingId;
      }

      id = R.id.item_TimeRange_title;
      TextView itemTimeRangeTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemTimeRangeTitle == null) {
        break missingId;
      }

      // These three container lookups come last, so a missing child view is reported before a
      // missing container.
      id = R.id.timer_select_gradient_time;
      RelativeLayout timerSelectGradientTime = ViewBindings.findChildViewById(rootView, id);
      if (timerSelectGradientTime == null) {
        break missingId;
      }

      id = R.id.timer_select_music;
      RelativeLayout timerSelectMusic = ViewBindings.findChildViewById(rootView, id);
      if (timerSelectMusic == null) {
        break missingId;
      }

      id = R.id.timer_select_time_range;
      RelativeLayout timerSelectTimeRange = ViewBindings.findChildViewById(rootView, id);
      if (timerSelectTimeRange == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; if the layout's root element changes type this throws
      // ClassCastException rather than the missing-view error.
      return new ActivityAddTimerSceneBinding((LinearLayout) rootView, itemGradientTimeArr,
          itemGradientTimeLine, itemGradientTimeLineTop, itemGradientTimeScene,
          itemGradientTimeTitle, itemGwTimerLine, itemGwTimerLineTop, itemMusicArr,
          itemMusicTimerScene, itemMusicTitle, itemTimeRangeArr, itemTimeRangeLine,
          itemTimeRangeLineTop, itemTimeRangeScene, itemTimeRangeTitle, timerSelectGradientTime,
          timerSelectMusic, timerSelectTimeRange);
    }
    // getResourceName turns the numeric id of the first missing view into its readable
    // package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
