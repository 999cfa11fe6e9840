package app.edit.state

import app.valmedex.videomask.ValmeDexMaskVideoComponent
import app.valmedex.videomask.VideoEditItemUiData
import java.io.Serializable
import qj.c_2

/**
 * Java serialization of this status fails unless both component data objects are serializable.
 */
data class VideoEditMaskStatus(
    @c_2("maskVideoComponentData")
    val maskVideoComponentData: ValmeDexMaskVideoComponent.VideoComponentUiData,
    @c_2("videoEditComponentData")
    val videoEditComponentData: VideoEditItemUiData
) : Serializable
