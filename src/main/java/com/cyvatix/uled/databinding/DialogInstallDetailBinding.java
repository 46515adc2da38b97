/*
 * Binds the dialog_install_detail layout, a LinearLayout root whose fifteen required children
 * include back and close images, a ScrollView, three more images, a ConstraintLayout title with
 * its text, a search Button and two sets of three step texts. Both inflate overloads inflate
 * without attaching, add the root to the given parent only when asked, and then call bind. bind
 * looks up the children one by one in a fixed order and constructs the binding only after every
 * lookup succeeds. The first absent child stops binding with a NullPointerException carrying its
 * resource name.
 */
package com.cyvatix.uled.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvatix.uled.R;

/**
 * Auto-generated class for interacting easily with code in R.java.
 */
public final class DialogInstallDetailBinding implements ViewBinding {
    /**
     * Root LinearLayout, private and exposed only through getRoot; every public field below is a
     * descendant of it found by id.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView btnBack;

    @NonNull
    public final ImageView closeInstallList;

    /**
     * Typed ScrollView; findChildViewById returns its result through a generic type, so a
     * different view type under the id constraintLayout2 would fail with ClassCastException at the
     * assignment in bind.
     */
    @NonNull
    public final ScrollView constraintLayout2;

    @NonNull
    public final ImageView imageView4;

    @NonNull
    public final ImageView imageView6;

    @NonNull
    public final ImageView imageView7;

    @NonNull
    public final ConstraintLayout installTitle;

    @NonNull
    public final TextView installTitleTv;

    @NonNull
    public final Button searchBar;

    /**
     * stepOne, stepThree and stepTwo are declared in alphabetical rather than numeric order, and
     * so are the switchStep fields; the constructor and bind keep that same order, so positional
     * arguments must follow it too.
     */
    @NonNull
    public final TextView stepOne;

    @NonNull
    public final TextView stepThree;

    @NonNull
    public final TextView stepTwo;

    @NonNull
    public final TextView switchStepOne;

    @NonNull
    public final TextView switchStepThree;

    @NonNull
    public final TextView switchStepTwo;

    /**
     * Private so that instances come only from bind, which guarantees every argument was found;
     * arguments are positional and several share the TextView type, so swapping two of them here
     * would compile and wire the wrong views to the fields.
     */
    private DialogInstallDetailBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnBack,
            @NonNull ImageView closeInstallList, @NonNull ScrollView constraintLayout2,
            @NonNull ImageView imageView4, @NonNull ImageView imageView6,
            @NonNull ImageView imageView7, @NonNull ConstraintLayout installTitle,
            @NonNull TextView installTitleTv, @NonNull Button searchBar, @NonNull TextView stepOne,
            @NonNull TextView stepThree, @NonNull TextView stepTwo,
            @NonNull TextView switchStepOne, @NonNull TextView switchStepThree,
            @NonNull TextView switchStepTwo) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.closeInstallList = closeInstallList;
        this.constraintLayout2 = constraintLayout2;
        this.imageView4 = imageView4;
        this.imageView6 = imageView6;
        this.imageView7 = imageView7;
        this.installTitle = installTitle;
        this.installTitleTv = installTitleTv;
        this.searchBar = searchBar;
        this.stepOne = stepOne;
        this.stepThree = stepThree;
        this.stepTwo = stepTwo;
        this.switchStepOne = switchStepOne;
        this.switchStepThree = switchStepThree;
        this.switchStepTwo = switchStepTwo;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogInstallDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogInstallDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, if given, only supplies layout parameters here; attaching happens below and
        // only when attachToParent is true, which then requires parent to be non-null.
        View root = inflater.inflate(R.layout.dialog_install_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogInstallDetailBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        // Fifteen lookups, each assigning id before searching, so that on a break id names the
        // view just tried; the order matches the constructor, and if, say, search_bar is the first
        // missing one, the eight views before it are found and discarded and the message names
        // search_bar.
        missingId: {
            id = R.id.btnBack;
            ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
            if (btnBack == null) {
                break missingId;
            }

            id = R.id.close_install_list;
            ImageView closeInstallList = ViewBindings.findChildViewById(rootView, id);
            if (closeInstallList == null) {
                break missingId;
            }

            id = R.id.constraintLayout2;
            ScrollView constraintLayout2 = ViewBindings.findChildViewById(rootView, id);
            if (constraintLayout2 == null) {
                break missingId;
            }

            id = R.id.imageView4;
            ImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
            if (imageView4 == null) {
                break missingId;
            }

            id = R.id.imageView6;
            ImageView imageView6 = ViewBindings.findChildViewById(rootView, id);
            if (imageView6 == null) {
                break missingId;
            }

            id = R.id.imageView7;
            ImageView imageView7 = ViewBindings.findChildViewById(rootView, id);
            if (imageView7 == null) {
                break missingId;
            }

            id = R.id.install_title;
            ConstraintLayout installTitle = ViewBindings.findChildViewById(rootView, id);
            if (installTitle == null) {
                break missingId;
            }

            id = R.id.install_title_tv;
            TextView installTitleTv = ViewBindings.findChildViewById(rootView, id);
            if (installTitleTv == null) {
                break missingId;
            }

            id = R.id.search_bar;
            Button searchBar = ViewBindings.findChildViewById(rootView, id);
            if (searchBar == null) {
                break missingId;
            }

            id = R.id.step_one;
            TextView stepOne = ViewBindings.findChildViewById(rootView, id);
            if (stepOne == null) {
                break missingId;
            }

            id = R.id.step_three;
            TextView stepThree = ViewBindings.findChildViewById(rootView, id);
            if (stepThree == null) {
                break missingId;
            }

            id = R.id.step_two;
            TextView stepTwo = ViewBindings.findChildViewById(rootView, id);
            if (stepTwo == null) {
                break missingId;
            }

            id = R.id.switch_step_one;
            TextView switchStepOne = ViewBindings.findChildViewById(rootView, id);
            if (switchStepOne == null) {
                break missingId;
            }

            id = R.id.switch_step_three;
            TextView switchStepThree = ViewBindings.findChildViewById(rootView, id);
            if (switchStepThree == null) {
                break missingId;
            }

            id = R.id.switch_step_two;
            TextView switchStepTwo = ViewBindings.findChildViewById(rootView, id);
            if (switchStepTwo == null) {
                break missingId;
            }

            // Only reached after all fifteen lookups succeeded; the cast to LinearLayout is the
            // last check and fails with ClassCastException if the layout root is of another type.
            return new DialogInstallDetailBinding((LinearLayout) rootView, btnBack, closeInstallList,
                    constraintLayout2, imageView4, imageView6, imageView7, installTitle,
                    installTitleTv, searchBar, stepOne, stepThree, stepTwo, switchStepOne,
                    switchStepThree, switchStepTwo);
        }
        // getResourceName resolves the recorded id to its full package:id/entry name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
