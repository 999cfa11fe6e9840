/*
 * Turns a LiveData into a Flow where each collection registers its own forever observer on the
 * main thread and forwards every emitted value, nulls included. The observer is removed when
 * collection is cancelled.
 */
package com.velbeno.gifshow.base.livedata

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.withContext

/**
 * 将 LiveData<T> 转为 Flow<T>
 */
fun <T : Any> LiveData<T?>.asFlow(): Flow<T?> = callbackFlow {
    val observer = Observer<T?> { value ->
        trySend(value)
    }
    try {
        withContext(Dispatchers.Main.immediate) {
            // 注册观察 liveData 的变化
            observeForever(observer)
        }
        // 挂起直到协程被取消
        awaitCancellation()
    } finally {
        //手动移除注册的 observer
        withContext(Dispatchers.Main.immediate + NonCancellable) {
            // NonCancellable lets this main-thread switch still run while the collecting coroutine
            // is being cancelled, so the observer gets removed.
            removeObserver(observer)
        }
    }
}
