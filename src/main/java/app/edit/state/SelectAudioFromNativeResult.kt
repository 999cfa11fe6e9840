package app.edit.state

import java.io.Serializable
import qj.c_2

/**
 * Java serialization needs the runtime list and every AudioInfo to be serializable.
 */
data class SelectAudioFromNativeResult(
    @c_2("audioList")
    val audioList: List<AudioInfo>,
) : Serializable
