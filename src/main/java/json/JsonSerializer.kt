package json

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.stream.JsonWriter
import java.lang.reflect.Type

/**
 * The program's shared Gson. The same instance is reachable under each name its callers use;
 * the object's own calls go through it too.
 */
object JsonSerializer {
    @JvmField
    val gson: Gson = Gson()

    @JvmField
    val GSON: Gson = gson

    @JvmField
    val DEFAULT: Gson = gson

    @JvmField
    val KWAI_GSON: Gson = gson

    @JvmField
    val instance: JsonSerializer = this

    @JvmField
    val serializer: JsonSerializer = this

    fun toJson(obj: Any?): String = gson.toJson(obj)

    fun serialize(obj: Any?): String = gson.toJson(obj)

    fun writeJson(obj: Any?, type: Type, writer: JsonWriter) {
        gson.toJson(obj, type, writer)
    }

    fun <T> fromJson(json: String?, clazz: Class<T>): T = gson.fromJson(json, clazz)

    fun <T> fromJson(json: String?, type: Type): T = gson.fromJson(json, type)

    fun <T> fromJson(json: JsonElement?, clazz: Class<T>): T = gson.fromJson(json, clazz)

    fun <T> deserialize(json: String?, clazz: Class<T>): T = gson.fromJson(json, clazz)
}
