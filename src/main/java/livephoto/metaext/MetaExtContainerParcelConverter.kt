/*
 * Converts a ModelMetaExtContainer to and from a Parcel as a magic int, then a JSON object
 * section, then a map section. The JSON object section is a length flag plus a string; the map
 * section is a count plus key, class-name and JSON triples. Reading mirrors writing and is
 * lenient. A missing magic word rewinds the parcel and yields an empty container. Unreadable JSON
 * leaves the matching field null, and map entries that fail to parse are dropped with a log.
 */
package livephoto.metaext

import android.os.Parcel
import com.kwai.framework.model.metaext.ModelMetaExtContainer
import com.kwai.framework.model.metaext.ModelMetaExtLogger
import json.JsonSerializer
import org.parceler.ParcelConverter
import com.google.gson.JsonElement
import com.google.gson.JsonObject

open class MetaExtContainerParcelConverter : ParcelConverter<ModelMetaExtContainer> {
    override fun fromParcel(parcel: Parcel): ModelMetaExtContainer {
        val targetValue = ModelMetaExtContainer()
        // The position is saved before the magic read so that a parcel written while the flag was
        // off can be rewound.
        val readMagicPos = parcel.dataPosition()

        // 强校验: 读取 MAGIC_WORD
        if (parcel.readInt() != Companion.PARCEL_MAGIC_WORD) {
            parcel.setDataPosition(readMagicPos) // 读取失败时, 退回偏移量, 避免影响上层业务的 Parcelable读取
            ModelMetaExtLogger.error(Companion.TAG, "FromParcel: 未读取到PARCEL_MAGIC_WORD(=0x${Companion.PARCEL_MAGIC_WORD.toString(16)})", emptyMap(), null)
            return targetValue
        }

        // The length is used only as a presence flag: zero means no string follows, matching the
        // two zeros the writer emits.
        val jsonString = parcel.readInt().takeIf { it > 0 }?.let {
            val readString = parcel.readString()
            readString.takeUnless { String -> String.isNullOrEmpty() }
                ?: null.also { reportJsonStringError("FromParcel错误: 尝试从parcel中读取jsonString时失败!", readString, null) }
        }

        val jsonObject = jsonString?.let { String ->
            kotlin.runCatching {
                // A parse failure only nulls the object. Reading then goes on to the map section,
                // so the parcel cursor stays aligned.
                JsonSerializer.gson.fromJson(String, JsonObject::class.java) as JsonObject
            }.getOrElse { t ->
                reportJsonStringError("FromParcel异常: 尝试将jsonString反序列化为JsonObject时失败!", String, t)
                return@let null
            }
        }

        targetValue.cachedJsonObject = jsonObject

        val jsonMap = parcel.readInt().takeIf { it > 0 }?.let { readMapSize ->
            val map = HashMap<String, JsonElement>()

            // All three strings are read for every entry, even when parsing fails, so later
            // entries stay aligned.
            for (i in 0 until readMapSize) {
                val iterator_key = parcel.readString()
                val iterator_className = parcel.readString()
                val iterator_jsonString = parcel.readString()
                val iterator_jsonToObj = kotlin.runCatching {
                    // The stored class name is loaded with Class.forName, and a result is kept
                    // only if it is a JsonElement; any failure gives null.
                    JsonSerializer.gson.fromJson(iterator_jsonString, Class.forName(iterator_className!!)) as? JsonElement
                }.getOrNull()

                if (iterator_jsonToObj != null) {
                    map[iterator_key!!] = iterator_jsonToObj
                }
            }

            // On a mismatch the partial map is still returned. If three entries were expected and
            // two parsed, a map of two is set.
            if (map.size != readMapSize) {
                ModelMetaExtLogger.error(Companion.TAG, "FromParcel错误: cachedJsonMap解析失败, 长度不一致, expected=${readMapSize}, actual=${map.size}, keys=${map.keys}", emptyMap(), null)
            } else {
                ModelMetaExtLogger.info(Companion.TAG, "FromParcel: cachedJsonMap解析成功, size=${map.size}, keys=${map.keys}", emptyMap())
            }

            return@let map
        }

        targetValue.cachedJsonMap = jsonMap

        return targetValue
    }

    private fun reportError(errorMsg: String, e: Throwable?) {
        ModelMetaExtLogger.error(Companion.TAG, errorMsg, hashMapOf(), e)
    }

    override fun toParcel(input: ModelMetaExtContainer, parcel: Parcel) {
        // With the flag off nothing is written, and fromParcel then finds no magic word and
        // rewinds.
        if (!MetaExtContainer.flag.isEnabled()) return

        // 在写入时才做最后的 runDiffIfNeeded
        input.runDiffIfNeededInCurrentThread()

        // 写入 MAGIC_WORD
        parcel.writeInt(Companion.PARCEL_MAGIC_WORD)

        val cachedJsonObject = input.cachedJsonObject
        val jsonStringOrNull = if (cachedJsonObject == null) {
            ModelMetaExtLogger.info(Companion.TAG, "ToParcel错误: jsonObject保存失败, cachedJsonObject == null!", hashMapOf())
            null
        } else {
            kotlin.runCatching { JsonSerializer.gson.toJson(cachedJsonObject) }.getOrElse { t ->
                reportError("toParcel异常: jsonStringify捕获异常!", t)
                null
            }
        }

        val jsonMap = input.cachedJsonMap?.let { map ->
            val targetMap = HashMap<String, kotlin.Pair<String, String>>()

            map.iterator().forEach { mutableEntry ->
                val jsonString = kotlin.runCatching { JsonSerializer.gson.toJson(mutableEntry.value) }.getOrElse { t ->
                    reportError("toParcel异常: jsonMap写入 ${mutableEntry.key} 时捕获异常!", t)
                    // This skips only the failing entry; the rest of the map is still written.
                    return@forEach
                }

                // The runtime class name is stored so that the reader can deserialize each value
                // back into that same concrete type.
                val kClass = mutableEntry.value.javaClass

                targetMap[mutableEntry.key] = kClass.name to jsonString
            }

            // An empty result is treated like a missing map.
            if (targetMap.isEmpty()) null else targetMap
        }

        // 如果为空 或者 长度为0, 就直接不放入返回去了
        if (jsonStringOrNull.isNullOrEmpty() || jsonMap.isNullOrEmpty()) {
            // Both sections are all-or-nothing: a container with a JSON object but no map is
            // written as two zeros and reads back with both fields null.
            parcel.writeInt(0)
            parcel.writeInt(0)
            ModelMetaExtLogger.info(Companion.TAG, "ToParcel: jsonObject保存字符串长度为0", hashMapOf())
        } else{
            // The reader only checks that this value is above zero; the string itself carries the
            // data.
            parcel.writeInt(jsonStringOrNull.length)
            parcel.writeString(jsonStringOrNull)
            ModelMetaExtLogger.info(Companion.TAG, "ToParcel: jsonObject保存成功, strlen=${jsonStringOrNull.length}.", mapOf("jsonString" to jsonStringOrNull))

            // The key, class name, JSON order must match the three reads in fromParcel.
            parcel.writeInt(jsonMap.size)
            jsonMap.forEach { entry ->
                parcel.writeString(entry.key)
                parcel.writeString(entry.value.first)
                parcel.writeString(entry.value.second)
            }
            ModelMetaExtLogger.info(Companion.TAG, "ToParcel: jsonMap保存成功, size=${jsonMap.size}.", hashMapOf())
        }
    }

    private fun reportJsonStringError(errorMsg: String, retrivedJsonString: String?, e: Throwable?) {
        ModelMetaExtLogger.error(Companion.TAG, errorMsg, hashMapOf("jsonString" to retrivedJsonString), e)
    }

    companion object {
        private const val TAG = "MetaExt_ParcelConverter"
        /**
         * Written first by toParcel and checked first by fromParcel to tell this format from other
         * parcel data.
         */
        private const val PARCEL_MAGIC_WORD = 0x7FCDCDCD
    }
}
