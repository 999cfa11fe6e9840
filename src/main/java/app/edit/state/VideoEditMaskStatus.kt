/*
 * Bundles two UI-data objects under fixed Gson keys as one Serializable value.
 */
package app.edit.state

import app.valmedex.videomask.ValmeDexMaskVideoComponent
import app.valmedex.videomask.VideoEditItemUiData
import java.io.Serializable
import com.google.gson.annotations.SerializedName

/**
 * Java serialization works only if both field types are also serializable.
 */
data class VideoEditMaskStatus(
    @SerializedName("maskVideoComponentData")
    val maskVideoComponentData: ValmeDexMaskVideoComponent.VideoComponentUiData,
    @SerializedName("videoEditComponentData")
    val videoEditComponentData: VideoEditItemUiData
) : Serializable
