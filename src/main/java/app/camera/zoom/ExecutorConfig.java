package app.camera.zoom;

import androidx.camera.core.impl.Config;
import androidx.camera.core.impl.ReadableConfig;

import java.util.concurrent.Executor;

import androidx.annotation.NonNull;

/**
 * Config that carries the {@link Executor} used for I/O work.
 */
public interface ExecutorConfig extends ReadableConfig {

    /**
     * Option: camerax.core.io.ioExecutor<br>
     * Type: {@link Executor}
     */
    Config.Option<Executor> IO_EXECUTOR = Config.Option.create(
            "camerax.core.io.ioExecutor", Executor.class);

    /**
     * See {@link #IO_EXECUTOR}.
     */
    @NonNull
    default Executor getIoExecutor() {
        // Reads the option stored under the camerax.core.io.ioExecutor key.
        return retrieveOption(IO_EXECUTOR);
    }

    /**
     * See {@link #IO_EXECUTOR}.
     */
    default Executor withIoExecutor(Executor executor) {
        // Passes the same IO_EXECUTOR key together with the given executor.
        return retrieveOption(IO_EXECUTOR, executor);
    }

    /**
     * Accepts an {@link Executor} and returns a {@code B}.
     *
     * @param <B> the type returned after the executor is applied.
     */
    interface ExecutorResolver<B> {

        /**
         * Applies the given {@link Executor}.
         *
         * @param options the executor to apply.
         */
        @NonNull B resolve(@NonNull Executor options);

    }
}
