/*
 * Sends any throwable from a scheduled task to the configured log service at level 2.
 */
package com.kwai.kop.pecan.service.bridge

import com.kwai.kop.pecan.KskManager

import io.reactivex.functions.Consumer

object ErrorLogger: Consumer<Throwable> {
    override fun accept(t: Throwable) {
        KskManager.requireConfig().getLogService()
            .log(2, "schedule task failed, error: $t")
    }
}
