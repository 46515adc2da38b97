/*
 * Gives typed access to the list view and two text views of the activity_file_select layout. The
 * inflate overloads build the tree and delegate to bind. bind looks up each child by id and throws
 * if any is absent; otherwise it wraps the children together with the LinearLayout root.
 */
package com.cyvatix.uled.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvatix.uled.R;

public final class ActivityFileSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView lvFile;

  @NonNull
  public final TextView tvCurName;

  @NonNull
  public final TextView tvParent;

  private ActivityFileSelectBinding(@NonNull LinearLayout rootView, @NonNull ListView lvFile,
      @NonNull TextView tvCurName, @NonNull TextView tvParent) {
    this.rootView = rootView;
    this.lvFile = lvFile;
    this.tvCurName = tvCurName;
    this.tvParent = tvParent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFileSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFileSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater; parent only informs the root's layout parameters.
    // addView below attaches the root when requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_file_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFileSelectBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run lv_file, then tv_cur_name, then tv_parent. The first null breaks out with id set
    // to that view's id, so only that one is named in the exception.
    missingId: {
      id = R.id.lv_file;
      ListView lvFile = ViewBindings.findChildViewById(rootView, id);
      if (lvFile == null) {
        break missingId;
      }

      id = R.id.tv_cur_name;
      TextView tvCurName = ViewBindings.findChildViewById(rootView, id);
      if (tvCurName == null) {
        break missingId;
      }

      id = R.id.tv_parent;
      TextView tvParent = ViewBindings.findChildViewById(rootView, id);
      if (tvParent == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; otherwise a ClassCastException is
      // thrown instead of the missing-view error.
      return new ActivityFileSelectBinding((LinearLayout) rootView, lvFile, tvCurName, tvParent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
