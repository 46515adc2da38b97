/*
 * Binds the pop_time_cancel layout, a RelativeLayout root with seven TextViews: three hinit views,
 * three tv views and readTimer. Both inflate overloads pass the new view tree to bind, which looks
 * each one up by ID and builds the binding only when all seven exist. The first absent ID ends the
 * search and is reported by resource name in a NullPointerException.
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

/**
 * A view binding for the view {@code pop_time_cancel}.
 */
public final class PopTimeCancelBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView hinitOne;

  @NonNull
  public final TextView hinitThree;

  @NonNull
  public final TextView hinitTwo;

  /**
   * The pop_tip_recycle binding also binds the ID read_timer; each binding searches only beneath
   * the root it was given.
   */
  @NonNull
  public final TextView readTimer;

  @NonNull
  public final TextView tvOne;

  @NonNull
  public final TextView tvThree;

  @NonNull
  public final TextView tvTwo;

  /**
   * Takes all seven children plus the root; only bind calls it, after every lookup has returned
   * non-null.
   */
  private PopTimeCancelBinding(@NonNull RelativeLayout rootView, @NonNull TextView hinitOne,
      @NonNull TextView hinitThree, @NonNull TextView hinitTwo, @NonNull TextView readTimer,
      @NonNull TextView tvOne, @NonNull TextView tvThree, @NonNull TextView tvTwo) {
    this.rootView = rootView;
    this.hinitOne = hinitOne;
    this.hinitThree = hinitThree;
    this.hinitTwo = hinitTwo;
    this.readTimer = readTimer;
    this.tvOne = tvOne;
    this.tvThree = tvThree;
    this.tvTwo = tvTwo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopTimeCancelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopTimeCancelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pop_time_cancel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopTimeCancelBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first, so the error names the first missing view.
    int id;
    // Lookups run in field order: hinit_one, hinit_three, hinit_two, read_timer, tv_one, tv_three,
    // tv_two. If only tv_two is missing, six lookups succeed before the break and the message
    // names tv_two.
    missingId: {
      id = R.id.hinit_one;
      TextView hinitOne = ViewBindings.findChildViewById(rootView, id);
      if (hinitOne == null) {
        break missingId;
      }

      id = R.id.hinit_three;
      TextView hinitThree = ViewBindings.findChildViewById(rootView, id);
      if (hinitThree == null) {
        break missingId;
      }

      id = R.id.hinit_two;
      TextView hinitTwo = ViewBindings.findChildViewById(rootView, id);
      if (hinitTwo == null) {
        break missingId;
      }

      id = R.id.read_timer;
      TextView readTimer = ViewBindings.findChildViewById(rootView, id);
      if (readTimer == null) {
        break missingId;
      }

      id = R.id.tv_one;
      TextView tvOne = ViewBindings.findChildViewById(rootView, id);
      if (tvOne == null) {
        break missingId;
      }

      id = R.id.tv_three;
      TextView tvThree = ViewBindings.findChildViewById(rootView, id);
      if (tvThree == null) {
        break missingId;
      }

      id = R.id.tv_two;
      TextView tvTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvTwo == null) {
        break missingId;
      }

      return new PopTimeCancelBinding((RelativeLayout) rootView, hinitOne, hinitThree, hinitTwo,
          readTimer, tvOne, tvThree, tvTwo);
    }
    // id holds the value set just before the failed lookup, so the resource name is that of the
    // missing view, not of the last one found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
