package samestyle

import android.app.Activity
import app.bramevio.ValmeDexPageJumper
import com.velbeno.gifshow.valmedex.common.ValmeDexCreatePageSource
import com.velbeno.gifshow.valmedex.common.ValmeDexCreatePageTaskType
import com.velbeno.gifshow.valmedex.model.ValmeDexTaskType
import com.velbeno.gifshow.valmedex.model.ValmeDexWorkItem

/**
 * Matches a work from a legacy same-style link to the native create page that can make the same
 * kind of work, and opens it; each matcher returns whether it opened a page.
 */
object CapabilityMatcher {

    /** The task types the native create page makes from a work (the page jumper's mapping). */
    private val NATIVE_TASK_TYPES = setOf(
        ValmeDexTaskType.IMG_2_VIDEO, ValmeDexTaskType.IMG_2_VIDEO_HQ,
        ValmeDexTaskType.TXT_2_VIDEO, ValmeDexTaskType.TXT_2_VIDEO_HQ,
        ValmeDexTaskType.IMG_2_IMG, ValmeDexTaskType.MULTI_IMA_2_IMG, ValmeDexTaskType.TXT_2_IMG,
        ValmeDexTaskType.MULTI_MODAL_VIDEO_EDIT, ValmeDexTaskType.VIDEO_LIP_SYNC,
        ValmeDexTaskType.AI_DIGITALHUMAN, ValmeDexTaskType.MOTION_CONTROL_IMG2VIDEO,
        ValmeDexTaskType.OMNI_VIDEO, ValmeDexTaskType.OMNI_IMAGE,
    ).map { it.value }.toSet()

    /** By the work's task type: a type the create page knows, an AI sound or an AI effect work. */
    @JvmStatic
    fun tryOpenByTaskType(
        activity: Activity,
        workData: ValmeDexWorkItem,
        pageSource: ValmeDexCreatePageSource,
        params: Map<String, String>,
    ): Boolean {
        val taskInfo = workData.taskInfo ?: return false
        if (taskInfo.type !in NATIVE_TASK_TYPES && !taskInfo.isAiSoundTask() && !workData.isAiEffect) return false
        ValmeDexPageJumper.INSTANCE.createTaskAndOpen(activity, workData, pageSource, params, null, null, null)
        return true
    }

    /** By the task's "source" argument, when it names a create page (by its value or track name). */
    @JvmStatic
    fun tryOpenBySourceArgument(
        activity: Activity,
        workData: ValmeDexWorkItem,
        pageSource: ValmeDexCreatePageSource,
        params: Map<String, String>,
    ): Boolean {
        val source = workData.taskInfo?.argumentsMap?.get("source")
        if (source.isNullOrEmpty()) return false
        val pageType = ValmeDexCreatePageTaskType.values().firstOrNull { it.value == source || it.trackName == source }
            ?: return false
        ValmeDexPageJumper.INSTANCE.launchCreatePage(activity, pageType.value, pageSource, workData, params, false, "", null, null, null)
        return true
    }

    /** By the task's "referenceType" argument: a work made from reference images is made again as image to image. */
    @JvmStatic
    fun tryOpenByReferenceType(
        activity: Activity,
        workData: ValmeDexWorkItem,
        pageSource: ValmeDexCreatePageSource,
        params: Map<String, String>,
    ): Boolean {
        val referenceType = workData.taskInfo?.argumentsMap?.get("referenceType")
        if (referenceType.isNullOrEmpty()) return false
        ValmeDexPageJumper.INSTANCE.launchCreatePage(
            activity, ValmeDexCreatePageTaskType.Img2Img.value, pageSource, workData, params, false, "", null, null, null,
        )
        return true
    }
}
