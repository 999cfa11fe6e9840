package valmedex.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * TTS接口返回Data字段Json解析类
 */
data class ValmeDexTTSListResponseData(
    @SerializedName("lastSpeakerId") val lastSpeakerId: String,
    @SerializedName("ttsList") val ttsList: List<Tts>,
    @SerializedName("typeList") val typeList: List<String>
) : Serializable
