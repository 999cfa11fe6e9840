/*
 * Adapts a Runnable to an Rx consumer and ignores the emitted tick count.
 */
package com.kwai.kop.pecan.service.bridge

import io.reactivex.functions.Consumer

class LoopTask(
    private val runnable: Runnable
): Consumer<Long> {

    override fun accept(t: Long) {
        runnable.run()
    }

}
