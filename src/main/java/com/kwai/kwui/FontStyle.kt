package com.kwai.kwui

/**
 * Font style enumeration.
 * 字体样式枚举。
 */
enum class FontStyle {
    NORMAL,
    BOLD,
    ITALIC,
    BOLD_ITALIC;

    /**
     * The empty companion lets extension functions be called as FontStyle.name().
     */
    companion object
}
