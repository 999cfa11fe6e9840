package app.config9;

import java.util.Objects;

import org.jetbrains.annotations.NotNull;

import zi2.l0_2;
import zi2.n0_2;

public final class LoggerInitializer extends n0_2<Logger2> implements yi2.a_2<Logger2> {
    public static final LoggerInitializer INSTANCE = new LoggerInitializer();

    @Override
    @NotNull
    public final Logger2 invoke() {
        Objects.requireNonNull(LogServiceHolder.instance);
        // The provider is read when invoke() runs, so it has to be set in LogServiceHolder before
        // the first logger request.
        LoggerProvider provider = LogServiceHolder.logServiceProvider;
        if (provider == null) {
            l0_2.S("logServiceProvider");
        }
        return provider.get();
    }

    public LoggerInitializer() {
        super(0);
    }
}
