/*
 * Bridges a LiveData into a producer by offering each observed value with trySend. The observer
 * stays registered from the start until the producing coroutine is cancelled.
 */
package com.velbeno.gifshow.base.livedata

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.withContext

/**
 * liveData.asFlow() 的生产逻辑：在主线程注册观察者并把值发送到 ProducerScope，取消时移除观察者。
 */
internal class LiveDataAsFlowCollector(private val liveData: LiveData<Any>) {

    suspend fun collectInto(producer: ProducerScope<Any?>) {
        val observer = Observer<Any> { value ->
            producer.trySend(value)
        }
        try {
            // observeForever must run on the main thread, and immediate skips redispatching when
            // already there.
            withContext(Dispatchers.Main.immediate) {
                liveData.observeForever(observer)
            }
            awaitCancellation()
        } finally {
            // NonCancellable lets removal switch to the main dispatcher even though the coroutine
            // is already cancelled.
            withContext(Dispatchers.Main.immediate + NonCancellable) {
                liveData.removeObserver(observer)
            }
        }
    }
}
