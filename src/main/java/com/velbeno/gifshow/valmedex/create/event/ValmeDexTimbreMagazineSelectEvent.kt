package com.velbeno.gifshow.valmedex.create.event

import androidx.annotation.Keep

import json.JsonKey

import eventbus.EventName

import java.io.Serializable

@Keep
@EventName("ValmeDexTimbreMagazineSelectEvent")
class ValmeDexTimbreMagazineSelectEvent : Serializable {

    /**
     * Values for type. A new event starts with type as an empty string, which matches none of
     * these.
     */
    companion object {
        const val TYPE_SELECT = "select"
        const val TYPE_DELETE = "delete"
        const val TYPE_CANCEL = "cancel"
    }

    /**
     * Nested classes are Serializable too, because serializing an event with a timbre set would
     * otherwise fail.
     */
    @Keep
    class Resource : Serializable {
        @JsonKey("originUrl")
        var originUrl: String = ""
        @JsonKey("voiceUrl")
        var voiceUrl: String = ""
        @JsonKey("voiceId")
        var voiceId: String = ""
    }

    @Keep
    class Timbre : Serializable {
        @JsonKey("id")
        var id: String = ""
        @JsonKey("name")
        var name: String = ""
        @JsonKey("iconUrl")
        var iconUrl: String = ""
        @JsonKey("resource")
        var resource: Resource? = null
    }

    @JsonKey("type")
    var type: String = ""
    @JsonKey("timbre")
    var timbre: Timbre? = null
    @JsonKey("sessionId")
    var sessionId: String = ""
    @JsonKey("timbreId")
    var timbreId: String = ""
}
