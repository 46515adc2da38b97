/*
 * Binds the template_repeat_ly layout: a LinearLayout root holding a mode TextView and an arrow
 * ImageView. The inflate overloads inflate the layout and pass the root to bind. bind looks up the
 * text and then the arrow, and after both succeed it exposes the root a second time as
 * gateWayRepeteModeLy. The first missing child aborts bind with a NullPointerException naming its
 * id.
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

/**
 * A view binding class for the layout file "template_repeat_ly.xml".
 */
public final class TemplateRepeatLyBinding implements ViewBinding {
    @NonNull private final LinearLayout rootView;
    @NonNull public final TextView gateWayRepeteMode;
    @NonNull public final ImageView gateWayRepeteModeArrow;
    /**
     * Same object as rootView, set from the root cast in bind rather than from a child lookup.
     */
    @NonNull public final LinearLayout gateWayRepeteModeLy;

    private TemplateRepeatLyBinding(@NonNull LinearLayout rootView,
            @NonNull TextView gateWayRepeteMode, @NonNull ImageView gateWayRepeteModeArrow,
            @NonNull LinearLayout gateWayRepeteModeLy) {
        this.rootView = rootView;
        this.gateWayRepeteMode = gateWayRepeteMode;
        this.gateWayRepeteModeArrow = gateWayRepeteModeArrow;
        this.gateWayRepeteModeLy = gateWayRepeteModeLy;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TemplateRepeatLyBinding inflate(@NonNull LayoutInflater inflater) {
        // Returns a binding whose root is detached and lacks container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TemplateRepeatLyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent gives the root its layout params without being attached, since attach is
        // false. The add below requires a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.template_repeat_ly, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TemplateRepeatLyBinding bind(@NonNull View rootView) {
        // Each lookup keeps its id so a missing view can be reported by name.
        int id;
        // Any break leaves this block with id holding the lookup that returned null, so the arrow
        // is never searched for if the text is missing.
        missingId: {
            id = R.id.gate_way_repete_mode;
            TextView gateWayRepeteMode = ViewBindings.findChildViewById(rootView, id);
            if (gateWayRepeteMode == null) {
                break missingId;
            }

            id = R.id.gate_way_repete_mode_arrow;
            ImageView gateWayRepeteModeArrow = ViewBindings.findChildViewById(rootView, id);
            if (gateWayRepeteModeArrow == null) {
                break missingId;
            }

            // Cast only after both lookups succeed, so a missing child is reported before a wrong
            // root type would raise ClassCastException.
            LinearLayout gateWayRepeteModeLy = (LinearLayout) rootView;

            return new TemplateRepeatLyBinding((LinearLayout) rootView, gateWayRepeteMode,
                    gateWayRepeteModeArrow, gateWayRepeteModeLy);
        }
        // Turns the failed numeric id into a resource name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
