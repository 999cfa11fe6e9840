package app.im;

import com.kwai.imsdk.msg.KwaiMessage;

import java.util.List;

/**
 * 加载消息的回调
 *
 */
public interface MessagesCallback {
    /**
     * 消息加载的回调
     * @param hasMore  是否有更多的数据
     * @param messages 返回的消息列表
     */
    void onMessages(boolean hasMore, List<KwaiMessage> messages);
    /**
     * 消息加载失败的回调
     * @param errCode 错误码
     * @param reason  错误原因
     */
    void onError(int errCode, String reason);
}
