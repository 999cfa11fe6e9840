package com.kuaishou.krn.instance;

/**
 * The JS engine types an executor config may name.
 */
public final class BaseJsExecutorType {

    public enum Type {
        V8_JIT,
        V8_LITE
    }

    private BaseJsExecutorType() {
    }
}
