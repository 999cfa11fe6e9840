/*
 * Callable that returns the builder's userInfo field as it stands at call time, so later changes
 * to the builder are seen.
 */
package app.signal;

import com.kwai.chat.sdk.signal.SignalConfig;

import java.util.concurrent.Callable;

public final class UserInfoSupplier implements Callable {
    public final SignalConfig.Builder builder;

    @Override
    public final Object call() {
        return builder.userInfo;
    }

    public UserInfoSupplier(SignalConfig.Builder builder) {
        this.builder = builder;
    }
}
