package com.velbeno.gifshow.album.repo

import albumsdk.AlbumEventTracker
import com.velbeno.gifshow.models.AlbumMedia
import io.reactivex.Completable

/** The album's shared record of media, as the select controller keeps it in step. */
object MediaRepository {
  /** Marks the media selected in the album's media repository, on the io scheduler. */
  @JvmStatic
  fun updateSelectedMedias(medias: List<AlbumMedia>): Completable =
    Completable.fromAction {
      medias.forEach { AlbumEventTracker.mediaRepository.addSelected(it) }
    }.subscribeOn(AlbumEventTracker.schedulers.ioScheduler)
}
