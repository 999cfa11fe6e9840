/*
 * Holds the parameters for one WebSocket connection: target URL, route type, headers,
 * subprotocols, connect timeout, ping interval and user agent. The shorter constructors fill in
 * defaults of 30000 ms timeout, ping interval 0, the default user agent, and a new empty HashMap
 * and ArrayList. The forms that take a secure flag and a path build the URL on MOCK_HOST with a ws
 * or wss scheme. The newBuilder variants return a builder whose public fields start from the same
 * defaults and can then be edited directly.
 */
package com.kuaishou.aegon.websocket;

import androidx.annotation.Keep;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * WebSocket请求类
 * 封装WebSocket连接所需的所有参数
 */
@Keep
public class AegonWebSocketRequest {

    public final String url;
    public final String routeType;
    /**
     * The references are final, but the map and list are stored exactly as passed in, so whoever
     * still holds them can change their contents after construction.
     */
    public final Map<String, String> headers;
    public final List<String> protocols;
    public final long connectTimeoutMs;
    public final String userAgent;
    public final long pingIntervalMs;

    /**
     * 默认连接超时时间（毫秒）
     */
    public static final long DEFAULT_CONNECT_TIMEOUT_MS = 30000L;
    
    /**
     * 默认User-Agent
     */
    public static final String DEFAULT_USER_AGENT = "AegonWebSocket/1.0";

    /**
     * 默认Ping间隔（毫秒）
     */
    public static final long DEFAULT_PING_INTERVAL_MS = 0;

    /**
     * The host put into every URL built from a secure flag and a path, whether by the constructor
     * or by newBuilder.
     */
    public static final String MOCK_HOST = "mock_host.com";

    /**
     * 构造函数
     * @param url WebSocket服务器URL
     * @param headers 自定义HTTP头部
     * @param protocols WebSocket子协议列表
     * @param connectTimeoutMs 连接超时时间（毫秒）
     * @param pingIntervalMs Ping间隔时间（毫秒），0表示不发送ping
     * @param userAgent 用户代理字符串
     */
    @Keep
    public AegonWebSocketRequest(
            @NonNull String url,
            @NonNull String routeType,
            @NonNull Map<String, String> headers,
            @NonNull List<String> protocols,
            long connectTimeoutMs,
            long pingIntervalMs,
            @NonNull String userAgent
    ) {
        // Values are stored as given, with no copying and no range checks; a negative timeout or
        // ping interval is kept unchanged.
        this.url = url;
        this.routeType = routeType;
        this.headers = headers;
        this.protocols = protocols;
        this.connectTimeoutMs = connectTimeoutMs;
        this.pingIntervalMs = pingIntervalMs;
        this.userAgent = userAgent;
    }

    /**
     * 构造函数，使用模拟主机拼接URL
     * @param secure 是否使用wss
     * @param routeType 路由类型
     * @param path 路径
     */
    public AegonWebSocketRequest(
            boolean secure,
            @NonNull String routeType,
            @NonNull String path)
    {
        this("" + (secure ? "wss" : "ws") + "://" + MOCK_HOST + (path.startsWith("/") ? "" : "/") + path,
                routeType,
                new HashMap<>(),
                new ArrayList<>(),
                DEFAULT_CONNECT_TIMEOUT_MS,
                DEFAULT_PING_INTERVAL_MS,
                DEFAULT_USER_AGENT);
    }

    /**
     * 创建AegonWebSocketRequest构建器
     * @param secure 是否使用wss
     * @param path 路径
     * @param routeType 路由类型
     * @return AegonWebSocketRequestBuilder实例
     */
    public static AegonWebSocketRequestBuilder newBuilder(
            boolean secure,
            @NonNull String routeType,
            @NonNull String path)
    {
        AegonWebSocketRequestBuilder aegonWebSocketRequestBuilder = new AegonWebSocketRequestBuilder();
        // Uses the same URL rule as the secure/path constructor; the two must be changed together
        // or they will build different URLs from the same input.
        aegonWebSocketRequestBuilder.url = "" + (secure ? "wss" : "ws") + "://" + MOCK_HOST + (path.startsWith("/") ? "" : "/") + path;
        aegonWebSocketRequestBuilder.routeType = routeType;
        return aegonWebSocketRequestBuilder;
    }

    public AegonWebSocketRequest(@NonNull String url) {
        // When only a URL is given, the route type is the empty string and not null.
        this(url,
                "",
                new HashMap<>(),
                new ArrayList<>(),
                DEFAULT_CONNECT_TIMEOUT_MS,
                DEFAULT_PING_INTERVAL_MS,
                DEFAULT_USER_AGENT
        );
    }

    /**
     * 创建AegonWebSocketRequest构建器
     * @param url WebSocket服务器URL
     * @return AegonWebSocketRequestBuilder实例
     */
    public static AegonWebSocketRequestBuilder newBuilder(@NonNull String url) {
        // routeType keeps the builder's default of "".
        AegonWebSocketRequestBuilder aegonWebSocketRequestBuilder = new AegonWebSocketRequestBuilder();
        aegonWebSocketRequestBuilder.url = url;
        return aegonWebSocketRequestBuilder;
    }

    /**
     * 创建AegonWebSocketRequest构建器
     *
     * @return AegonWebSocketRequestBuilder实例
     */
    public static AegonWebSocketRequestBuilder newBuilder() {
        // url stays null until the caller sets it.
        return new AegonWebSocketRequestBuilder();
    }

    /**
     * 获取WebSocket服务器URL
     *
     * @return WebSocket服务器URL
     */
    @NonNull
    @Keep
    public String getUrl() {
        return url;
    }

    @NonNull
    @Keep
    public String getRouteType() {
        return routeType;
    }

    /**
     * 获取自定义HTTP头部
     *
     * @return 包含自定义HTTP头部信息的Map
     */
    @Keep
    public Map<String, String> getHeaders() {
        return headers;
    }

    /**
     * 获取WebSocket子协议列表
     *
     * @return 包含WebSocket子协议的List
     */
    @Keep
    public List<String> getProtocols() {
        return protocols;
    }

    /**
     * 获取连接超时时间（毫秒）
     *
     * @return 连接超时时间（毫秒）
     */
    @Keep
    public long getConnectTimeoutMs() {
        return connectTimeoutMs;
    }

    /**
     * 获取User-Agent
     *
     * @return User-Agent字符串
     */
    @NonNull
    @Keep
    public String getUserAgent() {
        return userAgent;
    }

    /**
     * 获取Ping间隔时间（毫秒）
     *
     * @return Ping间隔时间（毫秒），0表示不发送ping帧
     */
    @Keep
    public long getPingIntervalMs() {
        return pingIntervalMs;
    }

    /**
     * WebSocket请求构建器
     * 保存用于创建AegonWebSocketRequest的各项参数
     */
    public static class AegonWebSocketRequestBuilder {
        /**
         * WebSocket服务器URL
         */
        public String url;
        /**
         * Starts as "", so the route type is non-null unless a caller assigns null.
         */
        public String routeType = "";

        /**
         * 自定义HTTP头部
         */
        public final Map<String, String> headers;
        /**
         * WebSocket子协议列表
         */
        public final List<String> protocols;
        /**
         * 连接超时时间（毫秒）
         */
        public long connectTimeoutMs;
        /**
         * User-Agent字符串
         */
        public String userAgent;

        /**
         * Ping间隔时间（毫秒）
         */
        public long pingIntervalMs;

        /**
         * 构造函数
         */
        public AegonWebSocketRequestBuilder() {
            // 初始化默认值
            this.headers = new HashMap<>();
            this.protocols = new ArrayList<>();
            // The defaults match the request's own constants, so a builder that is left untouched
            // agrees with the short constructors.
            this.connectTimeoutMs = DEFAULT_CONNECT_TIMEOUT_MS;
            this.pingIntervalMs = DEFAULT_PING_INTERVAL_MS;
            this.userAgent = DEFAULT_USER_AGENT;
        }

    }
}
