/*
 * Holds typed references to the views of the activity_cancellation layout, rooted in a
 * ConstraintLayout: a button, two EditText fields, a TextView, a LinearLayout and a nested toolbar
 * binding. inflate leads to bind, which finds each child by id in a fixed order. bind throws a
 * NullPointerException naming the first absent child, and otherwise builds the instance.
 */
package com.cyvatix.uled.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvatix.uled.R;

public final class ActivityCancellationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnCancellation;

  @NonNull
  public final EditText edPassword;

  @NonNull
  public final EditText edVerify;

  /**
   * Holds the binding made from the toolbar child rather than the view itself; the toolbar's own
   * views are reached through it.
   */
  @NonNull
  public final ToolbarBinding topView;

  @NonNull
  public final TextView tvVerify;

  @NonNull
  public final LinearLayout verify;

  private ActivityCancellationBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnCancellation, @NonNull EditText edPassword, @NonNull EditText edVerify,
      @NonNull ToolbarBinding topView, @NonNull TextView tvVerify,
      @NonNull LinearLayout verify) {
    this.rootView = rootView;
    this.btnCancellation = btnCancellation;
    this.edPassword = edPassword;
    this.edVerify = edVerify;
    this.topView = topView;
    this.tvVerify = tvVerify;
    this.verify = verify;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCancellationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCancellationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only lends layout parameters here. When attachToParent is true the root is added by
    // hand, and parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_cancellation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCancellationBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.btnCancellation;
      Button btnCancellation = ViewBindings.findChildViewById(rootView, id);
      if (btnCancellation == null) {
        break missingId;
      }

      id = R.id.edPassword;
      EditText edPassword = ViewBindings.findChildViewById(rootView, id);
      if (edPassword == null) {
        break missingId;
      }

      id = R.id.edVerify;
      EditText edVerify = ViewBindings.findChildViewById(rootView, id);
      if (edVerify == null) {
        break missingId;
      }

      id = R.id.topView;
      // Looked up as a plain View, because it is wrapped by ToolbarBinding.bind on the next line
      // instead of being stored directly.
      View topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }
      // Runs before tvVerify and verify are checked, so a toolbar binding made here is dropped if
      // either later view is absent.
      ToolbarBinding binding_topView = ToolbarBinding.bind(topView);

      id = R.id.tvVerify;
      TextView tvVerify = ViewBindings.findChildViewById(rootView, id);
      if (tvVerify == null) {
        break missingId;
      }

      id = R.id.verify;
      LinearLayout verify = ViewBindings.findChildViewById(rootView, id);
      if (verify == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast requires the view given to bind to be a
      // ConstraintLayout.
      return new ActivityCancellationBinding((ConstraintLayout) rootView, btnCancellation,
          edPassword, edVerify, binding_topView, tvVerify, verify);
    }
    // id still holds the lookup that broke out of the block, so the message names exactly that
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
