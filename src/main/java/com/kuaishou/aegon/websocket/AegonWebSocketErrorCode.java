/*
 * Defines WebSocket close and error codes, each paired with a fixed description. The 1000–1015
 * values are the standard WebSocket close codes, with 1004 and 1014 absent; 4001–4020 are codes
 * for this library. fromCode maps an int back to a constant, and getErrorDescription builds on it
 * to always give readable text.
 */
package com.kuaishou.aegon.websocket;

import androidx.annotation.Keep;

/**
 * WebSocket 关闭和错误码定义
 * 定义了 WebSocket 关闭时可能使用的状态码
 */
@Keep
public enum AegonWebSocketErrorCode {
    
    /**
     * 正常关闭
     */
    CODE_NORMAL(1000, "正常关闭"),
    
    /**
     * 端点离开
     */
    CODE_GOING_AWAY(1001, "端点离开"),
    
    /**
     * 协议错误
     */
    CODE_PROTOCOL_ERROR(1002, "协议错误"),
    
    /**
     * 不支持的数据类型
     */
    CODE_UNHANDLED_TYPE(1003, "不支持的数据类型"),
    
    /**
     * 无状态
     */
    NO_STATUS_RECEIVED(1005, "没有收到状态码"),
    
    /**
     * 异常关闭
     */
    CODE_ABNORMAL(1006, "异常关闭"),
    
    /**
     * 无效的UTF-8数据
     */
    CODE_INVALID_UTF8(1007, "无效的UTF-8数据"),
    
    /**
     * 策略违规
     */
    CODE_POLICY_VIOLATED(1008, "策略违规"),
    
    /**
     * 消息过大
     */
    CODE_MESSAGE_TOO_BIG(1009, "消息过大"),
    
    /**
     * 缺少扩展
     */
    CODE_MISSING_EXTENSION(1010, "缺少扩展"),
    
    /**
     * 内部错误
     */
    CODE_INTERNAL_ERROR(1011, "内部错误"),
    
    /**
     * 服务重启
     */
    CODE_SERVICE_RESTART(1012, "服务重启"),
    
    /**
     * 稍后重试
     */
    CODE_TRY_AGAIN_LATER(1013, "稍后重试"),
    
    /**
     * TLS握手失败
     */
    CODE_TLS_HANDSHAKE(1015, "TLS握手失败"),
    
    // 应用自定义错误码
    /**
     * 未知错误
     */
    UNKNOWN_ERROR(4001, "未知错误"),
    
    /**
     * 无效参数
     */
    INVALID_ARGUMENT(4002, "无效参数"),
    
    /**
     * 无效状态
     */
    INVALID_STATE(4003, "无效状态"),
    
    /**
     * 网络上下文为空
     */
    NETWORK_CONTEXT_NULL(4004, "网络上下文为空"),
    
    /**
     * URL请求上下文为空
     */
    URL_REQUEST_CONTEXT_NULL(4005, "URL请求上下文为空"),
    
    /**
     * 连接失败
     */
    CONNECTION_FAILED(4006, "连接失败"),
    
    /**
     * 连接超时
     */
    CONNECTION_TIMEOUT(4007, "连接超时"),
    
    /**
     * SSL证书错误
     */
    SSL_CERTIFICATE_ERROR(4008, "SSL证书错误"),
    
    /**
     * 需要身份验证
     */
    AUTHENTICATION_REQUIRED(4009, "需要身份验证"),
    
    /**
     * 握手失败
     */
    HANDSHAKE_FAILED(4010, "握手失败"),
    
    /**
     * 协议错误
     */
    PROTOCOL_ERROR_EXT(4011, "协议错误"),
    
    /**
     * 不支持的扩展
     */
    UNSUPPORTED_EXTENSION(4012, "不支持的扩展"),
    
    /**
     * 发送队列已满
     */
    SEND_QUEUE_FULL(4013, "发送队列已满"),
    
    /**
     * 消息过大
     */
    MESSAGE_TOO_LARGE(4014, "消息过大"),
    
    /**
     * 无效消息类型
     */
    INVALID_MESSAGE_TYPE(4015, "无效消息类型"),
    
    /**
     * 没有可用主机
     */
    NO_HOST_AVAILABLE(4016, "没有可用主机"),
    
    /**
     * 主机解析失败
     */
    HOST_RESOLUTION_FAILED(4017, "主机解析失败"),
    
    /**
     * 使用模拟主机错误
     */
    MOCK_HOST_ERROR(4018, "使用模拟主机错误"),
    
    /**
     * 通道已删除
     */
    CHANNEL_DELETED(4019, "通道已删除"),
    
    /**
     * 资源耗尽
     */
    RESOURCE_EXHAUSTED(4020, "资源耗尽");
    
    /**
     * Every constant has a different code, so a code identifies at most one constant; any code
     * added must stay unique or fromCode will return the earlier one.
     */
    public final int code;
    public final String description;

    @Keep
    public int getCode() {
        return code;
    }
    
    public String getDescription() {
        return description;
    }

    @Override
    public String toString() {
        return "AegonWebSocketErrorCode{" +
                "code=" + code +
                ", description='" + description + '\'' +
                '}';
    }

    /**
     * Scans values() in declaration order and returns the first match, so each call is a linear
     * search over all constants; fromCode(1006) gives CODE_ABNORMAL.
     */
    @Keep
    public static AegonWebSocketErrorCode fromCode(int code) {
        for (AegonWebSocketErrorCode errorCode : values()) {
            if (errorCode.getCode() == code) {
                return errorCode;
            }
        }
        // Any code that is not listed, such as 1004 or 1014, gives null here, so callers must
        // check before dereferencing.
        return null;
    }
    
    /**
     * 根据错误码获取描述信息
     * @param code 错误码
     * @return 描述信息
     */
    public static String getErrorDescription(int code) {
        AegonWebSocketErrorCode errorCode = fromCode(code);
        // A null from fromCode becomes a fallback prefix followed by the number, so
        // getErrorDescription(9999) still returns text and never null.
        return errorCode != null ? errorCode.getDescription() : "未知错误码: " + code;
    }
    
    /**
     * Codes and descriptions are fixed per constant when the enum is set up; both fields are
     * final.
     */
    AegonWebSocketErrorCode(int code, String description) {
        this.code = code;
        this.description = description;
    }
}
