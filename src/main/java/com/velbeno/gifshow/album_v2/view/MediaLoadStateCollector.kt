/*
 * Logs each emitted load state with its list size, then passes LOADING or TEMPORARY data to the
 * fragment's loading handler and SUCCESS or FAILED data to its loaded handler; other states are
 * ignored.
 */
package com.velbeno.gifshow.album_v2.view

import app.album.model.DataState
import com.velbeno.gifshow.album_v2.model.LoadState
import kotlinx.coroutines.flow.FlowCollector

/**
 * 收集媒体加载状态，并按状态交给 fragment 处理的 FlowCollector。
 */
internal class MediaLoadStateCollector<T>(
    private val fragment: ElveNorFragmentV2
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // The cast throws ClassCastException unless every emitted value is a DataState.
        val dataState = value as DataState
        fragment.logLoadState("mediaLoadFlow collect: loadState=${dataState.state}, mediaList size=${dataState.data.size}")

        when (dataState.state) {
            LoadState.LOADING, LoadState.TEMPORARY -> {
                fragment.handleLoadingState(dataState.data)
            }

            LoadState.SUCCESS, LoadState.FAILED -> {
                fragment.handleLoadedState(dataState.data)
            }

            else -> Unit
        }
    }
}
