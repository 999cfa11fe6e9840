package app

import album2.AlbumConfig
import albumsdk.AlbumEventTracker

/** The album SDK's holder, as its pages read it: the config the SDK was started with. */
object AppHolder {
  fun getAlbumConfig(): AlbumConfig =
    checkNotNull(AlbumEventTracker.mConfiguration) { "AlbumSdk.init has not run" }
}
