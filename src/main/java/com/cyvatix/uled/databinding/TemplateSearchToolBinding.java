/*
 * Holds the four children of the template_search_tool layout under a LinearLayout root: a text
 * button, clear and search icons, and an EditText input. The inflate overloads inflate the layout
 * and hand the root to bind. bind looks up search_btn, search_clear, search_icon and search_view
 * in that order and builds the binding only if all are present. Otherwise it throws a
 * NullPointerException naming the first missing id.
 */
package com.cyvatix.uled.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvatix.uled.R;

/**
 * A view binding class for the layout file "template_search_tool.xml".
 */
public final class TemplateSearchToolBinding implements ViewBinding {
    @NonNull private final LinearLayout rootView;
    @NonNull public final TextView searchBtn;
    @NonNull public final ImageView searchClear;
    @NonNull public final ImageView searchIcon;
    /**
     * Typed as EditText, so the view with id search_view must be an EditText or a subclass for
     * callers to read input through this field.
     */
    @NonNull public final EditText searchView;

    private TemplateSearchToolBinding(@NonNull LinearLayout rootView, @NonNull TextView searchBtn,
            @NonNull ImageView searchClear, @NonNull ImageView searchIcon,
            @NonNull EditText searchView) {
        this.rootView = rootView;
        this.searchBtn = searchBtn;
        this.searchClear = searchClear;
        this.searchIcon = searchIcon;
        this.searchView = searchView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TemplateSearchToolBinding inflate(@NonNull LayoutInflater inflater) {
        // Produces a detached root with no layout params from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TemplateSearchToolBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only provides layout params because attach is false. A true attachToParent
        // then requires a non-null parent for addView.
        View root = inflater.inflate(R.layout.template_search_tool, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TemplateSearchToolBinding bind(@NonNull View rootView) {
        // Each lookup keeps its id so a missing view can be reported by name.
        int id;
        // A failed lookup breaks here with id still set to it, so later lookups are skipped. For
        // example, with search_clear missing, the message names search_clear and search_icon is
        // never tried.
        missingId: {
            id = R.id.search_btn;
            TextView searchBtn = ViewBindings.findChildViewById(rootView, id);
            if (searchBtn == null) {
                break missingId;
            }

            id = R.id.search_clear;
            ImageView searchClear = ViewBindings.findChildViewById(rootView, id);
            if (searchClear == null) {
                break missingId;
            }

            id = R.id.search_icon;
            ImageView searchIcon = ViewBindings.findChildViewById(rootView, id);
            if (searchIcon == null) {
                break missingId;
            }

            id = R.id.search_view;
            EditText searchView = ViewBindings.findChildViewById(rootView, id);
            if (searchView == null) {
                break missingId;
            }

            // The root cast throws ClassCastException if the view is not a LinearLayout, even
            // though every child was found.
            return new TemplateSearchToolBinding((LinearLayout) rootView, searchBtn, searchClear,
                    searchIcon, searchView);
        }
        // Only the failure path reaches here. getResourceName turns the id into package:type/name
        // form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
