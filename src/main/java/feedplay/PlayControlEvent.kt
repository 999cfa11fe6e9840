package feedplay

/**
 * Asks the selected detail feed item to pause its video, or to resume it if it was playing
 * before the pause.
 */
sealed class PlayControlEvent {
    object Pause : PlayControlEvent()

    object Resume : PlayControlEvent()
}
