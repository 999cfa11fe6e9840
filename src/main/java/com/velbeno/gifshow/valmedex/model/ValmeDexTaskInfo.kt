/*
 * Holds one creation task as sent over JSON: a type string plus lists of named arguments, inputs
 * and callback payloads, and a map of extra arguments. The many is* predicates classify the task
 * either by comparing type against ValmeDexTaskType values or by looking up named arguments.
 * Lookup helpers and the *Map getters turn the lists into name-keyed views. The display-name
 * methods first ask the ValmeDexKolorsDalteRixUtils config, then fall back to fixed rules. The
 * lists are nullable, so the safe* and inputs() accessors replace a null list with an empty one
 * stored back on the task.
 */
package com.velbeno.gifshow.valmedex.model

import android.text.TextUtils
import app.exception.AppContext
import app.context.AppContextHolder
import dalterix.ValmeDexKolorsDalteRixUtils
import com.google.gson.annotations.SerializedName
import valmedex.model.ValmeDexArgument
import valmedex.model.ValmeDexCallbackPayloadItem
import valmedex.model.ValmeDexTaskInput
import org.json.JSONObject
import java.io.Serializable
import java.util.Locale

/**
 * 创作任务详情
 */
data class ValmeDexTaskInfo(
    //参数列表
    @SerializedName("arguments")
    var arguments: ArrayList<ValmeDexArgument>? = ArrayList(),
    //输入列表
    @SerializedName("inputs")
    var inputs: ArrayList<ValmeDexTaskInput>? = ArrayList(),
    //任务类型
    @SerializedName("type")
    var type: String = "",
    //callback payloads
    @SerializedName("callbackPayloads")
    var callbackPayloads: ArrayList<ValmeDexCallbackPayloadItem>? = ArrayList(),
    @SerializedName("extraArgs")
    var extraArgs: HashMap<String, String>? = HashMap(),
    var specialEffectCaption: String = "",
    @SerializedName("scene")
    var scene: String? = null,
    @SerializedName("fromNativeRn")
    var fromNativeRn: Boolean = false
) : Serializable {

    /**
     * Transient, so neither Java serialization nor Gson's default rules write it out. An instance
     * rebuilt without running its constructor, as Java deserialization does, gets null here.
     */
    @Transient
    private var omniEditExtraArgsStore: HashMap<String, Any>? = HashMap()

    /**
     * Recreates the store on first access if it is null and keeps it, so later callers share one
     * map.
     */
    val omniEditExtraArgs: HashMap<String, Any>
        get() = omniEditExtraArgsStore ?: HashMap<String, Any>().also { omniEditExtraArgsStore = it }

    /**
     * associate keeps the last pair per key, so with arguments [a=1, a=2] this yields {a=2}. arg()
     * and argValue() instead return the first match, "1".
     */
    val argumentsMap: Map<String, String>
        get() {
            if (arguments.isNullOrEmpty()) {
                return emptyMap()
            }
            return arguments?.associate { it.name to it.value } ?: emptyMap()
        }

    val callbackPayloadsMap: Map<String, ValmeDexCallbackPayloadItem>
        get() {
            if (callbackPayloads.isNullOrEmpty()) {
                return emptyMap()
            }
            // A payload with a null name is keyed under the empty string, and each later
            // null-named payload replaces the earlier one.
            return callbackPayloads?.associate { it.name.orEmpty() to it } ?: emptyMap()
        }

    val inputsMap: Map<String, ValmeDexTaskInput>
        get() {
            if (inputs.isNullOrEmpty()) {
                return emptyMap()
            }
            return inputs?.associate { it.name.orEmpty() to it } ?: emptyMap()
        }

    /**
     * Stores the new empty list on the task, so items added to it later stay with the task.
     */
    fun inputs(): List<ValmeDexTaskInput> {
        if (inputs == null) {
            inputs = ArrayList()
        }
        return inputs ?: ArrayList()
    }

    fun isAIEffect(): Boolean {
        // True for an effect type, or when any argument is named "special_effect", whatever its
        // value.
        return ValmeDexTaskType.isAIEffect(type) || arguments?.find { it.name == "special_effect" } != null
    }

    fun isAIImage(): Boolean {
        return ValmeDexTaskType.isAIImage(type)
    }

    fun isAIModel(): Boolean {
        return type == ValmeDexTaskType.AI_MODEL.value
    }

    fun isAiSoundTask(): Boolean {
        return ValmeDexTaskType.isAiSoundFx(type)
    }

    fun isAITryon(): Boolean {
        return ValmeDexTaskType.isAITryon(type)
    }

    fun isAIVideo(): Boolean {
        return ValmeDexTaskType.isAIVideo(type)
    }

    fun isDIGITALHUMAN(): Boolean {
        return type == ValmeDexTaskType.AI_DIGITALHUMAN.value
    }

    fun isDIGITALHUMANIMAGE(): Boolean {
        return type == ValmeDexTaskType.AI_DIGITALHUMAN_IMAGE.value
    }

    fun isEnableAudio(): Boolean {
        // Scans every argument, so any "enable_audio"="true" counts even after an earlier "false"
        // entry.
        arguments?.forEach {
            if (it.name == "enable_audio" && it.value == "true") {
                return true
            }
        }
        return false
    }

    fun isErasePaint(): Boolean {
        return type == ValmeDexTaskType.IMAGE_EDIT_ERASE_PAINT.value
    }

    fun isExtendImage(): Boolean {
        return type == ValmeDexTaskType.IMAGE_EDIT_EXTEND.value
    }

    /**
     * 延长视频
     */
    fun isExtendVideo(): Boolean {
        return ValmeDexTaskType.isExtendVideo(type)
    }

    /**
     * Same comparison as isDIGITALHUMAN() and isZenreVel().
     */
    fun isImageDigitalHuman(): Boolean {
        return type == ValmeDexTaskType.AI_DIGITALHUMAN.value
    }

    /**
     * 图片编辑（局部重绘，扩图，擦除）
     */
    fun isImageEdit(): Boolean {
        // Combines the three image-edit type checks, so a task matching any one of them counts.
        return isExtendImage() || isPartialRedraw() || isErasePaint()
    }

    /**
     * 生图的画质修复
     */
    fun isImageRefiner(): Boolean {
        return (type == ValmeDexTaskType.IMG_UPSCALE.value) ||
                (type == ValmeDexTaskType.IMG_REFINER.value)
    }

    fun isImageV3(): Boolean {
        return ValmeDexTaskType.MMU_IMG_AIWEB.value == type
    }

    /**
     * Only the first "valmedex_version" argument decides. A later duplicate is never read.
     */
    fun isValmeDex1_6Mode(): Boolean {
        arguments?.forEach {
            if (it.name == "valmedex_version") {
                return it.value == "1.6"
            }
        }
        return false
    }

    /**
     * With no "valmedex_version" argument the task counts as 1.0, unlike the 1.5 and 1.6 checks.
     */
    fun isValmedex1_0Mode(): Boolean {
        arguments?.forEach {
            if (it.name == "valmedex_version") {
                return it.value == "1.0"
            }
        }
        return true
    }

    /**
     * As in the 1.6 check, the first "valmedex_version" entry decides, and a missing entry gives
     * false.
     */
    fun isValmedex1_5Mode(): Boolean {
        arguments?.forEach {
            if (it.name == "valmedex_version") {
                return it.value == "1.5"
            }
        }
        return false
    }

    fun isZenreVel(): Boolean {
        return type == ValmeDexTaskType.AI_DIGITALHUMAN.value
    }

    /**
     * Only the presence of a "train_id" argument matters, not its value.
     */
    fun isLoraWork(): Boolean {
        arguments?.forEach {
            if (it.name == "train_id") {
                return true
            }
        }
        return false
    }

    fun isMotionControlVideo(): Boolean {
        return ValmeDexTaskType.isMotionControlVideo(type)
    }

    fun isOffPeakUnLimitedWork(): Boolean {
        // The first "__isUnLimited" entry decides, and only the exact string "true" matches.
        arguments?.forEach {
            if (it.name == "__isUnLimited") {
                return it.value == "true"
            }
        }
        return false
    }

    fun isOmniTask(): Boolean {
        return type == ValmeDexTaskType.OMNI_VIDEO.value ||
                type == ValmeDexTaskType.OMNI_IMAGE.value
    }

    fun isPartialRedraw(): Boolean {
        return type == ValmeDexTaskType.IMAGE_EDIT_PARTIAL_REDRAW.value
    }

    fun isTrial(): Boolean {
        // Reads the first "__userType" argument only, and a missing argument gives false.
        return findArgumentValue("__userType")?.value == "PRIORITY_TICKET"
    }

    fun isVideo3Dot0(): Boolean {
        return type == ValmeDexTaskType.AIO_VIDEO_HQ.value ||
                type == ValmeDexTaskType.AIO_VIDEO.value
    }

    fun isVideoAudioTask(): Boolean {
        return type == ValmeDexTaskType.TEXT_TO_VIDEO_AUDIO_HQ.value
                || type == ValmeDexTaskType.IMAGE_TO_VIDEO_AUDIO_HQ.value
    }

    fun modelVersion(): String {
        // Video tasks read "valmedex_version". All other tasks read "kolors_version".
        val argName = if (isAIVideo()) "valmedex_version" else "kolors_version"
        return arguments?.find { it.name == argName }?.value.orEmpty()
    }

    /**
     * 保证返回非空列表，防止空指针异常
     */
    fun safeArgList(): ArrayList<ValmeDexArgument> {
        // Writes the new list back before returning it, so the caller gets the stored list itself
        // and any change to it changes the task.
        if (arguments == null) {
            arguments = arrayListOf()
        }
        return arguments!!
    }

    /**
     * 保证返回非空列表，防止空指针异常
     */
    fun safeInputList(): ArrayList<ValmeDexTaskInput> {
        if (inputs == null) {
            inputs = arrayListOf()
        }
        return inputs!!
    }

    /**
     * The first prompt is used for the AI_DIGITALHUMAN type and for extend-video tasks.
     */
    fun shouldUseFirstPrompt(): Boolean {
        return isZenreVel() || isExtendVideo()
    }

    fun getKolorVersionValue(): String? {
        arguments?.forEach {
            if (it.name == "kolors_version") {
                return it.value
            }
        }
        return null
    }

    /**
     * 创作画质的标准
     */
    fun getVideoCreateMode(): String? {
        // Whichever of "model_mode" or an "__initialType" containing "hq" comes first in the list
        // decides. For [__initialType="t2v_hq", model_mode="std"] the result is "1080p", but with
        // the two swapped it is "720p". Any model_mode other than "pro" gives "720p".
        arguments?.forEach {
            if (it.name == "model_mode") {
                return if (it.value == "pro") {
                    "1080p"
                } else {
                    "720p"
                }
            } else if (it.name == "__initialType" && it.value.contains("hq")) {
                return "1080p"
            }
        }
        // With neither argument present, a type containing "hq" (case-sensitive) still gives
        // "1080p". Otherwise the default is "720p".
        if (type.contains("hq")) {
            return "1080p"
        }
        return "720p"
    }

    /**
     * 获取视频模型版本
     */
    fun videoModelVersion(): String {
        // Unlike modelVersion(), this always reads "valmedex_version", whatever the task type. A
        // missing entry gives "".
        arguments?.forEach {
            if (it.name == "valmedex_version") {
                return it.value
            }
        }
        return ""
    }

    fun isOmni1(): Boolean {
        // Picks the argument name as modelVersion() does. The exact, case-sensitive value "o1"
        // must match.
        val argName = if (isAIVideo()) "valmedex_version" else "kolors_version"
        return arguments?.find { it.name == argName }?.value == "o1"
    }

    fun isOmni3(): Boolean {
        val argName = if (isAIVideo()) "valmedex_version" else "kolors_version"
        // Needs exactly "3.0-omni". The display-name methods accept any letter case for this
        // version.
        return arguments?.find { it.name == argName }?.value == "3.0-omni"
    }

    fun getAiModelParams(): List<String> {
        val params = mutableListOf<String>()
        // Each "modelOptions" argument adds its labels in gender, age, skin order. A value that is
        // not a JSON object makes JSONObject throw JSONException, which ends the whole call.
        arguments?.forEach {
            if (it.name == "modelOptions") {
                val json = JSONObject(it.value)
                if (json.has("gender")) {
                    // Any gender other than exactly "male" gets the female label, for example
                    // "unknown".
                    if (TextUtils.equals(json.getString("gender"), "male")) {
                        params.add(AppContextHolder.getAppContext().getString(R.string.task_gender_male_ui))
                    } else {
                        params.add(AppContextHolder.getAppContext().getString(R.string.task_gender_female_ui))
                    }
                }
                if (json.has("age")) {
                    // Age and skin values outside the listed cases add no label.
                    when (json.getString("age")) {
                        "youth" -> params.add(
                            AppContextHolder.getAppContext().getString(R.string.task_age_youth_ui)
                        )

                        "children" -> params.add(
                            AppContextHolder.getAppContext().getString(R.string.task_age_child_ui)
                        )

                        "elderly" -> params.add(
                            AppContextHolder.getAppContext().getString(R.string.task_age_elderly_ui)
                        )
                    }
                }
                if (json.has("skin-color")) {
                    when (json.getString("skin-color")) {
                        "yellow" -> params.add(
                            AppContextHolder.getAppContext().getString(R.string.task_skin_yellow_ui)
                        )

                        "white" -> params.add(
                            AppContextHolder.getAppContext().getString(R.string.task_skin_white_ui)
                        )

                        "black" -> params.add(
                            AppContextHolder.getAppContext().getString(R.string.task_skin_black_ui)
                        )
                        "brown" -> params.add(
                            AppContextHolder.getAppContext().getString(R.string.task_skin_brown_ui)
                        )
                    }
                }
            }
        }
        return params
    }

    fun getImageModelVersionName(): String? {
        if (!isAIImage()) {
            return null
        }

        // A missing version becomes "" for the config lookup. The null is kept in modelVersion so
        // that the blank check below can return null.
        val modelVersion = arguments?.find { it.name == "kolors_version" }?.value
        val modelVersionName = modelVersion.orEmpty()
        // 优先使用配置中按任务类型匹配的展示名，其次按版本号匹配
        val config = ValmeDexKolorsDalteRixUtils.INSTANCE.getDalteRix()
        // The first config entry whose taskArray contains this type wins over the per-version map.
        val taskModelName = config?.taskModelName?.find {
            type in it.taskArray
        }
        // If a task entry matches but its curValue() is null, the per-version map is not tried,
        // and the fixed rules below decide.
        var versionName: String? = if (taskModelName != null) {
            taskModelName.showName.curValue()
        } else {
            config?.kolors_version?.get(
                modelVersionName
            )?.curValue()
        }
        if (versionName != null) {
            return versionName
        }

        // Kotlin's lowercase() ignores the device locale, so "3.0-OMNI" also gives "3.0 Omni".
        if (modelVersion?.lowercase() == "3.0-omni") {
            versionName = "3.0 Omni"
        } else if (modelVersion.isNullOrBlank()) {
            return null
        } else {
            // Example: version "2.1" gives the image_model_kolors string followed by " 2.1".
            versionName = AppContextHolder.getAppContext().getString(R.string.image_model_kolors) + " ${modelVersion}"
        }
        return versionName
    }

    fun valmedexVideoModelShowName(): String {
        if (!isAIVideo()) {
            return ""
        }
        // Returns "" for non-video tasks, while the image version returns null for non-image
        // tasks.
        val modelVersion = arguments?.firstOrNull { it.name == "valmedex_version" }?.value.orEmpty()
        // 优先使用配置中按任务类型匹配的展示名，其次按版本号匹配
        val config = ValmeDexKolorsDalteRixUtils.INSTANCE.getDalteRix()
        val taskModelName = config?.taskModelName?.find {
            type in it.taskArray
        }
        var versionName: String? = if (taskModelName != null) {
            taskModelName.showName.curValue()
        } else {
            config?.valmedex_version?.get(
                modelVersion
            )?.curValue()
        }
        if (versionName != null) {
            return versionName
        }
        // The order of these checks matters. "2.0-master" matches the "2.0-" prefix before the
        // "-master" rule, so it shows the valmedex_ui label plus "2.0". Note that "2.5 Turbo" is
        // appended without a space.
        if (modelVersion == "2.5") {
            versionName = AppContext.getString2(R.string.valmedex_ui) + "2.5 Turbo"
        } else if (modelVersion == "2.0") {
            versionName = AppContext.getString2(R.string.valmedex_version_2_0_generation_ui)
        } else if (modelVersion.startsWith("2.0-")) {
            versionName = AppContext.getString2(R.string.valmedex_ui) + "2.0"
        } else if (modelVersion.lowercase(Locale.ROOT) == "3.0-omni") {
            versionName = "3.0 Omni"
        } else if (modelVersion.endsWith("-master")) {
            // For "2.1-master", every "2.0" in the generation label text becomes "2.1". If the
            // label has no "2.0", it is shown unchanged.
            versionName = AppContext.getString2(R.string.valmedex_version_2_0_generation_ui)
                .replace("2.0", modelVersion.replace("-master", ""))
        } else if (modelVersion.isBlank()) {
            return ""
        } else {
            // Example: "1.6" gives the valmedex_ui label followed by " 1.6".
            versionName = AppContext.getString2(R.string.valmedex_ui) + " ${modelVersion}"
        }

        return versionName
    }


    fun argList(): Map<String, String> {
        // Always builds a new mutable HashMap. As in argumentsMap, the last duplicate name wins.
        return hashMapOf<String, String>().apply {
            arguments?.forEach {
                put(it.name, it.value)
            }
        }
    }

    /**
     * Returns the first argument with this name, the same lookup as findArgumentValue().
     */
    fun arg(argName: String): ValmeDexArgument? {
        return arguments?.find { it.name == argName }
    }

    fun findArgumentValue(key: String): ValmeDexArgument? {
        return arguments?.find { it.name == key }
    }

    /**
     * The first input with a matching name is returned. A null inputs list gives null.
     */
    fun findInputSrc(key: String): ValmeDexTaskInput? {
        return inputs?.find { it.name == key }
    }

    fun argValue(argName: String): String? {
        return arguments?.find { it.name == argName }?.value
    }

    companion object {
        /**
         * The fixed stream version for Java serialization. With it, serialized tasks keep matching
         * this class as long as the value stays the same.
         */
        const val serialVersionUID = -4725200084264508366L
    }
}
