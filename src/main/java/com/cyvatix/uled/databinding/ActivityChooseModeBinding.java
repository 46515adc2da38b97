/*
 * Holds typed references to the views of the activity_choose_mode layout: a root LinearLayout with
 * two LinearLayout options, each paired with an ImageView. inflate leads to bind, which finds the
 * four children by id. bind then either builds the instance or throws a NullPointerException
 * naming the first one not found.
 */
package com.cyvatix.uled.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvatix.uled.R;

public final class ActivityChooseModeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout chooseModeBle;

  @NonNull
  public final ImageView chooseModeBleIv;

  @NonNull
  public final LinearLayout chooseModeRouter;

  @NonNull
  public final ImageView chooseModeRouterIv;

  private ActivityChooseModeBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout chooseModeBle, @NonNull ImageView chooseModeBleIv,
      @NonNull LinearLayout chooseModeRouter, @NonNull ImageView chooseModeRouterIv) {
    this.rootView = rootView;
    this.chooseModeBle = chooseModeBle;
    this.chooseModeBleIv = chooseModeBleIv;
    this.chooseModeRouter = chooseModeRouter;
    this.chooseModeRouterIv = chooseModeRouterIv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChooseModeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChooseModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached. A true attachToParent adds the root to parent afterwards, so parent
    // must then be non-null.
    View root = inflater.inflate(R.layout.activity_choose_mode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChooseModeBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Lookups run in this order and each sets id first. For example, if the two ble views exist
      // but choose_mode_router does not, the message names choose_mode_router.
      id = R.id.choose_mode_ble;
      LinearLayout chooseModeBle = ViewBindings.findChildViewById(rootView, id);
      if (chooseModeBle == null) {
        break missingId;
      }

      id = R.id.choose_mode_ble_iv;
      ImageView chooseModeBleIv = ViewBindings.findChildViewById(rootView, id);
      if (chooseModeBleIv == null) {
        break missingId;
      }

      id = R.id.choose_mode_router;
      LinearLayout chooseModeRouter = ViewBindings.findChildViewById(rootView, id);
      if (chooseModeRouter == null) {
        break missingId;
      }

      id = R.id.choose_mode_router_iv;
      ImageView chooseModeRouterIv = ViewBindings.findChildViewById(rootView, id);
      if (chooseModeRouterIv == null) {
        break missingId;
      }

      // Reached only with all four views found; the cast needs the view given to bind to be a
      // LinearLayout.
      return new ActivityChooseModeBinding((LinearLayout) rootView, chooseModeBle, chooseModeBleIv,
          chooseModeRouter, chooseModeRouterIv);
    }
    // Converts the id left by the failed lookup into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
