/*
 * A message filter that passes a message only when its client sequence is currently held in the
 * sending cache.
 */
package im.biz;

import org.greenrobot.greendao.Property;

import cache.SendingCacheManager;
import com.kwai.imsdk.msg.KwaiMessage;
import filter.MessageFilter;

public final class MessageSeqFilter implements MessageFilter {
    public static final MessageSeqFilter INSTANCE = new MessageSeqFilter();

    @Override
    public final boolean test(Object obj) {
        // A non-message argument throws ClassCastException, and a null one throws
        // NullPointerException at getClientSeq.
        KwaiMessage message = (KwaiMessage) obj;
        Property[] properties = MessageBiz.PROPERTIES;
        return SendingCacheManager.getInstance().contains(message.getClientSeq());
    }
}
