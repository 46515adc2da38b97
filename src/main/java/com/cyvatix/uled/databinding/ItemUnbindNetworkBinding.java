/*
 * Binds the item_unbind_network layout, a LinearLayout root holding two text views,
 * item_unbind_net_name and item_unbind_net_unbind. bind resolves them in that order and builds the
 * binding only if both exist. Both inflate overloads end in bind.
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

public final class ItemUnbindNetworkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemUnbindNetName;

  @NonNull
  public final TextView itemUnbindNetUnbind;

  private ItemUnbindNetworkBinding(@NonNull LinearLayout rootView,
      @NonNull TextView itemUnbindNetName, @NonNull TextView itemUnbindNetUnbind) {
    this.rootView = rootView;
    this.itemUnbindNetName = itemUnbindNetName;
    this.itemUnbindNetUnbind = itemUnbindNetUnbind;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUnbindNetworkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUnbindNetworkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while attaching is left to the branch below.
    // attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.item_unbind_network, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUnbindNetworkBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.item_unbind_net_name;
      TextView itemUnbindNetName = ViewBindings.findChildViewById(rootView, id);
      if (itemUnbindNetName == null) {
        break missingId;
      }

      id = R.id.item_unbind_net_unbind;
      TextView itemUnbindNetUnbind = ViewBindings.findChildViewById(rootView, id);
      if (itemUnbindNetUnbind == null) {
        break missingId;
      }

      // Reaching the constructor means both lookups succeeded. The root cast assumes a
      // LinearLayout and throws ClassCastException otherwise.
      return new ItemUnbindNetworkBinding((LinearLayout) rootView, itemUnbindNetName,
          itemUnbindNetUnbind);
    }
    // getResourceName turns the numeric id into its full package:type/name string, which is what
    // the message reports.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
