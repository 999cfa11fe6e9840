package com.kuaishou.aegon.websocket;

import androidx.annotation.Keep;

import androidx.annotation.NonNull;

/**
 * WebSocket事件监听器接口
 * 用于监听WebSocket连接的各种事件
 */
@Keep
public interface AegonWebSocketListener {
    
    /**
     * 连接打开事件
     * @param client WebSocket客户端
     * @param response WebSocket响应对象
     */
    @Keep
    void onOpen(@NonNull AegonWebSocketClient client, @NonNull AegonWebSocketResponse response);

    /**
     * 接收到消息事件
     * @param client WebSocket客户端
     * @param message WebSocket消息
     */
    @Keep
    void onMessage(@NonNull AegonWebSocketClient client, @NonNull AegonWebSocketMessage message);


    /**
     * 连接关闭事件
     * @param client WebSocket客户端
     * @param errorCode 关闭错误码
     * @param reason 关闭原因
     * @param remote true表示远程关闭
     */
    @Keep
    void onClosed(@NonNull AegonWebSocketClient client, @NonNull AegonWebSocketErrorCode errorCode, String reason, boolean remote);

    /**
     * 连接关闭中事件
     * @param client WebSocket客户端
     * @param errorCode 关闭错误码
     * @param reason 关闭原因
     */
    @Keep
    void onClosing(@NonNull AegonWebSocketClient client, @NonNull AegonWebSocketErrorCode errorCode, String reason);

    /**
     * 连接失败事件
     * @param client WebSocket客户端
     * @param errorCode 错误码
     * @param errorMessage 错误信息
     */
    @Keep
    void onFailure(@NonNull AegonWebSocketClient client, @NonNull AegonWebSocketErrorCode errorCode, @NonNull String errorMessage);

}
