/*
 * Binds the pop_rename layout, a LinearLayout holding an EditText and three TextViews. Both
 * inflate overloads finish in bind, which resolves the four children by ID. bind either returns a
 * binding with every field set or throws NullPointerException naming the first missing ID.
 */
package com.cyvatix.uled.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvatix.uled.R;

/**
 * A view binding for the view {@code pop_rename}.
 */
public final class PopRenameBinding implements ViewBinding {
  /**
   * Returned by getRoot; this is the view a caller adds to a container, since the fields below are
   * its descendants.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView popRenameCancel;

  @NonNull
  public final TextView popRenameConfirm;

  @NonNull
  public final EditText popRenameEdt;

  @NonNull
  public final TextView popTitle;

  private PopRenameBinding(@NonNull LinearLayout rootView, @NonNull TextView popRenameCancel,
      @NonNull TextView popRenameConfirm, @NonNull EditText popRenameEdt,
      @NonNull TextView popTitle) {
    this.rootView = rootView;
    this.popRenameCancel = popRenameCancel;
    this.popRenameConfirm = popRenameConfirm;
    this.popRenameEdt = popRenameEdt;
    this.popTitle = popTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopRenameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopRenameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout's own root, not parent, and bind
    // depends on receiving that root.
    View root = inflater.inflate(R.layout.pop_rename, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopRenameBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first, so the error names the first missing view.
    int id;
    // The EditText is looked up the same way as the TextViews; the generic lookup takes its type
    // from the assignment, so a view with that ID of another class fails with ClassCastException.
    missingId: {
      id = R.id.pop_rename_cancel;
      TextView popRenameCancel = ViewBindings.findChildViewById(rootView, id);
      if (popRenameCancel == null) {
        break missingId;
      }

      id = R.id.pop_rename_confirm;
      TextView popRenameConfirm = ViewBindings.findChildViewById(rootView, id);
      if (popRenameConfirm == null) {
        break missingId;
      }

      id = R.id.pop_rename_edt;
      EditText popRenameEdt = ViewBindings.findChildViewById(rootView, id);
      if (popRenameEdt == null) {
        break missingId;
      }

      id = R.id.pop_title;
      TextView popTitle = ViewBindings.findChildViewById(rootView, id);
      if (popTitle == null) {
        break missingId;
      }

      return new PopRenameBinding((LinearLayout) rootView, popRenameCancel, popRenameConfirm,
          popRenameEdt, popTitle);
    }
    // For example, if pop_title is absent, the three earlier lookups succeed, id ends as
    // R.id.pop_title, and the message ends with that ID's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
