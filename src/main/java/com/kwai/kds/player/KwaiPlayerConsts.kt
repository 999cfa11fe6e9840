package com.kwai.kds.player

/** What the player view tells the page, under these event names. */
object KwaiPlayerConsts {
    enum class Events {
        onVideoLoad,
        onVideoProgress,
        onVideoEnd,
        onVideoError
    }
}
