/*
 * Binds the event_times_item layout: a RelativeLayout root with three text views for the start,
 * middle and end times. inflate builds the tree, and bind looks the views up and returns a binding
 * that keeps them in final fields. If the layout lacks any of the three, bind throws
 * NullPointerException naming the first missing id in the lookup order end, mid, start.
 */
package com.cyvatix.uled.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvatix.uled.R;

public final class EventTimesItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView gateWayTimeEnd;

  @NonNull
  public final TextView gateWayTimeMid;

  @NonNull
  public final TextView gateWayTimeStart;

  /**
   * Private; only bind creates instances, after all three lookups have succeeded.
   */
  private EventTimesItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView gateWayTimeEnd,
      @NonNull TextView gateWayTimeMid, @NonNull TextView gateWayTimeStart) {
    this.rootView = rootView;
    this.gateWayTimeEnd = gateWayTimeEnd;
    this.gateWayTimeMid = gateWayTimeMid;
    this.gateWayTimeStart = gateWayTimeStart;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EventTimesItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the row is created detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EventTimesItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false here even when attachToParent is true; the view is added in the next step,
    // so bind always receives the inflated root.
    View root = inflater.inflate(R.layout.event_times_item, parent, false);
    // A true flag with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EventTimesItemBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run end, mid, start, the reverse of reading order, so when both the start and end
      // views are missing, gate_way_time_end is the one reported.
      id = R.id.gate_way_time_end;
      TextView gateWayTimeEnd = ViewBindings.findChildViewById(rootView, id);
      if (gateWayTimeEnd == null) {
        break missingId;
      }

      id = R.id.gate_way_time_mid;
      TextView gateWayTimeMid = ViewBindings.findChildViewById(rootView, id);
      if (gateWayTimeMid == null) {
        break missingId;
      }

      id = R.id.gate_way_time_start;
      TextView gateWayTimeStart = ViewBindings.findChildViewById(rootView, id);
      if (gateWayTimeStart == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast, or ClassCastException is thrown after all
      // lookups have passed.
      return new EventTimesItemBinding((RelativeLayout) rootView, gateWayTimeEnd, gateWayTimeMid,
          gateWayTimeStart);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
