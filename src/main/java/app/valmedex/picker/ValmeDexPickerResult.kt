/*
 * Wraps the list of picked items with an integer result code that defaults to 1, and is
 * serializable.
 */
package app.valmedex.picker

import java.io.Serializable

data class ValmeDexPickerResult(
    val data: List<ValmeDexPickerResultItem>,
    val result: Int = 1,
) : Serializable {
    override fun toString() = "ValmeDexPickerResult(data=${data}, result=$result)"
}
