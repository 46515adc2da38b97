/*
 * Binds the batch_four_group_edit_item layout, a LinearLayout root holding two text views, an
 * image view and a nested LinearLayout with id relativeLayout. Both inflate overloads lead into
 * bind, which looks up the four children in declaration order. It constructs the binding only when
 * every one is found. The first missing id is turned into its resource name for the
 * NullPointerException message.
 */
package com.cyvatix.uled.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvatix.uled.R;

public final class BatchFourGroupEditItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView batchFourGroupName;

  @NonNull
  public final TextView batchFourGroupNum;

  @NonNull
  public final ImageView batchFourSelect;

  /**
   * The view with id relativeLayout must be a LinearLayout or a subclass; any other type makes the
   * typed assignment in bind throw ClassCastException.
   */
  @NonNull
  public final LinearLayout relativeLayout;

  private BatchFourGroupEditItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView batchFourGroupName, @NonNull TextView batchFourGroupNum,
      @NonNull ImageView batchFourSelect, @NonNull LinearLayout relativeLayout) {
    this.rootView = rootView;
    this.batchFourGroupName = batchFourGroupName;
    this.batchFourGroupNum = batchFourGroupNum;
    this.batchFourSelect = batchFourSelect;
    this.relativeLayout = relativeLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BatchFourGroupEditItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BatchFourGroupEditItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; addView below does, and it needs parent to be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.batch_four_group_edit_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BatchFourGroupEditItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.batch_four_group_name;
      TextView batchFourGroupName = ViewBindings.findChildViewById(rootView, id);
      if (batchFourGroupName == null) {
        break missingId;
      }

      id = R.id.batch_four_group_num;
      TextView batchFourGroupNum = ViewBindings.findChildViewById(rootView, id);
      if (batchFourGroupNum == null) {
        break missingId;
      }

      id = R.id.batch_four_select;
      ImageView batchFourSelect = ViewBindings.findChildViewById(rootView, id);
      if (batchFourSelect == null) {
        break missingId;
      }

      // Fourth and last lookup; id is set before the call, so a failure here reports
      // relativeLayout.
      id = R.id.relativeLayout;
      LinearLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout for this cast.
      return new BatchFourGroupEditItemBinding((LinearLayout) rootView, batchFourGroupName,
          batchFourGroupNum, batchFourSelect, relativeLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
