/*
 * Wraps a version-support response for Gson as an integer status, an optional message and an
 * optional payload, all defaulted so an empty object is valid.
 */
package valmedex.model

import java.io.Serializable

data class ValmeDexSupportVersionWrapper(
    @com.google.gson.annotations.SerializedName("status")
    public var status: Int = 0,

    @com.google.gson.annotations.SerializedName("message")
    public var message: String? = null,

    @com.google.gson.annotations.SerializedName("data")
    public var data: ValmeDexSupportVersionData? = null,
) : Serializable
