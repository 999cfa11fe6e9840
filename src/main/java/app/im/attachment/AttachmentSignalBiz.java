/*
 * Pairs a business key with the SignalClient that SignalClient.of returns for it at construction.
 * FACTORY is a BizDispatcher whose create builds a new instance for the key it is given.
 */
package app.im.attachment;

import com.kwai.chat.sdk.signal.BizDispatcher;

import com.kwai.chat.sdk.signal.SignalClient;

public class AttachmentSignalBiz {
    public final String bizKey;
    public final SignalClient client;

    public static final BizDispatcher<AttachmentSignalBiz> FACTORY = new BizDispatcher<AttachmentSignalBiz>() {
        @Override
        public AttachmentSignalBiz create(String bizKey) {
            return new AttachmentSignalBiz(bizKey);
        }
    };

    public AttachmentSignalBiz(String bizKey) {
        this.bizKey = bizKey;
        this.client = SignalClient.of(bizKey);
    }

}
