/*
 * Binds the network screen, whose root is a LinearLayout. inflate builds R.layout.activity_network
 * and passes the root to bind. bind makes sixteen lookups by id and stops at the first missing
 * view. It fills one field with the root itself instead of a lookup, and wraps the included
 * toolbar, found under R.id.topView, in its own ToolbarBinding. All references are stored once by
 * the private constructor and exposed as public final fields beside getRoot().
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvatix.uled.R;

public final class ActivityNetworkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayout15;

  /**
   * bind assigns the root itself to this field, so this field and getRoot() return the same
   * LinearLayout object.
   */
  @NonNull
  public final LinearLayout constraintLayout16;

  @NonNull
  public final TextView regionAccount;

  @NonNull
  public final TextView regionAccountNum;

  @NonNull
  public final ConstraintLayout regionAuthorizeMore;

  @NonNull
  public final ImageView regionAuthorizeMoreArr;

  @NonNull
  public final TextView regionAuthorizeMoreTv;

  @NonNull
  public final TextView regionAuthorizeNetNum;

  @NonNull
  public final RecyclerView regionAuthorizeRecycleview;

  @NonNull
  public final ConstraintLayout regionMeMore;

  @NonNull
  public final ImageView regionMeMoreArr;

  @NonNull
  public final TextView regionMeMoreTv;

  @NonNull
  public final TextView regionMeNetNum;

  @NonNull
  public final RecyclerView regionMeRecycleview;

  /**
   * Holds a nested binding rather than a View. The widgets of the included layout are reached
   * through this object's own fields, not through this class.
   */
  @NonNull
  public final ToolbarBinding topView;

  @NonNull
  public final LinearLayout transferAccount;

  @NonNull
  public final TextView transferAccountTv;

  /**
   * Only bind calls this, after all lookups have returned non-null.
   */
  private ActivityNetworkBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout constraintLayout15, @NonNull LinearLayout constraintLayout16,
      @NonNull TextView regionAccount, @NonNull TextView regionAccountNum,
      @NonNull ConstraintLayout regionAuthorizeMore, @NonNull ImageView regionAuthorizeMoreArr,
      @NonNull TextView regionAuthorizeMoreTv, @NonNull TextView regionAuthorizeNetNum,
      @NonNull RecyclerView regionAuthorizeRecycleview, @NonNull ConstraintLayout regionMeMore,
      @NonNull ImageView regionMeMoreArr, @NonNull TextView regionMeMoreTv,
      @NonNull TextView regionMeNetNum, @NonNull RecyclerView regionMeRecycleview,
      @NonNull ToolbarBinding topView, @NonNull LinearLayout transferAccount,
      @NonNull TextView transferAccountTv) {
    this.rootView = rootView;
    this.constraintLayout15 = constraintLayout15;
    this.constraintLayout16 = constraintLayout16;
    this.regionAccount = regionAccount;
    this.regionAccountNum = regionAccountNum;
    this.regionAuthorizeMore = regionAuthorizeMore;
    this.regionAuthorizeMoreArr = regionAuthorizeMoreArr;
    this.regionAuthorizeMoreTv = regionAuthorizeMoreTv;
    this.regionAuthorizeNetNum = regionAuthorizeNetNum;
    this.regionAuthorizeRecycleview = regionAuthorizeRecycleview;
    this.regionMeMore = regionMeMore;
    this.regionMeMoreArr = regionMeMoreArr;
    this.regionMeMoreTv = regionMeMoreTv;
    this.regionMeNetNum = regionMeNetNum;
    this.regionMeRecycleview = regionMeRecycleview;
    this.topView = topView;
    this.transferAccount = transferAccount;
    this.transferAccountTv = transferAccountTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNetworkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNetworkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the returned view is the layout root. parent is used only
    // for layout params and, when attachToParent is true, must be non-null for addView.
    View root = inflater.inflate(R.layout.activity_network, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNetworkBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order and break at the first null, leaving that view's id in id. For
    // example, if region_me_more and transfer_account are both missing, only region_me_more is
    // reported.
    missingId: {
      id = R.id.constraintLayout15;
      ConstraintLayout constraintLayout15 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout15 == null) {
        break missingId;
      }

      // There is no lookup and no break here, so this field can never be reported missing. If the
      // root is not a LinearLayout, the cast throws a ClassCastException after constraintLayout15
      // was found and before any later lookup runs.
      LinearLayout constraintLayout16 = (LinearLayout) rootView;

      id = R.id.region_account;
      TextView regionAccount = ViewBindings.findChildViewById(rootView, id);
      if (regionAccount == null) {
        break missingId;
      }

      id = R.id.region_account_num;
      TextView regionAccountNum = ViewBindings.findChildViewById(rootView, id);
      if (regionAccountNum == null) {
        break missingId;
      }

      id = R.id.region_authorize_more;
      ConstraintLayout regionAuthorizeMore = ViewBindings.findChildViewById(rootView, id);
      if (regionAuthorizeMore == null) {
        break missingId;
      }

      id = R.id.region_authorize_more_arr;
      ImageView regionAuthorizeMoreArr = ViewBindings.findChildViewById(rootView, id);
      if (regionAuthorizeMoreArr == null) {
        break missingId;
      }

      id = R.id.region_authorize_more_tv;
      TextView regionAuthorizeMoreTv = ViewBindings.findChildViewById(rootView, id);
      if (regionAuthorizeMoreTv == null) {
        break missingId;
      }

      id = R.id.region_authorize_net_num;
      TextView regionAuthorizeNetNum = ViewBindings.findChildViewById(rootView, id);
      if (regionAuthorizeNetNum == null) {
        break missingId;
      }

      id = R.id.region_authorize_recycleview;
      RecyclerView regionAuthorizeRecycleview = ViewBindings.findChildViewById(rootView, id);
      if (regionAuthorizeRecycleview == null) {
        break missingId;
      }

      id = R.id.region_me_more;
      ConstraintLayout regionMeMore = ViewBindings.findChildViewById(rootView, id);
      if (regionMeMore == null) {
        break missingId;
      }

      id = R.id.region_me_more_arr;
      ImageView regionMeMoreArr = ViewBindings.findChildViewById(rootView, id);
      if (regionMeMoreArr == null) {
        break missingId;
      }

      id = R.id.region_me_more_tv;
      TextView regionMeMoreTv = ViewBindings.findChildViewById(rootView, id);
      if (regionMeMoreTv == null) {
        break missingId;
      }

      id = R.id.region_me_net_num;
      TextView regionMeNetNum = ViewBindings.findChildViewById(rootView, id);
      if (regionMeNetNum == null) {
        break missingId;
      }

      id = R.id.region_me_recycleview;
      RecyclerView regionMeRecycleview = ViewBindings.findChildViewById(rootView, id);
      if (regionMeRecycleview == null) {
        break missingId;
      }

      // Only the root of the include is looked up here, as a plain View, because its typed access
      // comes from the nested binding built below.
      id = R.id.topView;
      View topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }
      // The ToolbarBinding is stored in place of the View, so callers use topView's fields instead
      // of searching the include themselves.
      ToolbarBinding binding_topView = ToolbarBinding.bind(topView);

      id = R.id.transfer_account;
      LinearLayout transferAccount = ViewBindings.findChildViewById(rootView, id);
      if (transferAccount == null) {
        break missingId;
      }

      id = R.id.transfer_account_tv;
      TextView transferAccountTv = ViewBindings.findChildViewById(rootView, id);
      if (transferAccountTv == null) {
        break missingId;
      }

      // The first two LinearLayout arguments after constraintLayout15 are the root and
      // constraintLayout16, which are the same object.
      return new ActivityNetworkBinding((LinearLayout) rootView, constraintLayout15,
          constraintLayout16, regionAccount, regionAccountNum, regionAuthorizeMore,
          regionAuthorizeMoreArr, regionAuthorizeMoreTv, regionAuthorizeNetNum,
          regionAuthorizeRecycleview, regionMeMore, regionMeMoreArr, regionMeMoreTv,
          regionMeNetNum, regionMeRecycleview, binding_topView, transferAccount, transferAccountTv);
    }
    // Reached only through a break. The resource name, for example "com.cyvatix.uled:id/topView",
    // tells which XML id is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
