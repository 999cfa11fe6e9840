/*
 * Turns a task's structured JSON prompt into a marker string when no plain prompt is given. A
 * non-empty prompt is returned unchanged. Otherwise the "json_prompt" callback payload is parsed
 * as a list of items, and each item's id is written as <<<id>>> in list order.
 */
package com.velbeno.gifshow.valmedex.common.util.quanotro.process

import com.kwai.robust.PatchProxy
import com.kwai.robust.PatchProxyResult
import com.velbeno.gifshow.valmedex.model.TaskInfo
import com.velbeno.utility.KLogger

import json.JsonSerializer

import com.google.gson.annotations.SerializedName

import prompt.PromptProcessor

import com.google.gson.reflect.TypeToken

import java.io.Serializable

class KlJsonPromptProcessor : PromptProcessor {

    override fun process(prompt: String?, taskInfo: TaskInfo): String? {
        val patchResult = PatchProxy.applyTwoRefs(prompt, taskInfo, this, KlJsonPromptProcessor::class.java, "1")
        if (patchResult != PatchProxyResult::class.java) return patchResult as String?
        if (!prompt.isNullOrEmpty()) return prompt

        // 从 taskInfo.callbackPayloadsMap 提取 json_prompt，还原为包含 <<<id>>> 标记的文本
        val callbackPayload = taskInfo.callbackPayloadsMap["json_prompt"]
        // A missing payload, or one whose value is null, gives null.
        val value = callbackPayload?.value ?: return null

        // 每个条目按原顺序以 <<<id>>> 标记占位
        return try {
            val itemType = object : TypeToken<List<JsonPromptItem>>() {}.type
            val items = JsonSerializer.GSON.fromJson<List<JsonPromptItem>>(value, itemType)
            val result = StringBuilder()

            // Only each item's id reaches the output; text and subtype are not copied. For
            // example, [{"id":"a"},{"id":"b"}] becomes "<<<a>>><<<b>>>", and an empty list becomes
            // an empty string.
            for (item in items) {
                when (item.type) {
                    "text" -> result.append("<<<${item.id}>>>")
                    else -> result.append("<<<${item.id}>>>")
                }
            }

            result.toString()
        } catch (e: Exception) {
            // Malformed JSON, or a JSON null that leaves nothing to iterate, ends here and yields
            // null instead of throwing.
            KLogger.c("KlJsonPromptProcessor", "解析json_prompt异常", e)
            null
        }
    }

    data class JsonPromptItem(
        @SerializedName("type") val type: String = "text",
        @SerializedName("text") val text: String = "",
        @SerializedName("subtype") val subtype: String = "",
        @SerializedName("id") val id: String = ""
    ) : Serializable
}
