/*
 * Binds the views of the group_ota_item layout to typed fields. Inflation builds the tree and
 * passes its root to bind, which looks up five required children by id and stops at the first
 * missing one. Otherwise bind builds a holder with final fields. The root must be a LinearLayout
 * and appears twice: as getRoot's result and as constraintLayout5.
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

public final class GroupOtaItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout constraintLayout5;

  @NonNull
  public final LinearLayout deviceDetailItemNameLy;

  @NonNull
  public final TextView groupOtaGroupName;

  @NonNull
  public final ImageView groupOtaIcon;

  @NonNull
  public final TextView groupOtaName;

  @NonNull
  public final ImageView groupOtaUpdate;

  @NonNull
  public final TextView groupOtaVersion;

  /**
   * Only bind calls this, once every lookup has returned a non-null view.
   */
  private GroupOtaItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout constraintLayout5, @NonNull LinearLayout deviceDetailItemNameLy,
      @NonNull TextView groupOtaGroupName, @NonNull ImageView groupOtaIcon,
      @NonNull TextView groupOtaName, @NonNull ImageView groupOtaUpdate,
      @NonNull TextView groupOtaVersion) {
    this.rootView = rootView;
    this.constraintLayout5 = constraintLayout5;
    this.deviceDetailItemNameLy = deviceDetailItemNameLy;
    this.groupOtaGroupName = groupOtaGroupName;
    this.groupOtaIcon = groupOtaIcon;
    this.groupOtaName = groupOtaName;
    this.groupOtaUpdate = groupOtaUpdate;
    this.groupOtaVersion = groupOtaVersion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GroupOtaItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GroupOtaItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the layout root is returned, then attaches it manually below when
    // asked; parent must then be non-null.
    View root = inflater.inflate(R.layout.group_ota_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GroupOtaItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each check stores its id before searching, so leaving the block carries the failing id to
    // the error path.
    missingId: {
      // The cast comes first, so a root that is not a LinearLayout throws ClassCastException
      // before any child is looked up.
      LinearLayout constraintLayout5 = (LinearLayout) rootView;

      id = R.id.device_detail_item_name_ly;
      LinearLayout deviceDetailItemNameLy = ViewBindings.findChildViewById(rootView, id);
      if (deviceDetailItemNameLy == null) {
        break missingId;
      }

      id = R.id.group_ota_group_name;
      TextView groupOtaGroupName = ViewBindings.findChildViewById(rootView, id);
      if (groupOtaGroupName == null) {
        break missingId;
      }

      id = R.id.group_ota_icon;
      ImageView groupOtaIcon = ViewBindings.findChildViewById(rootView, id);
      if (groupOtaIcon == null) {
        break missingId;
      }

      id = R.id.group_ota_name;
      TextView groupOtaName = ViewBindings.findChildViewById(rootView, id);
      if (groupOtaName == null) {
        break missingId;
      }

      id = R.id.group_ota_update;
      ImageView groupOtaUpdate = ViewBindings.findChildViewById(rootView, id);
      if (groupOtaUpdate == null) {
        break missingId;
      }

      id = R.id.group_ota_version;
      TextView groupOtaVersion = ViewBindings.findChildViewById(rootView, id);
      if (groupOtaVersion == null) {
        break missingId;
      }

      // Passes the root twice, once as the binding's root and once as constraintLayout5.
      return new GroupOtaItemBinding((LinearLayout) rootView, constraintLayout5,
          deviceDetailItemNameLy, groupOtaGroupName, groupOtaIcon, groupOtaName, groupOtaUpdate,
          groupOtaVersion);
    }
    // Reports the missing view by resource name. For example, a layout that has the two earlier
    // views but lacks group_ota_icon fails with a message naming group_ota_icon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
