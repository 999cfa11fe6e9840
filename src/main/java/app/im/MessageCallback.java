/*
 * Single-message callback: subclasses must implement onSuccess, while change and failure notices
 * are ignored unless overridden.
 */
package app.im;

import com.kwai.imsdk.msg.KwaiMessage;

/**
 * 单条数据回调监听
 *
 */
public abstract class MessageCallback extends MessageCallbackAdapter {
    /**
     * 成功处理消息数据
     * @param message 消息体
     */
    @Override
    public abstract void onSuccess(KwaiMessage message);

    @Override
    public void onChanged(KwaiMessage message) {
    }

    /**
     * Failures are dropped by default.
     */
    @Override
    public void onFailure(KwaiMessage message, int errCode, String reason) {
    }
}
