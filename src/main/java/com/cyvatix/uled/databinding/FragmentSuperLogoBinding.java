/*
 * Binds the fragment_super_logo layout, exposing three required child views as public final fields
 * and the root ConstraintLayout through getRoot. Both inflate overloads funnel into bind, which
 * checks logo_add_layout, super_fragment_logo_img and upload_text in that order and throws a
 * NullPointerException naming the first one absent, so an instance is only built when all three
 * exist.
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

public final class FragmentSuperLogoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout logoAddLayout;

  @NonNull
  public final ImageView superFragmentLogoImg;

  @NonNull
  public final TextView uploadText;

  private FragmentSuperLogoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout logoAddLayout, @NonNull ImageView superFragmentLogoImg,
      @NonNull TextView uploadText) {
    this.rootView = rootView;
    this.logoAddLayout = logoAddLayout;
    this.superFragmentLogoImg = superFragmentLogoImg;
    this.uploadText = uploadText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSuperLogoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSuperLogoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root rather than parent; a true
    // attachToParent needs a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.fragment_super_logo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSuperLogoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // If both super_fragment_logo_img and upload_text are missing, the first check passes, the
    // second breaks with id set to R.id.super_fragment_logo_img, and only that name appears in the
    // message.
    missingId: {
      id = R.id.logo_add_layout;
      ConstraintLayout logoAddLayout = ViewBindings.findChildViewById(rootView, id);
      if (logoAddLayout == null) {
        break missingId;
      }

      id = R.id.super_fragment_logo_img;
      ImageView superFragmentLogoImg = ViewBindings.findChildViewById(rootView, id);
      if (superFragmentLogoImg == null) {
        break missingId;
      }

      id = R.id.upload_text;
      TextView uploadText = ViewBindings.findChildViewById(rootView, id);
      if (uploadText == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type raises a
      // ClassCastException here even though all three lookups passed.
      return new FragmentSuperLogoBinding((ConstraintLayout) rootView, logoAddLayout,
          superFragmentLogoImg, uploadText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
