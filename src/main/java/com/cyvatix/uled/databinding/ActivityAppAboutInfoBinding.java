/*
 * Binds the about-info layout, a LinearLayout root holding six required TextViews, to typed
 * fields. The inflate overloads create the view tree and defer to bind, which looks each child up
 * by id in a fixed order and throws on the first one absent, naming it in the message.
 */
package com.cyvatix.uled.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvatix.uled.R;

public final class ActivityAppAboutInfoBinding implements ViewBinding {
  /**
   * Layout root returned by getRoot; bind casts the bound view to LinearLayout, so any other root
   * type fails there.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView InstructionManual;

  @NonNull
  public final TextView addressTest;

  @NonNull
  public final TextView question0;

  @NonNull
  public final TextView question1;

  @NonNull
  public final TextView question2;

  @NonNull
  public final TextView question3;

  private ActivityAppAboutInfoBinding(@NonNull LinearLayout rootView,
      @NonNull TextView InstructionManual, @NonNull TextView addressTest,
      @NonNull TextView question0, @NonNull TextView question1, @NonNull TextView question2,
      @NonNull TextView question3) {
    this.rootView = rootView;
    this.InstructionManual = InstructionManual;
    this.addressTest = addressTest;
    this.question0 = question0;
    this.question1 = question1;
    this.question2 = question2;
    this.question3 = question3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAppAboutInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAppAboutInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters here; attachment follows below and only on
    // request, so a null parent is fine as long as attachToParent is false.
    View root = inflater.inflate(R.layout.activity_app_about_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAppAboutInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported.
    int id;
    // The labelled block lets any failed lookup jump straight past the return to the error path.
    missingId: {
      // Lookups run in this order, so with both question1 and question3 absent, the reported id is
      // question1.
      id = R.id.Instruction_manual;
      TextView InstructionManual = ViewBindings.findChildViewById(rootView, id);
      if (InstructionManual == null) {
        break missingId;
      }

      id = R.id.address_test;
      TextView addressTest = ViewBindings.findChildViewById(rootView, id);
      if (addressTest == null) {
        break missingId;
      }

      id = R.id.question0;
      TextView question0 = ViewBindings.findChildViewById(rootView, id);
      if (question0 == null) {
        break missingId;
      }

      id = R.id.question1;
      TextView question1 = ViewBindings.findChildViewById(rootView, id);
      if (question1 == null) {
        break missingId;
      }

      id = R.id.question2;
      TextView question2 = ViewBindings.findChildViewById(rootView, id);
      if (question2 == null) {
        break missingId;
      }

      id = R.id.question3;
      TextView question3 = ViewBindings.findChildViewById(rootView, id);
      if (question3 == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; the LinearLayout cast throws a
      // ClassCastException if the bound root is another kind of view.
      return new ActivityAppAboutInfoBinding((LinearLayout) rootView, InstructionManual,
          addressTest, question0, question1, question2, question3);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message, which
    // is then thrown as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
