package com.velbeno.gifshow.valmedex.feed.item

import com.google.gson.JsonObject

/**
 * One VSE report: how long a work's video took from the selection of its page to its first frame,
 * with what identifies the work and the page it was shown on. Built with newBuilder(); toEvent()
 * gives the event's params, numbers as numbers and anything else as text, unset ones left out.
 */
class VseParams private constructor(private val params: Map<String, Any?>) {

    /** How the user came to the item: by tapping it, or by swiping up or down to it. */
    enum class OperationType { CLICK, UP_DOWN }

    class Builder {
        private val params = LinkedHashMap<String, Any?>()

        fun setTrackType(trackType: Any?) = put("trackType", trackType)

        fun setDuration(duration: Long) = put("duration", duration)

        fun setOperationType(operationType: OperationType?) = put("operationType", operationType?.name)

        fun setVideoStatJson(videoStatJson: Any?) = put("videoStatJson", videoStatJson)

        fun setWorkId(workId: Any?) = put("workId", workId)

        fun setUserId(userId: Any?) = put("userId", userId)

        fun setPageSource(pageSource: Any?) = put("pageSource", pageSource)

        fun setPageName(pageName: Any?) = put("pageName", pageName)

        fun setTabName(tabName: Any?) = put("tabName", tabName)

        fun setTabType(tabType: Any?) = put("tabType", tabType)

        fun setVsePageId(vsePageId: Any?) = put("vsePageId", vsePageId)

        fun setSourceId(sourceId: Any?) = put("sourceId", sourceId)

        fun setSourceTag(sourceTag: Any?) = put("sourceTag", sourceTag)

        fun setModelName(modelName: Any?) = put("modelName", modelName)

        fun setModelVersion(modelVersion: Any?) = put("modelVersion", modelVersion)

        fun setTemplateId(templateId: Any?) = put("templateId", templateId)

        fun setExtParams(extParams: Any?) = put("extParams", extParams)

        fun setTrackExtraInfo(trackExtraInfo: Any?) = put("trackExtraInfo", trackExtraInfo)

        fun setExtraInfo(extraInfo: Any?) = put("extraInfo", extraInfo)

        fun build() = VseParams(LinkedHashMap(params))

        private fun put(key: String, value: Any?): Builder {
            params[key] = value
            return this
        }
    }

    fun toEvent(): JsonObject {
        val event = JsonObject()
        for ((key, value) in params) {
            when (value) {
                null -> {}
                is Number -> event.addProperty(key, value)
                else -> event.addProperty(key, value.toString())
            }
        }
        return event
    }

    companion object {
        @JvmStatic
        fun newBuilder() = Builder()
    }
}
