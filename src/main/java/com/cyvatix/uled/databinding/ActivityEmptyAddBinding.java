/*
 * Binds the activity_empty_add layout, a RelativeLayout root holding a button, an image and a text
 * view, to typed fields. inflate builds the tree and passes its root to bind. bind checks the
 * three ids in turn and throws a NullPointerException naming the first one it cannot find.
 */
package com.cyvatix.uled.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvatix.uled.R;

public final class ActivityEmptyAddBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button changeAccount;

  @NonNull
  public final ImageView imgAdd;

  @NonNull
  public final TextView tip;

  private ActivityEmptyAddBinding(@NonNull RelativeLayout rootView, @NonNull Button changeAccount,
      @NonNull ImageView imgAdd, @NonNull TextView tip) {
    this.rootView = rootView;
    this.changeAccount = changeAccount;
    this.imgAdd = imgAdd;
    this.tip = tip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEmptyAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEmptyAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the return value the new layout rather than the
    // parent. Attaching, when asked for, happens on the next line and requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_empty_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEmptyAddBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.change_account;
      Button changeAccount = ViewBindings.findChildViewById(rootView, id);
      if (changeAccount == null) {
        break missingId;
      }

      id = R.id.img_add;
      ImageView imgAdd = ViewBindings.findChildViewById(rootView, id);
      if (imgAdd == null) {
        break missingId;
      }

      id = R.id.tip;
      TextView tip = ViewBindings.findChildViewById(rootView, id);
      if (tip == null) {
        break missingId;
      }

      // Reached only when all three views were found. rootView must be a RelativeLayout, or the
      // cast throws ClassCastException.
      return new ActivityEmptyAddBinding((RelativeLayout) rootView, changeAccount, imgAdd, tip);
    }
    // The failed id is turned into its resource name, such as one ending in :id/img_add, for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
