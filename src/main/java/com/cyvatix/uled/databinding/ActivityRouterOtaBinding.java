/*
 * Binds the activity_router_ota layout, a LinearLayout root holding three TextViews, a Button and
 * a WaveProgress view. Both inflate overloads inflate the layout and pass its root to bind, which
 * resolves the five ids in order and either builds the instance or throws naming the first missing
 * id.
 */
package com.cyvatix.uled.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvatix.uled.R;
import com.cyvatix.uled.widget.progress.WaveProgress;

public final class ActivityRouterOtaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView routerOtaLocal;

  @NonNull
  public final TextView routerOtaNum;

  @NonNull
  public final Button routerOtaStart;

  @NonNull
  public final TextView routerOtaVersion;

  /**
   * The app's own WaveProgress widget; the layout must declare that class, or a subclass, under
   * this id, or the lookup in bind throws a ClassCastException.
   */
  @NonNull
  public final WaveProgress routerOtaWaveProgressBar;

  /**
   * Private, so only bind creates instances, after all five lookups succeeded.
   */
  private ActivityRouterOtaBinding(@NonNull LinearLayout rootView,
      @NonNull TextView routerOtaLocal, @NonNull TextView routerOtaNum,
      @NonNull Button routerOtaStart, @NonNull TextView routerOtaVersion,
      @NonNull WaveProgress routerOtaWaveProgressBar) {
    this.rootView = rootView;
    this.routerOtaLocal = routerOtaLocal;
    this.routerOtaNum = routerOtaNum;
    this.routerOtaStart = routerOtaStart;
    this.routerOtaVersion = routerOtaVersion;
    this.routerOtaWaveProgressBar = routerOtaWaveProgressBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRouterOtaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRouterOtaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the result is the layout root; a non-null parent still
    // provides LayoutParams for the optional addView below.
    View root = inflater.inflate(R.layout.activity_router_ota, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true, otherwise this throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRouterOtaBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each id is stored before its lookup, so a break leaves id on the failing view; for example,
    // if router_ota_start is missing, the local and num lookups succeed, id becomes
    // R.id.router_ota_start and the last two ids are never searched.
    missingId: {
      id = R.id.router_ota_local;
      TextView routerOtaLocal = ViewBindings.findChildViewById(rootView, id);
      if (routerOtaLocal == null) {
        break missingId;
      }

      id = R.id.router_ota_num;
      TextView routerOtaNum = ViewBindings.findChildViewById(rootView, id);
      if (routerOtaNum == null) {
        break missingId;
      }

      id = R.id.router_ota_start;
      Button routerOtaStart = ViewBindings.findChildViewById(rootView, id);
      if (routerOtaStart == null) {
        break missingId;
      }

      id = R.id.router_ota_version;
      TextView routerOtaVersion = ViewBindings.findChildViewById(rootView, id);
      if (routerOtaVersion == null) {
        break missingId;
      }

      id = R.id.router_ota_wave_progress_bar;
      WaveProgress routerOtaWaveProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (routerOtaWaveProgressBar == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; otherwise a ClassCastException
      // follows even with all views found.
      return new ActivityRouterOtaBinding((LinearLayout) rootView, routerOtaLocal, routerOtaNum,
          routerOtaStart, routerOtaVersion, routerOtaWaveProgressBar);
    }
    // Reached only through a break; the resource name gives the exception a readable id instead of
    // a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
