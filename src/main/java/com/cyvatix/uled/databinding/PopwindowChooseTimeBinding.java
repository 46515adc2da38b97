/*
 * Binds the ten ConstraintLayout children of the popwindow_choose_time layout to public final
 * fields. Inflation goes through the three-argument inflate, which hands the new tree to bind.
 * bind checks the children one at a time in a fixed order and builds the instance only once all
 * ten are present. The fields are never reassigned, so a binding stays tied to the tree it was
 * made from.
 */
package com.cyvatix.uled.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvatix.uled.R;

public final class PopwindowChooseTimeBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns the same ConstraintLayout the
   * constructor received.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout fiftySecond;

  @NonNull
  public final ConstraintLayout fiveMinute;

  @NonNull
  public final ConstraintLayout fortySecond;

  @NonNull
  public final ConstraintLayout fourMinute;

  @NonNull
  public final ConstraintLayout oneMinute;

  @NonNull
  public final ConstraintLayout tenSecond;

  @NonNull
  public final ConstraintLayout thirtySecond;

  @NonNull
  public final ConstraintLayout threeMinute;

  @NonNull
  public final ConstraintLayout twentySecond;

  @NonNull
  public final ConstraintLayout twoMinute;

  /**
   * Private, so instances come only from bind, after every argument has been checked for null.
   */
  private PopwindowChooseTimeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout fiftySecond, @NonNull ConstraintLayout fiveMinute,
      @NonNull ConstraintLayout fortySecond, @NonNull ConstraintLayout fourMinute,
      @NonNull ConstraintLayout oneMinute, @NonNull ConstraintLayout tenSecond,
      @NonNull ConstraintLayout thirtySecond, @NonNull ConstraintLayout threeMinute,
      @NonNull ConstraintLayout twentySecond, @NonNull ConstraintLayout twoMinute) {
    this.rootView = rootView;
    this.fiftySecond = fiftySecond;
    this.fiveMinute = fiveMinute;
    this.fortySecond = fortySecond;
    this.fourMinute = fourMinute;
    this.oneMinute = oneMinute;
    this.tenSecond = tenSecond;
    this.thirtySecond = thirtySecond;
    this.threeMinute = threeMinute;
    this.twentySecond = twentySecond;
    this.twoMinute = twoMinute;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopwindowChooseTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopwindowChooseTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attachment happens below, so attachToParent
    // true requires a non-null parent.
    View root = inflater.inflate(R.layout.popwindow_choose_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopwindowChooseTimeBinding bind(@NonNull View rootView) {
    // Look up each required child; the first one missing is reported by its ID.
    int id;
    // The lookups run in the order below, and the first null ends the search. If both one_minute
    // and two_minute are absent, the message names one_minute, because its check runs earlier.
    missingId: {
      id = R.id.fifty_second;
      ConstraintLayout fiftySecond = ViewBindings.findChildViewById(rootView, id);
      if (fiftySecond == null) {
        break missingId;
      }

      id = R.id.five_minute;
      ConstraintLayout fiveMinute = ViewBindings.findChildViewById(rootView, id);
      if (fiveMinute == null) {
        break missingId;
      }

      id = R.id.forty_second;
      ConstraintLayout fortySecond = ViewBindings.findChildViewById(rootView, id);
      if (fortySecond == null) {
        break missingId;
      }

      id = R.id.four_minute;
      ConstraintLayout fourMinute = ViewBindings.findChildViewById(rootView, id);
      if (fourMinute == null) {
        break missingId;
      }

      id = R.id.one_minute;
      ConstraintLayout oneMinute = ViewBindings.findChildViewById(rootView, id);
      if (oneMinute == null) {
        break missingId;
      }

      id = R.id.ten_second;
      ConstraintLayout tenSecond = ViewBindings.findChildViewById(rootView, id);
      if (tenSecond == null) {
        break missingId;
      }

      id = R.id.thirty_second;
      ConstraintLayout thirtySecond = ViewBindings.findChildViewById(rootView, id);
      if (thirtySecond == null) {
        break missingId;
      }

      id = R.id.three_minute;
      ConstraintLayout threeMinute = ViewBindings.findChildViewById(rootView, id);
      if (threeMinute == null) {
        break missingId;
      }

      id = R.id.twenty_second;
      ConstraintLayout twentySecond = ViewBindings.findChildViewById(rootView, id);
      if (twentySecond == null) {
        break missingId;
      }

      id = R.id.two_minute;
      ConstraintLayout twoMinute = ViewBindings.findChildViewById(rootView, id);
      if (twoMinute == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed; otherwise ClassCastException
      // is thrown instead of a binding.
      return new PopwindowChooseTimeBinding((ConstraintLayout) rootView, fiftySecond, fiveMinute,
          fortySecond, fourMinute, oneMinute, tenSecond, thirtySecond, threeMinute, twentySecond,
          twoMinute);
    }
    // getResourceName turns the numeric ID held in id into its full resource name, so the message
    // shows a readable name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
