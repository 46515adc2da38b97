/*
 * Binds the activity_router_detail layout, a LinearLayout root with one required TextView; inflate
 * creates the layout and bind checks for that view, throwing with its resource name when it is
 * absent.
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

public final class ActivityRouterDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView routerDetailMac;

  /**
   * Private, so instances come only from bind after the lookup succeeded.
   */
  private ActivityRouterDetailBinding(@NonNull LinearLayout rootView,
      @NonNull TextView routerDetailMac) {
    this.rootView = rootView;
    this.routerDetailMac = routerDetailMac;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRouterDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRouterDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so root is the layout root; it is added to parent only when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_router_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRouterDetailBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Set before the lookup so the throw below can name this id if it is missing.
      id = R.id.router_detail_mac;
      TextView routerDetailMac = ViewBindings.findChildViewById(rootView, id);
      if (routerDetailMac == null) {
        break missingId;
      }

      // Cast requires the layout root to be a LinearLayout.
      return new ActivityRouterDetailBinding((LinearLayout) rootView, routerDetailMac);
    }
    // Reached only when the single lookup found nothing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
