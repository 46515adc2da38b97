/*
 * Binds the fragment_scene layout: inflate builds the view tree and passes the root to bind. bind
 * finds four required children and wraps the ones at dialog_pop and topView in their own binding
 * classes. It calls the private constructor only after all four resolve, and otherwise throws
 * naming the first id that was not found.
 */
package com.cyvatix.uled.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvatix.uled.R;

public final class FragmentSceneBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final PopwindowInstallDeiveListBinding dialogPop;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final ToolbarBinding topView;

    /**
     * Typed only as View, so callers get no subclass methods on it without a cast of their own.
     */
    @NonNull
    public final View view12;

    private FragmentSceneBinding(@NonNull LinearLayout rootView,
            @NonNull PopwindowInstallDeiveListBinding dialogPop, @NonNull RecyclerView recyclerView,
            @NonNull ToolbarBinding topView, @NonNull View view12) {
        this.rootView = rootView;
        this.dialogPop = dialogPop;
        this.recyclerView = recyclerView;
        this.topView = topView;
        this.view12 = view12;
  }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSceneBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSceneBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches; attachment happens below, so a true attachToParent with a
        // null parent fails at addView.
        View root = inflater.inflate(R.layout.fragment_scene, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSceneBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Each lookup records its id first, so on a null result the break leaves id pointing
            // at that view for the message after the block.
            id = R.id.dialog_pop;
            View dialogPop = ViewBindings.findChildViewById(rootView, id);
            if (dialogPop == null) {
                break missingId;
            }
            PopwindowInstallDeiveListBinding binddialogPop = PopwindowInstallDeiveListBinding.bind(dialogPop);

            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.topView;
            View topView = ViewBindings.findChildViewById(rootView, id);
            if (topView == null) {
                break missingId;
            }
            // Runs before view12 is checked, so this nested bind happens even if view12 later
            // turns out to be absent.
            ToolbarBinding bindtopView = ToolbarBinding.bind(topView);

            id = R.id.view12;
            View view12 = ViewBindings.findChildViewById(rootView, id);
            if (view12 == null) {
                break missingId;
            }

            // Casting requires the root to be a LinearLayout; a root of another class throws
            // ClassCastException here.
            return new FragmentSceneBinding((LinearLayout) rootView, binddialogPop, recyclerView,
                    bindtopView, view12);
        }
        // Example: with topView absent, id equals R.id.topView when the block is left, and the
        // message carries that id's full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
