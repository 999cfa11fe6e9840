package com.kwai.kcmp.compose.ui.node;

import com.kwai.kcmp.core.base.BaseView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;

/**
 * A layout node shown by a native view: init sets the view up when the node is made.
 */
public class KNode<T extends BaseView<?, ?>> extends LayoutNode2 {
    @NotNull
    private final T view;

    public KNode(@NotNull T view, boolean nativeView, @NotNull Function1<? super T, Unit> init) {
        super(nativeView);
        this.view = view;
        init.invoke(view);
    }

    /**
     * As the three-argument constructor; bit 2 of mask leaves nativeView out, as false.
     */
    public KNode(@NotNull T view, boolean nativeView, @NotNull Function1<? super T, Unit> init, int mask,
            DefaultConstructorMarker marker) {
        this(view, (mask & 2) == 0 && nativeView, init);
    }

    @NotNull
    public final T getView() {
        return view;
    }
}
