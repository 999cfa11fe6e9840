package com.velbeno.gifshow.valmedex.create.event

import androidx.annotation.Keep

import json.JsonKey

import eventbus.EventName

import java.io.Serializable

import task.TaskSubmitResponse

@Keep
@EventName("ValmeDexToolBoxTaskSubmitEvent")
class ValmeDexToolBoxTaskSubmitEvent : Serializable {

    @JsonKey("projectId")
    var projectId: String? = null

    @JsonKey("taskType")
    var taskType: String? = null

    @JsonKey("creationArgs")
    var creationArgs: String? = null

    @JsonKey("extraParams")
    var extraParams: String? = null

    /**
     * Serializing this event with this field set requires TaskSubmitResponse to be Serializable as
     * well.
     */
    @JsonKey("submitResponse")
    var submitResponse: TaskSubmitResponse? = null
}
