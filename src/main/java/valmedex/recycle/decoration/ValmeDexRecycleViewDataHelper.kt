/*
 * Loads one page of items for a ValmeDexRecycleViewModel by bridging an Rx request into a
 * coroutine, then hands the page's cursor and items to the view model. On a refresh while the
 * model is in LOAD state, it first shows items from remoteSource or, if there is none, from a JSON
 * file named by cacheKey under the cache directory. The fields lastData and hasCachedData carry
 * the remote page into the merge step and decide whether the new page replaces the list or is
 * appended. loadDataWithCallback stores a callback and then runs the same flow.
 */
package valmedex.recycle.decoration

import cp.CacheDirProvider
import service.ServiceLocator
import response.Response2
import com.google.gson.Gson
import com.velbeno.gifshow.valmedex.base.recycleview.ValmeDexRecycleViewModel
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import listitem.ItemModel
import paging.PagedList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File
import kotlin.coroutines.suspendCoroutine

/**
 * Loads pages for a ValmeDexRecycleViewModel, optionally showing remote or file-cached data first
 * during a refresh.
 */
@Suppress("UNCHECKED_CAST")
class ValmeDexRecycleViewDataHelper<D : ItemModel>(private val viewModel: ValmeDexRecycleViewModel<D>) {
    /**
     * Names the cache file read during a refresh; the file preload runs only when this is
     * non-empty.
     */
    @JvmField
    var cacheKey: String = ""
    /**
     * Set by loadDataWithCallback just before it calls loadData.
     */
    @JvmField
    var loadCallback: ResultProcessor<PagedList<D>>? = null
    @JvmField
    var processor: ResultProcessor<PagedList<D>>? = null
    @JvmField
    var remoteSource: RemoteSource<PagedList<D>>? = null

    /**
     * Off for a caller that puts an answered page (its cursor and items) into the list itself;
     * a failed request is still reported here.
     */
    @JvmField
    var putsPage = true

    /**
     * Remote page kept so merge can combine it with the network result; cleared whenever loadState
     * is REFRESH.
     */
    var lastData: PagedList<D>? = null

    /**
     * Set when a remote page is accepted, so a later refresh result goes through onLoadMoreResult
     * instead of replacing the list; loadData clears it on the path that ends with the network
     * request.
     */
    var hasCachedData = false


    /**
     * 设置本地数据的缓存key，可以先优先自动加载本地数据，提升体验
     */
    fun setCacheKey(key: String) {
        cacheKey = key
    }

    fun setProcessor(processor: ResultProcessor<PagedList<D>>) {
        this.processor = processor
    }

    suspend fun <T : PagedList<D>> loadData(
        observable: Observable<Response2<T>>,
        loadItem: ValmeDexRecycleViewModel.RecycleViewItem,
        clazz: Class<T>
    ): T? {

        // The launched coroutine below reads this file, computed before any branch.
        val cacheDirProvider = ServiceLocator.get(-1504323719) as CacheDirProvider
        val file = File(cacheDirProvider.dir(), cacheKey)

        if (loadItem.isRefresh() && viewModel.loadState == ValmeDexRecycleViewModel.LoadState.LOAD) {
            remoteSource?.let {
                val result = withContext(Dispatchers.IO) {
                    remoteSource?.fetch()
                }
                // Data is shown only if the state is still LOAD once back on Main, since it can
                // change while fetch runs.
                if (result != null) {
                    withContext(Dispatchers.Main) {
                        if (viewModel.loadState == ValmeDexRecycleViewModel.LoadState.LOAD) {
                            result.first?.list?.let { data ->
                                if (data.size > 0) {
                                    viewModel.onCacheLoaded(data as List<D>, loadItem)
                                }
                            }
                        }
                    }
                }
                // A true second flag with a non-empty list ends loadData here with the remote
                // page, and no network request is made.
                if (result != null && result.second) {
                    result.first?.list?.let { data ->
                        if (data.size > 0) {
                            hasCachedData = true
                            lastData = result.first
                            return result.first as T?
                        }
                    }
                }
            } ?: kotlin.run {
                // The file read runs in its own coroutine that is not awaited, so the network
                // request starts at once. A read or parse failure is printed and counts as no
                // data.
                GlobalScope.launch {
                    if (cacheKey.isNotEmpty() && loadItem.isRefresh() && viewModel.loadState === ValmeDexRecycleViewModel.LoadState.LOAD) {
                        val data = withContext(Dispatchers.IO) {
                            var result: T? = null
                            if (file.exists()) {
                                try {
                                    val json: String = file.readText()
                                    if (json.isNotEmpty()) {
                                        result = Gson().fromJson<T>(json, clazz)
                                    }
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                            }
                            result
                        }
                        if (data != null) {
                            withContext(Dispatchers.Main) {
                                if (viewModel.loadState === ValmeDexRecycleViewModel.LoadState.LOAD) {
                                    data.list?.let { viewModel.onCacheLoaded(it as List<D>, loadItem) }
                                }
                            }
                        }
                    }
                }
            }
        }

        // A REFRESH state drops the remote page, so no merge happens and a refresh result replaces
        // the list.
        if (viewModel.loadState === ValmeDexRecycleViewModel.LoadState.REFRESH) {
            lastData = null
            hasCachedData = false
        }


        // ResumeOnSuccess and ResumeOnError resume this coroutine with the request's outcome. The
        // doOnNext step runs ResultCacheConsumer on each mapped value before the subscriber gets
        // it.
        val pagedData: T? = suspendCoroutine { continuation ->
            val cacheFile = File((ServiceLocator.get(-1504323719) as CacheDirProvider).dir(), cacheKey)
            observable.map(ResponseMapper.INSTANCE)
                .doOnNext(ResultCacheConsumer<T>(this, loadItem, cacheFile))
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(ResumeOnSuccess(continuation), ResumeOnError(continuation))
        }

        // A null page is still reported, to onRefreshResult or onLoadMoreResult, so the view can
        // leave its loading state.
        if (pagedData == null) {
            withContext(Dispatchers.Main) {
                if (loadItem.isRefresh()) {
                    viewModel.onRefreshResult(null, loadItem)
                } else {
                    viewModel.onLoadMoreResult(null, loadItem)
                }
            }
        } else {
            var data: PagedList<D> = pagedData
            // 有远端缓存数据时，尝试与本次请求结果合并后展示
            if (remoteSource != null && lastData != null) {
                val merged = remoteSource!!.merge(lastData, pagedData)
                // The merged page is used only if its list has items; if merge returns an empty or
                // null list, the network page is shown.
                if (merged != null && merged.list?.size ?: 0 > 0) {
                    data = merged
                }
            }
            // With putsPage off, both the cursor update and the list update are skipped.
            if (putsPage) withContext(Dispatchers.Main) {
                viewModel.updatePageCursor(data.pageCursor(), loadItem)
                // Without cached data a refresh replaces the list; otherwise the result goes
                // through onLoadMoreResult, skipped when the list is null.
                if (loadItem.isRefresh() && !hasCachedData) {
                    viewModel.onRefreshResult(data.list as List<D>?, loadItem)
                } else {
                    data.list?.let {
                        viewModel.onLoadMoreResult(
                            it as List<D>,
                            loadItem
                        )
                    }
                }
            }
        }
        // Cleared so the next call does not treat its result as following cached data.
        hasCachedData = false
        return pagedData
    }

    suspend fun <T : PagedList<D>> loadDataWithCallback(
        observable: Observable<Response2<T>>,
        loadItem: ValmeDexRecycleViewModel.RecycleViewItem,
        clazz: Class<T>,
        callback: ResultProcessor<PagedList<D>>
    ): T? {
        this.loadCallback = callback
        return loadData(observable, loadItem, clazz)
    }

    public interface ResultProcessor<Data> {
        fun process(
            t: Data,
            loadItem: ValmeDexRecycleViewModel.RecycleViewItem
        )
    }

    public interface RemoteSource<Data> {
        /**
         * Returns the page and a flag; a true flag with items makes loadData return that page
         * without requesting.
         */
        suspend fun fetch(): Pair<Data?, Boolean>?
        fun observe(): Observable<Pair<Data, Boolean>>
        /**
         * loadData passes lastData first and the new network page second.
         */
        fun merge(data1: Data?, data2: Data?): Data?
        fun consume(data:Data)
    }
}
