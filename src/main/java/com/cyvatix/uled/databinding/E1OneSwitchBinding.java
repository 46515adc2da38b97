/*
 * Holds typed references to the five views of the e1_one_switch layout: the root and four children
 * found by id. inflate creates the tree and passes its root to bind, which runs the lookups and
 * builds the instance. bind throws a NullPointerException naming the first id it cannot find.
 */
package com.cyvatix.uled.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvatix.uled.R;

public final class E1OneSwitchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Set from the root itself, not by lookup, so it is the same object as rootView.
   */
  @NonNull
  public final LinearLayout fourSwitchContent;

  @NonNull
  public final TextView oneSwitchB1;

  @NonNull
  public final TextView oneSwitchTitle;

  @NonNull
  public final TextView oneSwitchUseButton;

  /**
   * Despite its name, this field is filled from the two_switch_config id inside this layout.
   */
  @NonNull
  public final ConstraintLayout twoSwitchConfig;

  private E1OneSwitchBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout fourSwitchContent, @NonNull TextView oneSwitchB1,
      @NonNull TextView oneSwitchTitle, @NonNull TextView oneSwitchUseButton,
      @NonNull ConstraintLayout twoSwitchConfig) {
    this.rootView = rootView;
    this.fourSwitchContent = fourSwitchContent;
    this.oneSwitchB1 = oneSwitchB1;
    this.oneSwitchTitle = oneSwitchTitle;
    this.oneSwitchUseButton = oneSwitchUseButton;
    this.twoSwitchConfig = twoSwitchConfig;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static E1OneSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static E1OneSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false only gives the root matching layout params. Adding it
    // to parent is done next and requires a non-null parent.
    View root = inflater.inflate(R.layout.e1_one_switch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static E1OneSwitchBinding bind(@NonNull View rootView) {
    int id;
    // A break from any null check goes to the throw below. Every break follows an assignment to
    // id, so id is always set when the error message reads it.
    missingId: {
      // The root is cast before any lookup, so a root that is not a LinearLayout fails with
      // ClassCastException before any id is checked.
      LinearLayout fourSwitchContent = (LinearLayout) rootView;

      id = R.id.one_switch_b1;
      TextView oneSwitchB1 = ViewBindings.findChildViewById(rootView, id);
      if (oneSwitchB1 == null) {
        break missingId;
      }

      id = R.id.one_switch_title;
      TextView oneSwitchTitle = ViewBindings.findChildViewById(rootView, id);
      if (oneSwitchTitle == null) {
        break missingId;
      }

      id = R.id.one_switch_use_button;
      TextView oneSwitchUseButton = ViewBindings.findChildViewById(rootView, id);
      if (oneSwitchUseButton == null) {
        break missingId;
      }

      id = R.id.two_switch_config;
      ConstraintLayout twoSwitchConfig = ViewBindings.findChildViewById(rootView, id);
      if (twoSwitchConfig == null) {
        break missingId;
      }

      return new E1OneSwitchBinding((LinearLayout) rootView, fourSwitchContent, oneSwitchB1,
          oneSwitchTitle, oneSwitchUseButton, twoSwitchConfig);
    }
    // getResourceName yields the package:type/entry name, for example one ending in
    // id/one_switch_title. It throws Resources.NotFoundException if the id has no entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
