package com.kwai.kwui

/**
 * Input type enumeration.
 * 输入类型枚举。
 */
enum class InputType {
    EMAIL,
    NUMBER,
    PASSWORD,
    TEL,
    TEXT;

    /**
     * The empty companion lets extension functions be called as InputType.name().
     */
    companion object
}
