/*
 * Helpers that edit an omni task object in place. The task's "rich_prompt" argument holds tags of
 * the form <<<name>>> that point at entries in its inputs list, and its "subjects" callback
 * payload holds a JSON array of element records. addInput, replaceInput and removeInputById change
 * inputs, prompt tags and subject records together, and insertTagPosition leaves a cursor offset
 * in omniEditExtraArgs["RICH_TAG_POS"] that buildRichTextItems later uses to highlight a chip. The
 * network helpers subscribe on the io scheduler and use the private Consumer classes below to cast
 * each result and hand a success flag or URLs to the caller's lambda on the main thread.
 */
package valmedex.omni.editor

import airesponse.DataResponse
import airesponse.MediaResponse
import app.exception.AppContext
import app.valmedex.api2.ValmedexApiFactory
import app.valmedex.assets.IdentityItem
import app.valmedex.ValmeDexErrorKt
import com.velbeno.gifshow.valmedex.R
import com.velbeno.gifshow.valmedex.create.omni.item.view.RichTextEditor
import com.velbeno.gifshow.valmedex.create.omni.model.OmniPickAssetData
import com.velbeno.gifshow.valmedex.model.ValmeDexTaskInfo
import com.velbeno.gifshow.valmedex.model.ValmeDexWorkItem
import com.velbeno.gifshow.valmedex.net.ValmeDexUploadFileUtil
import com.velbeno.utility.KLogger
import io.reactivex.android.schedulers.AndroidSchedulers
import json.JsonSerializer
import valmedex.create.skill.OmniInsertParams
import valmedex.model.ValmeDexArgument
import valmedex.model.ValmeDexCallbackPayloadItem
import valmedex.model.ValmeDexTaskInput
import valmedex.model.UploadFileData
import valmedex.model.UploadTokenData
import kotlin.math.max
import network.ResponseMapper
import okhttp3.MediaType
import okhttp3.RequestBody
import org.json.JSONArray
import org.json.JSONObject
import io.reactivex.functions.Consumer
import toast.ToastHelper
import io.reactivex.schedulers.Schedulers

/**
 * Has no fields of its own, so every method works only on the task or input passed in and changes
 * it in place.
 */
object OmniUtil {

    /**
     * Delegates to the task's own check, so the omni check used here matches the one in
     * buildRichTextItems.
     */
    fun isOmni(task: ValmeDexTaskInfo): Boolean {
        return task.isOmniTask()
    }

    /**
     * 根据标签 id 的类型选择对应的渐变色.
     */
    fun getGradientForItem(idName: String): String {
        // Checks run in order and the first match wins: "video" and "image" may appear anywhere in
        // the id, while "object" must be a prefix. "object_video" is therefore red, "object_2" is
        // blue, and any other id gets the same green as images.
        return if (idName.contains("video")) {
            "linear-gradient(to right, #5c2a3e, #61344c)" // 红色
        } else if (idName.contains("image")) {
            "linear-gradient(to right, #344d26, #486637)" // 绿色
        } else if (idName.startsWith("object")) {
            "linear-gradient(to right, #2b3f66, #3f4f70)" // 蓝色
        } else {
            "linear-gradient(to right, #344d26, #486637)" // 绿色
        }
    }

    /**
     * Returns null when there is no rich_prompt argument, when its value is blank, when the task
     * is not omni, or when anything inside throws. Otherwise it returns one item per prompt piece,
     * in prompt order.
     */
    fun buildRichTextItems(taskInfo: ValmeDexTaskInfo): List<RichTextEditor.RichTextItem>? {
        // Any exception is printed and logged, and the method then falls through to return null.
        try {
            val prompt =
                taskInfo.arguments?.firstOrNull { it.name == "rich_prompt" }?.value ?: return null
            if (prompt.isNullOrBlank() || !taskInfo.isOmniTask()) return null
            // 当前高亮的下标
            val highlightIndex = taskInfo.omniEditExtraArgs["RICH_TAG_POS"] as? Int

            val ret = mutableListOf<RichTextEditor.RichTextItem>()
            // Tags are matched lazily, so "<<<a>>><<<b>>>" gives two pieces. A text run extends
            // up to the next complete tag, so lone angle brackets stay in the text. Example:
            // "hi<<<image_1>>>yo" splits into "hi", "<<<image_1>>>" and "yo".
            val pattern = "(<<<.*?>>>)|(?:(?!<<<.*?>>>)[\\s\\S])+".toRegex()
            // Together the matches cover every character of the prompt without gaps. This lets the
            // running offset below track positions in the original string.
            val stringsToBeOperated: List<String> =
                pattern.findAll(prompt).map { it.value }.toList()
            // 当前片段在提示词中的起始下标
            var startInsertIndex = 0
            // Records whether the piece before this one was a tag, so that only a chip placed
            // after plain text gets a top margin.
            var previousIsPlaceHolder = false
            stringsToBeOperated.forEachIndexed { index, text ->
                if (text.startsWith("<<<")) {
                    var highlighted = false
                    // A chip is highlighted when its tag ends exactly at the stored offset. In
                    // "hi<<<image_1>>>" the tag starts at 2 and is 13 characters long, so it is
                    // highlighted when RICH_TAG_POS is 15.
                    if (highlightIndex != null && startInsertIndex + text.length == highlightIndex) {
                        highlighted = true
                    }

                    // Removes every "<<<" and ">>>" in the piece, leaving the input name used as
                    // the chip id.
                    val inputId = text.replace("<<<", "").replace(">>>", "")
                    var displayName = getItemDisplayName(inputId, taskInfo)
                    val from = taskInfo.inputs?.find { it.name == inputId }

                    // A blank display name falls back to the raw input id, so a chip never shows
                    // an empty label.
                    if (displayName.isNullOrBlank()) {
                        displayName = inputId
                    }
                    displayName = displayName.trim().toString()

                    val textStyle = RichTextEditor.TextStyle(AppContext.dpToPx(12f), R.color.white)
                    textStyle.marginStart = AppContext.dpToPx(6f)
                    textStyle.marginEnd = AppContext.dpToPx(6f)
                    textStyle.marginBottom = AppContext.dpToPx(6f)
                    // The first piece never gets a top margin. Two chips in a row do not get one
                    // either.
                    if (index > 0 && !previousIsPlaceHolder) {
                        textStyle.marginTop = AppContext.dpToPx(6f)
                    }

                    val chipModel = RichTextEditor.ChipStyle()

                    chipModel.gradient = getGradientForItem(inputId)
                    chipModel.paddingHorizontal = AppContext.dpToPx(4f)
                    chipModel.height = AppContext.dpToPx(20f)
                    val chipItem = RichTextEditor.ChipItem(inputId, displayName, textStyle, chipModel)
                    // Only object ids get the element icon. Image and video chips show text only.
                    if (inputId.startsWith("object")) {
                        chipItem.icon = AppContext.getDrawable(R.drawable.fd_icon_lemon_element_line)
                    }
                    chipItem.setHighlighted(highlighted)
                    ret += chipItem
                } else {
                    ret += RichTextEditor.TextItem(text)
                }
                // Updated after both branches so the next tag can see whether it directly follows
                // another tag.
                previousIsPlaceHolder = text.startsWith("<<<")
                // Advances by the piece length, keeping startInsertIndex equal to the piece's
                // start offset in the prompt.
                startInsertIndex += text.length
            }
            return ret
        } catch (e: Exception) {
            // The failure is also written to KLogger, and the null at the end of the method is
            // returned.
            e.printStackTrace()
            KLogger.c("klingworkdescription", e.message)
        }
        return null
    }

    /**
     * Only a video input with audio changes the task; it then upserts "true" without the user
     * flag. In every other case the argument is left as it is, and it is never set to false here.
     */
    fun markKeepOriginalSound(taskInfo: ValmeDexTaskInfo, input: ValmeDexTaskInput) {
        if (input.isVideo() && input.hasAudio) {
            upsertArgument(taskInfo, "keep_original_sound", "true", false)
        }
    }

    /**
     * 获取标签所展示的名字, 如果是object, 则获取收录后的name
     */
    fun getItemDisplayName(itemId: String, taskInfo: ValmeDexTaskInfo): String {
        // For object ids, the element name recorded in the subjects payload is preferred. If none
        // is found, the id falls through to the generic naming below.
        if (itemId.startsWith("object")) {
            val realName = findSubjectName(taskInfo, itemId)
            if (realName != null) {
                return realName
            }
        }
        // Every video id gets the same label, with no number, e.g. "video_1" and "video_2" look
        // alike.
        if (itemId.startsWith("video")) {
            return "@" + AppContext.getString(R.string.lemon_no_poor_video_type_video)
        }
        // Only the prefixes are replaced, so "image_2" becomes the localized image word followed
        // by "2". An object id with no recorded name keeps its raw form, e.g. "@object_1".
        val atImageName = itemId
            .replace("image_", AppContext.getString(R.string.lemon_no_poor_video_type_image))
            .replace("video_", AppContext.getString(R.string.lemon_no_poor_video_type_video))
        return "@${atImageName}"
    }

    /**
     * 1. 输入资产列表中去掉名字为 id 的输入
     *
     * 2. 提示词中标签形式为 <<<标签>>>, 需要把当前文本中所有的"<<<"+id+">>>"删掉
     *
     * 3. callbackPayload中存有收录元素的信息, 需要把相关的收录元素信息移除
     */
    fun removeInputById(taskInfo: ValmeDexTaskInfo, id: String) {
        // 1. (标签对应)输入资产列表中去掉这个元素的输入
        taskInfo.inputs?.removeAll {
            // Drops every input with this name, not only the first one.
            it.name == id
        }
        // 2. (提示词)标签在提示词中的位置, 需要把当前用户选中的标签在提示词展示部分移除.
        taskInfo.arguments?.firstOrNull { it.name == "rich_prompt" }?.let { richArg->
            richArg.value = richArg.value.replace("<<<${id}>>>","")
        }
        // 3. (元素名列表)callbackPayload中存有收录元素的信息, 需要把相关的收录元素信息移除
        removeSubject(id, taskInfo)
    }

    /**
     * Goes from the object input's fromElementId to the first subject record with that id. Returns
     * null if the payload is missing, nothing matches, or the JSON fails to parse.
     */
    fun findSubjectName(taskInfo: ValmeDexTaskInfo, objectId: String): String? {
        val subjects = taskInfo.callbackPayloads?.find { it.name == "subjects" }?.value ?: return null
        // A null fromElementId never matches, since optString always returns a String.
        val fromElementId = taskInfo.inputs?.find { it.name == objectId }?.fromElementId
        try {
            val json = JSONArray(subjects)
            for (i in 0 until json.length()) {
                // Array entries that are not JSON objects are skipped.
                val item = json[i] as? JSONObject
                if (item != null) {
                    if (item.optString("id") == fromElementId) {
                        // optString yields "" when the matching record has no name, so "" can be
                        // returned here.
                        return item.optString("name")
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * Does nothing when the subjects payload is missing. Parse errors are caught and printed.
     */
    fun removeSubject(id: String, taskInfo: ValmeDexTaskInfo) {
        try {
            taskInfo.callbackPayloads?.find { it.name == "subjects" }?.let { payload ->
                val jsonArray = JSONArray(payload.value)
                // 索引
                var index = -1
                // The loop does not stop at a match, so the last record with this id is the one
                // removed, and only that one even if there are duplicates.
                for (i in 0 until jsonArray.length()) {
                    val subject = jsonArray.optJSONObject(i)
                    if (id == subject.optString("id")){
                        index = i
                    }
                }
                if (index >= 0) {
                    jsonArray.remove(index)
                }
                // The payload is written back even when nothing was removed, in the array's own
                // serialized form.
                payload.value = jsonArray.toString()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 根据对应的Type,构造对应的Input名字
     */
    fun buildInputName(taskInfo: ValmeDexTaskInfo, type: OmniPickAssetData.Type): String {
        // For example, with inputs image_1 and image_3, picking an image yields "image_2".
        return when(type){
            OmniPickAssetData.Type.Image -> { "image_" + nextIndexFor(taskInfo, "image") }
            OmniPickAssetData.Type.Video -> { "video_" + nextIndexFor(taskInfo, "video") }
            OmniPickAssetData.Type.Identity -> { "object_" + nextIndexFor(taskInfo, "object") }
        }
    }

    /**
     * 考虑到中间有元素可能被删除, 所以找一个不存在的最小下标
     */
    fun nextIndexFor(taskInfo: ValmeDexTaskInfo, type: String): Int {
        // Tries 1 through 99 and returns the first number that no input of this type already uses.
        // If all are taken, or the list is null, it still returns 1.
        var idx = 1
        while (idx < 100) {
            var exists = false
            taskInfo.inputs?.forEach { input ->
                val name = input.name.orEmpty()
                // The match uses a substring and a suffix, not an exact number. An input
                // "image_11" alone makes 1 count as used, so the result would be 2.
                if (name.contains(type) && input.name.orEmpty().endsWith("${idx}")) {
                    exists = true
                }
            }
            if (!exists) return idx
            idx++
        }
        return 1
    }

    fun fetchVersionInfo(
        id: String,
        version: String,
        completeCallback: (success: Boolean, data: IdentityItem?) -> Unit
    ) {
        // Only the last observeOn takes effect, so the callback runs on the main thread. A
        // response whose data is null reports failure, just like an error.
        ValmedexApiFactory.getApi()
            .queryElement(id, version)
            .subscribeOn(Schedulers.io())
            .map(ResponseMapper())
            .observeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                RecreateSuccessConsumer(completeCallback),
                RecreateErrorConsumer(completeCallback)
            )
    }

    /**
     * Wraps the single input in a throwaway task of type "omni_base_video_preprocess" and posts it
     * as JSON. The input object itself is not changed here.
     */
    fun normalizeInput(
        input: ValmeDexTaskInput,
        completeCallback: (success: Boolean, data: MediaResponse.MediaResponseData.Res?) -> Unit
    ) {
        val taskInfo = ValmeDexTaskInfo().apply {
            type = "omni_base_video_preprocess"
            inputs = arrayListOf(input)
        }
        val jsonStr = JsonSerializer.toJson(taskInfo)
        val mediaType = MediaType.parse("application/json")
        val request = RequestBody.create(mediaType, jsonStr)
        KLogger.f("ValmeDexOmniEditViewModel", "归一化:${input.name}")
        // The callback gets true plus the response's res only when res is present. An empty result
        // and a stream error both give false with null.
        ValmedexApiFactory.getApi()
            .preprocessTask(request)
            .subscribeOn(Schedulers.io())
            .map(ResponseMapper())
            .observeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                NormalizeSuccessConsumer(input, completeCallback),
                NormalizeErrorConsumer(input, completeCallback)
            )
    }

    /**
     * For video, the success callback gets the cover URL first and the resource URL second. For
     * images, it gets the same uploaded URL twice. On failure, a toast is shown before
     * failedCallback runs.
     */
    fun uploadMedia(path: String, isVideo: Boolean, successCallback: (String, String) -> Unit, failedCallback: () -> Unit) {
        if (isVideo) {
            ValmeDexUploadFileUtil.INSTANCE.uploadFileForTokenData(path)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    UploadResultConsumer(successCallback),
                    UploadErrorConsumer(failedCallback)
                )
        } else {
            ValmeDexUploadFileUtil.INSTANCE.uploadFileWithType(path, "", ValmeDexUploadFileUtil.UploadMediaType.Image)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    UploadUrlConsumer(successCallback),
                    UploadFailureConsumer(failedCallback)
                )
        }
    }

    /**
     * Ensures the arguments list and the rich_prompt argument exist, writes the new tag into the
     * prompt, and stores the cursor offset for highlighting. Example with origin "abcdef" and
     * label "<<<image_1>>>" (13 characters): a range with end getter 1 and start getter 4 gives
     * "a<<<image_1>>>ef" and cursor 14.
     */
    fun insertTagPosition(taskInfo: ValmeDexTaskInfo, inputId: String, insertArgParams: OmniInsertParams) {
        if (taskInfo.arguments == null) {
            taskInfo.arguments = ArrayList()
        }
        var quanoTroArg = taskInfo.arguments?.find { it.name == "rich_prompt" }
        // Adding an empty rich_prompt here makes the lookup below always find an argument to edit.
        if (quanoTroArg == null) {
            taskInfo.arguments?.add(ValmeDexArgument("rich_prompt", ""))
        }
        // The range is read through the params' getters, whose fields hold it crosswise: endIndex
        // is the insert offset (-1: the end). Keeps the value endIndex only if no branch runs.
        // Every branch resets it to the offset just after the inserted label.
        var cursorPos = insertArgParams.getEndIndex()
        taskInfo.arguments?.find { it.name == "rich_prompt" }?.let { arg ->
            val origin = arg.value
            val label = "<<<$inputId>>>"

            val updated = when {
                // 用户手选范围：替换整个范围
                insertArgParams.getEndIndex() >= 0 && insertArgParams.getStartIndex() >= 0 && insertArgParams.getStartIndex() > insertArgParams.getEndIndex() -> {
                    val sb = StringBuilder(origin)
                    val rangeStart = max(0, insertArgParams.getEndIndex())
                    cursorPos = rangeStart + label.length
                    sb.replace(rangeStart, insertArgParams.getStartIndex(), label)
                    sb.toString()
                }

                // 插入到提示词结尾
                insertArgParams.getEndIndex() < 0 -> {
                    val newVal = origin + label
                    cursorPos = newVal.length
                    newVal
                }

                // 在中间位置插入
                insertArgParams.getEndIndex() <= origin.length -> {
                    val sb = StringBuilder(origin)
                    val pos = Integer.min(sb.length, insertArgParams.getEndIndex())
                    cursorPos = pos + label.length
                    sb.insert(pos, label)
                    sb.toString()
                }

                // 兜底：终点插入（避免越界）
                else -> {
                    val newVal = origin + label
                    cursorPos = newVal.length
                    newVal
                }
            }
            // Replaces the whole prompt string with the edited one.
            arg.value = updated
        }
        // This is written in every case, and buildRichTextItems highlights the chip whose tag ends
        // at this offset.
        taskInfo.omniEditExtraArgs["RICH_TAG_POS"] = cursorPos
    }

    /**
     * Removes every argument with this name, then appends a fresh one. The argument moves to the
     * end and does not keep its old setByUser flag.
     */
    fun putArgument(task: ValmeDexTaskInfo, argName: String, argValue: String) {
        task.safeArgList().removeAll { it.name == argName }
        task.safeArgList().add(ValmeDexArgument(argName, argValue))
    }

    /**
     * Appends the input, adds a prompt tag only when insert params are given, and records a
     * subject only for element inputs. A null input name inserts the tag "<<<>>>".
     */
    fun addInput(taskInfo: ValmeDexTaskInfo, input: ValmeDexTaskInput, insertArgParams: OmniInsertParams?) {
        if (taskInfo.inputs == null) {
            taskInfo.inputs = ArrayList()
        }
        taskInfo.inputs?.add(input)
        insertArgParams?.let {
            insertTagPosition(taskInfo, input.name ?: "", insertArgParams)
        }
        if (input.isElement()) {
            addSubject(input.fromElementId, input.elementName, input.elementInfo?.isCameoVideoIdentity ?: false, taskInfo)
        }
    }

    /**
     * newName is the input already in the task, and oldInput is the input that takes its place. If
     * inputs is null, nothing happens, not even the prompt rewrite. If no input has newName, the
     * list stays as it is but the tags and subjects are still changed.
     */
    fun replaceInput(taskInfo: ValmeDexTaskInfo, newName: String, oldInput: ValmeDexTaskInput) {
        taskInfo.inputs?.apply {
            val index = indexOfFirst { it.name == newName }
            if (index != -1){
                set(index, oldInput)
            }
            taskInfo.arguments?.find { it.name == "rich_prompt" }?.let { arg ->
                val origin = arg.value
                // Every full tag of newName in the prompt is rewritten; longer names that start
                // with it are left alone.
                val newVal = origin.replace("<<<${newName}>>>", "<<<${oldInput.name ?: ""}>>>")
                arg.value = newVal
            }
            // Removing and then re-adding the record with this element id moves it to the end of
            // the array and refreshes its name and type.
            if (oldInput.isElement()) {
                //        callback移除原素材
                removeSubject(oldInput.fromElementId, taskInfo)
            }
            if (oldInput.isElement()) {
                //        callback添加原素材
                addSubject(oldInput.fromElementId, oldInput.elementName, oldInput.elementInfo?.isCameoVideoIdentity ?: false, taskInfo)
            }
        }
    }

    /**
     * Both branches update the first argument with this name or append a new one, and return the
     * argument now in the list. They differ only in that a user write marks an existing argument
     * as user-set, while a non-user write keeps its current flag.
     */
    fun upsertArgument(
        taskInfo: ValmeDexTaskInfo,
        name: String,
        value: String,
        setByUser: Boolean
    ): ValmeDexArgument {
        val list = taskInfo.safeArgList()
        val added = ValmeDexArgument(name, value).also { it.setByUser = setByUser }

        return if (setByUser) {
            val index = list.indexOfFirst { it.name == name }
            if (index >= 0) {
                list[index].value = value
                (list[index].apply { this.setByUser = true })
            } else {
                list.add(added)
                added
            }
        } else {
            val index = list.indexOfFirst { it.name == name }
            if (index >= 0) {
                (list[index].apply { this.value = value })
            } else {
                list.add(added)
                added
            }
        }
    }

    /**
     * Creates an empty "[]" subjects payload when the list exists but has none. Records are
     * appended without checking for duplicates. A null payload list leaves the task unchanged.
     */
    fun addSubject(id: String, name: String, isVideo: Boolean, taskInfo: ValmeDexTaskInfo) {
        if (taskInfo.callbackPayloads?.find { it.name == "subjects" } == null) {
            taskInfo.callbackPayloads?.add(ValmeDexCallbackPayloadItem("subjects", "[]"))
        }
        taskInfo.callbackPayloads?.find { it.name == "subjects" }?.let { subjectPayload ->
            try {
                val arr = JSONArray(subjectPayload.value)
                val outputObject = JSONObject().apply {
                    put("id", id)
                    put("name", name)
                    put("type", if (isVideo) "VIDEO" else "IMAGE")
                }
                arr.put(outputObject)
                subjectPayload.value = arr.toString()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun checkTaskInfo(taskInfo: ValmeDexTaskInfo) {
    }

    data class RecreateData(
        var workItem: ValmeDexWorkItem?,
        var identityItem: IdentityItem?
    )
}

/**
 * The item must be a DataResponse or the cast throws. Only non-null data counts as success.
 */
private class RecreateSuccessConsumer<T>(private val callback: (success: Boolean, data: IdentityItem?) -> Unit): Consumer<T> {
    override fun accept(t: T) {
        val response = t as DataResponse
        val data = response.data
        if (data != null) {
            callback(true, data)
        } else {
            callback(false, null)
        }
    }

}

/**
 * Any error becomes a plain failure, with the throwable not passed on.
 */
private class RecreateErrorConsumer<T>(private val callback: (success: Boolean, data: IdentityItem?) -> Unit): Consumer<T> {
    override fun accept(t: T) {
        val throwable = t as Throwable
        callback(false, null)
    }

}

/**
 * Success requires a non-null data.res. Both outcomes are logged under the input's name.
 */
private class NormalizeSuccessConsumer<T>(
    private val input: ValmeDexTaskInput,
    private val callback: (success: Boolean, data: MediaResponse.MediaResponseData.Res?) -> Unit
)
    : Consumer<T> {
    override fun accept(t: T) {
        val response = t as MediaResponse
        val res = response.data?.res
        if (res != null) {
            KLogger.c("ValmeDexOmniEditViewModel", "归一化成功:${input.name}")
            callback(true, res)
        } else {
            KLogger.c("ValmeDexOmniEditViewModel", "归一化失败:${input.name}")
            callback(false, null)
        }
    }
}

/**
 * Logs the failure under the input's name and reports false with no data.
 */
private class NormalizeErrorConsumer<T>(
    private val input: ValmeDexTaskInput,
    private val callback: (success: Boolean, data: MediaResponse.MediaResponseData.Res?) -> Unit
): Consumer<T> {
    override fun accept(t: T) {
        val throwable = t as Throwable
        KLogger.c("ValmeDexOmniEditViewModel", "归一化失败:${input.name}")
        callback(false, null)
    }
}

/**
 * The item must be an UploadTokenData, and its cover URL and resource URL are passed on in that
 * order.
 */
private class UploadResultConsumer<T>(private val callback: (String, String) -> Unit): Consumer<T> {
    override fun accept(t: T) {
        val data = t as UploadTokenData
        callback(data.coverUrl, data.resourceUrl)
    }
}

/**
 * Shows the server's error text when it has any, or a generic upload-failed toast otherwise. The
 * failure callback runs in both cases.
 */
private class UploadErrorConsumer<T>(private val callback: () -> Unit): Consumer<T> {
    override fun accept(t: T) {
        val throwable = t as Throwable
        val errorMessage: String = ValmeDexErrorKt.getErrorMessage(throwable, "")
        if (errorMessage.isBlank()) {
            val errorMsg: String = AppContext.getString(R.string.lemon_toast_upload_fail)
            ToastHelper.showToast(errorMsg)
        } else {
            ValmeDexErrorKt.showErrorToast(throwable)
        }
        callback()
    }
}

/**
 * An image upload returns one URL, which fills both callback arguments.
 */
private class UploadUrlConsumer<T>(private val callback: (String, String) -> Unit): Consumer<T> {
    override fun accept(t: T) {
        val data = t as UploadFileData
        callback(data.url, data.url)
    }
}

/**
 * Handles image upload errors the same way UploadErrorConsumer handles video ones: one toast, then
 * the callback.
 */
private class UploadFailureConsumer<T>(private val callback: () -> Unit): Consumer<T> {
    override fun accept(t: T) {
        val throwable = t as Throwable
        val errorMessage: String = ValmeDexErrorKt.getErrorMessage(throwable, "")
        if (errorMessage.isBlank()) {
            val errorMsg: String = AppContext.getString(R.string.lemon_toast_upload_fail)
            ToastHelper.showToast(errorMsg)
        } else {
            ValmeDexErrorKt.showErrorToast(throwable)
        }
        callback()
    }
}
