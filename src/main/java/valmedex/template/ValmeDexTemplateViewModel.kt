/*
 * Holds the state of a template page, with one model object per UI component (title bar, preview,
 * selector and publish) plus disposables and a map of templates. onCreateTemplate checks the
 * incoming resource data and records the outcome on the shared reporter. It then copies the cover,
 * resource URL and size into the publish and preview models. When the size is missing, it is first
 * resolved on the IO dispatcher and the models are filled afterwards on Main, so the title bar is
 * made visible before those two models change.
 */
package valmedex.template

import app.insets.ValmeDexUtils
import app.template.model.ResourceResult
import com.velbeno.gifshow.valmedex.base.component.ValmeDexPageViewModel
import io.reactivex.disposables.Disposable
import valmedex.imageedit.util.ValmeDexImageEditBitmapUtils
import valmedex.report.TemplateDetailReporter
import valmedex.template2.PublishComponent
import valmedex.template2.TemplatePreviewComponent
import valmedex.template2.TemplateSelectComponent
import valmedex.template2.TitleBarComponent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ValmeDexTemplateViewModel : ValmeDexPageViewModel() {

    @JvmField
    var loaded = false

    @JvmField
    val pageState = TitleBarComponent.TitleBarModel()

    @JvmField
    val videoForm = TemplatePreviewComponent.TemplateModel()

    @JvmField
    val selectForm = TemplateSelectComponent.TemplateSelectModel()

    @JvmField
    val templateForm = PublishComponent.PublishComponentModel()

    @JvmField
    val pendingItems = arrayListOf<Disposable>()
    @JvmField
    val templatesByKey = mutableMapOf<String, ResourceResult.ResourceData>()
    @JvmField
    var currentRequest: Disposable? = null

    /**
     * Null data, or an empty cover or resource, records code -1 and returns, leaving every model
     * untouched, including the title visibility.
     */
    fun onCreateTemplate(data: ResourceResult.ResourceData?) {
        if (data == null || data.cover.isEmpty() || data.resource.isEmpty()) {
            TemplateDetailReporter.INSTANCE.apply {
                setRequestTime(System.currentTimeMillis())
                setResultCode(-1)
                setResultMessage("data is invalid")
            }
            return
        }
        TemplateDetailReporter.INSTANCE.apply {
            setRequestTime(System.currentTimeMillis())
            setResultCode(1)
            setResultMessage("success")
        }
        // A known size lets both models update synchronously on the caller's thread, with no
        // coroutine.
        if (data.resourceSize == null) {
            scope.launch {
                // Resolve the missing resource size off the main thread, then apply it on the main thread
                withContext(Dispatchers.IO) {
                    resolveResourceSize(data)
                }
                // Runs only after the IO block finishes, so data.resourceSize is filled by then,
                // unless the activity was null and the size stayed null.
                withContext(Dispatchers.Main) {
                    applyTemplateResource(data.cover, data.resource, data.resourceSize)
                    applyVideoResource(data.contentType, data.resource, data.resourceSize)
                }
            }
        } else {
            applyTemplateResource(data.cover, data.resource, data.resourceSize)
            applyVideoResource(data.contentType, data.resource, data.resourceSize)
        }
        pageState.titleVisibility.value = 1
    }

    /**
     * Writes the size into data in place, and leaves it unchanged when getActivity() returns null.
     */
    private suspend fun resolveResourceSize(data: ResourceResult.ResourceData) {
        val activity = getActivity() ?: return
        when {
            // Picks the branch from videoForm.valmedexModel, not from data.contentType.
            videoForm.valmedexModel?.isVideo() == true -> {
                data.resourceSize = ValmeDexUtils.instance.getMediaSize(activity, data.resource)
            }
            else -> {
                val size = ValmeDexImageEditBitmapUtils.instance.getImageSizeFromUrl(data.resource)
                // A missing width or height falls back to 1, so a null lookup result becomes [1,
                // 1].
                data.resourceSize = intArrayOf(size?.first ?: 1, size?.second ?: 1)
            }
        }
    }

    fun applyVideoResource(mediaType: String, playUrl: String, size: IntArray?) {
        videoForm.mediaType = mediaType
        videoForm.playUrl = playUrl
        videoForm.size = size
        // The state value is set after the fields, so anything reacting to it reads the new media
        // type, URL and size.
        videoForm.stateData.value = 1
    }

    fun applyTemplateResource(cover: String, resource: String, size: IntArray?) {
        templateForm.coverUrl = cover
        templateForm.videoUrl = resource
        templateForm.resolution = size
        // Same order as in applyVideoResource: the fields are assigned first and the status is
        // flagged last.
        templateForm.statusLiveData.value = 1
    }
}
