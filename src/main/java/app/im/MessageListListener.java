package app.im;

import com.kwai.imsdk.msg.KwaiMessage;

import java.util.List;

/**
 * 消息列表监听
 *
 */
public abstract class MessageListListener implements ItemCallback<List<KwaiMessage>> {
    /**
     * 列表加载失败的回调
     * @param messages 消息列表
     * @param errCode  错误码
     * @param reason   错误原因
     */
    public abstract void onFailure(List<KwaiMessage> messages, int errCode, String reason);
    /**
     * 列表加载完成的回调
     * @param messages 消息列表
     */
    public abstract void onSuccess(List<KwaiMessage> messages);

    /**
     * onStart and onChanged do nothing by default, so subclasses only have to implement onFailure
     * and onSuccess.
     */
    @Override
    public void onStart(List<KwaiMessage> messages) {
    }

    @Override
    public void onChanged(List<KwaiMessage> messages) {
    }
}
