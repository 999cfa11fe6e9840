package app.tray.ui;

import androidx.compose.runtime.Composer;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function3;

import kotlin.Unit;

/**
 * 垂直滚动托盘UI的可组合单例对象
 */
public final class TrayUiSingletons {

    // 单例实例
    @NotNull
    public static final TrayUiSingletons INSTANCE = new TrayUiSingletons();

    // 加载中项内容
    @NotNull
    public static Function3<zl0.c_2, Composer, Integer, Unit> trayItemContent =
        (Function3<zl0.c_2, Composer, Integer, Unit>) (Function3) androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(
            -1159291549,
            false,
            TrayLoadingItemLambda.INSTANCE
        );
}
