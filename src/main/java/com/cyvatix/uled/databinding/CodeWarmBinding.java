/*
 * Gives typed access to the nine required child views of the code_warm layout: one CheckBox, two
 * LinearLayouts and six TextViews under a LinearLayout root. Construction runs through bind,
 * either directly or after one of the two inflate methods. bind looks each view up in a fixed
 * order and throws before any instance is made if one is absent. Fields are final, so a binding
 * keeps pointing at the tree it was made from.
 */
package com.cyvatix.uled.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvatix.uled.R;

public final class CodeWarmBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancelTv;

  @NonNull
  public final CheckBox codeWarmCb;

  @NonNull
  public final TextView codeWarmContext;

  @NonNull
  public final TextView codeWarmHinit;

  @NonNull
  public final TextView codeWarmISee;

  @NonNull
  public final TextView codeWarmTitle;

  @NonNull
  public final TextView codeWarmUserAgreenment;

  @NonNull
  public final LinearLayout codeWarmUserLy;

  @NonNull
  public final LinearLayout popView;

  /**
   * Six parameters are TextViews, so the argument order at the call in bind is the only thing
   * tying each TextView to its field; the compiler cannot catch a swap.
   */
  private CodeWarmBinding(@NonNull LinearLayout rootView, @NonNull TextView cancelTv,
      @NonNull CheckBox codeWarmCb, @NonNull TextView codeWarmContext,
      @NonNull TextView codeWarmHinit, @NonNull TextView codeWarmISee,
      @NonNull TextView codeWarmTitle, @NonNull TextView codeWarmUserAgreenment,
      @NonNull LinearLayout codeWarmUserLy, @NonNull LinearLayout popView) {
    this.rootView = rootView;
    this.cancelTv = cancelTv;
    this.codeWarmCb = codeWarmCb;
    this.codeWarmContext = codeWarmContext;
    this.codeWarmHinit = codeWarmHinit;
    this.codeWarmISee = codeWarmISee;
    this.codeWarmTitle = codeWarmTitle;
    this.codeWarmUserAgreenment = codeWarmUserAgreenment;
    this.codeWarmUserLy = codeWarmUserLy;
    this.popView = popView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CodeWarmBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching. With no parent the inflater drops the root's
    // XML layout params, so whoever adds getRoot to a container must supply them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CodeWarmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.code_warm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CodeWarmBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out and its resource name is reported.
    int id;
    // Each lookup overwrites id before searching, which keeps id equal to the last attempted id
    // when a break lands on the throw.
    missingId: {
      id = R.id.cancel_tv;
      TextView cancelTv = ViewBindings.findChildViewById(rootView, id);
      if (cancelTv == null) {
        break missingId;
      }

      // findChildViewById returns a generic type inferred from the variable, so a view found under
      // this id that is not a CheckBox throws ClassCastException rather than breaking out.
      id = R.id.code_warm_cb;
      CheckBox codeWarmCb = ViewBindings.findChildViewById(rootView, id);
      if (codeWarmCb == null) {
        break missingId;
      }

      id = R.id.code_warm_context;
      TextView codeWarmContext = ViewBindings.findChildViewById(rootView, id);
      if (codeWarmContext == null) {
        break missingId;
      }

      id = R.id.code_warm_hinit;
      TextView codeWarmHinit = ViewBindings.findChildViewById(rootView, id);
      if (codeWarmHinit == null) {
        break missingId;
      }

      id = R.id.code_warm_i_see;
      TextView codeWarmISee = ViewBindings.findChildViewById(rootView, id);
      if (codeWarmISee == null) {
        break missingId;
      }

      id = R.id.code_warm_title;
      TextView codeWarmTitle = ViewBindings.findChildViewById(rootView, id);
      if (codeWarmTitle == null) {
        break missingId;
      }

      id = R.id.code_warm_user_agreenment;
      TextView codeWarmUserAgreenment = ViewBindings.findChildViewById(rootView, id);
      if (codeWarmUserAgreenment == null) {
        break missingId;
      }

      id = R.id.code_warm_user_ly;
      LinearLayout codeWarmUserLy = ViewBindings.findChildViewById(rootView, id);
      if (codeWarmUserLy == null) {
        break missingId;
      }

      id = R.id.pop_view;
      LinearLayout popView = ViewBindings.findChildViewById(rootView, id);
      if (popView == null) {
        break missingId;
      }

      // All nine views are non-null by this point; only the root cast can still fail.
      return new CodeWarmBinding((LinearLayout) rootView, cancelTv, codeWarmCb, codeWarmContext,
          codeWarmHinit, codeWarmISee, codeWarmTitle, codeWarmUserAgreenment, codeWarmUserLy,
          popView);
    }
    // Example: if code_warm_i_see is missing, cancel_tv through code_warm_hinit resolve and id
    // holds the code_warm_i_see id, so the exception message names that resource. code_warm_title
    // and the later ids go unchecked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
