package com.kuaishou.aegon.websocket;

import androidx.annotation.Keep;

import androidx.annotation.NonNull;

/**
 * WebSocket客户端接口
 * 提供WebSocket连接的管理功能
 */
@Keep
public interface AegonWebSocketClient {
    
    /**
     * WebSocket连接状态
     */
    @Keep
    enum State {
        /**
         * These are the same four constants, in the same order, as
         * AegonWebSocketImpl.WebSocketState. convertToInterfaceState maps them one to one, so keep
         * both enums in step.
         */
        CONNECTING,
        OPEN,
        CLOSING,
        /**
         * A client also reports this state when its native object was never created or has been
         * destroyed.
         */
        CLOSED
    }
    
    /**
     * 开始连接
     */
    void startConnection();
    
    /**
     * 取消连接
     */
    void cancel();
    
    /**
     * 关闭连接
     * @param errorCode 错误码
     * @param reason 关闭原因
     * @return 是否成功发起关闭
     */
    boolean close(@NonNull AegonWebSocketErrorCode errorCode, String reason);
    
    /**
     * 正常关闭连接
     * @return 是否成功发起关闭
     */
    boolean close();
    
    /**
     * 销毁连接
     */
    void destroy();
    
    /**
     * 发送消息
     * @param message WebSocket消息
     * @return 是否成功发送
     */
    boolean send(@NonNull AegonWebSocketMessage message);
    
    /**
     * 发送文本消息
     * @param text 文本内容
     * @return 是否成功发送
     */
    boolean sendText(@NonNull String text);
    
    /**
     * 发送二进制消息
     * @param data 二进制数据
     * @return 是否成功发送
     */
    boolean sendBinary(@NonNull byte[] data);
    
    /**
     * 发送ping帧
     */
    void sendPing();
    
    /**
     * 获取发送队列中的数据大小
     * @return 数据大小（字节）
     */
    long getSendQueueDataSize();
    
    /**
     * 设置发送队列容量限制
     * @param limitSize 容量限制（字节）
     */
    void setSendQueueLimit(long limitSize);
    
    /**
     * 获取当前连接状态
     * @return 当前状态
     */
    @NonNull
    State getState();
    
    /**
     * 获取请求对象
     * @return WebSocket请求对象
     */
    @NonNull
    AegonWebSocketRequest getRequest();
    
    /**
     * 获取响应对象
     * @return WebSocket响应对象
     */
    AegonWebSocketResponse getResponse();
}
