package app.album.loader

import album.report.AlbumTypeMapper
import albumsdk.AlbumEventTracker
import app.media.AlbumHolder
import com.velbeno.utility.KLogger

/** Makes the album's media source for a loader type (AlbumTypeMapper) and a session's options. */
object MediaLoaderFactory {
  @JvmStatic
  fun create(
    loaderType: Int,
    tabId: String?,
    limitOptions: AlbumHolder.LimitOptions,
    fragmentOptions: AlbumHolder.FragmentOptions,
  ): AlbumDataSource {
    val context = AlbumEventTracker.context
    val repositories = when (loaderType) {
      AlbumTypeMapper.TYPE_VIDEO -> listOf(VideoLoaderSource(context))
      AlbumTypeMapper.TYPE_IMAGE -> listOf(ImageLoaderSource(context, null, null, 4, null))
      AlbumTypeMapper.TYPE_LIVE_PHOTO -> listOf(LivePhotoLoaderSource(context, null, null, 4, null))
      else -> listOf(ImageLoaderSource(context, null, null, 4, null), VideoLoaderSource(context))
    }
    KLogger.i("MediaLoaderFactory", "create: loaderType=$loaderType, tabId=$tabId")
    // Bad media stay in the list only when the session shows unavailable media.
    return RepositoryDataSource(repositories) {
      fragmentOptions.showUnavailableMedia || !limitOptions.mediaCheckDelegate.isBadMediaInfo(it)
    }
  }
}
