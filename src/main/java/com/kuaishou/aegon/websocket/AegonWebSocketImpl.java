/*
 * A Java handle over a native WebSocket object addressed by nativePtr. create builds the native
 * object from the request and listener, returns null when the pointer comes back 0, and otherwise
 * registers the Java instance with that pointer. Each instance method checks nativePtr first and
 * returns a fixed fallback when it is 0 (false, -1, null, CLOSED or nothing) without calling
 * native code. destroy frees the native object under the instance lock and sets the pointer to
 * zero, so later calls, finalize included, change nothing further. The static setters install host
 * and metrics callbacks that apply to the whole process.
 */
package com.kuaishou.aegon.websocket;

import androidx.annotation.Keep;

import androidx.annotation.NonNull;

import debug.DebugConfig;

/**
 * WebSocket客户端实现类
 * 负责管理WebSocket连接的完整生命周期
 */
@Keep
public class AegonWebSocketImpl implements AegonWebSocketClient {

    public static final String TAG = "AegonWebSocketImpl";
    
    /**
     * Native层指针
     */
    public volatile long nativePtr;

    /**
     * The state type returned from native code; convertToInterfaceState maps it by name onto the
     * public State.
     */
    @Keep
    public enum WebSocketState {
        CONNECTING,
        OPEN,
        CLOSING,
        CLOSED
    }


    /**
     * JNI方法：创建native对象
     */
    @Keep
    public static native long nativeCreate(
        AegonWebSocketRequest request,
        AegonWebSocketListener listener
    );

    // JNI方法：注册Java实例到C++
    @Keep
    public static native void nativeRegisterJavaInstance(long nativePtr, AegonWebSocketImpl javaInstance);
    
    /**
     * JNI方法：销毁native对象
     */
    @Keep
    public static native void nativeDestroy(long nativePtr);
    
    /**
     * JNI方法：开始连接
     */
    @Keep
    public static native void nativeStartConnection(long nativePtr);
    
    /**
     * JNI方法：取消连接
     */
    @Keep
    public static native void nativeCancel(long nativePtr);
    
    /**
     * JNI方法：关闭连接
     */
    @Keep
    public static native boolean nativeClose(
        long nativePtr,
        int errorCode,
        String reason
    );
    
    /**
     * JNI方法：发送文本消息
     */
    @Keep
    public static native boolean nativeSendText(long nativePtr, String text);
    
    /**
     * JNI方法：发送二进制消息
     */
    @Keep
    public static native boolean nativeSendBinary(long nativePtr, byte[] data);
    
    /**
     * JNI方法：发送消息
     */
    @Keep
    public static native boolean nativeSend(long nativePtr, AegonWebSocketMessage message);

    /**
     * JNI方法：发送Ping帧
     */
    @Keep
    public static native void nativeSendPing(long nativePtr);
    
    /**
     * JNI方法：获取发送队列数据大小
     */
    @Keep
    public static native long nativeGetSendQueueDataSize(long nativePtr);
    
    /**
     * JNI方法：设置发送队列容量限制
     */
    @Keep
    public static native void nativeSetSendQueueLimit(long nativePtr, long limitSize);
    
    /**
     * JNI方法：获取当前状态
     */
    @Keep
    public static native WebSocketState nativeGetState(long nativePtr);
    
    /**
     * JNI方法：获取原始请求
     */
    @Keep
    public static native AegonWebSocketRequest nativeGetRequest(long nativePtr);
    
    /**
     * JNI方法：获取WebSocket响应
     */
    @Keep
    public static native AegonWebSocketResponse nativeGetResponse(long nativePtr);
    
    /**
     * JNI方法：设置Host选择回调
     */
    @Keep
    public static native void nativeSetGetHostCallback(
        Object aegonWebSocketGetHostCallback
    );
    @Keep
    public static native void nativeSetSwitchHostCallback(
        Object aegonWebSocketSwitchHostCallback
    );

    /**
     * JNI方法：设置WebSocket指标上报器
     */
    @Keep
    public static native void nativeSetMetricsReporter(WebSocketMetricsReporter reporter);

    /**
     * The same object is passed to both native setters, so one instance answers both getHost and
     * switchHost.
     */
    public static void setHostSelect(AegonWebSocketHostSelect g) {
        nativeSetGetHostCallback(g);
        nativeSetSwitchHostCallback(g);
    }

    public static void setMetricsReporter(WebSocketMetricsReporter r) {
        nativeSetMetricsReporter(r);
    }

    /**
     * Frees the native object when the handle is garbage-collected without an explicit destroy;
     * super.finalize sits in finally so it still runs if destroy throws.
     */
    @Override
    public void finalize() throws Throwable {
        try {
            destroy();
        } finally {
            super.finalize();
        }
    }

    @Override
    public void startConnection() {
        // Without a native object there is nothing to start, so the call returns quietly.
        if (nativePtr == 0) {
            int level = DebugConfig.logLevel;
            return;
        }
        
        nativeStartConnection(nativePtr);
    }

    @Override
    public void cancel() {
        if (nativePtr == 0) {
            int level = DebugConfig.logLevel;
            return;
        }
        
        nativeCancel(nativePtr);
    }

    @Override
    public boolean close(@NonNull AegonWebSocketErrorCode errorCode, String reason) {
        // Reports failure instead of throwing when the handle has been destroyed or was never
        // created.
        if (nativePtr == 0) {
            int level = DebugConfig.logLevel;
            return false;
        }
        
        // Only the int code crosses to native code, and a null reason becomes an empty string;
        // close(CODE_GOING_AWAY, null) sends 1001 and "".
        return nativeClose(nativePtr, errorCode.getCode(), reason != null ? reason : "");
    }

    @Override
    public boolean close() {
        // A normal close sends code 1000 with an empty reason.
        return close(AegonWebSocketErrorCode.CODE_NORMAL, "");
    }

    @Override
    public void destroy() {
        // The lock makes check, free and zero one step, so a destroy and a finalize running at the
        // same time cannot free the same pointer twice.
        synchronized (this) {
            if (nativePtr != 0) {
                nativeDestroy(nativePtr);
                // With the pointer zeroed, every later call on this handle takes its fallback
                // path.
                nativePtr = 0;
            }
        }
    }

    @Override
    public boolean send(@NonNull AegonWebSocketMessage message) {
        if (nativePtr == 0) {
            int level = DebugConfig.logLevel;
            return false;
        }
        
        return nativeSend(nativePtr, message);
    }

    @Override
    public boolean sendText(@NonNull String text) {
        if (nativePtr == 0) {
            int level = DebugConfig.logLevel;
            return false;
        }
        
        return nativeSendText(nativePtr, text);
    }

    @Override
    public boolean sendBinary(@NonNull byte[] data) {
        if (nativePtr == 0) {
            int level = DebugConfig.logLevel;
            return false;
        }
        
        return nativeSendBinary(nativePtr, data);
    }

    @Override
    public void sendPing() {
        if (nativePtr == 0) {
            int level = DebugConfig.logLevel;
            return;
        }
        
        nativeSendPing(nativePtr);
    }

    @Override
    public long getSendQueueDataSize() {
        if (nativePtr == 0) {
            int level = DebugConfig.logLevel;
            // -1 sets "no native object" apart from an empty queue, which reports 0.
            return -1;
        }
        
        return nativeGetSendQueueDataSize(nativePtr);
    }

    @Override
    public void setSendQueueLimit(long limitSize) {
        if (nativePtr == 0) {
            int level = DebugConfig.logLevel;
            return;
        }
        
        nativeSetSendQueueLimit(nativePtr, limitSize);
    }

    @NonNull
    @Override
    public State getState() {
        if (nativePtr == 0) {
            int level = DebugConfig.logLevel;
            // A handle that has been destroyed, or that never got a native object, reports CLOSED.
            return State.CLOSED;
        }
        
        WebSocketState nativeState = nativeGetState(nativePtr);
        return convertToInterfaceState(nativeState);
    }

    /**
     * 将WebSocket内部状态转换为AegonWebSocketClient.State
     * @param nativeState WebSocket内部状态
     * @return AegonWebSocketClient.State对应的接口状态
     */
    public final AegonWebSocketClient.State convertToInterfaceState(WebSocketState nativeState) {
        // Maps one to one by name, with the default branch also giving CLOSED; a null nativeState
        // makes the enum switch throw NullPointerException.
        switch (nativeState) {
            case CONNECTING:
                return State.CONNECTING;
            case OPEN:
                return State.OPEN;
            case CLOSING:
                return State.CLOSING;
            case CLOSED:
                return State.CLOSED;
            default:
                return State.CLOSED;
        }
    }

    @Override
    public AegonWebSocketRequest getRequest() {
        if (nativePtr == 0) {
            int level = DebugConfig.logLevel;
            // With no native object there is no request to return, so null comes back.
            return null;
        }
        
        return nativeGetRequest(nativePtr);
    }

    @Override
    public AegonWebSocketResponse getResponse() {
        if (nativePtr == 0) {
            int level = DebugConfig.logLevel;
            return null;
        }
        
        return nativeGetResponse(nativePtr);
    }
    
    /**
     * 静态工厂方法：创建AegonWebSocketImpl实例
     * @param request WebSocket请求
     * @param listener 事件监听器
     * @return AegonWebSocketImpl实例，如果创建失败返回null
     */
    public static AegonWebSocketImpl create(@NonNull AegonWebSocketRequest request,
                                           @NonNull AegonWebSocketListener listener) {

        // The instance is created first, with nativePtr at 0, so that the same object can be
        // registered with the native side afterwards.
        AegonWebSocketImpl instance = new AegonWebSocketImpl();

        // 调用本地方法创建native对象
        instance.nativePtr = nativeCreate(request, listener);
        
        // A zero pointer means native creation failed; null is returned, and the abandoned
        // instance still holds 0, so its finalize does nothing.
        if (instance.nativePtr == 0) {
            return null;
        }
        
        // 将当前Java实例注册到C++层
        nativeRegisterJavaInstance(instance.nativePtr, instance);

        return instance;
    }
}
