package vallazo;

import ph2.g_2;

import krnlog.KrnLog;

/**
 * Stateless; the received object is not included in the log, so one INSTANCE serves.
 */
public final class PrepareFailureConsumer<T> implements g_2 {

    public static final PrepareFailureConsumer INSTANCE = new PrepareFailureConsumer<>();

    @Override
    public void accept(Object obj) {
        KrnLog.info("prepare library failed");
    }
}
