package com.velbeno.gifshow.valmedex.create.event

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

import eventbus.EventName

import java.io.Serializable

/**
 * A voice picked (or its pick undone) on the digital-human TTS picker: the speaker, the speed the
 * picker was opened with, and the picker's id and tag, so the caller knows which of its pickers
 * answered.
 */
@Keep
@EventName("ValmeDexDigitalHumanTtsMagazineSelectEvent")
class ValmeDexDigitalHumanTtsMagazineSelectEvent : Serializable {

    companion object {
        const val TYPE_SELECT = "select"
        const val TYPE_CANCEL = "cancel"
    }

    @SerializedName("type")
    var type: String = ""
    @SerializedName("pickerId")
    var pickerId: String = ""
    @SerializedName("pickerTag")
    var pickerTag: String = ""
    @SerializedName("speakerId")
    var speakerId: String = ""
    @SerializedName("name")
    var name: String = ""
    @SerializedName("avatarUrl")
    var avatarUrl: String = ""
    @SerializedName("exampleUrl")
    var exampleUrl: String = ""
    @SerializedName("speed")
    var speed: Float? = null
}
