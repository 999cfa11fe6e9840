/*
 * Swallows any Throwable; used as the effect request's error handler.
 */
package com.velbeno.gifshow.valmedex.home.item.entrances.subcomponents

import io.reactivex.functions.Consumer

val ErrorConsumer: Consumer<Throwable> =
    Consumer { _ -> }
