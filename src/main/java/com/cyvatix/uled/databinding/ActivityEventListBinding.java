/*
 * Binds the activity_event_list layout, a LinearLayout root with a nested layout, two text views
 * and a SwipeRecyclerView, to typed fields. bind, reached directly or through inflate, looks up
 * the four ids in order. It either returns a fully populated object or throws a
 * NullPointerException naming the first id it could not find.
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
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public final class ActivityEventListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout eventModeGp;

  @NonNull
  public final TextView eventTimePatternMode;

  @NonNull
  public final TextView eventTimerMode;

  /**
   * Typed as the library's SwipeRecyclerView, so the view under this id must be that class or a
   * subclass. A plain RecyclerView there would fail the lookup's implicit cast.
   */
  @NonNull
  public final SwipeRecyclerView swipeRecycleView2;

  private ActivityEventListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout eventModeGp, @NonNull TextView eventTimePatternMode,
      @NonNull TextView eventTimerMode, @NonNull SwipeRecyclerView swipeRecycleView2) {
    this.rootView = rootView;
    this.eventModeGp = eventModeGp;
    this.eventTimePatternMode = eventTimePatternMode;
    this.eventTimerMode = eventTimerMode;
    this.swipeRecycleView2 = swipeRecycleView2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEventListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEventListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the result is the layout root itself. The optional attach
    // follows and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_event_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEventListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.event_mode_gp;
      LinearLayout eventModeGp = ViewBindings.findChildViewById(rootView, id);
      if (eventModeGp == null) {
        break missingId;
      }

      id = R.id.event_time_pattern_mode;
      TextView eventTimePatternMode = ViewBindings.findChildViewById(rootView, id);
      if (eventTimePatternMode == null) {
        break missingId;
      }

      id = R.id.event_timer_mode;
      TextView eventTimerMode = ViewBindings.findChildViewById(rootView, id);
      if (eventTimerMode == null) {
        break missingId;
      }

      id = R.id.swipeRecycleView2;
      SwipeRecyclerView swipeRecycleView2 = ViewBindings.findChildViewById(rootView, id);
      if (swipeRecycleView2 == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root. It runs only after all four child lookups have
      // returned non-null.
      return new ActivityEventListBinding((LinearLayout) rootView, eventModeGp, eventTimePatternMode,
          eventTimerMode, swipeRecycleView2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
