/*
 * Serializable holder for a single mutable integer type code.
 */
package app.valmedex.mine

import java.io.Serializable

data class ValmedexJumpBackgroundEvent(
    var type: Int,
): Serializable
