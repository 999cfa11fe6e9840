package app.im;

import com.kwai.imsdk.Conversation;

import java.util.List;

import log.Logger2;

/**
 * 会话状态的监听
 *
 */
public interface ConversationListener {
    /**
     * 会话增加的回调
     * @param category      会话分类
     * @param conversations 会话列表
     */
    void onConversationsAdded(int category, List<Conversation> conversations);

    /**
     * 会话变更的回调
     * @param category      会话分类
     * @param conversations 会话列表
     */
    void onConversationsUpdated(int category, List<Conversation> conversations);

    /**
     * 置空会话列表
     * @param category     会话分类
     */
    default void onConversationClear(int category) {
        // By default this only logs the category. An implementation that overrides it replaces the
        // logging.
        Logger2.log("onKwaiConversationClear categoryId: " + category);
    }
}
