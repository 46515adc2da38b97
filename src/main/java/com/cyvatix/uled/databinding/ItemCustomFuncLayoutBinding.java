package com.cyvatix.uled.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cyvatix.uled.R;

/**
 * 用于管理 item_custom_func_layout.xml 布局的 ViewBinding 类
 * 主要实现了 ViewBinding 接口，确保布局中的组件能正确绑定使用
 */
public final class ItemCustomFuncLayoutBinding implements ViewBinding {
    // 对应布局中最外层的 ConstraintLayout，即默认的根视图
    @NonNull
  private final ConstraintLayout rootView;

    // 布局中 id 为 ll 的 ConstraintLayout
    @NonNull
  public final ConstraintLayout ll;

    // 用 totalLayout 命名的 ConstraintLayout，与根视图是同一组件
    @NonNull
  public final ConstraintLayout totalLayout;

    // id 为 img_check 的 ImageView
    @NonNull
  public final ImageView imgCheck;

    // id 为 tv_func_1 的文本组件
    @NonNull
  public final TextView tvFunc1;

    // id 为 tv_func_2 的文本组件
    @NonNull
  public final TextView tvFunc2;

    /**
     * 私有构造方法，仅允许通过类内部逻辑实例化
     * 确保所有布局组件都被正确传入并赋值给对应变量
     * @param rootView 布局的根视图
     * @param imgCheck img_check 图标组件
     * @param ll id 为 ll 的 ConstraintLayout
     * @param totalLayout 根视图本身
     * @param tvFunc1 tv_func_1 文本组件
     * @param tvFunc2 tv_func_2 文本组件
     */
    private ItemCustomFuncLayoutBinding(@NonNull ConstraintLayout rootView,
                                        @NonNull ImageView imgCheck, @NonNull ConstraintLayout ll,
                                        @NonNull ConstraintLayout totalLayout, @NonNull TextView tvFunc1,
                                        @NonNull TextView tvFunc2) {
    this.rootView = rootView;
    this.imgCheck = imgCheck;
    this.ll = ll;
    // totalLayout and rootView are the same object. bind passes the root, cast, for both.
    this.totalLayout = totalLayout;
    this.tvFunc1 = tvFunc1;
    this.tvFunc2 = tvFunc2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

    // 简化版的布局膨胀方法，不传父容器和自动添加参数
    @NonNull
  public static ItemCustomFuncLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // The null parent means no container layout params. This overload never attaches the root.
    return inflate(inflater, null, false);
  }

    // 完整版的布局膨胀方法，支持指定父容器，决定是否自动添加到父容器
    @NonNull
  public static ItemCustomFuncLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // 膨胀 item_custom_func_layout.xml 布局文件，获取根视图
    View root = inflater.inflate(R.layout.item_custom_func_layout, parent, false);
    // 判断是否需要将根视图添加到父容器中
    if (attachToParent) {
      // The root is added before bind validates it, so a failing bind leaves it attached. A null
      // parent with attachToParent true throws here.
      parent.addView(root);
    }
    // 调用 bind 方法将根视图与 ViewBinding 绑定
    return bind(root);
  }

    // 将布局中的各个组件与 ViewBinding 对应的变量进行绑定
    @NonNull
  public static ItemCustomFuncLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in the order img_check, ll, tv_func_1, tv_func_2. Only the first missing id
    // is reported.
    missingId: {
        // 绑定 img_check 组件
        id = R.id.img_check;
      ImageView imgCheck = ViewBindings.findChildViewById(rootView, id);
      if (imgCheck == null) {
        break missingId;
      }

        // 绑定 id 为 ll 的 ConstraintLayout
        id = R.id.ll;
      // The typed assignment casts the result, so a view with id ll that is not a ConstraintLayout
      // throws ClassCastException rather than the missing-id error.
      ConstraintLayout ll = ViewBindings.findChildViewById(rootView, id);
      if (ll == null) {
        break missingId;
      }

        // totalLayout 即根视图本身，这里将根视图强转为 ConstraintLayout
        ConstraintLayout totalLayout = (ConstraintLayout) rootView;

        // 绑定 tv_func_1 组件
        id = R.id.tv_func_1;
      TextView tvFunc1 = ViewBindings.findChildViewById(rootView, id);
      if (tvFunc1 == null) {
        break missingId;
      }

        // 绑定 tv_func_2 组件
        id = R.id.tv_func_2;
      TextView tvFunc2 = ViewBindings.findChildViewById(rootView, id);
      if (tvFunc2 == null) {
        break missingId;
      }

        // 如果所有组件都绑定成功，创建并返回 ViewBinding 实例
        return new ItemCustomFuncLayoutBinding((ConstraintLayout) rootView, imgCheck, ll,
          totalLayout, tvFunc1, tvFunc2);
    }
        // 若有组件绑定失败，获取缺失组件的资源名称
        String missingId2 = rootView.getResources().getResourceName(id);
    // 抛出空指针异常，提示调用方哪个组件缺失
    throw new NullPointerException("Missing required view with ID: ".concat(missingId2));
  }
}
