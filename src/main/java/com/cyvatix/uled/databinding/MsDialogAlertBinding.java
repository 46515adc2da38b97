/*
 * Binds the alert dialog layout to typed fields: a LinearLayout root holding left and right button
 * TextViews, a bottom LinearLayout, title and message TextViews and two divider Views. Both
 * inflate overloads call bind with the inflated root. bind resolves six ids in order and also
 * stores the root a second time as totalLayout. It returns the binding when every id is found and
 * otherwise throws, naming the first missing one.
 */
package com.cyvatix.uled.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvatix.uled.R;

public final class MsDialogAlertBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView btLeft;

    @NonNull
    public final TextView btRight;

    @NonNull
    public final LinearLayout llBottom;

    /**
     * Holds the root itself, not a child; bind sets it from rootView, so this field and getRoot
     * return the same LinearLayout.
     */
    @NonNull
    public final LinearLayout totalLayout;

    @NonNull
    public final TextView tvMsg;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final View vBtnLine;

    @NonNull
    public final View vLine;

    private MsDialogAlertBinding(@NonNull LinearLayout rootView, @NonNull TextView btLeft,
            @NonNull TextView btRight, @NonNull LinearLayout llBottom,
            @NonNull LinearLayout totalLayout, @NonNull TextView tvMsg, @NonNull TextView tvTitle,
            @NonNull View vBtnLine, @NonNull View vLine) {
        this.rootView = rootView;
        this.btLeft = btLeft;
        this.btRight = btRight;
        this.llBottom = llBottom;
        this.totalLayout = totalLayout;
        this.tvMsg = tvMsg;
        this.tvTitle = tvTitle;
        this.vBtnLine = vBtnLine;
        this.vLine = vLine;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MsDialogAlertBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attaching, so the root starts detached and without
        // container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MsDialogAlertBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with false applies parent's layout params while deferring the attach to
        // the explicit addView. That call needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.ms_dialog_alert, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MsDialogAlertBinding bind(@NonNull View rootView) {
        // On a missing child view, id holds the resource id reported in the exception.
        int id;
        missingId: {
            // Lookups run bt_left, bt_right, ll_bottom, tv_msg, tv_title, v_btn_line, v_line. Only
            // the first missing id in that sequence is reported.
            id = R.id.bt_left;
            TextView btLeft = ViewBindings.findChildViewById(rootView, id);
            if (btLeft == null) {
                break missingId;
            }

            id = R.id.bt_right;
            TextView btRight = ViewBindings.findChildViewById(rootView, id);
            if (btRight == null) {
                break missingId;
            }

            id = R.id.ll_bottom;
            LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
            if (llBottom == null) {
                break missingId;
            }

            // The root stands in for this field, so there is no lookup or null check here. The
            // cast runs before the remaining lookups, so a non-LinearLayout root fails with
            // ClassCastException at this point. id is left unchanged, and the next step reassigns
            // it before any further break, so later failures still name the right view.
            LinearLayout totalLayout = (LinearLayout) rootView;

            id = R.id.tv_msg;
            TextView tvMsg = ViewBindings.findChildViewById(rootView, id);
            if (tvMsg == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.v_btn_line;
            View vBtnLine = ViewBindings.findChildViewById(rootView, id);
            if (vBtnLine == null) {
                break missingId;
            }

            id = R.id.v_line;
            View vLine = ViewBindings.findChildViewById(rootView, id);
            if (vLine == null) {
                break missingId;
            }

            // The same rootView is passed both as the root and as totalLayout; this second cast
            // repeats the one made above.
            return new MsDialogAlertBinding((LinearLayout) rootView, btLeft, btRight, llBottom,
                    totalLayout, tvMsg, tvTitle, vBtnLine, vLine);
        }
        // Example: if every view up to tv_title is found but v_btn_line is absent, id holds
        // R.id.v_btn_line. The message ends with package:id/v_btn_line.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
