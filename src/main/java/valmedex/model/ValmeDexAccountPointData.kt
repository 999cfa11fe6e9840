/*
 * Wraps an optional list of points records read by Gson from the "points" JSON field, with
 * equality, hashing and text delegated to that list.
 */
package valmedex.model

import java.io.Serializable
import com.google.gson.annotations.SerializedName

data class ValmeDexAccountPointData(
    @SerializedName("points") var points: List<ValmeDexAccountPoint>?
) : Serializable {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ValmeDexAccountPointData) return false

        // Lists compare element by element through ValmeDexAccountPoint.equals; a null list equals
        // only null.
        if (this.points != other.points) return false

        return true
    }

    override fun hashCode(): Int {
        // A null list hashes to 0 while an empty list hashes to 1 by the List contract, so the two
        // stay distinct here as in equals.
        return points?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "ValmeDexAccountPointData(points=$points)"
    }
}
