/*
 * Binds the order group list layout to typed fields. It is a ConstraintLayout root with a
 * RecyclerView, a title LinearLayout, two Views, five page TextViews and a nested toolbar. Both
 * inflate overloads pass the inflated root to bind. bind resolves ten child ids in order and wraps
 * the toolbar view in its own binding through ToolbarBinding.bind. The result is one object whose
 * public final fields reach every bound view, including the toolbar through a nested binding
 * rather than a raw view.
 */
package com.cyvatix.uled.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvatix.uled.R;

public final class LayoutOrderGroupListBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView orderGroupRecycler;

    @NonNull
    public final LinearLayout orderTitle;

    @NonNull
    public final View orderView1;

    @NonNull
    public final View orderView2;

    /**
     * page1 through page5 are five separately bound TextViews. Each one is required, so dropping
     * any of them from the layout makes bind throw.
     */
    @NonNull
    public final TextView page1;

    @NonNull
    public final TextView page2;

    @NonNull
    public final TextView page3;

    @NonNull
    public final TextView page4;

    @NonNull
    public final TextView page5;

    /**
     * A nested binding built from the view at toolbar_top, not the view itself. The toolbar's
     * children are reached through this object.
     */
    @NonNull
    public final ToolbarBinding toolbarTop;

    private LayoutOrderGroupListBinding(@NonNull ConstraintLayout rootView,
            @NonNull RecyclerView orderGroupRecycler, @NonNull LinearLayout orderTitle,
            @NonNull View orderView1, @NonNull View orderView2, @NonNull TextView page1,
            @NonNull TextView page2, @NonNull TextView page3, @NonNull TextView page4,
            @NonNull TextView page5, @NonNull ToolbarBinding toolbarTop) {
        this.rootView = rootView;
        this.orderGroupRecycler = orderGroupRecycler;
        this.orderTitle = orderTitle;
        this.orderView1 = orderView1;
        this.orderView2 = orderView2;
        this.page1 = page1;
        this.page2 = page2;
        this.page3 = page3;
        this.page4 = page4;
        this.page5 = page5;
        this.toolbarTop = toolbarTop;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutOrderGroupListBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent and without attaching, leaving layout params and placement to
        // the caller.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutOrderGroupListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Using parent with false gives the root parent's layout params without attaching it. The
        // addView below attaches only on request and needs parent to be non-null in that case.
        View root = inflater.inflate(R.layout.layout_order_group_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutOrderGroupListBinding bind(@NonNull View rootView) {
        // On a missing child view, id holds the resource id reported in the exception.
        int id;
        // Ids are resolved in field order, from order_group_recycler to toolbar_top. The first
        // missing one leaves id set to it and skips every later lookup, including the nested
        // toolbar bind.
        missingId: {
            id = R.id.order_group_recycler;
            RecyclerView orderGroupRecycler = ViewBindings.findChildViewById(rootView, id);
            if (orderGroupRecycler == null) {
                break missingId;
            }

            id = R.id.order_title;
            LinearLayout orderTitle = ViewBindings.findChildViewById(rootView, id);
            if (orderTitle == null) {
                break missingId;
            }

            id = R.id.order_view1;
            View orderView1 = ViewBindings.findChildViewById(rootView, id);
            if (orderView1 == null) {
                break missingId;
            }

            id = R.id.order_view2;
            View orderView2 = ViewBindings.findChildViewById(rootView, id);
            if (orderView2 == null) {
                break missingId;
            }

            id = R.id.page1;
            TextView page1 = ViewBindings.findChildViewById(rootView, id);
            if (page1 == null) {
                break missingId;
            }

            id = R.id.page2;
            TextView page2 = ViewBindings.findChildViewById(rootView, id);
            if (page2 == null) {
                break missingId;
            }

            id = R.id.page3;
            TextView page3 = ViewBindings.findChildViewById(rootView, id);
            if (page3 == null) {
                break missingId;
            }

            id = R.id.page4;
            TextView page4 = ViewBindings.findChildViewById(rootView, id);
            if (page4 == null) {
                break missingId;
            }

            id = R.id.page5;
            TextView page5 = ViewBindings.findChildViewById(rootView, id);
            if (page5 == null) {
                break missingId;
            }

            id = R.id.toolbar_top;
            // Fetched as a plain View and checked for null before being handed to
            // ToolbarBinding.bind on the next line.
            View toolbarTop = ViewBindings.findChildViewById(rootView, id);
            if (toolbarTop == null) {
                break missingId;
            }
            // The nested binding is what the constructor receives. toolbarTop therefore holds a
            // ToolbarBinding, and the raw toolbar view is not stored separately.
            ToolbarBinding binding_toolbarTop = ToolbarBinding.bind(toolbarTop);

            // Throws ClassCastException unless the layout's root is a ConstraintLayout.
            return new LayoutOrderGroupListBinding((ConstraintLayout) rootView, orderGroupRecycler,
                    orderTitle, orderView1, orderView2, page1, page2, page3, page4, page5,
                    binding_toolbarTop);
        }
        // Example: with the recycler, title, both views and page1 and page2 found but page3
        // absent, id holds R.id.page3. The message ends with package:id/page3, and page4 onward
        // were never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
