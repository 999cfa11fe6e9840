/*
 * Holds paged list state as a StateFlow of LoadResult that starts as Loading and is filled with
 * the first page on construction. loadInitialData always resets to Loading and replaces the whole
 * list. onLoadMore acts only on a Success state with hasMore set while the loading flag shows no
 * request in flight.
 */
package com.kwai.kmp.component.tray.viewmodel

import app.tank.paging.LoadResult
import app.tank.paging.PageSource
import kmpbase.BaseViewModel
import hostservices.StringLookupHolder
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

open class VerticalScrollableTrayViewModel<T>(
    private val repository: PageSource<T>
) : BaseViewModel() {
    private val stateFlow: MutableStateFlow<LoadResult<T>> = MutableStateFlow(LoadResult.Loading)
    
    val uiState: StateFlow<LoadResult<T>> = stateFlow.asStateFlow()
    private var loading = false
    
    init {
        loadInitialData()
    }
    
    fun loadInitialData() {
        scope().launch {
            stateFlow.value = LoadResult.Loading
            
            repository.loadInitialPage().onSuccess { pageResult ->
                stateFlow.value = LoadResult.Success(pageResult.items, pageResult.hasMore, null)
            }.onFailure { error ->
                stateFlow.value = LoadResult.Error(error.message ?: "Unknown error")
            }
        }
    }
    
    fun onLoadMore() {
        val state = stateFlow.value
        if (state is LoadResult.Success && !loading && state.hasMore) {
            loading = true
            // Clears any earlier load-more error before the new request starts.
            stateFlow.value = state.copy(loadMoreError = null)
            
            scope().launch {
                // New items are appended to the list captured when onLoadMore was called, so 20
                // shown plus 20 loaded gives 40.
                repository.loadMore().onSuccess { pageResult ->
                    stateFlow.value = LoadResult.Success(state.data + pageResult.items, pageResult.hasMore, null)
                }.onFailure {
                    // On failure the loaded items stay in place and a retry message is shown.
                    stateFlow.value = state.copy(
                        loadMoreError = StringLookupHolder.lookupString("thanos_retry_network_tips")
                    )
                }
                // Reset after either outcome so that another load can start.
                loading = false
            }
        }
    }
}
