package offline;

import com.kwai.yoda.YodaInitConfig;

import io.reactivex.functions.Action;

/**
 * Runs once the initial load is done: asks for package info when the request interval allows.
 */
public final class SessionRequestInfo implements Action {

    public final OfflinePackageHandler handler;

    public final YodaInitConfig config;

    public SessionRequestInfo(OfflinePackageHandler handler, YodaInitConfig config) {
        this.handler = handler;
        this.config = config;
    }

    @Override
    public void run() {
        this.handler.requestIfNeeded();
    }
}
