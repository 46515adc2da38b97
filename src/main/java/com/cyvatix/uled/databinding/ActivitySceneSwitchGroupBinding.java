/*
 * Wraps the inflated activity_scene_switch_group layout and holds typed references to its root
 * RelativeLayout and 18 child views found by id. To get an instance, call inflate, which builds
 * the view tree and passes it to bind, or call bind on a tree that already exists. bind resolves
 * each child in a fixed order and builds the object only when every one is present; otherwise it
 * throws an error naming the first missing id. The root is exposed twice, through getRoot and as
 * the public field configSceneSwitch. The object holds only these final references and attaches no
 * listeners, sets no text and keeps no other state.
 */
package com.cyvatix.uled.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvatix.uled.R;

public final class ActivitySceneSwitchGroupBinding implements ViewBinding {
  /**
   * Holds the same object as configSceneSwitch, because bind passes the root view for both.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This field is not looked up by id. bind takes it from the root view itself, so it stands for
   * the whole layout rather than for one child.
   */
  @NonNull
  public final RelativeLayout configSceneSwitch;

  @NonNull
  public final ProgressBar pb;

  @NonNull
  public final RelativeLayout pbLy;

  @NonNull
  public final TextView pbTv;

  @NonNull
  public final TextView sceneFour;

  @NonNull
  public final TextView sceneFourT;

  @NonNull
  public final TextView sceneOne;

  @NonNull
  public final TextView sceneOneT;

  @NonNull
  public final LinearLayout sceneSwitchCw;

  @NonNull
  public final TextView sceneSwitchText;

  @NonNull
  public final RelativeLayout sceneSwitchTouch;

  @NonNull
  public final TextView sceneThree;

  @NonNull
  public final TextView sceneThreeT;

  @NonNull
  public final TextView sceneTvLightVersion;

  @NonNull
  public final TextView sceneTvLightVersionText;

  @NonNull
  public final TextView sceneTwo;

  @NonNull
  public final TextView sceneTwoT;

  @NonNull
  public final Button sceneUseBotton;

  @NonNull
  public final LinearLayout sceneVersionLayout;

  /**
   * The constructor is private, so instances come only from bind, which has already null-checked
   * every argument.
   */
  private ActivitySceneSwitchGroupBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout configSceneSwitch, @NonNull ProgressBar pb,
      @NonNull RelativeLayout pbLy, @NonNull TextView pbTv, @NonNull TextView sceneFour,
      @NonNull TextView sceneFourT, @NonNull TextView sceneOne, @NonNull TextView sceneOneT,
      @NonNull LinearLayout sceneSwitchCw, @NonNull TextView sceneSwitchText,
      @NonNull RelativeLayout sceneSwitchTouch, @NonNull TextView sceneThree,
      @NonNull TextView sceneThreeT, @NonNull TextView sceneTvLightVersion,
      @NonNull TextView sceneTvLightVersionText, @NonNull TextView sceneTwo,
      @NonNull TextView sceneTwoT, @NonNull Button sceneUseBotton,
      @NonNull LinearLayout sceneVersionLayout) {
    this.rootView = rootView;
    this.configSceneSwitch = configSceneSwitch;
    this.pb = pb;
    this.pbLy = pbLy;
    this.pbTv = pbTv;
    this.sceneFour = sceneFour;
    this.sceneFourT = sceneFourT;
    this.sceneOne = sceneOne;
    this.sceneOneT = sceneOneT;
    this.sceneSwitchCw = sceneSwitchCw;
    this.sceneSwitchText = sceneSwitchText;
    this.sceneSwitchTouch = sceneSwitchTouch;
    this.sceneThree = sceneThree;
    this.sceneThreeT = sceneThreeT;
    this.sceneTvLightVersion = sceneTvLightVersion;
    this.sceneTvLightVersionText = sceneTvLightVersionText;
    this.sceneTwo = sceneTwo;
    this.sceneTwoT = sceneTwoT;
    this.sceneUseBotton = sceneUseBotton;
    this.sceneVersionLayout = sceneVersionLayout;
  }

  /**
   * The return type is narrowed from View to RelativeLayout, so callers need no cast to use
   * layout-specific methods.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the caller must place getRoot somewhere, for
   * example through setContentView.
   */
  @NonNull
  public static ActivitySceneSwitchGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySceneSwitchGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false, even when attachToParent is true. parent is given only so that the root
    // gets layout parameters suited to it. Attaching in a separate step keeps the returned root
    // the inflated view and not parent, which inflate would return if attachToRoot were true.
    View root = inflater.inflate(R.layout.activity_scene_switch_group, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySceneSwitchGroupBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path while id still
    // holds the id that was not found. Only a complete set of views reaches the return inside the
    // block.
    missingId: {
      // This cast runs before any lookup. A root of another type therefore fails with
      // ClassCastException rather than the missing-view error.
      RelativeLayout configSceneSwitch = (RelativeLayout) rootView;

      // findChildViewById searches the views beneath rootView, so a match on the root's own id
      // would not count here.
      id = R.id.pb;
      // The generic result is cast to the declared type on assignment. A view with this id but a
      // different class throws ClassCastException before the null check is reached.
      ProgressBar pb = ViewBindings.findChildViewById(rootView, id);
      if (pb == null) {
        break missingId;
      }

      id = R.id.pb_ly;
      RelativeLayout pbLy = ViewBindings.findChildViewById(rootView, id);
      if (pbLy == null) {
        break missingId;
      }

      id = R.id.pb_tv;
      TextView pbTv = ViewBindings.findChildViewById(rootView, id);
      if (pbTv == null) {
        break missingId;
      }

      // Lookups run in this order and stop at the first miss. If scene_four and scene_two were
      // both absent, only scene_four would be reported, because it is checked first.
      id = R.id.scene_four;
      TextView sceneFour = ViewBindings.findChildViewById(rootView, id);
      if (sceneFour == null) {
        break missingId;
      }

      id = R.id.scene_four_t;
      TextView sceneFourT = ViewBindings.findChildViewById(rootView, id);
      if (sceneFourT == null) {
        break missingId;
      }

      id = R.id.scene_one;
      TextView sceneOne = ViewBindings.findChildViewById(rootView, id);
      if (sceneOne == null) {
        break missingId;
      }

      id = R.id.scene_one_t;
      TextView sceneOneT = ViewBindings.findChildViewById(rootView, id);
      if (sceneOneT == null) {
        break missingId;
      }

      id = R.id.scene_switch_cw;
      LinearLayout sceneSwitchCw = ViewBindings.findChildViewById(rootView, id);
      if (sceneSwitchCw == null) {
        break missingId;
      }

      id = R.id.scene_switch_text;
      TextView sceneSwitchText = ViewBindings.findChildViewById(rootView, id);
      if (sceneSwitchText == null) {
        break missingId;
      }

      id = R.id.scene_switch_touch;
      RelativeLayout sceneSwitchTouch = ViewBindings.findChildViewById(rootView, id);
      if (sceneSwitchTouch == null) {
        break missingId;
      }

      id = R.id.scene_three;
      TextView sceneThree = ViewBindings.findChildViewById(rootView, id);
      if (sceneThree == null) {
        break missingId;
      }

      id = R.id.scene_three_t;
      TextView sceneThreeT = ViewBindings.findChildViewById(rootView, id);
      if (sceneThreeT == null) {
        break missingId;
      }

      id = R.id.scene_tvLightVersion;
      TextView sceneTvLightVersion = ViewBindings.findChildViewById(rootView, id);
      if (sceneTvLightVersion == null) {
        break missingId;
      }

      id = R.id.scene_tvLightVersionText;
      TextView sceneTvLightVersionText = ViewBindings.findChildViewById(rootView, id);
      if (sceneTvLightVersionText == null) {
        break missingId;
      }

      id = R.id.scene_two;
      TextView sceneTwo = ViewBindings.findChildViewById(rootView, id);
      if (sceneTwo == null) {
        break missingId;
      }

      id = R.id.scene_two_t;
      TextView sceneTwoT = ViewBindings.findChildViewById(rootView, id);
      if (sceneTwoT == null) {
        break missingId;
      }

      // The field name follows the id exactly as it is spelled in the layout, so renaming either
      // one breaks this lookup.
      id = R.id.scene_use_botton;
      Button sceneUseBotton = ViewBindings.findChildViewById(rootView, id);
      if (sceneUseBotton == null) {
        break missingId;
      }

      id = R.id.scene_versionLayout;
      LinearLayout sceneVersionLayout = ViewBindings.findChildViewById(rootView, id);
      if (sceneVersionLayout == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as configSceneSwitch, and both refer
      // to the same RelativeLayout.
      return new ActivitySceneSwitchGroupBinding((RelativeLayout) rootView, configSceneSwitch, pb,
          pbLy, pbTv, sceneFour, sceneFourT, sceneOne, sceneOneT, sceneSwitchCw, sceneSwitchText,
          sceneSwitchTouch, sceneThree, sceneThreeT, sceneTvLightVersion, sceneTvLightVersionText,
          sceneTwo, sceneTwoT, sceneUseBotton, sceneVersionLayout);
    }
    // getResourceName turns the failing id into its full resource name for the message. For
    // example, a missing pb_tv gives a name ending in id/pb_tv.
    String missingId = rootView.getResources().getResourceName(id);
    // Every missing child ends here. A layout edit that drops or renames any of these 18 ids makes
    // every bind call for this layout throw.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
