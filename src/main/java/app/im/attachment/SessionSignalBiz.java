/*
 * Pairs a business key with the SignalClient that SignalClient.of returns for it at construction.
 * FACTORY is a BizDispatcher whose create builds a new instance per given key.
 */
package app.im.attachment;

import com.kwai.chat.sdk.signal.BizDispatcher;

import com.kwai.chat.sdk.signal.SignalClient;

public class SessionSignalBiz {
    public final String bizKey;
    public final SignalClient client;

    public static final BizDispatcher<SessionSignalBiz> FACTORY = new BizDispatcher<SessionSignalBiz>() {
        @Override
        public SessionSignalBiz create(String bizKey) {
            return new SessionSignalBiz(bizKey);
        }
    };

    public SessionSignalBiz(String bizKey) {
        this.bizKey = bizKey;
        this.client = SignalClient.of(bizKey);
    }

}
