package com.velbeno.gifshow.valmedex.create.event

import androidx.annotation.Keep

import json.JsonKey

import com.velbeno.gifshow.valmedex.model.ValmeDexTask

import eventbus.EventName

import java.io.Serializable

/**
 * Every field is nullable and starts as null, so a listener must handle any of them being absent.
 */
@Keep
@EventName("ValmeDexSpecialEffectSubmitEvent")
class ValmeDexSpecialEffectSubmitEvent : Serializable {

    @JsonKey("projectId")
    var projectId: String? = null

    @JsonKey("slotId")
    var slotId: String? = null

    @JsonKey("taskWorks")
    var taskWorks: List<Map<String, Any>>? = null

    /**
     * Serializing this event with a task set also requires ValmeDexTask to be Serializable.
     */
    @JsonKey("task")
    var task: ValmeDexTask? = null

    @JsonKey("creationArgs")
    var creationArgs: String? = null

    @JsonKey("submitStep")
    var submitStep: Int? = null

}
