package com.velbeno.gifshow.valmedex.home.item.entrances.subcomponents

import wj2.a_2

/**
 * Completion does nothing; results are handled only by the list consumer.
 */
val EmptyRunnable: a_2 =
    a_2 {}
