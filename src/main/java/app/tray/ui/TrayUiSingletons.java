package app.tray.ui;

import app.slot.m_2;

import org.jetbrains.annotations.NotNull;

import yi2.q_2;

import zh2.b2_2;

/**
 * 垂直滚动托盘UI的可组合单例对象
 */
public final class TrayUiSingletons {

    // 单例实例
    @NotNull
    public static final TrayUiSingletons INSTANCE = new TrayUiSingletons();

    // 加载中项内容
    @NotNull
    public static q_2<zl0.c_2, m_2, Integer, b2_2> trayItemContent =
        (q_2<zl0.c_2, m_2, Integer, b2_2>) (q_2) q2.c_2.b(
            -1159291549,
            false,
            TrayLoadingItemLambda.INSTANCE
        );
}
