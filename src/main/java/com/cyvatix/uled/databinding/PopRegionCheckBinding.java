/*
 * Binds the pop_region_check layout: a RelativeLayout root holding two RecyclerViews and three
 * TextViews. inflate builds the view tree and hands it to bind. bind finds the five children by ID
 * in a fixed order and returns a binding only when all are present; otherwise it throws with the
 * resource name of the first ID it failed to find.
 */
package com.cyvatix.uled.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvatix.uled.R;

/**
 * A view binding for the view {@code pop_region_check}.
 */
public final class PopRegionCheckBinding implements ViewBinding {
  /**
   * Top of the layout; bind casts the passed view to RelativeLayout only after all five lookups
   * succeed, so a wrong root type surfaces only at that point.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView regionDialogAuthorizeNetNum;

  @NonNull
  public final RecyclerView regionDialogAuthorizeRecycleview;

  @NonNull
  public final TextView regionDialogConfirm;

  @NonNull
  public final TextView regionDialogMeNetNum;

  @NonNull
  public final RecyclerView regionDialogMeRecycleview;

  private PopRegionCheckBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView regionDialogAuthorizeNetNum,
      @NonNull RecyclerView regionDialogAuthorizeRecycleview,
      @NonNull TextView regionDialogConfirm, @NonNull TextView regionDialogMeNetNum,
      @NonNull RecyclerView regionDialogMeRecycleview) {
    this.rootView = rootView;
    this.regionDialogAuthorizeNetNum = regionDialogAuthorizeNetNum;
    this.regionDialogAuthorizeRecycleview = regionDialogAuthorizeRecycleview;
    this.regionDialogConfirm = regionDialogConfirm;
    this.regionDialogMeNetNum = regionDialogMeNetNum;
    this.regionDialogMeRecycleview = regionDialogMeRecycleview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopRegionCheckBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent and no attaching, so the caller places getRoot() into a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopRegionCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pop_region_check, parent, false);
    // Because the inflater was called with attachToRoot false, it returned the layout's own root
    // rather than parent, which is the view bind must search.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopRegionCheckBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first, so the error names the first missing view.
    int id;
    // The lookup order matters only for the error: with two IDs missing, for example
    // region_dialog_authorize_net_num and region_dialog_me_recycleview, the message names
    // region_dialog_authorize_net_num because it is checked first.
    missingId: {
      id = R.id.region_dialog_authorize_net_num;
      TextView regionDialogAuthorizeNetNum = ViewBindings.findChildViewById(rootView, id);
      if (regionDialogAuthorizeNetNum == null) {
        break missingId;
      }

      id = R.id.region_dialog_authorize_recycleview;
      RecyclerView regionDialogAuthorizeRecycleview = ViewBindings.findChildViewById(rootView, id);
      if (regionDialogAuthorizeRecycleview == null) {
        break missingId;
      }

      id = R.id.region_dialog_confirm;
      TextView regionDialogConfirm = ViewBindings.findChildViewById(rootView, id);
      if (regionDialogConfirm == null) {
        break missingId;
      }

      id = R.id.region_dialog_me_net_num;
      TextView regionDialogMeNetNum = ViewBindings.findChildViewById(rootView, id);
      if (regionDialogMeNetNum == null) {
        break missingId;
      }

      id = R.id.region_dialog_me_recycleview;
      RecyclerView regionDialogMeRecycleview = ViewBindings.findChildViewById(rootView, id);
      if (regionDialogMeRecycleview == null) {
        break missingId;
      }

      return new PopRegionCheckBinding((RelativeLayout) rootView, regionDialogAuthorizeNetNum,
          regionDialogAuthorizeRecycleview, regionDialogConfirm, regionDialogMeNetNum,
          regionDialogMeRecycleview);
    }
    // Reached only through a break, so id is the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
