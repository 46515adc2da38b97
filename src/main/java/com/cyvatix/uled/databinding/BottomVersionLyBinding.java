/*
 * Binds the bottom_version_ly layout, a LinearLayout root with two text views, and exposes that
 * root a second time as eightSwitchVersionLayout. inflate builds the tree unattached, adds it to
 * parent on request, and calls bind. bind looks up bottom_version_number and then
 * bottom_version_text, and throws a NullPointerException naming the first one missing.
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

public final class BottomVersionLyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bottomVersionNumber;

  @NonNull
  public final TextView bottomVersionText;

  /**
   * Refers to the same view as rootView; bind takes it from the root instead of searching for it.
   */
  @NonNull
  public final LinearLayout eightSwitchVersionLayout;

  private BottomVersionLyBinding(@NonNull LinearLayout rootView,
      @NonNull TextView bottomVersionNumber, @NonNull TextView bottomVersionText,
      @NonNull LinearLayout eightSwitchVersionLayout) {
    this.rootView = rootView;
    this.bottomVersionNumber = bottomVersionNumber;
    this.bottomVersionText = bottomVersionText;
    this.eightSwitchVersionLayout = eightSwitchVersionLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomVersionLyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomVersionLyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout's own root; attachToParent true needs a non-null
    // parent for addView.
    View root = inflater.inflate(R.layout.bottom_version_ly, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomVersionLyBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.bottom_version_number;
      TextView bottomVersionNumber = ViewBindings.findChildViewById(rootView, id);
      if (bottomVersionNumber == null) {
        break missingId;
      }

      id = R.id.bottom_version_text;
      TextView bottomVersionText = ViewBindings.findChildViewById(rootView, id);
      if (bottomVersionText == null) {
        break missingId;
      }

      // The cast comes after both lookups, so a missing text view is reported before a wrong root
      // type. findChildViewById searches only beneath the root, so the root's own id could not be
      // found by a lookup.
      LinearLayout eightSwitchVersionLayout = (LinearLayout) rootView;

      return new BottomVersionLyBinding((LinearLayout) rootView, bottomVersionNumber,
          bottomVersionText, eightSwitchVersionLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
