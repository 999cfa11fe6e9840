package com.kwai.kcmp.core.render.android.expand.component

/**
 * How a video view fits its video; the tree names none of the modes.
 */
enum class KRVideoViewContentMode
