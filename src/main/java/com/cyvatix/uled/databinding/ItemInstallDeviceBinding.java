/*
 * Inflates or wraps the item_install_device layout and exposes its root ConstraintLayout plus four
 * child views as typed final fields. Both inflate overloads end in bind, which is the only place
 * an instance is built. bind resolves each child id in a fixed order and fails fast with a
 * NullPointerException naming the first id it cannot find. Callers that already hold the view tree
 * can call bind directly and skip inflation.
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

public final class ItemInstallDeviceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView addDeviceImage;

  /**
   * Same object as rootView. bind casts the root to fill this field, so it is never looked up as a
   * child.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final TextView deviceDescribe;

  @NonNull
  public final TextView templateGroupNameS;

  @NonNull
  public final View view2;

  private ItemInstallDeviceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView addDeviceImage, @NonNull ConstraintLayout constraintLayout,
      @NonNull TextView deviceDescribe, @NonNull TextView templateGroupNameS,
      @NonNull View view2) {
    this.rootView = rootView;
    this.addDeviceImage = addDeviceImage;
    this.constraintLayout = constraintLayout;
    this.deviceDescribe = deviceDescribe;
    this.templateGroupNameS = templateGroupNameS;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInstallDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInstallDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params that match it, while attaching
    // is forced off here and done by hand below. With attachToParent true, parent must be non-null
    // or addView throws.
    View root = inflater.inflate(R.layout.item_install_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInstallDeviceBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.add_device_image;
      ImageView addDeviceImage = ViewBindings.findChildViewById(rootView, id);
      if (addDeviceImage == null) {
        break missingId;
      }

      // There is no lookup here, so this step cannot fail on an absent id. A root that is not a
      // ConstraintLayout throws ClassCastException instead.
      ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

      id = R.id.device_describe;
      TextView deviceDescribe = ViewBindings.findChildViewById(rootView, id);
      if (deviceDescribe == null) {
        break missingId;
      }

      id = R.id.template_group_name_s;
      TextView templateGroupNameS = ViewBindings.findChildViewById(rootView, id);
      if (templateGroupNameS == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      return new ItemInstallDeviceBinding((ConstraintLayout) rootView, addDeviceImage,
          constraintLayout, deviceDescribe, templateGroupNameS, view2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
