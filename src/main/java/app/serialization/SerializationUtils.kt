/*
 * Recursively converts lists and string-keyed maps into the JSON array and object types. Numbers,
 * strings and booleans are stored directly, and nested maps and lists are converted by recursion.
 */
package app.serialization

import com.kwai.kcmp.core.nvi.serialization.json.JsonArray
import com.kwai.kcmp.core.nvi.serialization.json.JsonObject

fun List<Any>.toJsonArray(): JsonArray {
    val column = JsonArray()
    forEach { value ->
        when (value) {
            is Int -> column.add(value)
            is Long -> column.add(value)
            is Float -> column.add(value)
            is Double -> column.add(value)
            is String -> column.add(value)
            is Boolean -> column.add(value)

            is Map<*, *> -> column.add((value as Map<String, Any>).toJsonObject())
            is List<*> -> column.add((value as List<Any>).toJsonArray())
            else -> {
                // Unlisted element types, such as a Char or a Set, become a JSON null, so the
                // array keeps its length and indexes.
                column.add(null)
            }
        }
    }
    return column
}

fun Map<String, Any>.toJsonObject(): JsonObject {
    val jsonObject = JsonObject()
    forEach { (row, value) ->
        when (value) {
            is Int -> jsonObject.put(row, value)
            is Long -> jsonObject.put(row, value)
            is Double -> jsonObject.put(row, value)
            is Float -> jsonObject.put(row, value)
            is String -> jsonObject.put(row, value)
            is Boolean -> jsonObject.put(row, value.compareTo(false))

            is Map<*, *> -> jsonObject.put(row, (value as Map<String, Any>).toJsonObject())
            is List<*> -> jsonObject.put(row, (value as List<Any>).toJsonArray())
            else -> {
                jsonObject.put(row, null)
            }
        }
    }
    return jsonObject
}
