package work

import com.velbeno.gifshow.valmedex.model.ValmeDexTaskInfo

/**
 * Keyframe works: a video made between a first and a last frame, which the task carries as its
 * "tail_image" input beside the first frame.
 */
object KeyframeChecker {
    @JvmStatic
    fun isKeyframe(taskInfo: ValmeDexTaskInfo?): Boolean =
        taskInfo?.inputs?.any { it.name == "tail_image" && it.url.isNotEmpty() } == true
}
