/*
 * Wraps the view tree of the dialog_add_group layout and holds typed references to its cancel and
 * OK texts, name field, second name text, type text with its arrow image, a LinearLayout container
 * and a RecyclerView. Callers either inflate the layout through one of the two inflate overloads,
 * which both end in bind, or call bind on a tree they already have. bind looks up every child by
 * id and only then runs the private constructor, so an instance never exists with a field left
 * null. A missing child stops binding with a NullPointerException that names the absent id.
 */
package com.cyvatix.uled.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvatix.uled.R;

/**
 * Auto-generated class for interacting easily with code in R.java.
 */
public final class DialogAddGroupBinding implements ViewBinding {
    /**
     * Root of the inflated tree, kept private and returned through getRoot; bind casts the given
     * view to RelativeLayout, so a root of another type fails with ClassCastException once every
     * lookup has succeeded.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView dialogGroupCancel;

    @NonNull
    public final LinearLayout dialogGroupLy;

    @NonNull
    public final EditText dialogGroupName;

    @NonNull
    public final TextView dialogGroupName1;

    @NonNull
    public final TextView dialogGroupOk;

    @NonNull
    public final TextView dialogGroupType;

    @NonNull
    public final ImageView dialogGroupTypeArrow;

    @NonNull
    public final RecyclerView popRecycle;

    private DialogAddGroupBinding(@NonNull RelativeLayout rootView, @NonNull TextView dialogGroupCancel,
            @NonNull LinearLayout dialogGroupLy, @NonNull EditText dialogGroupName,
            @NonNull TextView dialogGroupName1, @NonNull TextView dialogGroupOk,
            @NonNull TextView dialogGroupType, @NonNull ImageView dialogGroupTypeArrow,
            @NonNull RecyclerView popRecycle) {
        this.rootView = rootView;
        this.dialogGroupCancel = dialogGroupCancel;
        this.dialogGroupLy = dialogGroupLy;
        this.dialogGroupName = dialogGroupName;
        this.dialogGroupName1 = dialogGroupName1;
        this.dialogGroupOk = dialogGroupOk;
        this.dialogGroupType = dialogGroupType;
        this.dialogGroupTypeArrow = dialogGroupTypeArrow;
        this.popRecycle = popRecycle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogAddGroupBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment, so the root gets no layout parameters from a
        // container until someone adds it to one.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogAddGroupBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false here and adding the view by hand afterwards lets the parent supply layout
        // parameters during inflation while attachment stays under the flag; with attachToParent
        // true the parent must be non-null, since addView is called on it directly.
        View root = inflater.inflate(R.layout.dialog_add_group, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogAddGroupBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        // Each failed lookup breaks out of this block to the throw below and skips the
        // constructor; only the first missing view in this order is reported, so if both
        // dialog_group_ok and pop_recycle are absent, the message names dialog_group_ok.
        missingId: {
            id = R.id.dialog_group_cancel;
            TextView dialogGroupCancel = ViewBindings.findChildViewById(rootView, id);
            if (dialogGroupCancel == null) {
                break missingId;
            }

            id = R.id.dialog_group_ly;
            LinearLayout dialogGroupLy = ViewBindings.findChildViewById(rootView, id);
            if (dialogGroupLy == null) {
                break missingId;
            }

            id = R.id.dialog_group_name;
            EditText dialogGroupName = ViewBindings.findChildViewById(rootView, id);
            if (dialogGroupName == null) {
                break missingId;
            }

            id = R.id.dialog_group_name_1;
            TextView dialogGroupName1 = ViewBindings.findChildViewById(rootView, id);
            if (dialogGroupName1 == null) {
                break missingId;
            }

            id = R.id.dialog_group_ok;
            TextView dialogGroupOk = ViewBindings.findChildViewById(rootView, id);
            if (dialogGroupOk == null) {
                break missingId;
            }

            id = R.id.dialog_group_type;
            TextView dialogGroupType = ViewBindings.findChildViewById(rootView, id);
            if (dialogGroupType == null) {
                break missingId;
            }

            id = R.id.dialog_group_type_arrow;
            ImageView dialogGroupTypeArrow = ViewBindings.findChildViewById(rootView, id);
            if (dialogGroupTypeArrow == null) {
                break missingId;
            }

            id = R.id.pop_recycle;
            RecyclerView popRecycle = ViewBindings.findChildViewById(rootView, id);
            if (popRecycle == null) {
                break missingId;
            }

            return new DialogAddGroupBinding((RelativeLayout) rootView, dialogGroupCancel,
                    dialogGroupLy, dialogGroupName, dialogGroupName1, dialogGroupOk, dialogGroupType,
                    dialogGroupTypeArrow, popRecycle);
        }
        // id still holds the last id tried, which is the missing one; getResourceName turns it
        // into a package:type/entry string, so the message ends in something like id/pop_recycle.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
