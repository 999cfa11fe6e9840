package app.im;

import com.kwai.imsdk.Conversation;

import java.util.List;

/**
 * 会话批量数据的返回接口
 *
 */
public interface ConversationBatchCallback {

    /**
     * 返回会话数据列表
     *
     * @param conversations 会话列表
     * @param requestId     请求标识
     * @param sequence      序列数
     */
    void onConversationBatch(List<Conversation> conversations, String requestId, int sequence);

}
