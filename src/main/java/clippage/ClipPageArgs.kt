package clippage

import action.FragmentAction
import callback.FragmentCallback
import clipconfig.DurationCallbacks
import model.UnitParams

/** What the clip page unit (videoclip.VideoClipModel) is made with; durations in ms. */
class ClipPageArgs(
    val ids: StubIds,
    val videoUrl: String,
    val coverPluginUrl: String,
    val videoDuration: Long,
    val minDuration: Long,
    val maxDuration: Long,
    val advancedDresserOtherAction: FragmentAction,
    val fragmentCallback: FragmentCallback,
    val durationCallbacks: DurationCallbacks
) : UnitParams()
