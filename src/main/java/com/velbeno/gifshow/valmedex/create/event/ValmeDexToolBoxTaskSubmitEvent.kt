/*
 * Carries a tool-box task submission as a named event payload. It holds project, task type and
 * argument strings together with the server's submit response, all nullable and mapped to JSON
 * keys.
 */
package com.velbeno.gifshow.valmedex.create.event

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

import eventbus.EventName

import java.io.Serializable

import com.velbeno.gifshow.valmedex.model.TaskSubmitResponse

@Keep
@EventName("ValmeDexToolBoxTaskSubmitEvent")
class ValmeDexToolBoxTaskSubmitEvent : Serializable {

    @SerializedName("projectId")
    var projectId: String? = null

    @SerializedName("taskType")
    var taskType: String? = null

    @SerializedName("creationArgs")
    var creationArgs: String? = null

    @SerializedName("extraParams")
    var extraParams: String? = null

    /**
     * Java serialization of this event also requires TaskSubmitResponse to be Serializable when
     * this field is set.
     */
    @SerializedName("submitResponse")
    var submitResponse: TaskSubmitResponse? = null
}
