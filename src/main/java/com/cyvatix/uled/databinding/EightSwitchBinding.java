/*
 * Binds the eight_switch layout, whose root is a LinearLayout. inflate builds the view tree from
 * that layout and hands it to bind. bind finds each required child by id and stores it in a final
 * field, then returns a binding whose getRoot gives back the same root. The constructor is private
 * and bind is the only place that calls it, so every field of a returned binding is non-null. If
 * the layout lacks any id that bind looks up, bind throws NullPointerException naming that id
 * instead of returning a partial binding.
 */
package com.cyvatix.uled.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.cyvatix.uled.R;

public final class EightSwitchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView eightSwitchB1;

  @NonNull
  public final TextView eightSwitchB2;

  @NonNull
  public final TextView eightSwitchB3;

  @NonNull
  public final TextView eightSwitchB4;

  @NonNull
  public final TextView eightSwitchB5;

  @NonNull
  public final TextView eightSwitchB6;

  @NonNull
  public final TextView eightSwitchB7;

  @NonNull
  public final TextView eightSwitchB8;

  @NonNull
  public final ViewPager eightSwitchBanner;

  @NonNull
  public final LinearLayout eightSwitchBannerLy;

  @NonNull
  public final RelativeLayout eightSwitchConfig;

  /**
   * Not a separate child: bind sets it from the root by a cast, so it is the same object as
   * rootView.
   */
  @NonNull
  public final LinearLayout eightSwitchContent;

  @NonNull
  public final ImageView eightSwitchRetutn;

  @NonNull
  public final TextView eightSwitchTitle;

  @NonNull
  public final TextView eightSwitchUseButton;

  /**
   * Only stores references, with no checks of its own; it is private so each instance comes
   * through bind, which has already confirmed that every view exists.
   */
  private EightSwitchBinding(@NonNull LinearLayout rootView, @NonNull TextView eightSwitchB1,
      @NonNull TextView eightSwitchB2, @NonNull TextView eightSwitchB3,
      @NonNull TextView eightSwitchB4, @NonNull TextView eightSwitchB5,
      @NonNull TextView eightSwitchB6, @NonNull TextView eightSwitchB7,
      @NonNull TextView eightSwitchB8, @NonNull ViewPager eightSwitchBanner,
      @NonNull LinearLayout eightSwitchBannerLy, @NonNull RelativeLayout eightSwitchConfig,
      @NonNull LinearLayout eightSwitchContent, @NonNull ImageView eightSwitchRetutn,
      @NonNull TextView eightSwitchTitle, @NonNull TextView eightSwitchUseButton) {
    this.rootView = rootView;
    this.eightSwitchB1 = eightSwitchB1;
    this.eightSwitchB2 = eightSwitchB2;
    this.eightSwitchB3 = eightSwitchB3;
    this.eightSwitchB4 = eightSwitchB4;
    this.eightSwitchB5 = eightSwitchB5;
    this.eightSwitchB6 = eightSwitchB6;
    this.eightSwitchB7 = eightSwitchB7;
    this.eightSwitchB8 = eightSwitchB8;
    this.eightSwitchBanner = eightSwitchBanner;
    this.eightSwitchBannerLy = eightSwitchBannerLy;
    this.eightSwitchConfig = eightSwitchConfig;
    this.eightSwitchContent = eightSwitchContent;
    this.eightSwitchRetutn = eightSwitchRetutn;
    this.eightSwitchTitle = eightSwitchTitle;
    this.eightSwitchUseButton = eightSwitchUseButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EightSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root is created detached and gets no layout
    // params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EightSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false, so a given parent only supplies the root's layout
    // params; attaching is done in the next step, so bind receives the inflated root either way.
    View root = inflater.inflate(R.layout.eight_switch, parent, false);
    // When attachToParent is true the parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also works on a root that was inflated elsewhere. Lookups follow field order from
   * eight_switch_b1 to eight_switch_use_button, so when several views are absent the earliest one
   * in that order is reported.
   */
  @NonNull
  public static EightSwitchBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.eight_switch_b1;
      TextView eightSwitchB1 = ViewBindings.findChildViewById(rootView, id);
      if (eightSwitchB1 == null) {
        break missingId;
      }

      id = R.id.eight_switch_b2;
      TextView eightSwitchB2 = ViewBindings.findChildViewById(rootView, id);
      if (eightSwitchB2 == null) {
        break missingId;
      }

      id = R.id.eight_switch_b3;
      TextView eightSwitchB3 = ViewBindings.findChildViewById(rootView, id);
      if (eightSwitchB3 == null) {
        break missingId;
      }

      id = R.id.eight_switch_b4;
      TextView eightSwitchB4 = ViewBindings.findChildViewById(rootView, id);
      if (eightSwitchB4 == null) {
        break missingId;
      }

      id = R.id.eight_switch_b5;
      TextView eightSwitchB5 = ViewBindings.findChildViewById(rootView, id);
      if (eightSwitchB5 == null) {
        break missingId;
      }

      id = R.id.eight_switch_b6;
      TextView eightSwitchB6 = ViewBindings.findChildViewById(rootView, id);
      if (eightSwitchB6 == null) {
        break missingId;
      }

      id = R.id.eight_switch_b7;
      TextView eightSwitchB7 = ViewBindings.findChildViewById(rootView, id);
      if (eightSwitchB7 == null) {
        break missingId;
      }

      id = R.id.eight_switch_b8;
      TextView eightSwitchB8 = ViewBindings.findChildViewById(rootView, id);
      if (eightSwitchB8 == null) {
        break missingId;
      }

      id = R.id.eight_switch_banner;
      ViewPager eightSwitchBanner = ViewBindings.findChildViewById(rootView, id);
      if (eightSwitchBanner == null) {
        break missingId;
      }

      id = R.id.eight_switch_banner_ly;
      LinearLayout eightSwitchBannerLy = ViewBindings.findChildViewById(rootView, id);
      if (eightSwitchBannerLy == null) {
        break missingId;
      }

      id = R.id.eight_switch_config;
      RelativeLayout eightSwitchConfig = ViewBindings.findChildViewById(rootView, id);
      if (eightSwitchConfig == null) {
        break missingId;
      }

      // Taken from the root by a cast rather than looked up, so this field adds no missing-id
      // check; a root that is not a LinearLayout throws ClassCastException here.
      LinearLayout eightSwitchContent = (LinearLayout) rootView;

      id = R.id.eight_switch_retutn;
      ImageView eightSwitchRetutn = ViewBindings.findChildViewById(rootView, id);
      if (eightSwitchRetutn == null) {
        break missingId;
      }

      id = R.id.eight_switch_title;
      TextView eightSwitchTitle = ViewBindings.findChildViewById(rootView, id);
      if (eightSwitchTitle == null) {
        break missingId;
      }

      id = R.id.eight_switch_use_button;
      TextView eightSwitchUseButton = ViewBindings.findChildViewById(rootView, id);
      if (eightSwitchUseButton == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups succeed. The root is passed twice, once as
      // rootView and once as eightSwitchContent.
      return new EightSwitchBinding((LinearLayout) rootView, eightSwitchB1, eightSwitchB2,
          eightSwitchB3, eightSwitchB4, eightSwitchB5, eightSwitchB6, eightSwitchB7,
          eightSwitchB8, eightSwitchBanner, eightSwitchBannerLy, eightSwitchConfig,
          eightSwitchContent, eightSwitchRetutn, eightSwitchTitle, eightSwitchUseButton);
    }
    // id still holds the failed lookup's resource id. For example, if eight_switch_b3 is absent,
    // the b1 and b2 lookups pass and the block breaks with id set to eight_switch_b3;
    // getResourceName expands it into the full resource name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
