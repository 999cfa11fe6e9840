package com.velbeno.gifshow.valmedex.home.item.entrances.subcomponents

import wj2.g_2

/**
 * Errors are dropped, so effects and the visibility flag keep their previous values.
 */
val ErrorConsumer: g_2<Throwable> =
    g_2 { _ -> }
