/*
 * Holds one member's declaration data and resolves it lazily. load runs the loader under lock,
 * stores its product in result, and then drops loader and dispatcher so the loader runs at most
 * once.
 */
package app.reflect;

import android.util.Log;

import com.kjmp.framework.kjbox.j.IccSegmentIdentifier;

import java.io.IOException;
import java.util.Map;

import logging.Log2;

import resource.ResourceLoadInfo;

/**
 * 类成员引用（方法或字段）
 * 持有加载器和解析后的结果
 */
public class MemberRef {
    public final Object lock;
    public ClassInfo owner;
    public int modifiers;
    public String name;
    public String descriptor;
    public String signature;
    public int[] paramIndexes;
    public String sourceFile;
    public Map<String, Map<String, Object>> annotations;
    public boolean resolved;

    public volatile IccSegmentIdentifier loader;            // 加载器
    public volatile ResourceLoadInfo dispatcher;
    public volatile OfflinePackageHandler result;            // 解析后的结果

    public MemberRef() {
        this.lock = new Object();
    }

    /**
     * 通过加载器解析成员，完成后释放加载器
     * @return 结果为空时返回 true
     */
    public boolean load() {
        // Only one thread runs the loader. A thread that waited on the lock finds loader already
        // null and just reads result.
        synchronized (this.lock) {
            if (this.loader != null) {
                try {
                    this.result = this.loader.load(this, this.dispatcher);
                } catch (IOException ie) {
                    this.result = null;
                    String errMsg = "W e1 = " + Log.getStackTraceString(ie);
                    Log2.warn(errMsg);
                    IccSegmentIdentifier.ErrorListener listener = this.loader.errorListener;
                    if (listener != null) {
                        listener.onError(toString(), errMsg);
                    }
                } catch (Throwable elseErr) {
                    this.result = null;
                    String errMsg2 = "W e4 = " + Log.getStackTraceString(elseErr);
                    Log2.warn(errMsg2);
                    IccSegmentIdentifier.ErrorListener listener2 = this.loader.errorListener;
                    if (listener2 != null) {
                        listener2.onError(toString(), errMsg2, elseErr);
                    }
                }
                // Cleared on success and failure alike, so a failed load is never retried.
                this.dispatcher = null;
                this.loader = null;
            }
        }
        // True means nothing was produced: the load failed, the loader returned null, or no loader
        // was ever set.
        return this.result == null;
    }

    @Override
    public String toString() {
        return owner + "." + name + descriptor;
    }
}
