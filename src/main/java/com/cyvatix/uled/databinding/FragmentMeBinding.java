/*
 * Binds the fragment_me layout to typed fields, one per required view, without nested bindings.
 * inflate builds the view tree and passes its root to bind. bind searches for each of the 22 ids
 * in a fixed order. It calls the private constructor only after all of them resolve, and otherwise
 * throws naming the first id it could not find.
 */
package com.cyvatix.uled.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvatix.uled.R;

public final class FragmentMeBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot with its LinearLayout type; bind provides it by
     * casting the view it receives.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Every public field is final and set once by the constructor. Because bind calls the
     * constructor only after each view was found, callers can use these without null checks.
     */
    @NonNull
    public final RelativeLayout about;

    @NonNull
    public final TextView appVersion;

    @NonNull
    public final ImageView appVersionDot;

    @NonNull
    public final LinearLayout bindRouter;

    @NonNull
    public final ImageView bluetoothImage;

    @NonNull
    public final RelativeLayout chearCache;

    @NonNull
    public final RelativeLayout constantQuestion;

    @NonNull
    public final RelativeLayout developer;

    @NonNull
    public final TextView exitLogin;

    @NonNull
    public final RelativeLayout instructions;

    @NonNull
    public final RelativeLayout oneClickBackup;

    @NonNull
    public final LinearLayout primaryPolicy;

    @NonNull
    public final LinearLayout resetAllGroup;

    @NonNull
    public final RelativeLayout rlRegion;

    @NonNull
    public final RelativeLayout saveLockLy;

    @NonNull
    public final RelativeLayout setting;

    @NonNull
    public final TextView tvLightVersionText;

    @NonNull
    public final RelativeLayout updata;

    @NonNull
    public final LinearLayout userAgreenment;

    @NonNull
    public final ImageView userIcon;

    @NonNull
    public final TextView userName;

    @NonNull
    public final RelativeLayout userReset;

    /**
     * Takes rootView plus the 22 views in field order and does no checks of its own, so the
     * non-null guarantee rests entirely on bind.
     */
    private FragmentMeBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout about,
            @NonNull TextView appVersion, @NonNull ImageView appVersionDot,
            @NonNull LinearLayout bindRouter, @NonNull ImageView bluetoothImage,
            @NonNull RelativeLayout chearCache, @NonNull RelativeLayout constantQuestion,
            @NonNull RelativeLayout developer, @NonNull TextView exitLogin,
            @NonNull RelativeLayout instructions, @NonNull RelativeLayout oneClickBackup,
            @NonNull LinearLayout primaryPolicy, @NonNull LinearLayout resetAllGroup,
            @NonNull RelativeLayout rlRegion, @NonNull RelativeLayout saveLockLy,
            @NonNull RelativeLayout setting, @NonNull TextView tvLightVersionText,
            @NonNull RelativeLayout updata, @NonNull LinearLayout userAgreenment,
            @NonNull ImageView userIcon, @NonNull TextView userName,
            @NonNull RelativeLayout userReset) {
        this.rootView = rootView;
        this.about = about;
        this.appVersion = appVersion;
        this.appVersionDot = appVersionDot;
        this.bindRouter = bindRouter;
        this.bluetoothImage = bluetoothImage;
        this.chearCache = chearCache;
        this.constantQuestion = constantQuestion;
        this.developer = developer;
        this.exitLogin = exitLogin;
        this.instructions = instructions;
        this.oneClickBackup = oneClickBackup;
        this.primaryPolicy = primaryPolicy;
        this.resetAllGroup = resetAllGroup;
        this.rlRegion = rlRegion;
        this.saveLockLy = saveLockLy;
        this.setting = setting;
        this.tvLightVersionText = tvLightVersionText;
        this.updata = updata;
        this.userAgreenment = userAgreenment;
        this.userIcon = userIcon;
        this.userName = userName;
        this.userReset = userReset;
  }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root's layout_ attributes have no parent to build
        // LayoutParams from, and the caller must attach the root itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent without attaching lets parent shape the root's layout params.
        // The manual addView below then needs parent to be non-null whenever attachToParent is
        // true.
        View root = inflater.inflate(R.layout.fragment_me, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // The binding is built from the inflated root whether or not it was added to parent.
        return bind(root);
    }

    @NonNull
    public static FragmentMeBinding bind(@NonNull View rootView) {
        int id;
        // Each id is written to id before its lookup, so a break leaves id naming the view that
        // was not found and skips every later lookup.
        missingId: {
            id = R.id.about;
            // findChildViewById is generic and takes its result type from this variable. A view
            // with this id but of another class therefore fails with a ClassCastException at the
            // assignment, rather than producing null.
            RelativeLayout about = ViewBindings.findChildViewById(rootView, id);
            if (about == null) {
                break missingId;
            }

            id = R.id.appVersion;
            TextView appVersion = ViewBindings.findChildViewById(rootView, id);
            if (appVersion == null) {
                break missingId;
            }

            id = R.id.appVersion_dot;
            ImageView appVersionDot = ViewBindings.findChildViewById(rootView, id);
            if (appVersionDot == null) {
                break missingId;
            }

            id = R.id.bind_router;
            LinearLayout bindRouter = ViewBindings.findChildViewById(rootView, id);
            if (bindRouter == null) {
                break missingId;
            }

            id = R.id.bluetooth_image;
            ImageView bluetoothImage = ViewBindings.findChildViewById(rootView, id);
            if (bluetoothImage == null) {
                break missingId;
            }

            id = R.id.chear_cache;
            RelativeLayout chearCache = ViewBindings.findChildViewById(rootView, id);
            if (chearCache == null) {
                break missingId;
            }

            id = R.id.constant_question;
            RelativeLayout constantQuestion = ViewBindings.findChildViewById(rootView, id);
            if (constantQuestion == null) {
                break missingId;
            }

            id = R.id.developer;
            RelativeLayout developer = ViewBindings.findChildViewById(rootView, id);
            if (developer == null) {
                break missingId;
            }

            id = R.id.exitLogin;
            TextView exitLogin = ViewBindings.findChildViewById(rootView, id);
            if (exitLogin == null) {
                break missingId;
            }

            id = R.id.instructions;
            RelativeLayout instructions = ViewBindings.findChildViewById(rootView, id);
            if (instructions == null) {
                break missingId;
            }

            id = R.id.oneClickBackup;
            RelativeLayout oneClickBackup = ViewBindings.findChildViewById(rootView, id);
            if (oneClickBackup == null) {
                break missingId;
            }

            // The fixed lookup order decides which view is named when several are absent. For
            // example, with primary_policy and user_reset both absent, the break happens here and
            // only primary_policy is reported.
            id = R.id.primary_policy;
            LinearLayout primaryPolicy = ViewBindings.findChildViewById(rootView, id);
            if (primaryPolicy == null) {
                break missingId;
            }

            id = R.id.resetAllGroup;
            LinearLayout resetAllGroup = ViewBindings.findChildViewById(rootView, id);
            if (resetAllGroup == null) {
                break missingId;
            }

            id = R.id.rl_region;
            RelativeLayout rlRegion = ViewBindings.findChildViewById(rootView, id);
            if (rlRegion == null) {
                break missingId;
            }

            id = R.id.save_lock_ly;
            RelativeLayout saveLockLy = ViewBindings.findChildViewById(rootView, id);
            if (saveLockLy == null) {
                break missingId;
            }

            id = R.id.setting;
            RelativeLayout setting = ViewBindings.findChildViewById(rootView, id);
            if (setting == null) {
                break missingId;
            }

            id = R.id.tvLightVersionText;
            TextView tvLightVersionText = ViewBindings.findChildViewById(rootView, id);
            if (tvLightVersionText == null) {
                break missingId;
            }

            id = R.id.updata;
            RelativeLayout updata = ViewBindings.findChildViewById(rootView, id);
            if (updata == null) {
                break missingId;
            }

            id = R.id.user_agreenment;
            LinearLayout userAgreenment = ViewBindings.findChildViewById(rootView, id);
            if (userAgreenment == null) {
                break missingId;
            }

            id = R.id.user_icon;
            ImageView userIcon = ViewBindings.findChildViewById(rootView, id);
            if (userIcon == null) {
                break missingId;
            }

            id = R.id.user_name;
            TextView userName = ViewBindings.findChildViewById(rootView, id);
            if (userName == null) {
                break missingId;
            }

            id = R.id.user_reset;
            RelativeLayout userReset = ViewBindings.findChildViewById(rootView, id);
            if (userReset == null) {
                break missingId;
            }

            // The cast requires rootView to be a LinearLayout. Another class fails here with a
            // ClassCastException, even though every lookup before it succeeded.
            return new FragmentMeBinding((LinearLayout) rootView, about, appVersion, appVersionDot,
                    bindRouter, bluetoothImage, chearCache, constantQuestion, developer, exitLogin,
                    instructions, oneClickBackup, primaryPolicy, resetAllGroup, rlRegion,
                    saveLockLy, setting, tvLightVersionText, updata, userAgreenment, userIcon,
                    userName, userReset);
        }
        // Converts the numeric id held at the break into its package:type/entry resource name, so
        // the exception names the absent view instead of a raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
