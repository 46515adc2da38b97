/*
 * Binds the activity_gate_way_chose_time layout: start and end time text views, each paired with a
 * plain View named as its line, plus the gw_times_standing_time text view and its LinearLayout
 * container. inflate creates the tree and hands it to bind. bind resolves the six children by id
 * in turn and throws a NullPointerException naming the first one not found. The resulting fields
 * are final, so the binding is tied to the single tree passed to bind.
 */
package com.cyvatix.uled.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvatix.uled.R;

public final class ActivityGateWayChoseTimeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView endTime;

  /**
   * Declared as a plain View, so the layout may use any view class for end_time_line; only View
   * methods are available without a cast.
   */
  @NonNull
  public final View endTimeLine;

  @NonNull
  public final TextView gwTimesStandingTime;

  @NonNull
  public final LinearLayout gwTimesStandingTimeLy;

  @NonNull
  public final TextView startTime;

  @NonNull
  public final View startTimeLine;

  private ActivityGateWayChoseTimeBinding(@NonNull LinearLayout rootView,
      @NonNull TextView endTime, @NonNull View endTimeLine,
      @NonNull TextView gwTimesStandingTime, @NonNull LinearLayout gwTimesStandingTimeLy,
      @NonNull TextView startTime, @NonNull View startTimeLine) {
    this.rootView = rootView;
    this.endTime = endTime;
    this.endTimeLine = endTimeLine;
    this.gwTimesStandingTime = gwTimesStandingTime;
    this.gwTimesStandingTimeLy = gwTimesStandingTimeLy;
    this.startTime = startTime;
    this.startTimeLine = startTimeLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGateWayChoseTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGateWayChoseTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters. addView below attaches the root when asked, which
    // requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_gate_way_chose_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGateWayChoseTimeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The lookup order is end_time, end_time_line, gw_times_standing_time,
    // gw_times_standing_time_ly, start_time, start_time_line. If both start views are missing,
    // start_time is the one named.
    missingId: {
      id = R.id.end_time;
      TextView endTime = ViewBindings.findChildViewById(rootView, id);
      if (endTime == null) {
        break missingId;
      }

      id = R.id.end_time_line;
      View endTimeLine = ViewBindings.findChildViewById(rootView, id);
      if (endTimeLine == null) {
        break missingId;
      }

      id = R.id.gw_times_standing_time;
      TextView gwTimesStandingTime = ViewBindings.findChildViewById(rootView, id);
      if (gwTimesStandingTime == null) {
        break missingId;
      }

      id = R.id.gw_times_standing_time_ly;
      LinearLayout gwTimesStandingTimeLy = ViewBindings.findChildViewById(rootView, id);
      if (gwTimesStandingTimeLy == null) {
        break missingId;
      }

      id = R.id.start_time;
      TextView startTime = ViewBindings.findChildViewById(rootView, id);
      if (startTime == null) {
        break missingId;
      }

      id = R.id.start_time_line;
      View startTimeLine = ViewBindings.findChildViewById(rootView, id);
      if (startTimeLine == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed, and it is checked only after all
      // six children were found.
      return new ActivityGateWayChoseTimeBinding((LinearLayout) rootView, endTime, endTimeLine,
          gwTimesStandingTime, gwTimesStandingTimeLy, startTime, startTimeLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
