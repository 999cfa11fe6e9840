/*
 * Singleton whose native call returns a new V8 lite runtime handle. Class initialization loads its
 * JNI library.
 */
package com.kwai.kjs;


import kotlin.Metadata;

@Metadata
public final class V8LiteRuntime {
    public final native long makeV8LiteRuntime();
    public static final V8LiteRuntime instance;

    static {
        instance = new V8LiteRuntime();
        System.loadLibrary("kjs_jsi_v8_lite_jni");
    }
}
