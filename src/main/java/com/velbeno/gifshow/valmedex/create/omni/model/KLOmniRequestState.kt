package com.velbeno.gifshow.valmedex.create.omni.model

/**
 * State of one omni params-recognition request, keyed by the hash code of its payload.
 */
class KLOmniRequestState(val requestKey: Int, var status: Status) {

    /**
     * The recognition the request returned, once it succeeded.
     */
    @JvmField
    var lastValidOmniResult: String? = null

    enum class Status {
        IDLE,
        REQUESTING,
        SUCCESS,
        FAILED
    }
}
