/*
 * Carries a special-effect submission as a named event payload. Every field is nullable, and each
 * is mapped to a fixed JSON key through @SerializedName, so Gson can read and write it under those
 * keys.
 */
package com.velbeno.gifshow.valmedex.create.event

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

import com.velbeno.gifshow.valmedex.model.ValmeDexTask

import eventbus.EventName

import java.io.Serializable

@Keep
@EventName("ValmeDexSpecialEffectSubmitEvent")
class ValmeDexSpecialEffectSubmitEvent : Serializable {

    @SerializedName("projectId")
    var projectId: String? = null

    @SerializedName("slotId")
    var slotId: String? = null

    @SerializedName("taskWorks")
    var taskWorks: List<Map<String, Any>>? = null

    /**
     * Serializing this event with a task set also requires ValmeDexTask to be Serializable.
     */
    @SerializedName("task")
    var task: ValmeDexTask? = null

    @SerializedName("creationArgs")
    var creationArgs: String? = null

    /**
     * This is a nullable Int, so an absent submitStep stays null rather than becoming 0.
     */
    @SerializedName("submitStep")
    var submitStep: Int? = null

}
