/*
 * Binds the template_bottom_add_no_line layout, whose LinearLayout root also serves as the
 * addGroupBtn field, together with a TextView and an ImageView found inside it. Both inflate
 * overloads pass the new view to bind, and bind also accepts a view inflated elsewhere. Only the
 * two children are looked up; a missing one ends binding with a NullPointerException that names
 * its ID.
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

public final class TemplateBottomAddNoLineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as rootView, since bind assigns the root to both.
   */
  @NonNull
  public final LinearLayout addGroupBtn;

  @NonNull
  public final TextView addGroupBtnTv;

  @NonNull
  public final ImageView imageView9;

  private TemplateBottomAddNoLineBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout addGroupBtn, @NonNull TextView addGroupBtnTv,
      @NonNull ImageView imageView9) {
    this.rootView = rootView;
    this.addGroupBtn = addGroupBtn;
    this.addGroupBtnTv = addGroupBtnTv;
    this.imageView9 = imageView9;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TemplateBottomAddNoLineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateBottomAddNoLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so a given parent only lends layout parameters; attaching follows below
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.template_bottom_add_no_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplateBottomAddNoLineBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The root itself is the add-group button, so no lookup is made and id stays unset until the
      // next step; this cast throws ClassCastException if the root is not a LinearLayout.
      LinearLayout addGroupBtn = (LinearLayout) rootView;

      id = R.id.addGroupBtnTv;
      // The first ID that can be missing; if it is absent, the break leaves id at
      // R.id.addGroupBtnTv.
      TextView addGroupBtnTv = ViewBindings.findChildViewById(rootView, id);
      if (addGroupBtnTv == null) {
        break missingId;
      }

      id = R.id.imageView9;
      ImageView imageView9 = ViewBindings.findChildViewById(rootView, id);
      if (imageView9 == null) {
        break missingId;
      }

      return new TemplateBottomAddNoLineBinding((LinearLayout) rootView, addGroupBtn, addGroupBtnTv,
          imageView9);
    }
    // id always holds one of the two looked-up IDs here, since the block can only break after
    // assigning one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
