package vallazo;

import krnlog.KrnLog;

import ph2.g_2;

/**
 * Stateless and ignores the value it receives, so one shared INSTANCE serves every call.
 */
public final class PrepareSuccessConsumer<T> implements g_2 {

    @Override
    public void accept(Object obj) {
        KrnLog.info("prepare library success");
    }

    public static final PrepareSuccessConsumer INSTANCE = new PrepareSuccessConsumer<>();
}
