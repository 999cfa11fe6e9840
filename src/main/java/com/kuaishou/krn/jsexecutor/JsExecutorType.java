package com.kuaishou.krn.jsexecutor;

/**
 * The JS engine a React Native instance runs on.
 */
public enum JsExecutorType {
    UNKNOWN,
    V8_JIT,
    V8_LITE
}
