package com.kuaishou.aegon.websocket;

import androidx.annotation.Keep;

import androidx.annotation.NonNull;

import java.nio.charset.StandardCharsets;

/**
 * WebSocket消息类
 * 封装WebSocket接收或发送的消息数据
 */
@Keep
public class AegonWebSocketMessage {

    /**
     * 消息类型枚举
     */
    @Keep
    public enum Type {
        TEXT,
        BINARY
    }

    /**
     * 消息类型
     */
    public final Type type;

    /**
     * 文本消息内容 (当type为TEXT时有效)
     */
    public final String text;

    /**
     * 二进制消息内容 (当type为BINARY时有效)
     */
    public final byte[] binaryData;

    /**
     * 接收时间戳（毫秒）
     */
    public long recvTimestampMs;

    /**
     * 消息 ID
     */
    public String messageId;

    /**
     * Set together with messageId by setCallback. Both stay null on messages where setCallback was
     * never called.
     */
    public AegonWebSocketMessageCallback callback;

    /**
     * 构造函数
     *
     * @param type 消息类型
     * @param text 文本内容（如果是文本消息）
     * @param binaryData 二进制内容（如果是二进制消息）
     */
    public AegonWebSocketMessage(Type type, String text, byte[] binaryData) {
        // The type is not checked against the payload. createText and createBinary each fill
        // exactly one of text and binaryData.
        this.type = type;
        this.text = text;
        this.binaryData = binaryData;
    }

    /**
     * 创建文本消息
     *
     * @param text 消息文本内容
     * @return AegonWebSocketMessage实例
     */
    @Keep
    @NonNull
    public static AegonWebSocketMessage createText(@NonNull String text) {
        return new AegonWebSocketMessage(Type.TEXT, text, null);
    }

    /**
     * 创建二进制消息
     *
     * @param data 消息二进制内容
     * @return AegonWebSocketMessage实例
     */
    @Keep
    @NonNull
    public static AegonWebSocketMessage createBinary(@NonNull byte[] data) {
        return new AegonWebSocketMessage(Type.BINARY, null, data);
    }

    /**
     * 获取消息类型
     *
     * @return 消息类型（TEXT或BINARY）
     */
    @NonNull
    public Type getType() {
        return type;
    }

    /**
     * 判断是否为文本消息
     *
     * @return true表示是文本消息，false表示是二进制消息
     */
    @Keep
    public boolean isText() {
        return type == Type.TEXT;
    }

    /**
     * 判断是否为二进制消息
     *
     * @return true表示是二进制消息，false表示是文本消息
     */
    @Keep
    public boolean isBinary() {
        return type == Type.BINARY;
    }

    /**
     * 获取文本内容
     *
     * @return 消息文本内容，如果不是文本消息则返回null
     */
    @Keep
    public String getText() {
        return text;
    }

    /**
     * 获取二进制内容
     *
     * @return 消息二进制内容，如果不是二进制消息则返回null
     */
    @Keep
    public byte[] getBinary() {
        return binaryData;
    }

    /**
     * 获取消息大小
     *
     * @return 消息大小（字节数）
     */
    public int size() {
        // Counts UTF-8 bytes, not characters, so "ab" is 2 and "你好" is 6. The text is re-encoded
        // on every call. A null payload, or one that does not match the type, counts as 0.
        if (isText() && text != null) {
            return text.getBytes(java.nio.charset.StandardCharsets.UTF_8).length;
        } else if (isBinary() && binaryData != null) {
            return binaryData.length;
        }
        return 0;
    }

    /**
     * 判断消息是否为空
     *
     * @return true表示消息为空，false表示消息不为空
     */
    public boolean isEmpty() {
        // Also true for an empty string, an empty array, or a missing payload.
        return size() == 0;
    }

    /**
     * 获取消息的字符串表示
     *
     * @return 消息的字符串表示
     */
    @Override
    @NonNull
    public String toString() {
        if (isText()) {
            // Prints the whole text, which can be long. Null text prints as text='null'.
            return "TextMessage{text='" + (text != null ? text : "null") + "'}";
        } else {
            // Binary content is never printed, only its byte count.
            return "BinaryMessage{size=" + size() + "}";
        }
    }

    /**
     * 设置接收时间戳
     *
     * @param recvTimestampMs 接收时间戳（毫秒）
     */
    public void setRecvTimestampMs(long recvTimestampMs) {
        this.recvTimestampMs = recvTimestampMs;
    }

    /**
     * 获取接收时间戳
     *
     * @return 接收时间戳（毫秒），0 表示未设置
     */
    public long getRecvTimestampMs() {
        return recvTimestampMs;
    }

    /**
     * 设置消息 ID 和回调（用于发送时标识）
     *
     * @param messageId 消息 ID
     * @param callback 消息发送完成回调
     */
    public void setCallback(@NonNull String messageId, @NonNull AegonWebSocketMessageCallback callback) {
        this.messageId = messageId;
        this.callback = callback;
    }

    /**
     * 获取消息 ID
     *
     * @return 消息 ID，可能为 null
     */
    public String getMessageId() {
        return messageId;
    }

    /**
     * 获取消息回调
     *
     * @return 消息回调，可能为 null
     */
    public AegonWebSocketMessageCallback getCallback() {
        return callback;
    }
}
