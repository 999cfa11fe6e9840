/*
 * Answers H5 bridge commands about entry tags: dispatchCommand parses a JSON command, picks a
 * handler by its type field and passes it the params element. Each handler works on the shared
 * logger from Velvara.get() and returns that logger's current entry tags. Failures follow
 * throwOnError, read from Velvara2.isDebugMode() when the helper is built: they are rethrown when
 * it is true, and otherwise fall back to an empty list or the current tags. Only dispatchCommand
 * reports errors.
 */
package com.kwai.middleware.azeroth.logger

import android.app.Activity
import com.kwai.middleware.azeroth.Velvara
import bridge.BridgeParams
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import com.kwai.middleware.azeroth.Velvara2
import com.kwai.middleware.azeroth.utils.CommonUtils
import jsonutil.JsonFields

/**
 * H5 bridge for EntryTag APIs
 *
 */
class JsBridgeEntryTagHelper {

  fun dispatchCommand(activity: Activity?, commandJson: String?): List<Map<String, JsonElement>> {
    return try {
      // A parse failure, a non-object command, or missing params for the three tag-changing types
      // (params!! throws) all land in the catch below.
      val json = BridgeParams.JSON_PARSER.parse(commandJson)
      val command = json.asJsonObject
      val type = JsonFields.getString(command, "type", "")
      val params = BridgeParams.find("params", command)
      when (type) {
        "getEntryTags" -> getEntryTags()
        "consumeEntryTag" -> consumeEntryTag(activity, params!!)
        "setPendingEntryTag" -> setPendingEntryTag(activity, params!!)
        "clearEntryTag" -> clearEntryTag(activity, params!!)
        else -> throw IllegalArgumentException("type don't exist mapping")
      }
    } catch (e: Exception) {
      Velvara2.errorReporter.report(e)
      // Handler errors rethrown in debug mode are caught here too, so they are reported before
      // being thrown again.
      if (throwOnError) {
        throw e
      } else {
        emptyList()
      }
    }
  }

  fun getEntryTags(): List<Map<String, JsonElement>> {
    return try {
      Velvara.get().logger.entryTags
    } catch (e: Exception) {
      Velvara.get()
      if (throwOnError) {
        throw e
      } else {
        emptyList()
      }
    }
  }

  fun clearEntryTag(activity: Activity?, data: JsonElement): List<Map<String, JsonElement>> {
    try {
      val paramsJson = data.asJsonObject
      val tag = JsonFields.getString(paramsJson, "subPage", "")
      Velvara.get().logger.clearEntryTag(
        JsBridgeLogger.buildPageInfo(activity, paramsJson, bizType),
        tag,
        BridgeParams.getBoolean("containSelf", paramsJson)
      )
    } catch (e: Exception) {
      Velvara.get()
      if (throwOnError) {
        throw e
      }
    }
    // The tags are read outside the try, so they are returned even after a failed clear, but an
    // error from this read is not caught.
    return Velvara.get().logger.entryTags
  }

  fun setPendingEntryTag(activity: Activity?, data: JsonElement): List<Map<String, JsonElement>> {
    try {
      val paramsJson = data.asJsonObject
      val entryTag: Map<String, JsonElement> = CommonUtils.GSON.fromJson(
        BridgeParams.find("entryTag", paramsJson),
        object : TypeToken<Map<String, JsonElement>>() {}.type
      )
      Velvara.get().logger.setPendingEntryTag(
        EntryTagBuilder.Builder()
          .setPageInfo(JsBridgeLogger.buildPageInfo(activity, paramsJson, bizType))
          .apply {
            // If the builder's existing list can be read, the new tag is appended to it; otherwise
            // a fresh list is attached first.
            var tags: MutableList<Map<String, JsonElement>>? = null
            try {
              tags = entryTags
            } catch (e: Exception) {
              // ignore exception
            }
            if (tags == null) {
              tags = mutableListOf()
              entryTags = tags
            }
            tags.add(entryTag)
          }.build()
      )
    } catch (e: Exception) {
      Velvara.get()
      if (throwOnError) {
        throw e
      }
    }
    return Velvara.get().logger.entryTags
  }

  fun consumeEntryTag(activity: Activity?, data: JsonElement): List<Map<String, JsonElement>> {
    try {
      val paramsJson = data.asJsonObject
      val tag = JsonFields.getString(paramsJson, "subPage", "")
      Velvara.get().logger.consumeEntryTag(JsBridgeLogger.buildPageInfo(activity, paramsJson, bizType), tag)
    } catch (e: Exception) {
      Velvara.get()
      if (throwOnError) {
        throw e
      }
    }
    return Velvara.get().logger.entryTags
  }

  /**
   * This value is fixed per instance, so a later change to debug mode does not affect an existing
   * helper.
   */
  private var throwOnError: Boolean = Velvara2.isDebugMode()
  private var bizType: String = "H5"

  companion object
}
