/*
 * Defines five playback control values for a video view, with None declared first.
 */
package com.kwai.kcmp.core.render.android.expand.component

enum class KRVideoViewPlayControl {
    KRVideoViewPlayControlNone,
    KRVideoViewPlayControlPreplay,
    KRVideoViewPlayControlPlay,
    KRVideoViewPlayControlPause,
    KRVideoViewPlayControlStop;

    companion object
}
