/*
 * Implements AlbumDataSource over a list of AlbumRepository objects. page() reads every repository
 * into medias on a first page and slices that cached list on later pages. loadPage wraps page() in
 * an Observable on the io scheduler, sets loading around it and tells the listeners. The fields
 * medias, offset, loading and closed are volatile, since the io thread and the callers both write
 * them. reset empties the cache so that the next page reads again, and close releases the
 * repositories' cursors.
 */
package app.album.loader

import albumsdk.AlbumEventTracker
import app.media.AlbumItem
import com.velbeno.gifshow.album.repo.AlbumRepository
import com.velbeno.gifshow.models.AlbumMedia
import com.velbeno.utility.KLogger
import io.reactivex.Observable
import selection.SelectionState
import java.io.File
import java.util.concurrent.CopyOnWriteArraySet

/**
 * Album media from one or more repositories, newest change first, read in pages. A page from
 * offset 0 reads the repositories again; later pages come from that read. Media the [keep] test
 * refuses are left out. Listeners are told of each page loaded.
 */
class RepositoryDataSource(
  private val repositories: List<AlbumRepository>,
  private val keep: (AlbumMedia) -> Boolean,
) : AlbumDataSource {

  private val listeners = CopyOnWriteArraySet<AlbumDataSource.AlbumDataListener>()

  @Volatile
  private var medias: List<AlbumMedia> = emptyList()

  @Volatile
  private var offset = 0

  @Volatile
  private var loading = false

  @Volatile
  private var closed = false

  /**
   * Each repository's cache is cleared and prepare runs before a query with limit Int.MAX_VALUE,
   * so each read takes every row. keep runs before the sort, which merges all repositories by
   * mModified. For example, a video modified at 300 comes before an image modified at 200.
   */
  private fun readAll(): List<AlbumMedia> =
    repositories.flatMap { repository ->
      repository.cachedMedia.clear()
      repository.prepare()
      repository.queryMediaList(0, Int.MAX_VALUE)
    }.filter(keep).sortedByDescending { it.mModified }

  /** One page; [folder], when not empty, keeps only the media directly in that folder. */
  private fun page(offset: Int, limit: Int, folder: String): List<AlbumMedia> {
    // An empty result also triggers a re-read, so a store with no media is read again on every
    // page.
    if (offset == 0 || medias.isEmpty()) {
      medias = readAll()
    }
    // The folder filter runs before drop, so offset counts within that folder's media. With offset
    // 60 and limit 60, the page is the folder's items 61 to 120.
    val page = medias
      .filter { folder.isEmpty() || File(it.path).parent == folder }
      .drop(offset)
      .take(limit)
    // Records where the next page starts. Offset 60 with a full page of 60 gives 120, and a short
    // last page of 15 gives 75.
    this.offset = offset + page.size
    KLogger.i(TAG, "page: offset=$offset, limit=$limit, size=${page.size}")
    return page
  }

  override fun observeMedia(): Observable<List<SelectionState>> =
    Observable.fromCallable<List<SelectionState>> {
      // Folders with the same name from several repositories become one; the first repository's
      // entry is kept.
      repositories.flatMap { it.queryAlbumFolders() }.distinctBy { it.name }
    }.subscribeOn(AlbumEventTracker.schedulers.ioScheduler)

  @Deprecated("Reads on the calling thread")
  override fun loadPageSync(offset: Int, limit: Int): List<AlbumItem> = page(offset, limit, "")

  override fun getDefaultLimit(): Int = DEFAULT_PAGE_SIZE

  override fun getLimit(): Int = DEFAULT_PAGE_SIZE

  override fun getOffset(): Int = offset

  /**
   * Listeners run on the io thread, because of subscribeOn. They are told whether this was a first
   * page (offset 0). doFinally clears loading on completion, on error and on dispose.
   */
  override fun loadPage(offset: Int, limit: Int, filter: String): Observable<List<AlbumItem>> =
    Observable.fromCallable<List<AlbumItem>> { page(offset, limit, filter) }
      .doOnSubscribe { loading = true }
      .doOnNext { loaded -> listeners.forEach { it.onLoaded(offset == 0, loaded) } }
      .doFinally { loading = false }
      .subscribeOn(AlbumEventTracker.schedulers.ioScheduler)

  override fun loadPageAsync(offset: Int, limit: Int): Observable<List<AlbumItem>> =
    loadPage(offset, limit, "")

  override fun getMediaList(): List<AlbumMedia> = medias

  override fun observeFilteredIds(filter: Function1<in AlbumMedia, Boolean>?): Observable<List<Long>> =
    Observable.fromCallable<List<Long>> {
      // Has no subscribeOn, so it runs on the subscriber's thread. It filters whatever medias
      // holds at that moment, which is empty before the first page. A null filter keeps every
      // item.
      medias.filter { filter?.invoke(it) ?: true }.map { it.id }
    }

  override fun observeCount(): Observable<Int> =
    Observable.fromCallable<Int> { repositories.sumOf { it.queryAlbumCount() } }
      .subscribeOn(AlbumEventTracker.schedulers.ioScheduler)

  override fun isClosed(): Boolean = closed

  override fun isLoading(): Boolean = loading

  override fun setLoading(loading: Boolean) {
    this.loading = loading
  }

  override fun reset() {
    offset = 0
    medias = emptyList()
    repositories.forEach { it.resetLoadState() }
  }

  override fun close() {
    closed = true
    listeners.clear()
    repositories.forEach {
      MediaPathUtil.closeQuietly(it.cursor)
      it.cursor = null
    }
  }

  override fun addListener(listener: AlbumDataSource.AlbumDataListener) {
    listeners.add(listener)
  }

  override fun removeListener(listener: AlbumDataSource.AlbumDataListener) {
    listeners.remove(listener)
  }

  override fun getFirstMedia(): AlbumMedia? = medias.firstOrNull()

  companion object {
    private const val TAG = "RepositoryDataSource"
    private const val DEFAULT_PAGE_SIZE = 60
  }
}
