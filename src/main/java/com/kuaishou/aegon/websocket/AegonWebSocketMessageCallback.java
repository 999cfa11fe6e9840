package com.kuaishou.aegon.websocket;

import androidx.annotation.Keep;

import androidx.annotation.NonNull;

/**
 * WebSocket 消息发送完成回调接口
 */
@Keep
public interface AegonWebSocketMessageCallback {

    /**
     * 消息发送完成回调
     *
     * @param messageId 消息 ID
     * @param sendCompleteTimestampMs 发送完成时间戳（毫秒）
     */
    @Keep
    void onMessageSend(@NonNull String messageId, long sendCompleteTimestampMs);
}
