/*
 * Binds the new scene setup screen, whose root is a LinearLayout. inflate builds
 * R.layout.activity_new_scene_set and bind resolves thirteen children by id, among them a
 * BottomNavigationViewEx, a ViewPager, a RecyclerView and an EditText. The top_title include is
 * wrapped in a ToolbarBinding. The binding holds only view references set once by the private
 * constructor; callers attach getRoot() and use the fields.
 */
package com.cyvatix.uled.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.cyvatix.uled.R;
import com.ittianyu.bottomnavigationviewex.BottomNavigationViewEx;

public final class ActivityNewSceneSetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BottomNavigationViewEx bnve;

  @NonNull
  public final Button confirm;

  @NonNull
  public final LinearLayout dataViewLayout;

  @NonNull
  public final LinearLayout editDataViewLayout;

  @NonNull
  public final EditText editName;

  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final ViewPager listGroups;

  @NonNull
  public final RecyclerView sceneGpDetailList;

  @NonNull
  public final ImageView sceneIcon;

  @NonNull
  public final LinearLayout selectIconLy;

  @NonNull
  public final TextView textView;

  /**
   * A nested binding for the included toolbar layout. Its inner views are reached through this
   * object, and the include itself is found under R.id.top_title.
   */
  @NonNull
  public final ToolbarBinding topTitle;

  @NonNull
  public final TextView tvSceneName;

  /**
   * Only bind calls this, after every lookup has succeeded.
   */
  private ActivityNewSceneSetBinding(@NonNull LinearLayout rootView,
      @NonNull BottomNavigationViewEx bnve, @NonNull Button confirm,
      @NonNull LinearLayout dataViewLayout, @NonNull LinearLayout editDataViewLayout,
      @NonNull EditText editName, @NonNull ConstraintLayout layout, @NonNull ViewPager listGroups,
      @NonNull RecyclerView sceneGpDetailList, @NonNull ImageView sceneIcon,
      @NonNull LinearLayout selectIconLy, @NonNull TextView textView,
      @NonNull ToolbarBinding topTitle, @NonNull TextView tvSceneName) {
    this.rootView = rootView;
    this.bnve = bnve;
    this.confirm = confirm;
    this.dataViewLayout = dataViewLayout;
    this.editDataViewLayout = editDataViewLayout;
    this.editName = editName;
    this.layout = layout;
    this.listGroups = listGroups;
    this.sceneGpDetailList = sceneGpDetailList;
    this.sceneIcon = sceneIcon;
    this.selectIconLy = selectIconLy;
    this.textView = textView;
    this.topTitle = topTitle;
    this.tvSceneName = tvSceneName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewSceneSetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewSceneSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching, so the layout root is returned; parent only shapes its
    // layout params. With attachToParent true, a null parent makes addView throw.
    View root = inflater.inflate(R.layout.activity_new_scene_set, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewSceneSetBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step sets id before its search, so a break leaves the first missing id in this order.
    // For example, with edit_name and scene_icon both missing, the message names edit_name only.
    missingId: {
      id = R.id.bnve;
      // findChildViewById is generic and unchecked. If the view under R.id.bnve is not a
      // BottomNavigationViewEx, this assignment throws a ClassCastException instead of taking the
      // missing-id path.
      BottomNavigationViewEx bnve = ViewBindings.findChildViewById(rootView, id);
      if (bnve == null) {
        break missingId;
      }

      id = R.id.confirm;
      Button confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.data_view_layout;
      LinearLayout dataViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (dataViewLayout == null) {
        break missingId;
      }

      id = R.id.edit_data_view_layout;
      LinearLayout editDataViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (editDataViewLayout == null) {
        break missingId;
      }

      id = R.id.edit_name;
      EditText editName = ViewBindings.findChildViewById(rootView, id);
      if (editName == null) {
        break missingId;
      }

      id = R.id.layout;
      ConstraintLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.list_groups;
      ViewPager listGroups = ViewBindings.findChildViewById(rootView, id);
      if (listGroups == null) {
        break missingId;
      }

      id = R.id.scene_gp_detail_list;
      RecyclerView sceneGpDetailList = ViewBindings.findChildViewById(rootView, id);
      if (sceneGpDetailList == null) {
        break missingId;
      }

      id = R.id.scene_icon;
      ImageView sceneIcon = ViewBindings.findChildViewById(rootView, id);
      if (sceneIcon == null) {
        break missingId;
      }

      id = R.id.select_icon_ly;
      LinearLayout selectIconLy = ViewBindings.findChildViewById(rootView, id);
      if (selectIconLy == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.top_title;
      // Kept as a plain View because only the include's root is checked here. The typed wrapper is
      // built on the next step.
      View topTitle = ViewBindings.findChildViewById(rootView, id);
      if (topTitle == null) {
        break missingId;
      }
      ToolbarBinding binding_topTitle = ToolbarBinding.bind(topTitle);

      id = R.id.tv_scene_name;
      TextView tvSceneName = ViewBindings.findChildViewById(rootView, id);
      if (tvSceneName == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a LinearLayout. Reaching it means all thirteen
      // lookups, including the toolbar include, returned views.
      return new ActivityNewSceneSetBinding((LinearLayout) rootView, bnve, confirm, dataViewLayout,
          editDataViewLayout, editName, layout, listGroups, sceneGpDetailList, sceneIcon,
          selectIconLy, textView, binding_topTitle, tvSceneName);
    }
    // Reached only through a break. getResourceName maps the id of the first missing view back to
    // its package:type/name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
