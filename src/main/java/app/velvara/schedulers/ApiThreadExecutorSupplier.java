package app.velvara.schedulers;

import com.kwai.async.Async;

import java.util.concurrent.ThreadPoolExecutor;

import kotlin.jvm.internal.Lambda;

public final class ApiThreadExecutorSupplier extends Lambda<ThreadPoolExecutor> implements kotlin.jvm.functions.Function0<ThreadPoolExecutor> {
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
