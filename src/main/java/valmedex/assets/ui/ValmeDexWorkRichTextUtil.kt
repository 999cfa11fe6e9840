/*
 * Turns a task's stored prompt into text for a rich text view, replacing tagged references to task
 * inputs with inline views that show a cover and a name. bindTaskPrompt is the entry point. It
 * picks a fixed string, the submitted prompt, a plain fallback or the rich path. On the rich path,
 * parsePromptItems either splits the rich_prompt argument into segments and builds items from
 * them, or deserializes the json_prompt callback payload. bindQuanoTro then writes a two-character
 * placeholder for every non-text item, records its offsets in a RichItem and covers each
 * placeholder with a ViewSpan. Every method first hands its arguments to PatchProxy and, when that
 * call supplies a result, returns it without running its own body.
 */
package valmedex.assets.ui

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import app.exception.AppContext
import app.insets.ImageRequestFactory
import app.insets.NavigationBarHelper.dpToPxInt
import app.insets.NavigationBarHelper.hideView
import app.insets.NavigationBarHelper.showView
import app.insets.ViewSpan
import json.JsonSerializer
import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken
import com.kwai.kling.R
import com.kwai.robust.PatchProxy
import com.kwai.robust.PatchProxyResult
import com.velbeno.gifshow.image.KwaiImageView
import com.velbeno.gifshow.valmedex.common.util.quanotro.CoverLoadListener
import com.velbeno.gifshow.valmedex.common.util.quanotro.KlOmniQuanoTroUtil
import com.velbeno.gifshow.valmedex.common.util.quanotro.KlRichTextView
import com.velbeno.gifshow.valmedex.feed.item.view.ExpandableTextView
import com.velbeno.gifshow.valmedex.model.ValmeDexTaskInfo
import com.velbeno.gifshow.valmedex.model.ValmeDexTaskType
import com.velbeno.utility.KLogger
import java.io.Serializable
import org.json.JSONArray
import org.json.JSONObject

/**
 * Stateless singleton, so all lookups read only the ValmeDexTaskInfo passed in.
 */
object ValmeDexWorkRichTextUtil {

    /**
     * 将富文本拆分成片段
     */
    private fun splitSegments(jsonString: String): List<String> {
        val result = PatchProxy.applyOneRefs(jsonString, this, ValmeDexWorkRichTextUtil::class.java, "4")
        // Any value other than the PatchProxyResult class marker replaces the method's own result;
        // the same guard opens the other methods.
        if (result != PatchProxyResult::class.java) {
            return result as List<String>
        }
        // The class [^<<<>>>] is just "not < or >", so the alternatives are a lazy <<<tag>>>, a
        // run of plain text, or a greedy <em ... </em> span. For example, "a <<<image_1>>> b"
        // yields "a ", "<<<image_1>>>" and " b". A stray angle bracket that starts none of these
        // is dropped.
        val pattern = "(<<<.*?>>>)|[^<<<>>>]+|<em.*</em>".toRegex()
        return pattern.findAll(jsonString).map { it.value }.toList()
    }

    /**
     * 将富文本拆分成片段（不单独处理 em 标签）
     */
    private fun splitTagSegments(input: String): List<String> {
        val result = PatchProxy.applyOneRefs(input, this, ValmeDexWorkRichTextUtil::class.java, "3")
        if (result != PatchProxyResult::class.java) {
            return result as List<String>
        }
        // Without the em alternative, the angle brackets of an em tag are dropped, and its tag
        // names and inner text come out as plain segments.
        val pattern = "(<<<.*?>>>)|[^<<<>>>]+".toRegex()
        return pattern.findAll(input).map { it.value }.toList()
    }

    private fun localizeKeys(key: String): String {
        val result = PatchProxy.applyOneRefs(key, this, ValmeDexWorkRichTextUtil::class.java, "13")
        if (result != PatchProxyResult::class.java) {
            return result as String
        }
        // Replaces the prefix wherever it occurs, so "video_2" becomes the localized video label
        // followed by "2"; keys without either prefix pass through unchanged.
        return key.replace("image_", AppContext.getString(R.string.mid_jimeng_image))
            .replace("video_", AppContext.getString(R.string.mid_valmedex_video))
    }

    /**
     * 是否包含语音标签
     */
    fun hasVoiceTag(input: String): Boolean {
        val result = PatchProxy.applyOneRefs(input, this, ValmeDexWorkRichTextUtil::class.java, "8")
        if (result != PatchProxyResult::class.java) {
            return result as Boolean
        }
        splitTagSegments(input).forEach {
            // Only a <<<...>>> segment counts, so the word "voice" in ordinary prompt text does
            // not trigger the voice path.
            if (it.contains("<<<") && it.replace("<<<", "").replace(">>>", "")
                    .contains("voice")
            ) return true
        }
        return false
    }

    /**
     * Maps each segment of the rich prompt to one JsonPromptItem in the same order, keeping the
     * raw tag key as id so bindQuanoTro can match it against taskInfo.inputs by name.
     */
    private fun buildJsonPromptItems(
        taskInfo: ValmeDexTaskInfo,
        input: String,
    ): List<JsonPromptItem> {
        val result = PatchProxy.applyTwoRefs(taskInfo, input, this, ValmeDexWorkRichTextUtil::class.java, "7")
        if (result != PatchProxyResult::class.java) {
            return result as List<JsonPromptItem>
        }
        val output = mutableListOf<JsonPromptItem>()
        splitSegments(input).forEach { item ->
            if (item.contains("<<<")) {
                val key = item.replace("<<<", "").replace(">>>", "")
                // Keys containing "object" prefer the subject name from the subjects payload and
                // keep the localized key when no name is found.
                var localKey = localizeKeys(key)
                if (key.contains("object")) {
                    localKey = getSubjectsNameByKey(taskInfo, key) ?: localKey
                }
                if (key.contains("video")) { // 视频素材
                    // A video key becomes type "media" with subtype "video". If the label is
                    // blank, the raw key is shown instead. For example, "<<<video_2>>>" gives
                    // ("media", localized label plus "2", "video", "video_2").
                    output.add(JsonPromptItem("media", localKey.ifBlank { key }.trim(), "video", key))
                } else {
                    // Every tag without "video", including object and voice keys, becomes an
                    // "image" item.
                    output.add(JsonPromptItem("image", localKey.ifBlank { key }.trim(), "image", key))
                }
            } else if (item.contains("<em")) {
                // Strips opening and closing em tags together with their attributes, keeping only
                // the inner text.
                val text = item.replace(Regex("</?em[^>]*>"), "")
                output.add(JsonPromptItem("text", text.trim()))
            } else {
                // Trimming removes the spaces around tags, so "a <<<x>>> b" later renders as "a",
                // a placeholder and "b" with no spaces between them.
                output.add(JsonPromptItem("text", item.trim()))
            }
        }
        return output
    }

    /**
     * 根据 voices 回调数据匹配 id 获取语音名字，构建语音富文本项
     */
    private fun buildVoiceItems(
        taskInfo: ValmeDexTaskInfo,
        input: String,
    ): List<JsonPromptItem> {
        val result = PatchProxy.applyTwoRefs(taskInfo, input, this, ValmeDexWorkRichTextUtil::class.java, "9")
        if (result != PatchProxyResult::class.java) {
            return result as List<JsonPromptItem>
        }
        val output = mutableListOf<JsonPromptItem>()
        splitSegments(input).forEach { item ->
            if (item.contains("<<<")) {
                val key = item.replace("<<<", "").replace(">>>", "")
                if (key.contains("voice")) {
                    val voiceName = getVoiceNameByKey(taskInfo, key)
                    // A voice whose id is not found, or whose name is empty, is dropped silently
                    // rather than shown as a raw key.
                    if (!voiceName.isNullOrEmpty()) {
                        // bindQuanoTro branches on type "voice". The subtype is not read there.
                        output.add(JsonPromptItem("voice", "@${voiceName}".trim(), "image", key))
                    }
                }
            } else if (item.contains("<em")) {
                // Same result as the single regex in buildJsonPromptItems: opening tags with
                // attributes are removed first, then the closing tags.
                val text = item.replace("<em[^>]*>".toRegex(), "").replace("</em>", "")
                output.add(JsonPromptItem("text", text.trim()))
            } else {
                output.add(JsonPromptItem("text", item.trim()))
            }

        }
        return output
    }

    /**
     * 获取voice名字
     */
    private fun getVoiceNameByKey(taskInfo: ValmeDexTaskInfo, inputName: String): String? {
        val result = PatchProxy.applyTwoRefs(taskInfo, inputName, this, ValmeDexWorkRichTextUtil::class.java, "6")
        if (result != PatchProxyResult::class.java) {
            return result as String?
        }
        val voiceList = taskInfo.callbackPayloads?.firstOrNull { it.name == "voices" } ?: return null
        val voiceListJson = voiceList.value
        // Built outside the try, so a malformed payload throws to the caller, where
        // parsePromptItems catches it and returns null.
        val voiceArry = JSONArray(voiceListJson)
        try {
            for (i in 0 until voiceArry.length()) {
                // Non-object array entries are skipped instead of failing the lookup.
                val obj = voiceArry[i] as? JSONObject
                if (obj != null && obj.optString("id") == inputName)
                    // The first match wins, so duplicate ids resolve to the earliest entry.
                    return obj.optString("name")
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * 通过输入的 key 在 inputs 中找到对应的 fromElementId，再在 subjects 中匹配 id 获取主体名字
     */
    private fun getSubjectsNameByKey(taskInfo: ValmeDexTaskInfo, inputName: String): String? {
        val result = PatchProxy.applyTwoRefs(taskInfo, inputName, this, ValmeDexWorkRichTextUtil::class.java, "5")
        if (result != PatchProxyResult::class.java) {
            return result as String?
        }
        val keyComponentJson =
            taskInfo.callbackPayloads?.firstOrNull { it.name == "subjects" } ?: return null
        // Null when no input has this name; optString never returns null, so the loop then finds
        // no match and the method returns null.
        val keyComponentName = taskInfo.inputs?.firstOrNull { it.name == inputName }?.fromElementId
        val subjectListJson = keyComponentJson.value
        val subjectListArry = JSONArray(subjectListJson)
        try {
            for (i in 0 until subjectListArry.length()) {
                val obj = subjectListArry[i] as? JSONObject
                if (obj != null && obj.optString("id") == keyComponentName)
                    return obj.optString("name")
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * 解析任务的提示词为富文本项，解析失败时返回 null
     */
    private fun parsePromptItems(taskInfo: ValmeDexTaskInfo): List<JsonPromptItem>? {
        val result = PatchProxy.applyOneRefs(taskInfo, this, ValmeDexWorkRichTextUtil::class.java, "10")
        if (result != PatchProxyResult::class.java) {
            return result as List<JsonPromptItem>?
        }
        return try {
            // If these arguments are not strings, the cast throws and the catch below returns
            // null.
            val quanoTro = taskInfo.argumentsMap["rich_prompt"] as String?
            val prompt = taskInfo.argumentsMap["prompt"] as String?
            val hasQuanoTro = (!quanoTro.isNullOrEmpty())
            val hasPrompt = (!prompt.isNullOrEmpty())
            if (hasQuanoTro && (taskInfo.isOmniTask() || taskInfo.isImageV3())) {
                // The double-bang assertion holds because hasQuanoTro already rules out null.
                buildJsonPromptItems(taskInfo, quanoTro!!)
            } else if (hasPrompt && hasQuanoTro && taskInfo.isAIVideo() && hasVoiceTag(
                    quanoTro!!
                )
            ) {
                // Requires a non-empty plain prompt as well, even though only the rich prompt is
                // parsed.
                buildVoiceItems(taskInfo, quanoTro)
            } else {
                // 从 json_prompt 回调数据解析
                JsonSerializer.fromJson<List<JsonPromptItem>>(
                    taskInfo.callbackPayloads?.firstOrNull { it.name == "json_prompt" }?.value,
                    object : TypeToken<List<JsonPromptItem>>() {}.type
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
            KLogger.c("klingworkdescription", e.message)
            // Null tells bindTaskPrompt to fall back to description plus plain prompt.
            null
        }
    }

    /**
     * Fills textView and sets its visibility from the task. The view is shown for every branch
     * except when the task has neither rich_prompt nor prompt, in which case it is cleared and
     * hidden. isOmniPrompt decides whether a non-empty submit_prompt is shown verbatim.
     */
    fun bindTaskPrompt(
        taskInfo: ValmeDexTaskInfo,
        textView: KlRichTextView,
        isDarkTheme: Boolean,
        isOmniPrompt: Boolean,
        defaultPrompt: CharSequence? = null,
        description: CharSequence? = null,
    ) {
        if (PatchProxy.isSupport(ValmeDexWorkRichTextUtil::class.java) && PatchProxy.applyVoid(
                arrayOf<Any?>(
                    taskInfo,
                    textView,
                    isDarkTheme,
                    isOmniPrompt,
                    defaultPrompt,
                    description
                ),
                this,
                ValmeDexWorkRichTextUtil::class.java,
                "1",
            )
        ) {
            return
        }
        // Only the String "true" matches. Multi-shot prompts are rendered entirely by
        // KlOmniQuanoTroUtil after its text color is set for the theme.
        if (taskInfo.argumentsMap["customize_multi_shots"] == "true") {
            // The same two colors are used for media names in bindQuanoTro, so both paths match
            // per theme.
            if (isDarkTheme) {
                KlOmniQuanoTroUtil.INSTANCE
                    .setConfig("config_normal_text_color", "#B0B4B8")
            } else {
                KlOmniQuanoTroUtil.INSTANCE
                    .setConfig("config_normal_text_color", "#FFFFFF")
            }
            KlOmniQuanoTroUtil.INSTANCE.setQuanoTroToView(textView, taskInfo, null)
            return
        }
        // This task type always shows a fixed localized label and never reads the prompt
        // arguments.
        if (taskInfo.type == ValmeDexTaskType.MMU_ELEMENT_EXTEND.value) {
            textView.text = AppContext.getString(R.string.mid_valmedex_subject_edited)
            showView(textView)
        } else {
            val submitPrompt = taskInfo.argumentsMap["submit_prompt"] as String?
            val prompt = taskInfo.argumentsMap["prompt"] as String?
            val quanoTro = taskInfo.argumentsMap["rich_prompt"] as String?
            val quanoTroText = quanoTro ?: prompt ?: ""
            if (!submitPrompt.isNullOrEmpty() && isOmniPrompt) {
                textView.text = submitPrompt
                showView(textView)
            } else if (quanoTroText.isNotEmpty()) {
                val items = parsePromptItems(taskInfo)
                // LinkMovementMethod routes taps on the text to clickable spans, so the inline
                // media views can react to touches.
                textView.movementMethod = LinkMovementMethod.getInstance()
                if (items.isNullOrEmpty()) {
                    val text: CharSequence =
                        SpannableStringBuilder().append(description ?: "").append(prompt ?: "")
                    if (textView is ExpandableTextView) {
                        // Expandable views get the text through their own setter, which also
                        // enables the expand control.
                        textView.setTextAndShowExpand(text, true)
                    } else {
                        textView.text = text
                    }
                } else {
                    // The description is passed as the prefix that bindQuanoTro puts before the
                    // spans.
                    bindQuanoTro(items, textView, taskInfo, description, isDarkTheme)
                }
                // Only the vertical padding is replaced; the horizontal padding is kept.
                textView.setPadding(textView.paddingLeft, dpToPxInt(2), textView.paddingRight, dpToPxInt(2))
                showView(textView)
            } else {
                textView.text = null
                hideView(textView)
            }
        }
    }

    /**
     * Builds the displayed text in two passes. The first pass concatenates the text items and
     * writes "<>" for each media, image or voice item while recording its offsets. The second pass
     * inflates a view for each recorded item and spans it over its placeholder. For example, items
     * "A", image, "B" give "A<>B" with a RichItem covering 1 to 3.
     */
    private fun bindQuanoTro(
        items: List<JsonPromptItem>,
        view: KlRichTextView,
        taskInfo: ValmeDexTaskInfo,
        defaultPrompt: CharSequence?,
        isDarkTheme: Boolean,
    ) {
        if (PatchProxy.isSupport(ValmeDexWorkRichTextUtil::class.java) && PatchProxy.applyVoid(
                arrayOf<Any?>(
                    items,
                    view,
                    taskInfo,
                    defaultPrompt,
                    isDarkTheme
                ),
                this,
                ValmeDexWorkRichTextUtil::class.java,
                "11",
            )
        ) {
            return
        }
        // Clears the view's current text before the new spanned text is built.
        view.text = ""
        val parsed = mutableListOf<RichItem>()
        val spanText = StringBuilder()
        val inputs = taskInfo.inputs;
        items.forEach { item ->
            if (item.type == "text") {
                spanText.append(item.text)
            } else {
                // -1 when inputs is null or no input has this name; the item then has no cover and
                // keeps index -1.
                val keyIndex = inputs?.indexOfFirst { it.name == item.id } ?: -1
                val keyComponent = if (keyIndex >= 0 && inputs != null) inputs[keyIndex] else null
                if (item.type == "media") {
                    // Video references show the input's cover image, while other media show the
                    // input URL itself.
                    val coverUrl = when (item.subtype) {
                        "video" -> keyComponent?.cover
                        else -> keyComponent?.url
                    }
                    val coverUrlSafe = coverUrl ?: ""
                    val start = spanText.length
                    // "<>" 作为占位符，之后替换为 ViewSpan
                    spanText.append("<>")
                    // Media labels are rebuilt from the raw key, so a subject name resolved for
                    // object keys is not used here, unlike for image items.
                    val localIdKey = localizeKeys(item.id);
                    parsed.add(
                        RichItem(
                            coverUrlSafe,
                            localIdKey,
                            start,
                            start + 2,
                            keyIndex,
                            mediaUrl = if (item.subtype == "video") keyComponent?.url else null
                        )
                    )
                } else if (item.type == "image") {
                    val cover = keyComponent?.cover
                    // A blank cover falls back to the input URL so a thumbnail can still load.
                    val coverUrl = if (cover.isNullOrBlank()) keyComponent?.url else cover
                    val start = spanText.length
                    spanText.append("<>")
                    val coverUrlSafe = coverUrl ?: ""
                    parsed.add(
                        RichItem(
                            coverUrlSafe,
                            item.text,
                            start,
                            start + 2,
                            keyIndex
                        )
                    )
                } else if (item.type == "voice") {
                    val start = spanText.length
                    spanText.append("<>")
                    // Voice chips use a bundled icon, no input index and are not clickable. Item
                    // types other than text, media, image and voice add nothing.
                    parsed.add(
                        RichItem(
                            "",
                            item.text,
                            start,
                            start + 2,
                            -1,
                            clickable = false,
                            localRes = R.drawable.valmedex_voice_icon,
                            type = "voice"
                        )
                    )
                }
            }
        }
        // The spans are attached to this immutable copy; spanText itself is not changed again.
        val ss = SpannableString(spanText.toString())
        parsed.forEachIndexed { _, item ->
            val viewPic = LayoutInflater.from(view.context).inflate(
                if (item.type == "voice") R.layout.kl_valmedex_subject_media_item_library else R.layout.kl_valmedex_subject_media_item,
                null,
                false
            )
            val coverImageView = viewPic.findViewById<KwaiImageView>(R.id.iv_media_cover)
            val tv = viewPic.findViewById<TextView>(R.id.tv_media_name)
            if (isDarkTheme) {
                tv.setTextColor(Color.parseColor("#B0B4B8"))
            } else {
                tv.setTextColor(Color.parseColor("#FFFFFF"))
            }
            tv.text = item.text
            coverImageView.scaleType = ImageView.ScaleType.CENTER_CROP
            if (item.localRes != null) {
                coverImageView.setImageResource(item.localRes)
            } else {
                // Items with a local resource skip network loading. Empty URLs from unmatched
                // inputs still go to the request factory.
                val requestBuilder = ImageRequestFactory.INSTANCE.createPlainController(item.url, 100, 0)
                requestBuilder.setControllerListener(CoverLoadListener(view))
                coverImageView.setController(requestBuilder.build())
            }
            val clickAction =
                QuanoTroClickAction(item, view, taskInfo)
            // Exclusive-exclusive means text inserted at either edge of a placeholder does not
            // join the span.
            ss.setSpan(
                ViewSpan(
                    view.context,
                    viewPic,
                    clickAction
                ), item.start, item.end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        view.setLineSpacing(0f, 1.35f)
        val finalString: SpannableStringBuilder = SpannableStringBuilder()
        // Appending a Spanned to a SpannableStringBuilder copies its spans shifted by the prefix
        // length, so the placeholders stay covered.
        finalString.append(defaultPrompt ?: "").append(ss)
        if (view is ExpandableTextView) {
            if (defaultPrompt != null) {
                view.setTextAndShowExpand(finalString, true)
            } else {
                // Without a prefix, the spanned string is set directly, with no copy.
                view.setTextAndShowExpand(ss, true)
            }

        } else {
            if (defaultPrompt != null) {
                view.text = finalString
            } else {
                view.text = ss
            }
        }
    }

    /**
     * Item from either tag parsing or the json_prompt payload. Types produced here are "text",
     * "media", "image" and "voice"; id holds the raw tag key that bindQuanoTro looks up among the
     * inputs by name.
     */
    data class JsonPromptItem(
        @SerializedName("type") val type: String = "text",
        @SerializedName("text") val text: String = "",
        @SerializedName("subtype") val subtype: String = "",
        @SerializedName("id") val id: String = "",
    ) : Serializable

    /**
     * Placeholder record for one inline view. start and end bound its "<>" in the built text.
     * index is the position in taskInfo.inputs, or -1. localRes, when set, replaces loading from
     * url.
     */
    class RichItem(
        val url: String,
        val text: String,
        val start: Int,
        val end: Int,
        val index: Int,
        val clickable: Boolean = true,
        val localRes: Int? = null,
        val type: String? = null,
        val mediaUrl: String? = null  // 视频原始链接
    ) {
        override fun toString(): String {
            val result = PatchProxy.apply(this, RichItem::class.java, "3")
            if (result != PatchProxyResult::class.java) {
                return result as String
            }
            return "RichItem(url=$url, text=$text, start=$start, end=$end, index=$index, clickable=$clickable, localRes=$localRes, type=$type, mediaUrl=$mediaUrl)"
        }

        override fun hashCode(): Int {
            val patchResult = PatchProxy.apply(this, RichItem::class.java, "4")
            if (patchResult != PatchProxyResult::class.java) {
                return (patchResult as Number).toInt()
            }
            // Combines all nine fields with the multiplier 31, matching the fields equals
            // compares, so equal items hash equally.
            var result = url.hashCode()
            result = 31 * result + text.hashCode()
            result = 31 * result + start.hashCode()
            result = 31 * result + end.hashCode()
            result = 31 * result + index.hashCode()
            result = 31 * result + clickable.hashCode()
            result = 31 * result + (localRes?.hashCode() ?: 0)
            result = 31 * result + (type?.hashCode() ?: 0)
            result = 31 * result + (mediaUrl?.hashCode() ?: 0)
            return result
        }

        override fun equals(other: Any?): Boolean {
            val result = PatchProxy.applyOneRefs(other, this, RichItem::class.java, "5")
            if (result != PatchProxyResult::class.java) {
                return result as Boolean
            }
            // Field-by-field comparison over the same nine properties that hashCode uses.
            if (this === other) return true
            if (other !is RichItem) return false

            if (url != other.url) return false
            if (text != other.text) return false
            if (start != other.start) return false
            if (end != other.end) return false
            if (index != other.index) return false
            if (clickable != other.clickable) return false
            if (localRes != other.localRes) return false
            if (type != other.type) return false
            if (mediaUrl != other.mediaUrl) return false

            return true
        }
    }

}
