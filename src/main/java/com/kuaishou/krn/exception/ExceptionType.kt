/*
 * Lists exception categories and maps each one to a fixed string label.
 */
package com.kuaishou.krn.exception

enum class ExceptionType {
    ReLoad,
    JSException,
    CaughtExceptionCore,
    DegradeException,
    /**
     * JS层捕获的异常
     */
    CaughtExceptionJSE,
    /**
     * NSR异常
     */
    CaughtExceptionNsr,
    ;

    companion object

    /**
     * The when is exhaustive, so a new constant must get a label. ReLoad, JSException and
     * DegradeException map to "reload", "JSError" and "pageDegrade"; the rest keep their names.
     */
    fun toFriendlyString(): String {
        return when (this) {
            ReLoad -> "reload"
            JSException -> "JSError"
            CaughtExceptionCore -> "CaughtExceptionCore"
            DegradeException -> "pageDegrade"
            CaughtExceptionJSE -> "CaughtExceptionJSE"
            CaughtExceptionNsr -> "CaughtExceptionNsr"
        }
    }
}
