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

/**
 * 这是一个由 ViewBinding 自动生成的绑定类
 * 对应的布局文件是 res/layout/item_color.xml
 * 作用是把布局里的控件和代码里的变量连接起来
 */
public final class ItemColorBinding implements ViewBinding {
    // 声明根布局（item_color.xml 的最外层 ConstraintLayout）
    @NonNull
  private final ConstraintLayout rootView;

    // 声明布局里的控件（TextView，id 是 colorRec）
    @NonNull
  public final TextView colorRec;

    // 私有构造方法：创建绑定类时调用（自动生成，不用改）
  private ItemColorBinding(@NonNull ConstraintLayout rootView, @NonNull TextView colorRec) {
    this.rootView = rootView; // 存根布局
    this.colorRec = colorRec; // 存 TextView 控件
  }

    // 获取根布局（外部调用 binding.getRoot() 拿到根布局，比如加到适配器里）
    @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

    /**
     * 第一步：加载布局文件（把 item_color.xml 变成 View 对象）
     * @param inflater 加载器（通常用 LayoutInflater.from(context) 获取）
     * @return 绑定类实例，后续可以通过它访问控件
     */
    @NonNull
  public static ItemColorBinding inflate(@NonNull LayoutInflater inflater) {
    // 默认不把根布局添加到父容器（比如 ListView 的 item 布局不用添加）
    return inflate(inflater, null, false);
  }

    /**
     * 第二步：加载布局文件（可选是否添加到父容器）
     * @param inflater 加载器
     * @param parent 父容器（比如 ListView 传 parent，不需要则传 null）
     * @param attachToParent 是否把根布局加到父容器里（true 则加，false 则不加）
     * @return 绑定类实例
     */
    @NonNull
  public static ItemColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // 加载 item_color.xml 布局，得到根布局 View

    View root = inflater.inflate(R.layout.item_color, parent, false);
    // When this branch runs, the root is added before bind checks it. If bind then throws, the
    // view stays attached to parent. attachToParent true with a null parent throws at addView.
    if (attachToParent) {
      parent.addView(root); // 如果需要加到父容器，手动添加
    }
    // bind also throws ClassCastException if the root of item_color is not a ConstraintLayout.
    return bind(root); // 把 View 转换成绑定类实例
  }

    /**
     * 第三步：绑定控件（把布局里的控件和代码里的变量连接起来）
     * @param rootView 根布局 View（第一步加载的结果）
     * @return 绑定类实例（包含所有控件）
     */
    @NonNull
  public static ItemColorBinding bind(@NonNull View rootView) {
    // 布局里有一个 TextView，ID 是 colorRec


      // 第二步：根据 ID 找到对应的控件
      // 第一个参数 rootView 是根布局，第二个参数是控件的 ID（点 R 就能自动补全）
      TextView colorRec = ViewBindings.findChildViewById(rootView, R.id.colorRec);

      // 第三步：如果找不到控件（比如 ID 写错或布局里没写），报错
      if (colorRec == null) {
          // 拼一个错误信息告诉你哪里错了
          String missingId = rootView.getResources().getResourceName(R.id.colorRec);
          // getResourceName gives the full form "package:id/colorRec". It throws
          // Resources.NotFoundException instead if the id is not a known resource.
          throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      }

      // 第四步：把找到的控件和根布局传给绑定类，返回实例
      return new ItemColorBinding((ConstraintLayout) rootView, colorRec);
  }
}
