package com.kwai.kcmp.core.render.android.expand.component

/**
 * The play state a video player reports; the tree names none of the states.
 */
enum class KRVideoPlayState
