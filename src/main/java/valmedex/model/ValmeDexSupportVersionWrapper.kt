package valmedex.model

import java.io.Serializable

/**
 * Every field has a default, so a no-argument constructor exists and data stays null when absent.
 */
data class ValmeDexSupportVersionWrapper(
    @qj.c_2("status")
    public var status: Int = 0,

    @qj.c_2("message")
    public var message: String? = null,

    @qj.c_2("data")
    public var data: ValmeDexSupportVersionData? = null,
) : Serializable
