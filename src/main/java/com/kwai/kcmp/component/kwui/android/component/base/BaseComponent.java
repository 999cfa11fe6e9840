/*
 * Holds a component's context and shadow node and builds its Android view only when it is first
 * needed. The first call to getView or requireView runs the lazy initializer, which calls
 * createViewOf, which in turn calls the subclass's createView with the stored context. Later calls
 * return that same view. The focus helpers go through getView, so they can also trigger creation.
 * No children are kept here: getChildren returns null, and attachChildren only delegates to the
 * interface default.
 */
package com.kwai.kcmp.component.kwui.android.component.base;

import android.content.Context;
import android.view.View;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kwui.props.KcmpShadowNode;
import kwui.props.KwuiBaseProps;

/**
 * 组件基类：实现组件接口并统一生命周期管理。
 *
 * <p>使用懒加载持有具体视图实例，确保每个组件只构建一次视图。
 */
public abstract class BaseComponent<T extends View> implements Component {
    @NotNull
    public final Context context;
    @NotNull
    public final KcmpShadowNode shadow;
    @NotNull
    public final Lazy viewLazy;

    /**
     * 组件构造器，保存上下文和数据模型，为后续构建视图做准备。
     *
     * @param context 上下文
     * @param shadow  组件数据模型
     */
    public BaseComponent(@NotNull Context context, @NotNull KcmpShadowNode shadow) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(shadow, "shadow");
        this.context = context;
        this.shadow = shadow;
        // 视图构建采用懒加载，组件初始化时不需要立即创建视图实例，等待后续使用时再创建。
        this.viewLazy = LazyKt.lazy(() -> createViewOf(this));
    }

    /**
     * Target of the lazy initializer. It passes the component's own stored context, so createView
     * always sees the constructor's context.
     */
    public static final View createViewOf(BaseComponent self) {
        return self.createView(self.context);
    }

    /**
     * 创建组件视图实例，由子类负责构建视图。
     */
    @NotNull
    public abstract T createView(@NotNull Context context);

    /**
     * 默认空实现，子类按需覆写。
     */
    public void onAttached() {
        // Do nothing.
    }

    /**
     * 获取组件视图实例，首次访问时创建。
     */
    @NotNull
    @Override
    public T getView() {
        // Calling this is what triggers view creation, so a subclass must be able to build its
        // view whenever getView is first used.
        return requireView();
    }

    @NotNull
    public final Context getContext() {
        return context;
    }

    @NotNull
    public final KcmpShadowNode getShadow() {
        return shadow;
    }

    @NotNull
    public final KwuiBaseProps getShadowState() {
        return shadow.getProps();
    }

    /**
     * 清除焦点。
     */
    public final void clearFocus2() {
        // Goes through getView, so on a component whose view does not exist yet this first builds
        // the view and then clears focus on it.
        getView().clearFocus();
    }

    public final void requestFocusView() {
        getView().requestFocus();
    }

    @Override
    public void attachChildren(@NotNull List<? extends Component> children) {
        // The shared default only null-checks the list, so children passed here are dropped unless
        // a subclass overrides this method.
        Component.ComponentDefaults.attachChildren(this, children);
    }

    @Override
    @Nullable
    public List<Component> getChildren() {
        // Always null here, even after attachChildren, because this class stores no children.
        return null;
    }

    @Override
    public void detach() {
    }

    public final T requireView() {
        // Unchecked cast of the lazily built view; it matches T because createView is declared to
        // return T.
        return (T) viewLazy.getValue();
    }
}
