/*
 * Runs a reconnecting server-sent-events loop that pushes update results into this producer's
 * channel. Each pass builds a connect request from the manager, adds the last seen event id and a
 * renew flag, then collects events until the stream ends or throws. "connect" events store a retry
 * delay, "bizError" events become retry or permanent-close exceptions, and other events are parsed
 * and forwarded. Normal ends and retryable failures wait, then reconnect; permanent-close and
 * no-retry errors stop the manager and end the loop.
 */
package com.kwai.kmp.module.update

import app.update.JitteredBackoff
import com.kwai.kmp.module.update.sse.SseNoRetryException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.contentOrNull
import app.util5.AppLogger
import app.sse.SseRetryPolicy

internal suspend fun ProducerScope<UpdateResult>.upgradeActionsSseFlow(manager: UpdateSseManager) {
    // The flag lives on the companion, so once any loop stops the manager, later collectors return
    // without connecting.
    if (UpdateSseManager.sseStopped) {
        AppLogger.warn("observeUpgradeActions skipped: SSE is permanently closed")
        return
    }
    val backoff = JitteredBackoff(
        SseRetryPolicy(initialDelayMillis = 3_000),
    )
    // 标准流程，记录续期的 lastEventId。
    var lastEventId: String? = null
    // 连接后收到的 connect 推送，拿到的 retry 时间。
    var serverRetryMillis: Long? = null
    // False only for the first request; it becomes true after every wait, so each reconnect asks
    // to renew.
    var renewOnNextConnect = false
    AppLogger.info("observeUpgradeActions start")

    while (isActive && !isClosedForSend) {
        try {
            val request = manager.buildConnectRequest().copy(
                renew = renewOnNextConnect,
                lastEventId = lastEventId,
            )
            AppLogger.info("observeUpgradeActions connect: $request")
            manager.sseClient.connect(request).collect { event ->
                AppLogger.info("Received SSE event: id=${event.id}, event=${event.event}, data=${event.data}")
                // Events without an id keep the previous one, so a reconnect resumes from the last
                // identified event.
                lastEventId = event.id ?: lastEventId
                when (event.event) {
                    "connect" -> {
                        // 这里的 retry 作为下次断连重连的延迟间隔时间。
                        serverRetryMillis = event.retryMillis
                        backoff.reset()
                    }

                    "bizError" -> {
                        // Malformed JSON or a missing error.type gives null, which becomes Unknown
                        // below and therefore a retry.
                        val errorType = runCatching {
                            val errorObject = (manager.json.parseToJsonElement(event.data) as? JsonObject)
                                ?.get("error") as? JsonObject
                            (errorObject?.get("type") as? JsonPrimitive)?.contentOrNull
                        }.getOrNull()
                        AppLogger.warn("Received SSE biz error event. type=$errorType data=${event.data}")
                        val bizErrorClose = errorType?.let { manager.bizErrorKinds[it] } ?: UpdateSseManager.SseBizErrorKind.Unknown
                        when (bizErrorClose) {
                            UpdateSseManager.SseBizErrorKind.MaxNewSubExceed, UpdateSseManager.SseBizErrorKind.RateExceed, UpdateSseManager.SseBizErrorKind.SubKicked, UpdateSseManager.SseBizErrorKind.Unknown -> {
                                // The event's own retry takes priority over the one from
                                // "connect"; if both are null, the catch block falls back to
                                // backoff.
                                throw UpdateSseManager.SseBizRetryException(errorType, event.retryMillis ?: serverRetryMillis)
                            }

                            UpdateSseManager.SseBizErrorKind.MaxRenewSubExceed -> {
                                throw UpdateSseManager.SseBizPermanentCloseException(errorType)
                            }
                        }
                    }

                    else -> {
                        val result = manager.parseMessage(event.data)
                        if (result != UpdateResult.NoUpdate) {
                            send(result)
                        }
                    }
                }
            }
            // Once a "connect" event has supplied a retry, it is used for every later reconnect.
            // For example, retry 5000 means a 5 s wait each time, and backoff applies only before
            // that.
            val retryMillis = serverRetryMillis ?: backoff.nextDelay()
            delay(retryMillis.coerceAtLeast(0))
            renewOnNextConnect = true
        } catch (throwable: Throwable) {
            // Cancellation is rethrown so that cancelling the scope ends the loop instead of being
            // treated as a retryable failure.
            if (throwable is CancellationException) {
                throw throwable
            }
            if (!isActive || isClosedForSend) {
                break
            }
            if (throwable is UpdateSseManager.SseBizPermanentCloseException) {
                manager.stop()
                AppLogger.warn("SSE permanently closed by biz error. type=${throwable.errorType}")
                break
            }
            if (throwable is SseNoRetryException) {
                manager.stop()
                AppLogger.warn("SSE closed without retry. reason=${throwable.message}")
                break
            }
            val bizErrorDelayMillis = (throwable as? UpdateSseManager.SseBizRetryException)?.preferredDelayMillis
            // The delay order is bizError retry, then connect retry, then backoff. For example, a
            // RateExceed carrying 10000 waits 10 s even if "connect" gave 3000.
            val retryMillis = bizErrorDelayMillis ?: serverRetryMillis ?: backoff.nextDelay()
            delay(retryMillis.coerceAtLeast(0))
            renewOnNextConnect = true
        }
    }
}
