package com.velbeno.gifshow.valmedex.prefetch

import prefetch.ImagePrefetcher
import prefetch.Prefetch
import prefetch.VideoPrefetcher

/**
 * Downloads the images and videos of items ahead of their showing, each kind through its own
 * prefetcher, and remembers which one took an id so the id can be cancelled later. A page makes its
 * own manager and releases it when it goes; getInstance() is the one shared by pages that don't.
 */
class ValmeDexPrefetchManager {

    enum class Type { Image, Video }

    private val prefetchers: Map<Type, Prefetch> =
        mapOf(Type.Image to ImagePrefetcher(), Type.Video to VideoPrefetcher())

    private val typesById = HashMap<String, Type>()

    fun getPrefetcher(type: Type): Prefetch = prefetchers.getValue(type)

    /** Starts the download of the url under the id; extraInfo holds the prefetcher's options. */
    fun prefetch(id: String, url: String, type: Type, extraInfo: Map<String, Any>?) {
        synchronized(typesById) {
            typesById[id] = type
        }
        getPrefetcher(type).prefetch(id, url, extraInfo ?: emptyMap())
    }

    /** Stops the download started under the id, if any. */
    fun cancel(id: String) {
        val type = synchronized(typesById) { typesById.remove(id) } ?: return
        getPrefetcher(type).cancel(id)
    }

    /** The item under the id is on screen: its download ahead of showing is no longer wanted. */
    fun onItemShown(id: String) {
        cancel(id)
    }

    /** Stops every download this manager started. */
    fun release() {
        synchronized(typesById) {
            typesById.clear()
        }
        prefetchers.values.forEach { it.clear() }
    }

    companion object {
        private val shared by lazy { ValmeDexPrefetchManager() }

        @JvmStatic
        fun getInstance(): ValmeDexPrefetchManager = shared
    }
}
