/*
 * Binds the views of the activity_group_ota_list layout to typed final fields so that callers need
 * no repeated id lookups. Both inflate overloads build the view tree and hand its root to bind.
 * bind finds each required child by id and calls the private constructor only when every child is
 * present. bind can also be called on a root that was inflated elsewhere. Once built, an instance
 * never changes, and getRoot returns the LinearLayout at the top of the tree.
 */
package com.cyvatix.uled.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvatix.uled.R;

public final class ActivityGroupOtaListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnGpOtaStart;

  @NonNull
  public final TextView groupOtaAll;

  @NonNull
  public final TextView groupOtaFail;

  @NonNull
  public final LinearLayout groupOtaNumberLy;

  @NonNull
  public final TextView groupOtaSuccess;

  @NonNull
  public final TextView loadingTansform;

  @NonNull
  public final ProgressBar otaProgress;

  @NonNull
  public final SwipeRefreshLayout otaSwipeRefreshLy;

  private ActivityGroupOtaListBinding(@NonNull LinearLayout rootView, @NonNull Button btnGpOtaStart,
      @NonNull TextView groupOtaAll, @NonNull TextView groupOtaFail,
      @NonNull LinearLayout groupOtaNumberLy, @NonNull TextView groupOtaSuccess,
      @NonNull TextView loadingTansform, @NonNull ProgressBar otaProgress,
      @NonNull SwipeRefreshLayout otaSwipeRefreshLy) {
    this.rootView = rootView;
    this.btnGpOtaStart = btnGpOtaStart;
    this.groupOtaAll = groupOtaAll;
    this.groupOtaFail = groupOtaFail;
    this.groupOtaNumberLy = groupOtaNumberLy;
    this.groupOtaSuccess = groupOtaSuccess;
    this.loadingTansform = loadingTansform;
    this.otaProgress = otaProgress;
    this.otaSwipeRefreshLy = otaSwipeRefreshLy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGroupOtaListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGroupOtaListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater uses parent only to build layout params.
    // Attaching, when asked for, happens separately through addView. If attachToParent is true,
    // parent must be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_group_ota_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing child throws while the root is already inside
    // parent.
    return bind(root);
  }

  @NonNull
  public static ActivityGroupOtaListBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the id of the first missing view.
    int id;
    // Lookups run in field order and stop at the first null. If both groupOtaFail and otaProgress
    // are absent, only groupOtaFail is reported. id is set before every break, so the code after
    // the block always has a value to report.
    missingId: {
      id = R.id.btnGpOtaStart;
      Button btnGpOtaStart = ViewBindings.findChildViewById(rootView, id);
      if (btnGpOtaStart == null) {
        break missingId;
      }

      id = R.id.groupOtaAll;
      TextView groupOtaAll = ViewBindings.findChildViewById(rootView, id);
      if (groupOtaAll == null) {
        break missingId;
      }

      id = R.id.groupOtaFail;
      TextView groupOtaFail = ViewBindings.findChildViewById(rootView, id);
      if (groupOtaFail == null) {
        break missingId;
      }

      id = R.id.groupOtaNumberLy;
      LinearLayout groupOtaNumberLy = ViewBindings.findChildViewById(rootView, id);
      if (groupOtaNumberLy == null) {
        break missingId;
      }

      id = R.id.groupOtaSuccess;
      TextView groupOtaSuccess = ViewBindings.findChildViewById(rootView, id);
      if (groupOtaSuccess == null) {
        break missingId;
      }

      id = R.id.loadingTansform;
      TextView loadingTansform = ViewBindings.findChildViewById(rootView, id);
      if (loadingTansform == null) {
        break missingId;
      }

      id = R.id.otaProgress;
      ProgressBar otaProgress = ViewBindings.findChildViewById(rootView, id);
      if (otaProgress == null) {
        break missingId;
      }

      id = R.id.otaSwipeRefreshLy;
      SwipeRefreshLayout otaSwipeRefreshLy = ViewBindings.findChildViewById(rootView, id);
      if (otaSwipeRefreshLy == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed. A root that is not a LinearLayout fails here
      // with a ClassCastException rather than a missing-view error.
      return new ActivityGroupOtaListBinding((LinearLayout) rootView, btnGpOtaStart, groupOtaAll,
          groupOtaFail, groupOtaNumberLy, groupOtaSuccess, loadingTansform, otaProgress,
          otaSwipeRefreshLy);
    }
    // Example: if groupOtaSuccess was null, id still holds R.id.groupOtaSuccess, and
    // getResourceName yields the package:id/groupOtaSuccess form that ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
