/*
 * Holds typed references to the root ConstraintLayout of item_color1 and two of its children, a
 * Dot and a TextView. Both inflate overloads end in bind, which looks up each child by id in a
 * fixed order and either builds the holder or throws, naming the first id it could not find.
 * Callers read the public final fields once inflate or bind returns; nothing is looked up again
 * later.
 */
package com.cyvatix.uled.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvatix.uled.R;
import com.cyvatix.uled.util.Dot;

/**
 * item_color1.xml 布局的 ViewBinding 实现类
 * 对应布局根标签：androidx.constraintlayout.widget.ConstraintLayout
 */
public final class ItemColor1Binding implements ViewBinding {
    // 根布局视图（ConstraintLayout）
    @NonNull
    private final ConstraintLayout rootView;

    // 绑定到 item_color1.xml 中的 DIY 预设按钮（Dot 自定义控件）
    @NonNull
    public final Dot btnDiyPreset;

    // 绑定到 item_color1.xml 中的颜色记录文本（TextView）
    @NonNull
    public final TextView colorRec;

    // 私有构造：仅由 bind 方法创建实例
    private ItemColor1Binding(@NonNull ConstraintLayout rootView,
                              @NonNull Dot btnDiyPreset,
                              @NonNull TextView colorRec) {
        this.rootView = rootView;
        this.btnDiyPreset = btnDiyPreset;
        this.colorRec = colorRec;
    }

    // 实现 ViewBinding 接口：返回当前绑定的根布局
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    // 静态方法：加载布局（简化版，不添加到父容器）
    @NonNull
    public static ItemColor1Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    // 静态方法：加载布局（完整版，可选是否添加到父容器）
    @NonNull
    public static ItemColor1Binding inflate(@NonNull LayoutInflater inflater,
                                            @Nullable ViewGroup parent, boolean attachToParent) {
        // 加载 item_color1.xml 布局
        View root = inflater.inflate(R.layout.item_color1, parent, false);
        // The inflater is always told not to attach, so the view is added here by hand only on
        // request. The parent passed above still lets the inflater build layout params for the
        // root.
        if (attachToParent) {
            parent.addView(root); // 自动添加到父容器
        }
        return bind(root); // 绑定视图到当前类
    }

    // 核心绑定方法：将布局中的控件与当前类关联
    @NonNull
    public static ItemColor1Binding bind(@NonNull View rootView) {
        // Declared outside the labeled block so that after a break it still holds the id of the
        // lookup that failed.
        int id;
        missingId:
        {
            // 绑定 btnDiyPreset 控件（id 为 btn_diy_preset）
            id = R.id.btn_diy_preset;
            Dot btnDiyPreset = ViewBindings.findChildViewById(rootView, id);
            if (btnDiyPreset == null) {
                // Leaves the block with id still set to btn_diy_preset, so the message below names
                // that view; colorRec is then not looked up.
                break missingId; // 未找到控件，抛出异常
            }

            // 绑定 colorRec 控件（id 为 colorRec）
            id = R.id.colorRec;
            TextView colorRec = ViewBindings.findChildViewById(rootView, id);
            if (colorRec == null) {
                break missingId; // 未找到控件，抛出异常
            }

            // The cast expects the inflated root to be a ConstraintLayout; any other root type
            // fails here with ClassCastException, not with the missing-view error.
            return new ItemColor1Binding((ConstraintLayout) rootView, btnDiyPreset, colorRec);
        }

        // 若控件不存在，抛出异常并提示缺失的 id
        String missingId = rootView.getResources().getResourceName(id);
        // Example: if colorRec is absent, id holds R.id.colorRec and the message ends with that
        // resource's name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
