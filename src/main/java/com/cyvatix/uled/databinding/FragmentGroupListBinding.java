/*
 * Binds the fragment_group_list layout to typed fields so callers can reach its views without
 * their own lookups. Either inflate overload builds the view tree and hands the root to bind. bind
 * finds each required child by id, wraps the children at dialog_pop, installDialog and toolbar_top
 * in their own binding classes, and only then calls the private constructor. If any required view
 * is absent, bind throws instead of returning, so an instance exists only when every field is
 * filled.
 */
package com.cyvatix.uled.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.cyvatix.uled.R;
import com.ittianyu.bottomnavigationviewex.BottomNavigationViewEx;

public final class FragmentGroupListBinding implements ViewBinding {
    /**
     * Returned through getRoot; bind supplies it by casting the view it was given, so a root of
     * another class fails with a ClassCastException.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final BottomNavigationViewEx bnve;

    @NonNull
    public final PopwindowInstallDeiveListBinding dialogPop;

    /**
     * Not found by a child lookup: bind assigns it the root itself, so gpLayout and getRoot() are
     * the same object.
     */
    @NonNull
    public final ConstraintLayout gpLayout;

    @NonNull
    public final DialogInstallListBinding installDialog;

    @NonNull
    public final ViewPager listGroups;

    @NonNull
    public final ToolbarBinding toolbarTop;

    @NonNull
    public final View view5;

    @NonNull
    public final View view6;

    private FragmentGroupListBinding(@NonNull ConstraintLayout rootView,
            @NonNull BottomNavigationViewEx bnve, @NonNull PopwindowInstallDeiveListBinding dialogPop,
            @NonNull ConstraintLayout gpLayout, @NonNull DialogInstallListBinding installDialog,
            @NonNull ViewPager listGroups, @NonNull ToolbarBinding toolbarTop, @NonNull View view5,
            @NonNull View view6) {
        this.rootView = rootView;
        this.bnve = bnve;
        this.dialogPop = dialogPop;
        this.gpLayout = gpLayout;
        this.installDialog = installDialog;
        this.listGroups = listGroups;
        this.toolbarTop = toolbarTop;
        this.view5 = view5;
        this.view6 = view6;
  }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentGroupListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentGroupListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is always passed to the inflater as false, so parent only supplies layout
        // params for the root. Adding the root happens below when asked, and then parent must not
        // be null or addView fails.
        View root = inflater.inflate(R.layout.fragment_group_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentGroupListBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup stores its id in id before searching. The first null result breaks out of
        // this labelled block, skipping the remaining lookups, with id still naming that view for
        // the code after the block.
        missingId: {
            id = R.id.bnve;
            BottomNavigationViewEx bnve = ViewBindings.findChildViewById(rootView, id);
            if (bnve == null) {
                break missingId;
            }

            id = R.id.dialog_pop;
            View dialogPop = ViewBindings.findChildViewById(rootView, id);
            if (dialogPop == null) {
                break missingId;
            }
            // Built before the later lookups, so this nested bind runs even when a view checked
            // after it turns out to be absent.
            PopwindowInstallDeiveListBinding binddialogPop = PopwindowInstallDeiveListBinding.bind(dialogPop);

            ConstraintLayout gpLayout = (ConstraintLayout) rootView;

            id = R.id.installDialog;
            View installDialog = ViewBindings.findChildViewById(rootView, id);
            if (installDialog == null) {
                break missingId;
            }
            DialogInstallListBinding bindinstallDialog = DialogInstallListBinding.bind(installDialog);

            id = R.id.list_groups;
            ViewPager listGroups = ViewBindings.findChildViewById(rootView, id);
            if (listGroups == null) {
                break missingId;
            }

            id = R.id.toolbar_top;
            View toolbarTop = ViewBindings.findChildViewById(rootView, id);
            if (toolbarTop == null) {
                break missingId;
            }
            ToolbarBinding bindtoolbarTop = ToolbarBinding.bind(toolbarTop);

            id = R.id.view5;
            View view5 = ViewBindings.findChildViewById(rootView, id);
            if (view5 == null) {
                break missingId;
            }

            id = R.id.view6;
            View view6 = ViewBindings.findChildViewById(rootView, id);
            if (view6 == null) {
                break missingId;
            }

            return new FragmentGroupListBinding((ConstraintLayout) rootView, bnve, binddialogPop,
                    gpLayout, bindinstallDialog, listGroups, bindtoolbarTop, view5, view6);
        }
        // Example: if list_groups is absent, id still holds R.id.list_groups at the break, and
        // getResourceName gives its package:type/entry name for the message. Only the first absent
        // view in lookup order is reported.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
