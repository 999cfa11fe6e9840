/*
 * Lists runtime environments, each paired with a fixed integer value.
 */
package com.kwai.kcmp.core.base

/**
 * 推测工程实际运行时的环境
 */
enum class ExecuteMode(val value: Int) {
    JVM(0),
    FRAMEWORK(1),
    OHOS_NATIVE(4);

    companion object {

    }
}
