/*
 * Gives typed access to the popwindown_switch layout. The inflate overloads build the tree and
 * pass its root to bind, which finds seven text views by id in a fixed order and hands them, with
 * the root as a LinearLayout, to the private constructor. A layout lacking any of those ids fails
 * in bind with an exception naming the first missing one.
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

public final class PopwindownSwitchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView configGwNet;

  @NonNull
  public final TextView deleteBtn;

  @NonNull
  public final TextView deleteBtnNoFactory;

  /**
   * The same object as rootView, not a child: bind fills it by casting the root, so layout and
   * getRoot() return the same view.
   */
  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final TextView ota;

  @NonNull
  public final TextView popVersion;

  @NonNull
  public final TextView rename;

  @NonNull
  public final TextView switchGroup;

  private PopwindownSwitchBinding(@NonNull LinearLayout rootView, @NonNull TextView configGwNet,
      @NonNull TextView deleteBtn, @NonNull TextView deleteBtnNoFactory,
      @NonNull LinearLayout layout, @NonNull TextView ota, @NonNull TextView popVersion,
      @NonNull TextView rename, @NonNull TextView switchGroup) {
    this.rootView = rootView;
    this.configGwNet = configGwNet;
    this.deleteBtn = deleteBtn;
    this.deleteBtnNoFactory = deleteBtnNoFactory;
    this.layout = layout;
    this.ota = ota;
    this.popVersion = popVersion;
    this.rename = rename;
    this.switchGroup = switchGroup;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopwindownSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopwindownSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies LayoutParams. Attaching is left to addView below,
    // which needs a non-null parent when attachToParent is true, so bind receives the inflated
    // root rather than the parent.
    View root = inflater.inflate(R.layout.popwindown_switch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopwindownSwitchBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each id is stored before its lookup, so a break leaves it naming the missing view; for
    // example, without R.id.ota, three lookups succeed and the message names the ota id.
    missingId: {
      id = R.id.configGwNet;
      TextView configGwNet = ViewBindings.findChildViewById(rootView, id);
      if (configGwNet == null) {
        break missingId;
      }

      id = R.id.deleteBtn;
      TextView deleteBtn = ViewBindings.findChildViewById(rootView, id);
      if (deleteBtn == null) {
        break missingId;
      }

      id = R.id.deleteBtnNoFactory;
      TextView deleteBtnNoFactory = ViewBindings.findChildViewById(rootView, id);
      if (deleteBtnNoFactory == null) {
        break missingId;
      }

      // Taken by casting the root rather than by lookup, since findChildViewById searches only
      // below rootView. The cast throws ClassCastException here if the root is not a LinearLayout,
      // before the four remaining lookups run.
      LinearLayout layout = (LinearLayout) rootView;

      id = R.id.ota;
      TextView ota = ViewBindings.findChildViewById(rootView, id);
      if (ota == null) {
        break missingId;
      }

      id = R.id.pop_version;
      TextView popVersion = ViewBindings.findChildViewById(rootView, id);
      if (popVersion == null) {
        break missingId;
      }

      id = R.id.rename;
      TextView rename = ViewBindings.findChildViewById(rootView, id);
      if (rename == null) {
        break missingId;
      }

      id = R.id.switch_group;
      TextView switchGroup = ViewBindings.findChildViewById(rootView, id);
      if (switchGroup == null) {
        break missingId;
      }

      return new PopwindownSwitchBinding((LinearLayout) rootView, configGwNet, deleteBtn,
          deleteBtnNoFactory, layout, ota, popVersion, rename, switchGroup);
    }
    // Converts the int id saved at the break into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
