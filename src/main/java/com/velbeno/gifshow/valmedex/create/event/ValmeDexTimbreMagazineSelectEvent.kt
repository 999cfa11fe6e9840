/*
 * Carries a timbre event as a named payload. The type string says what happened; the companion
 * defines select, delete and cancel as its values. The nested Timbre and its optional Resource
 * describe the voice involved, alongside sessionId and timbreId.
 */
package com.velbeno.gifshow.valmedex.create.event

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

import eventbus.EventName

import java.io.Serializable

@Keep
@EventName("ValmeDexTimbreMagazineSelectEvent")
class ValmeDexTimbreMagazineSelectEvent : Serializable {

    /**
     * type is a plain String, so these constants are not enforced, and any other value passes
     * through unchanged.
     */
    companion object {
        const val TYPE_SELECT = "select"
        const val TYPE_DELETE = "delete"
        const val TYPE_CANCEL = "cancel"
    }

    @Keep
    class Resource : Serializable {
        @SerializedName("originUrl")
        var originUrl: String = ""
        @SerializedName("voiceUrl")
        var voiceUrl: String = ""
        @SerializedName("voiceId")
        var voiceId: String = ""
    }

    @Keep
    class Timbre : Serializable {
        @SerializedName("id")
        var id: String = ""
        @SerializedName("name")
        var name: String = ""
        @SerializedName("iconUrl")
        var iconUrl: String = ""
        @SerializedName("resource")
        var resource: Resource? = null
    }

    /**
     * These fields default to an empty string when the key is absent. Gson can still set null from
     * an explicit JSON null, despite the non-null Kotlin type.
     */
    @SerializedName("type")
    var type: String = ""
    @SerializedName("timbre")
    var timbre: Timbre? = null
    @SerializedName("sessionId")
    var sessionId: String = ""
    @SerializedName("timbreId")
    var timbreId: String = ""
}
