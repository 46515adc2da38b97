/*
 * Holds typed references to the five required children of the coogame_country layout and builds
 * them only through bind, which inflate calls after creating the tree. bind searches the ids in a
 * fixed order and throws on the first absent one, so no binding with null fields is returned. The
 * root LinearLayout is kept private behind getRoot.
 */
package com.cyvatix.uled.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvatix.uled.R;
import com.cyvatix.uled.tools.SideBar;

/**
 * Binds R.layout.coogame_country: a LinearLayout root with five required children, including a
 * SideBar from com.cyvatix.uled.tools.
 */
public final class CoogameCountryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText countryEtSearch;

  @NonNull
  public final ImageView countryIvCleartext;

  @NonNull
  public final ListView countryLvList;

  @NonNull
  public final SideBar countrySidebar;

  @NonNull
  public final FrameLayout layoutContainer;

  /**
   * Called only from bind, with views already checked non-null; the fields are final, so this is
   * the only place they are set.
   */
  private CoogameCountryBinding(@NonNull LinearLayout rootView, @NonNull EditText countryEtSearch,
      @NonNull ImageView countryIvCleartext, @NonNull ListView countryLvList,
      @NonNull SideBar countrySidebar, @NonNull FrameLayout layoutContainer) {
    this.rootView = rootView;
    this.countryEtSearch = countryEtSearch;
    this.countryIvCleartext = countryIvCleartext;
    this.countryLvList = countryLvList;
    this.countrySidebar = countrySidebar;
    this.layoutContainer = layoutContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CoogameCountryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoogameCountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false even when attaching, so the root is added by addView and
    // this call returns the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.coogame_country, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoogameCountryBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out and its resource name is reported.
    int id;
    // Each id is stored before its search, so when a break leaves the block, id names the view
    // that was not found.
    missingId: {
      id = R.id.country_et_search;
      EditText countryEtSearch = ViewBindings.findChildViewById(rootView, id);
      if (countryEtSearch == null) {
        break missingId;
      }

      id = R.id.country_iv_cleartext;
      ImageView countryIvCleartext = ViewBindings.findChildViewById(rootView, id);
      if (countryIvCleartext == null) {
        break missingId;
      }

      id = R.id.country_lv_list;
      ListView countryLvList = ViewBindings.findChildViewById(rootView, id);
      if (countryLvList == null) {
        break missingId;
      }

      // SideBar is enforced by the cast at this assignment. A different view class under
      // country_sidebar throws ClassCastException instead of breaking out.
      id = R.id.country_sidebar;
      SideBar countrySidebar = ViewBindings.findChildViewById(rootView, id);
      if (countrySidebar == null) {
        break missingId;
      }

      id = R.id.layoutContainer;
      FrameLayout layoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutContainer == null) {
        break missingId;
      }

      return new CoogameCountryBinding((LinearLayout) rootView, countryEtSearch, countryIvCleartext,
          countryLvList, countrySidebar, layoutContainer);
    }
    // Example: if country_lv_list is missing, country_et_search and country_iv_cleartext resolve
    // and id holds the country_lv_list id, so the message names it. country_sidebar and
    // layoutContainer go unchecked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
