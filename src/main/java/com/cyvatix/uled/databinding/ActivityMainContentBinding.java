/*
 * Binds the activity_main_content layout, a ConstraintLayout that holds a BottomNavigationViewEx
 * bar, a ViewPager, a ProgressBar and a TextView. inflate creates the layout, adds it to parent
 * only when asked, and passes the root to bind. bind looks up the four child IDs in order and
 * returns a binding only when all are present; otherwise it throws, naming the first one missing.
 */
package com.cyvatix.uled.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.cyvatix.uled.R;
import com.ittianyu.bottomnavigationviewex.BottomNavigationViewEx;

public final class ActivityMainContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BottomNavigationViewEx bnve;

  @NonNull
  public final TextView mainToast;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Private, so instances come only from bind, after all four lookups have returned non-null
   * views.
   */
  private ActivityMainContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull BottomNavigationViewEx bnve, @NonNull TextView mainToast,
      @NonNull ProgressBar progressBar, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.bnve = bnve;
    this.mainToast = mainToast;
    this.progressBar = progressBar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_main_content, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainContentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A lookup that returns null breaks out of this block with id still holding that view's ID.
    // Falling through to the end of the block never happens, because its last statement returns.
    missingId: {
      id = R.id.bnve;
      BottomNavigationViewEx bnve = ViewBindings.findChildViewById(rootView, id);
      if (bnve == null) {
        break missingId;
      }

      id = R.id.mainToast;
      TextView mainToast = ViewBindings.findChildViewById(rootView, id);
      if (mainToast == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups. A root that is not a ConstraintLayout
      // therefore passes every ID check and then fails with ClassCastException.
      return new ActivityMainContentBinding((ConstraintLayout) rootView, bnve, mainToast,
          progressBar, viewPager);
    }
    // For example, if bnve and mainToast are found but progress_bar is not, id holds
    // R.id.progress_bar and the message ends with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
