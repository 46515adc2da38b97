/*
 * Wraps the view tree of the activity_super_switch_setting layout in one object that holds typed
 * references to 27 child views, a nested toolbar binding and the root ConstraintLayout. Callers
 * either use inflate, which builds the tree from the layout resource and hands its root to bind,
 * or call bind on a tree they already have. bind looks up every child by id in a fixed order and
 * either returns a fully populated instance or throws, so no instance ever carries a null field.
 * The topView child is stored as a ToolbarBinding made by ToolbarBinding.bind, so toolbar children
 * are reached through that nested object.
 */
package com.cyvatix.uled.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvatix.uled.R;

/**
 * 超级开关设置
 */
public final class ActivitySuperSwitchSettingBinding implements ViewBinding {

    /**
     * The same object that was passed to bind, cast to ConstraintLayout, so the layout's top
     * element must be a ConstraintLayout or bind fails with ClassCastException; it is private and
     * reached only through getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView airQuality;

    @NonNull
    public final TextView airQualityAqi;

    @NonNull
    public final TextView airQualityCount;

    @NonNull
    public final Button btnSuperSwitch;

    @NonNull
    public final TextView humidityCount;

    @NonNull
    public final TextView humidityText;

    /**
     * Only the RecyclerView reference is held; nothing in this class sets an adapter or layout
     * manager on it or on timedSceneRecycler, so the owner must do that before any rows can
     * appear.
     */
    @NonNull
    public final RecyclerView keySetRecycler;

    @NonNull
    public final ConstraintLayout keySettingLayout;

    @NonNull
    public final TextView keySettingText;

    @NonNull
    public final ConstraintLayout layoutAirQuality;

    /**
     * Typed as plain View, so the lookup in bind accepts any view class carrying the line_gray id.
     */
    @NonNull
    public final View lineGray;

    @NonNull
    public final ScrollView superSetScroll;

    /**
     * Held without any listener attached; pull-to-refresh handling is left entirely to whoever
     * owns this binding.
     */
    @NonNull
    public final SwipeRefreshLayout superSetSwipeRefresh;

    @NonNull
    public final TextView textView6;

    @NonNull
    public final ImageView timedSceneAdd;

    @NonNull
    public final ConstraintLayout timedSceneLayout;

    @NonNull
    public final ImageView timedSceneMore;

    @NonNull
    public final RecyclerView timedSceneRecycler;

    @NonNull
    public final TextView timedSceneText;

    @NonNull
    public final ConstraintLayout timedSceneTop;

    /**
     * Holds the wrapper returned by ToolbarBinding.bind rather than the raw view, so code reaches
     * the toolbar's children through this object's own fields instead of searching the tree again.
     */
    @NonNull
    public final ToolbarBinding topView;

    @NonNull
    public final TextView weatherCount;

    @NonNull
    public final ConstraintLayout weatherHumidity;

    @NonNull
    public final ImageView weatherImg;

    @NonNull
    public final ConstraintLayout weatherLayout;

    @NonNull
    public final ImageView weatherLocation;

    @NonNull
    public final TextView weatherLocationName;

    @NonNull
    public final TextView weatherTop;

    /**
     * Does plain assignment with no checks of its own; being private, it can only be reached
     * through bind, which has already rejected every null.
     */
    private ActivitySuperSwitchSettingBinding(@NonNull ConstraintLayout rootView,
                                              @NonNull TextView airQuality,
                                              @NonNull TextView airQualityAqi,
                                              @NonNull TextView airQualityCount,
                                              @NonNull Button btnSuperSwitch,
                                              @NonNull TextView humidityCount,
                                              @NonNull TextView humidityText,
                                              @NonNull RecyclerView keySetRecycler,
                                              @NonNull ConstraintLayout keySettingLayout,
                                              @NonNull TextView keySettingText,
                                              @NonNull ConstraintLayout layoutAirQuality,
                                              @NonNull View lineGray,
                                              @NonNull ScrollView superSetScroll,
                                              @NonNull SwipeRefreshLayout superSetSwipeRefresh,
                                              @NonNull TextView textView6,
                                              @NonNull ImageView timedSceneAdd,
                                              @NonNull ConstraintLayout timedSceneLayout,
                                              @NonNull ImageView timedSceneMore,
                                              @NonNull RecyclerView timedSceneRecycler,
                                              @NonNull TextView timedSceneText,
                                              @NonNull ConstraintLayout timedSceneTop,
                                              @NonNull ToolbarBinding topView,
                                              @NonNull TextView weatherCount,
                                              @NonNull ConstraintLayout weatherHumidity,
                                              @NonNull ImageView weatherImg,
                                              @NonNull ConstraintLayout weatherLayout,
                                              @NonNull ImageView weatherLocation,
                                              @NonNull TextView weatherLocationName,
                                              @NonNull TextView weatherTop) {
        this.rootView = rootView;
        this.airQuality = airQuality;
        this.airQualityAqi = airQualityAqi;
        this.airQualityCount = airQualityCount;
        this.btnSuperSwitch = btnSuperSwitch;
        this.humidityCount = humidityCount;
        this.humidityText = humidityText;
        this.keySetRecycler = keySetRecycler;
        this.keySettingLayout = keySettingLayout;
        this.keySettingText = keySettingText;
        this.layoutAirQuality = layoutAirQuality;
        this.lineGray = lineGray;
        this.superSetScroll = superSetScroll;
        this.superSetSwipeRefresh = superSetSwipeRefresh;
        this.textView6 = textView6;
        this.timedSceneAdd = timedSceneAdd;
        this.timedSceneLayout = timedSceneLayout;
        this.timedSceneMore = timedSceneMore;
        this.timedSceneRecycler = timedSceneRecycler;
        this.timedSceneText = timedSceneText;
        this.timedSceneTop = timedSceneTop;
        this.topView = topView;
        this.weatherCount = weatherCount;
        this.weatherHumidity = weatherHumidity;
        this.weatherImg = weatherImg;
        this.weatherLayout = weatherLayout;
        this.weatherLocation = weatherLocation;
        this.weatherLocationName = weatherLocationName;
        this.weatherTop = weatherTop;
    }

    /**
     * Narrows ViewBinding's View return type to ConstraintLayout, so callers can use
     * layout-specific methods on the root without a cast.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Passes no parent, so the root's layout attributes are not turned into parent-specific
     * LayoutParams and nothing is attached; the caller installs the returned root itself.
     */
    @NonNull
    public static ActivitySuperSwitchSettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySuperSwitchSettingBinding inflate(@NonNull LayoutInflater inflater,
                                                            @Nullable ViewGroup parent,
                                                            boolean attachToParent) {
        // Always passes false to LayoutInflater.inflate, so it returns the inflated root rather
        // than the parent; the parent is still passed so the root's layout attributes become
        // LayoutParams of the parent's type, and attaching happens explicitly below.
        View root = inflater.inflate(R.layout.activity_super_switch_setting, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // directly with no check.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after the root has already been added, so a missing id throws while the root
        // stays attached to parent.
        return bind(root);
    }

    @NonNull
    public static ActivitySuperSwitchSettingBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so that, after any break, it still holds the id of
        // the lookup that failed; each step assigns it before searching, which is what makes the
        // error name the right view.
        int id;
        // Labels a plain block, not a loop: break missingId skips the return and lands on the
        // throw below, so leaving the block by that path always means one lookup found nothing.
        missingId:
        {
            // Lookups run in this fixed order and stop at the first miss, so when several ids are
            // absent the exception reports only the earliest, for example air_quality before
            // weather_top.
            id = R.id.air_quality;
            // findChildViewById searches the views below rootView and returns null when none has
            // the id; its generic result is cast to the assigned type, so a view with the right id
            // but the wrong class fails with ClassCastException here, not through the null path.
            TextView airQuality = ViewBindings.findChildViewById(rootView, id);
            if (airQuality == null) {
                break missingId;
            }

            id = R.id.air_quality_aqi;
            TextView airQualityAqi = ViewBindings.findChildViewById(rootView, id);
            if (airQualityAqi == null) {
                break missingId;
            }

            id = R.id.air_quality_count;
            TextView airQualityCount = ViewBindings.findChildViewById(rootView, id);
            if (airQualityCount == null) {
                break missingId;
            }

            id = R.id.btn_super_switch;
            Button btnSuperSwitch = ViewBindings.findChildViewById(rootView, id);
            if (btnSuperSwitch == null) {
                break missingId;
            }

            id = R.id.humidity_count;
            TextView humidityCount = ViewBindings.findChildViewById(rootView, id);
            if (humidityCount == null) {
                break missingId;
            }

            id = R.id.humidity_text;
            TextView humidityText = ViewBindings.findChildViewById(rootView, id);
            if (humidityText == null) {
                break missingId;
            }

            id = R.id.key_set_recycler;
            RecyclerView keySetRecycler = ViewBindings.findChildViewById(rootView, id);
            if (keySetRecycler == null) {
                break missingId;
            }

            id = R.id.key_setting_layout;
            ConstraintLayout keySettingLayout = ViewBindings.findChildViewById(rootView, id);
            if (keySettingLayout == null) {
                break missingId;
            }

            id = R.id.key_setting_text;
            TextView keySettingText = ViewBindings.findChildViewById(rootView, id);
            if (keySettingText == null) {
                break missingId;
            }

            id = R.id.layout_air_quality;
            ConstraintLayout layoutAirQuality = ViewBindings.findChildViewById(rootView, id);
            if (layoutAirQuality == null) {
                break missingId;
            }

            id = R.id.line_gray;
            View lineGray = ViewBindings.findChildViewById(rootView, id);
            if (lineGray == null) {
                break missingId;
            }

            id = R.id.super_set_scroll;
            ScrollView superSetScroll = ViewBindings.findChildViewById(rootView, id);
            if (superSetScroll == null) {
                break missingId;
            }

            id = R.id.super_set_swipeRefresh;
            SwipeRefreshLayout superSetSwipeRefresh = ViewBindings.findChildViewById(rootView, id);
            if (superSetSwipeRefresh == null) {
                break missingId;
            }

            id = R.id.textView6;
            TextView textView6 = ViewBindings.findChildViewById(rootView, id);
            if (textView6 == null) {
                break missingId;
            }

            id = R.id.timed_scene_add;
            ImageView timedSceneAdd = ViewBindings.findChildViewById(rootView, id);
            if (timedSceneAdd == null) {
                break missingId;
            }

            id = R.id.timed_scene_layout;
            ConstraintLayout timedSceneLayout = ViewBindings.findChildViewById(rootView, id);
            if (timedSceneLayout == null) {
                break missingId;
            }

            id = R.id.timed_scene_more;
            ImageView timedSceneMore = ViewBindings.findChildViewById(rootView, id);
            if (timedSceneMore == null) {
                break missingId;
            }

            id = R.id.timed_scene_recycler;
            RecyclerView timedSceneRecycler = ViewBindings.findChildViewById(rootView, id);
            if (timedSceneRecycler == null) {
                break missingId;
            }

            id = R.id.timed_scene_text;
            TextView timedSceneText = ViewBindings.findChildViewById(rootView, id);
            if (timedSceneText == null) {
                break missingId;
            }

            id = R.id.timed_scene_top;
            ConstraintLayout timedSceneTop = ViewBindings.findChildViewById(rootView, id);
            if (timedSceneTop == null) {
                break missingId;
            }

            id = R.id.topView;
            // Fetched as a plain View because it is only an input for the nested binding on the
            // next step.
            View topView = ViewBindings.findChildViewById(rootView, id);
            if (topView == null) {
                break missingId;
            }
            // Runs mid-sequence, before weather_count and the later ids are checked, so whatever
            // ToolbarBinding.bind does happens before those lookups; its result, not the raw view,
            // is what the topView field stores.
            ToolbarBinding binding_topView = ToolbarBinding.bind(topView);

            id = R.id.weather_count;
            TextView weatherCount = ViewBindings.findChildViewById(rootView, id);
            if (weatherCount == null) {
                break missingId;
            }

            id = R.id.weather_humidity;
            ConstraintLayout weatherHumidity = ViewBindings.findChildViewById(rootView, id);
            if (weatherHumidity == null) {
                break missingId;
            }

            id = R.id.weather_img;
            ImageView weatherImg = ViewBindings.findChildViewById(rootView, id);
            if (weatherImg == null) {
                break missingId;
            }

            id = R.id.weather_layout;
            ConstraintLayout weatherLayout = ViewBindings.findChildViewById(rootView, id);
            if (weatherLayout == null) {
                break missingId;
            }

            id = R.id.weather_location;
            ImageView weatherLocation = ViewBindings.findChildViewById(rootView, id);
            if (weatherLocation == null) {
                break missingId;
            }

            id = R.id.weather_location_name;
            TextView weatherLocationName = ViewBindings.findChildViewById(rootView, id);
            if (weatherLocationName == null) {
                break missingId;
            }

            id = R.id.weather_top;
            TextView weatherTop = ViewBindings.findChildViewById(rootView, id);
            if (weatherTop == null) {
                break missingId;
            }

            // rootView is cast to ConstraintLayout only here, after all 28 lookups, so a root of
            // another class is reported only once every child has been found.
            return new ActivitySuperSwitchSettingBinding((ConstraintLayout) rootView, airQuality, airQualityAqi,
                    airQualityCount, btnSuperSwitch, humidityCount, humidityText, keySetRecycler, keySettingLayout,
                    keySettingText, layoutAirQuality, lineGray, superSetScroll, superSetSwipeRefresh, textView6,
                    timedSceneAdd, timedSceneLayout, timedSceneMore, timedSceneRecycler, timedSceneText, timedSceneTop,
                    binding_topView, weatherCount, weatherHumidity, weatherImg, weatherLayout, weatherLocation,
                    weatherLocationName, weatherTop);
        }
        // Reached only through a break; getResourceName turns the numeric id into its full
        // resource name using the root's Resources, so a missing weather_top yields a name ending
        // in id/weather_top rather than a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        // Nothing has been constructed at this point, so no partly filled binding escapes; the
        // exception goes to the caller of bind or of either inflate.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
