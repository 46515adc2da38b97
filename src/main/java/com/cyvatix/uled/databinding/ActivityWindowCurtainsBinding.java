/*
 * Binds the window-curtains layout: a ConstraintLayout root with a curtain image, open, pause and
 * off image views, labels for open and off, an IndicatorSeekBar from the warkiz library, two more
 * text views, and an included toolbar held as a nested ToolbarBinding. bind looks up the ten
 * children in declaration order, binds the include as soon as it is found, and throws on the first
 * absent ID. The inflate overloads inflate the layout detached and finish through bind.
 */
package com.cyvatix.uled.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvatix.uled.R;
import com.warkiz.widget.IndicatorSeekBar;

public final class ActivityWindowCurtainsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView curtain;

  /**
   * Nested binding for the included toolbar; its views are reached through this field.
   */
  @NonNull
  public final ToolbarBinding include4;

  @NonNull
  public final IndicatorSeekBar indicatorSeekBar;

  @NonNull
  public final ImageView off;

  @NonNull
  public final TextView offText;

  @NonNull
  public final ImageView open;

  @NonNull
  public final TextView openText;

  @NonNull
  public final ImageView pause;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView versionText;

  /**
   * The argument order in bind's return must match this list; the several ImageView and TextView
   * parameters could be swapped without a compile error.
   */
  private ActivityWindowCurtainsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView curtain, @NonNull ToolbarBinding include4,
      @NonNull IndicatorSeekBar indicatorSeekBar, @NonNull ImageView off, @NonNull TextView offText,
      @NonNull ImageView open, @NonNull TextView openText, @NonNull ImageView pause,
      @NonNull TextView textView4, @NonNull TextView versionText) {
    this.rootView = rootView;
    this.curtain = curtain;
    this.include4 = include4;
    this.indicatorSeekBar = indicatorSeekBar;
    this.off = off;
    this.offText = offText;
    this.open = open;
    this.openText = openText;
    this.pause = pause;
    this.textView4 = textView4;
    this.versionText = versionText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWindowCurtainsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWindowCurtainsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only provides layout params; the root is attached by hand afterwards so that bind
    // receives the layout root, and attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_window_curtains, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWindowCurtainsBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing ID is reported below.
    int id;
    missingId: {
      id = R.id.curtain;
      ImageView curtain = ViewBindings.findChildViewById(rootView, id);
      if (curtain == null) {
        break missingId;
      }

      id = R.id.include4;
      // Found as a plain View and bound straight away, so an exception from ToolbarBinding.bind is
      // raised before the seek bar and later views are searched.
      View include4 = ViewBindings.findChildViewById(rootView, id);
      if (include4 == null) {
        break missingId;
      }
      ToolbarBinding binding_include4 = ToolbarBinding.bind(include4);

      id = R.id.indicatorSeekBar;
      IndicatorSeekBar indicatorSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (indicatorSeekBar == null) {
        break missingId;
      }

      // This ID comes from the AppCompat library's R class, not the app's, so the layout's off
      // view must carry that ID for the lookup to succeed.
      id = androidx.appcompat.R.id.off;
      ImageView off = ViewBindings.findChildViewById(rootView, id);
      if (off == null) {
        break missingId;
      }

      id = R.id.off_text;
      TextView offText = ViewBindings.findChildViewById(rootView, id);
      if (offText == null) {
        break missingId;
      }

      id = R.id.open;
      ImageView open = ViewBindings.findChildViewById(rootView, id);
      if (open == null) {
        break missingId;
      }

      id = R.id.open_text;
      TextView openText = ViewBindings.findChildViewById(rootView, id);
      if (openText == null) {
        break missingId;
      }

      id = R.id.pause;
      ImageView pause = ViewBindings.findChildViewById(rootView, id);
      if (pause == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.version_text;
      TextView versionText = ViewBindings.findChildViewById(rootView, id);
      if (versionText == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new ActivityWindowCurtainsBinding((ConstraintLayout) rootView, curtain,
          binding_include4, indicatorSeekBar, off, offText, open, openText, pause, textView4,
          versionText);
    }
    // If pause is missing, id still holds R.id.pause when the block is left, so the message ends
    // in id/pause.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
