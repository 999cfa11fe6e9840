/*
 * Defers creating a native check task until get is called. It then builds the task from the
 * captured checker, the host, IP and extra of the params, the listener wrapper and the checker's
 * native context. The result is returned as a plain Object.
 */
package net.sellemex;

import com.kuaishou.aegon.netcheck.NetCheckerImpl;
import com.kuaishou.aegon.netcheck.NetcheckTaskListenerWrapper;

import provider.ValueProviders;

import java.util.Objects;

public final class NetCheckTaskSupplier implements ValueProviders.ValueProvider {

    public final NetCheckerImpl checker;

    public final NetCheckParams params;

    public final NetcheckTaskListenerWrapper listener;

    public NetCheckTaskSupplier(NetCheckerImpl checker, NetCheckParams params, NetcheckTaskListenerWrapper listener) {
        this.checker = checker;
        this.params = params;
        this.listener = listener;
    }

    @Override
    public final Object get() {
        NetCheckerImpl checker = this.checker;
        NetCheckParams params = this.params;
        NetcheckTaskListenerWrapper listener = this.listener;
        // A missing checker fails here with NullPointerException before the native call; params is
        // read without a check, so it must not be null.
        Objects.requireNonNull(checker);
        return checker.nativeCreateTask(params.host, params.ip, params.extra, listener, checker.nativeContext);
    }
}
