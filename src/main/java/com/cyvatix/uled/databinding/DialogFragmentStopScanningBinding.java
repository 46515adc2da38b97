/*
 * Binds the dialog_fragment_stop_scanning layout, a LinearLayoutCompat root with cancel and
 * confirm Buttons and an AppCompatTextView for content. The inflate overloads inflate without
 * attaching, add the root to the parent only when asked, and hand it to bind. bind requires all
 * three children and throws a NullPointerException naming the first one absent.
 */
package com.cyvatix.uled.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvatix.uled.R;

/**
 * Auto-generated class for interacting easily with code in R.java.
 */
public final class DialogFragmentStopScanningBinding implements ViewBinding {
    /**
     * Private root, reached through getRoot; because it is typed LinearLayoutCompat, bind fails
     * with ClassCastException if the layout root is anything else.
     */
    @NonNull
    private final LinearLayoutCompat rootView;

    @NonNull
    public final Button btnCancel;

    @NonNull
    public final Button btnConfirm;

    @NonNull
    public final AppCompatTextView tvContent;

    private DialogFragmentStopScanningBinding(@NonNull LinearLayoutCompat rootView,
            @NonNull Button btnCancel, @NonNull Button btnConfirm,
            @NonNull AppCompatTextView tvContent) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.btnConfirm = btnConfirm;
        this.tvContent = tvContent;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogFragmentStopScanningBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogFragmentStopScanningBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_fragment_stop_scanning, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogFragmentStopScanningBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        // Lookups run btn_cancel, btn_confirm, tv_content; a break from any of them lands on the
        // throw with id set to that view, so if only tv_content is missing, the two buttons are
        // found and discarded and the message names tv_content.
        missingId: {
            id = R.id.btn_cancel;
            Button btnCancel = ViewBindings.findChildViewById(rootView, id);
            if (btnCancel == null) {
                break missingId;
            }

            id = R.id.btn_confirm;
            Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
            if (btnConfirm == null) {
                break missingId;
            }

            id = R.id.tv_content;
            AppCompatTextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            // Reached only when all three lookups returned non-null, which keeps the NonNull
            // fields true to their annotation.
            return new DialogFragmentStopScanningBinding((LinearLayoutCompat) rootView, btnCancel,
                    btnConfirm, tvContent);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
