/*
 * Binds the activity_switch_group layout, rooted in a LinearLayout, to an object holding its
 * button, group name text, group selector, RelativeLayout, image, progress bar and version row.
 * inflate creates the tree from the layout resource and passes the root to bind, which searches
 * for each child by id in a fixed order and either returns a full instance or throws naming the
 * first id it could not find. configGroupRoot is the root itself rather than a searched child, so
 * it and getRoot refer to the same LinearLayout.
 */
package com.cyvatix.uled.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvatix.uled.R;

public final class ActivitySwitchGroupBinding implements ViewBinding {

    /**
     * The view given to bind, cast to LinearLayout; getRoot hands it out with that type.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Same object as rootView: bind takes it straight from its argument, so changes through either
     * field affect one view.
     */
    @NonNull
    public final LinearLayout configGroupRoot;

    @NonNull
    public final Button fab;

    @NonNull
    public final TextView groupName;

    @NonNull
    public final LinearLayout selectGroup;

    @NonNull
    public final RelativeLayout swNormalCurtain;

    @NonNull
    public final ImageView swNormalIv;

    /**
     * Stored as the found ProgressBar; this class never changes its progress or visibility.
     */
    @NonNull
    public final ProgressBar swProgressBar;

    @NonNull
    public final TextView tvLightVersionText;

    @NonNull
    public final LinearLayout versionLayout;

    /**
     * Only assigns; private, so instances exist only through bind, which has already rejected
     * nulls.
     */
    private ActivitySwitchGroupBinding(@NonNull LinearLayout rootView,
                                       @NonNull LinearLayout configGroupRoot,
                                       @NonNull Button fab,
                                       @NonNull TextView groupName,
                                       @NonNull LinearLayout selectGroup,
                                       @NonNull RelativeLayout swNormalCurtain,
                                       @NonNull ImageView swNormalIv,
                                       @NonNull ProgressBar swProgressBar,
                                       @NonNull TextView tvLightVersionText,
                                       @NonNull LinearLayout versionLayout) {
        this.rootView = rootView;
        this.configGroupRoot = configGroupRoot;
        this.fab = fab;
        this.groupName = groupName;
        this.selectGroup = selectGroup;
        this.swNormalCurtain = swNormalCurtain;
        this.swNormalIv = swNormalIv;
        this.swProgressBar = swProgressBar;
        this.tvLightVersionText = tvLightVersionText;
        this.versionLayout = versionLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySwitchGroupBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent with no attaching, so the caller must add the returned root itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySwitchGroupBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent,
                                                     boolean attachToParent) {
        // inflate is called with false so it returns this layout's root; parent still gives the
        // root LayoutParams of its own type, and must be non-null if attachToParent is true
        // because addView is called on it.
        View root = inflater.inflate(R.layout.activity_switch_group, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Attaching happens before bind, so a failed lookup leaves the root already inside parent.
        return bind(root);
    }

    @NonNull
    public static ActivitySwitchGroupBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // Cast happens before any lookup, so a root of another class fails with
            // ClassCastException before any id is checked; no null check is needed because it is
            // the argument itself.
            LinearLayout configGroupRoot = (LinearLayout) rootView;

            // id is updated before each search, so after a break it names the failing view, for
            // example fab if the first search finds nothing.
            id = R.id.fab;
            Button fab = ViewBindings.findChildViewById(rootView, id);
            if (fab == null) {
                break missingId;
            }

            id = R.id.group_name;
            TextView groupName = ViewBindings.findChildViewById(rootView, id);
            if (groupName == null) {
                break missingId;
            }

            id = R.id.select_group;
            LinearLayout selectGroup = ViewBindings.findChildViewById(rootView, id);
            if (selectGroup == null) {
                break missingId;
            }

            id = R.id.sw_normal_curtain;
            RelativeLayout swNormalCurtain = ViewBindings.findChildViewById(rootView, id);
            if (swNormalCurtain == null) {
                break missingId;
            }

            id = R.id.sw_normal_iv;
            ImageView swNormalIv = ViewBindings.findChildViewById(rootView, id);
            if (swNormalIv == null) {
                break missingId;
            }

            id = R.id.sw_progressBar;
            ProgressBar swProgressBar = ViewBindings.findChildViewById(rootView, id);
            if (swProgressBar == null) {
                break missingId;
            }

            id = R.id.tvLightVersionText;
            TextView tvLightVersionText = ViewBindings.findChildViewById(rootView, id);
            if (tvLightVersionText == null) {
                break missingId;
            }

            id = R.id.versionLayout;
            LinearLayout versionLayout = ViewBindings.findChildViewById(rootView, id);
            if (versionLayout == null) {
                break missingId;
            }

            // rootView is passed twice, as root and as configGroupRoot, which keeps those fields
            // identical.
            return new ActivitySwitchGroupBinding((LinearLayout) rootView, configGroupRoot, fab, groupName,
                    selectGroup, swNormalCurtain, swNormalIv, swProgressBar, tvLightVersionText, versionLayout);
        }
        // Only a break reaches here; the numeric id is turned into its full resource name for the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
