/*
 * Binds the super_setting_key_item layout, resolving sixteen views under its root ConstraintLayout
 * into typed final fields in one pass. The inflate overloads create the tree from the layout
 * resource and hand it to bind, which looks the children up in a fixed order and builds the object
 * only if all of them are present. After construction the fields never change, so a binding stays
 * tied to the one tree it was built from.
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
import com.cyvatix.uled.widget.AlwaysMarqueeTextView;

public final class SuperSettingKeyItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout groupStatus;

  @NonNull
  public final TextView keyColorTemplateCount;

  @NonNull
  public final TextView keyColorTemplateCountTv;

  @NonNull
  public final TextView keyLightCount;

  @NonNull
  public final TextView keyLightCountTv;

  @NonNull
  public final ConstraintLayout keySetLayout;

  @NonNull
  public final ConstraintLayout sceneData;

  /**
   * The lookup for scene_data_text assigns straight to this project widget type, so the layout
   * must declare that id with AlwaysMarqueeTextView or a subclass; any other class throws
   * ClassCastException at the assignment in bind.
   */
  @NonNull
  public final AlwaysMarqueeTextView sceneDataText;

  @NonNull
  public final ImageView superAdapterStatus;

  @NonNull
  public final TextView superAdapterStatusText;

  @NonNull
  public final ConstraintLayout superKeyCountLayout;

  @NonNull
  public final ConstraintLayout superKeyGroupLayout;

  @NonNull
  public final ImageView superKeyImg;

  @NonNull
  public final TextView superKeyName;

  @NonNull
  public final ImageView superKeySetImg;

  /**
   * Typed as plain View, so whatever class the layout uses under view1 is accepted.
   */
  @NonNull
  public final View view1;

  /**
   * Several parameters share a type, such as the five TextViews and five ConstraintLayouts besides
   * the root, so swapping two of them in the call from bind would still compile; the argument
   * order there must match this list exactly.
   */
  private SuperSettingKeyItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout groupStatus, @NonNull TextView keyColorTemplateCount,
      @NonNull TextView keyColorTemplateCountTv, @NonNull TextView keyLightCount,
      @NonNull TextView keyLightCountTv, @NonNull ConstraintLayout keySetLayout,
      @NonNull ConstraintLayout sceneData, @NonNull AlwaysMarqueeTextView sceneDataText,
      @NonNull ImageView superAdapterStatus, @NonNull TextView superAdapterStatusText,
      @NonNull ConstraintLayout superKeyCountLayout, @NonNull ConstraintLayout superKeyGroupLayout,
      @NonNull ImageView superKeyImg, @NonNull TextView superKeyName,
      @NonNull ImageView superKeySetImg, @NonNull View view1) {
    this.rootView = rootView;
    this.groupStatus = groupStatus;
    this.keyColorTemplateCount = keyColorTemplateCount;
    this.keyColorTemplateCountTv = keyColorTemplateCountTv;
    this.keyLightCount = keyLightCount;
    this.keyLightCountTv = keyLightCountTv;
    this.keySetLayout = keySetLayout;
    this.sceneData = sceneData;
    this.sceneDataText = sceneDataText;
    this.superAdapterStatus = superAdapterStatus;
    this.superAdapterStatusText = superAdapterStatusText;
    this.superKeyCountLayout = superKeyCountLayout;
    this.superKeyGroupLayout = superKeyGroupLayout;
    this.superKeyImg = superKeyImg;
    this.superKeyName = superKeyName;
    this.superKeySetImg = superKeySetImg;
    this.view1 = view1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SuperSettingKeyItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SuperSettingKeyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The optional parent only supplies layout params for the inflated root; attaching is done
    // below, which keeps the returned root the item's own ConstraintLayout.
    View root = inflater.inflate(R.layout.super_setting_key_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SuperSettingKeyItemBinding bind(@NonNull View rootView) {
    int id;
    // The sixteen lookups run from group_status to view1, and each first sets id. If, for example,
    // group_status is found but key_color_template_count is not, the block exits there and the
    // exception names key_color_template_count, whether or not later views exist.
    missingId: {
      id = R.id.group_status;
      ConstraintLayout groupStatus = ViewBindings.findChildViewById(rootView, id);
      if (groupStatus == null) {
        break missingId;
      }

      id = R.id.key_color_template_count;
      TextView keyColorTemplateCount = ViewBindings.findChildViewById(rootView, id);
      if (keyColorTemplateCount == null) {
        break missingId;
      }

      id = R.id.key_color_template_count_tv;
      TextView keyColorTemplateCountTv = ViewBindings.findChildViewById(rootView, id);
      if (keyColorTemplateCountTv == null) {
        break missingId;
      }

      id = R.id.key_light_count;
      TextView keyLightCount = ViewBindings.findChildViewById(rootView, id);
      if (keyLightCount == null) {
        break missingId;
      }

      id = R.id.key_light_count_tv;
      TextView keyLightCountTv = ViewBindings.findChildViewById(rootView, id);
      if (keyLightCountTv == null) {
        break missingId;
      }

      id = R.id.key_set_layout;
      ConstraintLayout keySetLayout = ViewBindings.findChildViewById(rootView, id);
      if (keySetLayout == null) {
        break missingId;
      }

      id = R.id.scene_data;
      ConstraintLayout sceneData = ViewBindings.findChildViewById(rootView, id);
      if (sceneData == null) {
        break missingId;
      }

      id = R.id.scene_data_text;
      AlwaysMarqueeTextView sceneDataText = ViewBindings.findChildViewById(rootView, id);
      if (sceneDataText == null) {
        break missingId;
      }

      id = R.id.super_adapter_status;
      ImageView superAdapterStatus = ViewBindings.findChildViewById(rootView, id);
      if (superAdapterStatus == null) {
        break missingId;
      }

      id = R.id.super_adapter_status_text;
      TextView superAdapterStatusText = ViewBindings.findChildViewById(rootView, id);
      if (superAdapterStatusText == null) {
        break missingId;
      }

      id = R.id.super_key_count_layout;
      ConstraintLayout superKeyCountLayout = ViewBindings.findChildViewById(rootView, id);
      if (superKeyCountLayout == null) {
        break missingId;
      }

      id = R.id.super_key_group_layout;
      ConstraintLayout superKeyGroupLayout = ViewBindings.findChildViewById(rootView, id);
      if (superKeyGroupLayout == null) {
        break missingId;
      }

      id = R.id.super_key_img;
      ImageView superKeyImg = ViewBindings.findChildViewById(rootView, id);
      if (superKeyImg == null) {
        break missingId;
      }

      id = R.id.super_key_name;
      TextView superKeyName = ViewBindings.findChildViewById(rootView, id);
      if (superKeyName == null) {
        break missingId;
      }

      id = R.id.super_key_set_img;
      ImageView superKeySetImg = ViewBindings.findChildViewById(rootView, id);
      if (superKeySetImg == null) {
        break missingId;
      }

      // view1 is the last check, so reaching the constructor call below means all sixteen lookups
      // returned non-null.
      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      // Casting the root requires the layout's top-level view to be a ConstraintLayout; otherwise
      // ClassCastException is thrown even though every child was found.
      return new SuperSettingKeyItemBinding((ConstraintLayout) rootView, groupStatus,
          keyColorTemplateCount, keyColorTemplateCountTv, keyLightCount, keyLightCountTv,
          keySetLayout, sceneData, sceneDataText, superAdapterStatus, superAdapterStatusText,
          superKeyCountLayout, superKeyGroupLayout, superKeyImg, superKeyName, superKeySetImg,
          view1);
    }
    // Only a null lookup leads here; getResourceName turns the stored id into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
