package com.kwai.kcmp.core.base;

import com.kwai.kcmp.core.base.event.Event;

import app.kcmp.base.ChildCollector;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * A view that holds child views, in the order they were added.
 */
public abstract class BaseView2<A extends Props, E extends Event> extends BaseView<A, E> {
    /**
     * Read when a container's children are reset; no container sets it.
     */
    public static int classTag;

    private final List<BaseView<?, ?>> children = new ArrayList<>();

    /**
     * Sets this view's attributes up with attrInit.
     */
    public final void init(@NotNull Function1<? super A, Unit> attrInit) {
        attrInit.invoke(getAttr());
    }

    /**
     * Adds child as the last child and sets it up with init.
     */
    public final <T extends BaseView<?, ?>> void addView(@NotNull T child, @NotNull Function1<? super T, Unit> init) {
        children.add(child);
        init.invoke(child);
    }

    /**
     * The first child whose view name is viewName, or null.
     */
    @Nullable
    public final BaseView<?, ?> findViewByClassName(@NotNull String viewName) {
        for (BaseView<?, ?> child : children) {
            if (viewName.equals(child.getViewName())) {
                return child;
            }
        }
        return null;
    }

    public final void forEachChild(@NotNull Function1<? super BaseView<?, ?>, Unit> action) {
        for (BaseView<?, ?> child : new ArrayList<>(children)) {
            action.invoke(child);
        }
    }

    /**
     * The children that are drawn, in order: a child not visible in layout is replaced by its own
     * render children.
     */
    @NotNull
    public final List<BaseView<?, ?>> getRenderChildren() {
        List<BaseView<?, ?>> renderChildren = new ArrayList<>();
        forEachChild(new ChildCollector(renderChildren));
        return renderChildren;
    }

    /**
     * Resets each ready child's layout node and renderer, and the children of child containers.
     */
    public final void resetChildren() {
        forEachChild(ViewResetter.INSTANCE);
    }
}
