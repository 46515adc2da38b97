/*
 * Gives typed access to the action sheet dialog layout. It is a LinearLayout root holding a
 * content panel, title and message TextViews, two ImageView dividers, a LinearLayout for the sheet
 * entries and a cancel TextView. Both inflate overloads call bind on the freshly inflated root.
 * bind resolves seven child ids one after another and stops at the first absent one. Only when all
 * seven are found does it build the binding, whose public final fields hold those views and no
 * other state.
 */
package com.cyvatix.uled.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvatix.uled.R;

public final class LayoutActionSheetDialogBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout contentPanel;

    @NonNull
    public final ImageView messageDivider;

    /**
     * The view at id scrollView_sheet_list must be a LinearLayout or a subclass. bind's generic
     * lookup is cast to this type on assignment and throws ClassCastException otherwise.
     */
    @NonNull
    public final LinearLayout scrollViewSheetList;

    @NonNull
    public final ImageView titleDivider;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvMessage;

    @NonNull
    public final TextView tvTitle;

    private LayoutActionSheetDialogBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout contentPanel, @NonNull ImageView messageDivider,
            @NonNull LinearLayout scrollViewSheetList, @NonNull ImageView titleDivider,
            @NonNull TextView tvCancel, @NonNull TextView tvMessage, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.contentPanel = contentPanel;
        this.messageDivider = messageDivider;
        this.scrollViewSheetList = scrollViewSheetList;
        this.titleDivider = titleDivider;
        this.tvCancel = tvCancel;
        this.tvMessage = tvMessage;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutActionSheetDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to passing a null parent and false, so the root is created detached and
        // without container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutActionSheetDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent fixed at false keeps the returned root as the layout's own
        // top view. That root is what bind expects. Attaching is then done only when asked, which
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.layout_action_sheet_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutActionSheetDialogBinding bind(@NonNull View rootView) {
        // On a missing child view, id holds the resource id reported in the exception.
        int id;
        missingId: {
            // Lookups follow the constructor's parameter order. The first null leaves the block
            // with id still set to the missing view, so ids after it are never checked.
            id = R.id.content_panel;
            LinearLayout contentPanel = ViewBindings.findChildViewById(rootView, id);
            if (contentPanel == null) {
                break missingId;
            }

            id = R.id.message_divider;
            ImageView messageDivider = ViewBindings.findChildViewById(rootView, id);
            if (messageDivider == null) {
                break missingId;
            }

            id = R.id.scrollView_sheet_list;
            LinearLayout scrollViewSheetList = ViewBindings.findChildViewById(rootView, id);
            if (scrollViewSheetList == null) {
                break missingId;
            }

            id = R.id.title_divider;
            ImageView titleDivider = ViewBindings.findChildViewById(rootView, id);
            if (titleDivider == null) {
                break missingId;
            }

            id = R.id.tv_cancel;
            TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
            if (tvCancel == null) {
                break missingId;
            }

            id = R.id.tv_message;
            TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
            if (tvMessage == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The root must be a LinearLayout for this cast to succeed.
            return new LayoutActionSheetDialogBinding((LinearLayout) rootView, contentPanel,
                    messageDivider, scrollViewSheetList, titleDivider, tvCancel, tvMessage,
                    tvTitle);
        }
        // Example: if tv_message is absent, the lookups from content_panel through tv_cancel
        // succeed and id ends as R.id.tv_message. The message is then the fixed prefix followed by
        // that id's package:id/tv_message name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
