/*
 * Task settings read by Gson: string lists of task kinds per media type, loosely typed mode tags,
 * and re-creation settings keyed by string. Each field is null when its key is absent.
 */
package airesponse

import java.io.Serializable
import java.util.ArrayList
import java.util.HashMap

import com.google.gson.annotations.SerializedName

/***
 * 任务相关配置
 */
class TaskConfig : Serializable {
    @SerializedName("imageTask")
    var imageTask: ArrayList<String>? = null

    @SerializedName("videoTask")
    var videoTask: ArrayList<String>? = null

    /**
     * Read from the JSON key audioTypes; the property name plays no part in mapping.
     */
    @SerializedName("audioTypes")
    var audioTask: ArrayList<String>? = null

    @SerializedName("nanoBananaImageTask")
    var nanoBananaImageTask: ArrayList<String>? = null

    /**
     * Typed Any, so Gson fills it with generic values such as maps, strings or doubles.
     */
    @SerializedName("createModeTag")
    var modelTag: ArrayList<Any>? = null

    @SerializedName("recreateTask")
    var recreateTask: HashMap<String, ReCreateTaskData>? = null

    //再次创作任务的配置数据
    data class ReCreateTaskData(
        @SerializedName("creatAIType")
        val createAIType: Int = 0,
        //需要按需加载的RN bundle id
        @SerializedName("needRnBundle")
        val rnBundleId: String = "",
        //最低资源版本
        @SerializedName("minBundleVersion")
        val minBundleVersion: Int = 0
    ) : Serializable
}
