/*
 * A shared no-op RxJava Action, used as a completion callback.
 */
package com.velbeno.gifshow.valmedex.home.item.entrances.subcomponents

import io.reactivex.functions.Action

val EmptyRunnable: Action =
    Action {}
