/*
 * Singleton whose native call returns a new V8 runtime handle. Class initialization loads its JNI
 * library.
 */
package com.kwai.kjs;


import kotlin.Metadata;

@Metadata
public final class V8Runtime {
    public final native long makeV8Runtime();
    public static final V8Runtime instance;

    static {
        instance = new V8Runtime();
        System.loadLibrary("kjs_jsi_v8_jni");
    }
}
