/*
 * The entry point for building WebSocket clients and for installing hooks that apply to the whole
 * process. setHostSelect and setMetricsReporter pass their install step, together with a lazily
 * created single-thread executor, to ExecutorHooker.onExecute instead of calling
 * AegonWebSocketImpl directly. create hands off to AegonWebSocketImpl.create and ignores
 * useCronet; createAndStart starts the connection only when creation returned a client.
 */
package com.kuaishou.aegon.websocket;

import androidx.annotation.Keep;

import com.kwai.performance.overhead.threadpool.monitor.ExecutorHooker;

import androidx.annotation.NonNull;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * WebSocket客户端工厂类
 */
@Keep
public class AegonWebSocketFactory {

    public static Executor sExecutor;

    /**
     * 16 * 1024 * 1024 = 16,777,216 bytes; the product is worked out as an int, fits within it,
     * and is then widened to long.
     */
    public static final long DEFAULT_SEND_QUEUE_LIMIT = 16 * 1024 * 1024;

    /**
     * The fast path returns an executor that already exists; otherwise creation happens under the
     * class lock with a second null check, so callers racing on the first use end up with the same
     * executor.
     */
    public static Executor getExecutor() {
        if (sExecutor != null) {
            return sExecutor;
        }
        synchronized (AegonWebSocketFactory.class) {
            if (sExecutor == null) {
                sExecutor = Executors.newSingleThreadExecutor();
            }
            return sExecutor;
        }
    }

    public static void setHostSelect(AegonWebSocketHostSelect g) {
        // The selector is installed through the shared executor instead of on the caller's thread.
        ExecutorHooker.onExecute(getExecutor(), () -> {
            AegonWebSocketImpl.setHostSelect(g);
        });
    }

    public static void setMetricsReporter(WebSocketMetricsReporter r) {
        ExecutorHooker.onExecute(getExecutor(), () -> {
            AegonWebSocketImpl.setMetricsReporter(r);
        });
    }

    /**
     * 创建WebSocket客户端
     * @param request WebSocket请求
     * @param listener 事件监听器
     * @param useCronet 是否使用 Cronet（未使用）
     * @return WebSocket客户端实例
     */
    public static AegonWebSocketClient create(@NonNull AegonWebSocketRequest request, 
                                            @NonNull AegonWebSocketListener listener, boolean useCronet) {
        return AegonWebSocketImpl.create(request, listener);
    }
    
    /**
     * 创建并自动开始连接的WebSocket客户端
     * @param request WebSocket请求
     * @param listener 事件监听器
     * @return WebSocket客户端实例
     */
    public static AegonWebSocketClient createAndStart(@NonNull AegonWebSocketRequest request, 
                                                    @NonNull AegonWebSocketListener listener, boolean useCronet) {
        AegonWebSocketClient client = create(request, listener, useCronet);
        // A null result means the native object could not be created; starting is skipped and the
        // null goes back to the caller.
        if (client != null) {
            client.startConnection();
        }
        return client;
    }

}
