/*
 * Binds the activity_setting layout: a LinearLayout root holding an included toolbar, a
 * RecyclerView and an ImageView. inflate creates the views and passes the root to bind, which
 * resolves the three ids in order and throws on the first missing one. The include is exposed as a
 * ToolbarBinding, so its inner views are reached through include6 rather than from this class.
 */
package com.cyvatix.uled.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvatix.uled.R;

public final class ActivitySettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ToolbarBinding include6;

  @NonNull
  public final RecyclerView recycleViewSetting;

  @NonNull
  public final ImageView settingMasking;

  private ActivitySettingBinding(@NonNull LinearLayout rootView, @NonNull ToolbarBinding include6,
      @NonNull RecyclerView recycleViewSetting, @NonNull ImageView settingMasking) {
    this.rootView = rootView;
    this.include6 = include6;
    this.recycleViewSetting = recycleViewSetting;
    this.settingMasking = settingMasking;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block with its id left in id.
    int id;
    missingId: {
      id = R.id.include6;
      View include6 = ViewBindings.findChildViewById(rootView, id);
      if (include6 == null) {
        break missingId;
      }
      // Wrapped right after the include is found, so a failure inside ToolbarBinding.bind is
      // raised before the recycler view or image is checked.
      ToolbarBinding binding_include6 = ToolbarBinding.bind(include6);

      id = R.id.recycle_view_setting;
      RecyclerView recycleViewSetting = ViewBindings.findChildViewById(rootView, id);
      if (recycleViewSetting == null) {
        break missingId;
      }

      id = R.id.setting_masking;
      ImageView settingMasking = ViewBindings.findChildViewById(rootView, id);
      if (settingMasking == null) {
        break missingId;
      }

      return new ActivitySettingBinding((LinearLayout) rootView, binding_include6, recycleViewSetting,
          settingMasking);
    }
    // id still holds the lookup that broke out; e.g. if only setting_masking is missing the
    // message is "Missing required view with ID: com.cyvatix.uled:id/setting_masking".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
