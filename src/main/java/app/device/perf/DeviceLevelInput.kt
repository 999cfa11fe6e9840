/*
 * Holds a mutable integer device level in a serializable data class.
 */
package app.device.perf

import java.io.Serializable

data class DeviceLevelInput(
    var deviceLevel: Int,
) : Serializable {

    override fun toString(): String {
        return "TypeInput(deviceLevel=$deviceLevel)"
    }
}
