package airesponse

import java.io.Serializable
import java.util.ArrayList
import java.util.HashMap

import qj.c_2

/***
 * 任务相关配置
 */
class TaskConfig : Serializable {
    @c_2("imageTask")
    var imageTask: ArrayList<String>? = null

    @c_2("videoTask")
    var videoTask: ArrayList<String>? = null

    /**
     * The key is audioTypes while the property is audioTask; keep the key string when renaming.
     */
    @c_2("audioTypes")
    var audioTask: ArrayList<String>? = null

    @c_2("nanoBananaImageTask")
    var nanoBananaImageTask: ArrayList<String>? = null

    /**
     * Elements are typed Any and need a type check before use.
     */
    @c_2("createModeTag")
    var modelTag: ArrayList<Any>? = null

    /**
     * Null when absent; lookups must handle a missing map and a missing key.
     */
    @c_2("recreateTask")
    var recreateTask: HashMap<String, ReCreateTaskData>? = null

    //再次创作任务的配置数据
    data class ReCreateTaskData(
        @c_2("creatAIType")
        val createAIType: Int = 0,
        //需要按需加载的RN bundle id
        @c_2("needRnBundle")
        val rnBundleId: String = "",
        //最低资源版本
        @c_2("minBundleVersion")
        val minBundleVersion: Int = 0
    ) : Serializable
}
