package app.velvara.schedulers;

import async.Async;

import java.util.concurrent.ThreadPoolExecutor;

import zi2.n0_2;

public final class ApiThreadExecutorSupplier extends n0_2<ThreadPoolExecutor> implements yi2.a_2<ThreadPoolExecutor> {
    public static final ApiThreadExecutorSupplier INSTANCE = new ApiThreadExecutorSupplier();

    public ApiThreadExecutorSupplier() {
        super(0);
    }

    @Override
    public final ThreadPoolExecutor invoke() {
        // Creates a new pool on every call, and VelvaraSchedulers holds it behind a lazy value.
        return Async.newThreadPool("velvara-api-thread", 4);
    }
}
