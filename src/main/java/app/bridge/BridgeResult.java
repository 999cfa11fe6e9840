package app.bridge;

import com.facebook.react.bridge.WritableMap;

/**
 * 桥接调用结果封装
 */
public class BridgeResult {
    public WritableMap payload;  // 返回给 JS 的数据
    public Exception error;      // 异常对象
    /**
     * status and message have no defaults beyond 0 and null.
     */
    public int status;
    public String message;
}
