/*
 * Contract for an Android-side UI component: it exposes its View and an optional child list,
 * accepts children, and has a detach hook.
 */
package com.kwai.kcmp.component.kwui.android.component.base;

import android.view.View;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Component 定义 Android 端 KWUI 组件必须提供的行为。
 */
public interface Component {

    /**
     * 获取组件底层的 Android 视图实例。
     */
    @NotNull
    View getView();

    /**
     * 获取当前组件所包含的子组件列表，可返回 null。
     */
    @Nullable
    List<Component> getChildren();

    /**
     * 将外部传入的子组件集合绑定到当前组件。
     */
    void attachChildren(@NotNull List<? extends Component> children);

    /**
     * 组件解除绑定时调用。
     */
    void detach();

    final class ComponentDefaults {

        /**
         * Shared default for attachChildren. It only checks that the list is non-null and ignores
         * both arguments, so any implementor that delegates here keeps no children.
         */
        public static void attachChildren(@NotNull Component component, @NotNull List<? extends Component> children) {
            Intrinsics.checkNotNullParameter(children, "children");
        }
    }
}
