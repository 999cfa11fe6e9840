package com.kwai.kwui

/**
 * Return key type enumeration.
 * 返回键类型枚举。
 */
enum class ReturnKeyType {
    DONE,
    GO,
    NEXT,
    SEARCH,
    SEND;

    /**
     * The empty companion lets extension functions be called as ReturnKeyType.name().
     */
    companion object
}
