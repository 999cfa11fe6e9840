/*
 * Translates each KEventBus.ThreadMode into a small case number for switch statements, indexed by
 * the constant's ordinal.
 */
package app.eventbus;

import com.kwai.platform.keventbus.KEventBus;

public final class ThreadModeMap {
    /**
     * Sized by values().length so every ordinal is a valid index. Constants not assigned below
     * keep 0; for example, MAIN maps to 1 and POSTING to 5.
     */
    public static final int[] $SwitchMap$com$kwai$platform$keventbus$KEventBus$ThreadMode = new int[KEventBus.ThreadMode.values().length];

    static {
        $SwitchMap$com$kwai$platform$keventbus$KEventBus$ThreadMode[KEventBus.ThreadMode.MAIN.ordinal()] = 1;
        $SwitchMap$com$kwai$platform$keventbus$KEventBus$ThreadMode[KEventBus.ThreadMode.MAIN_NEXT_RUNNABLE.ordinal()] = 2;
        $SwitchMap$com$kwai$platform$keventbus$KEventBus$ThreadMode[KEventBus.ThreadMode.ASYNC.ordinal()] = 3;
        $SwitchMap$com$kwai$platform$keventbus$KEventBus$ThreadMode[KEventBus.ThreadMode.BACKGROUND.ordinal()] = 4;
        $SwitchMap$com$kwai$platform$keventbus$KEventBus$ThreadMode[KEventBus.ThreadMode.POSTING.ordinal()] = 5;
    }
}
