/*
 * Static registry of native handlers, filled once when the class initializes and looked up by
 * name. Each handler reports the Java types it takes and returns and does its work in invoke,
 * which receives the caller's frame and the argument array. Handlers with a void return type
 * return null.
 */
package app.reflect;

import com.kjmp.framework.kjbox.j.ExifSegmentIdentifier;

import logging.Log2;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 原生方法注册表，按名称索引到对应的 NativeMethod 实现
 */
public class NativeMethods {
    /**
     * A ConcurrentHashMap, so lookups from several threads need no locking. Like any
     * ConcurrentHashMap, it rejects null keys and values.
     */
    public static final ConcurrentHashMap<String, NativeMethod> handlers = new ConcurrentHashMap<>();

    static {
        handlers.put("loadLibrary", new NativeMethod() {
            public final String[] abis = new String[]{"armeabi-v7a", "arm64-v8a"};

            public Class<?>[] parameterTypes() {
                return new Class[]{String.class};
            }

            public Class<?> returnType() {
                return Void.TYPE;
            }

            public Object invoke(ExifSegmentIdentifier frame, Object[] args) {
                Log2.warn("not implemented loadlibrary");
                return null;
            }
        });

        handlers.put("putThreadLocalParams", new NativeMethod() {
            public Class<?>[] parameterTypes() {
                return new Class[]{Map.class};
            }

            public Class<?> returnType() {
                return Void.TYPE;
            }

            // Expects args[0] to be a Map and hands it to the framework's thread-local store. A
            // missing argument throws, and a non-Map argument fails the cast.
            public Object invoke(ExifSegmentIdentifier frame, Object[] args) {
                com.kjmp.framework.kjbox.b.System.putThreadLocalParams((Map) args[0]);
                return null;
            }
        });

        handlers.put("getThreadLocalParams", new NativeMethod() {
            public final String[] abis = new String[]{"armeabi-v7a", "arm64-v8a"};

            public Class<?>[] parameterTypes() {
                return new Class[0];
            }

            public Class<?> returnType() {
                return Map.class;
            }

            public Object invoke(ExifSegmentIdentifier frame, Object[] args) {
                return com.kjmp.framework.kjbox.b.System.getThreadLocalParams();
            }
        });

        handlers.put("isJavaRuntime", new NativeMethod() {
            public Class<?>[] parameterTypes() {
                return new Class[0];
            }

            public Class<?> returnType() {
                return Boolean.TYPE;
            }

            // Always answers false, boxed as Boolean for the declared boolean return.
            public Object invoke(ExifSegmentIdentifier frame, Object[] args) {
                return false;
            }
        });

        handlers.put("getOc", new NativeMethod() {
            public Class<?>[] parameterTypes() {
                return new Class[0];
            }

            public Class<?> returnType() {
                return Object.class;
            }

            // Returns the frame's context object; a null frame throws.
            public Object invoke(ExifSegmentIdentifier frame, Object[] args) {
                return frame.context;
            }
        });
    }
}
