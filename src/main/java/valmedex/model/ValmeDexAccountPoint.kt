/*
 * Describes one points record that Gson fills from JSON: order ID, type, a grant-dialog flag,
 * amount, balance, a start and end time and a trial flag. It is Serializable, and equality,
 * hashing and text are written out by hand over all eight fields.
 */
package valmedex.model

import java.io.Serializable
import com.google.gson.annotations.SerializedName

/**
 * Every field is var, so changing one after the object sits in a hash-based set or map key changes
 * its hash and can lose it there.
 */
data class ValmeDexAccountPoint(
    @SerializedName("orderId") var orderId: String?,
    @SerializedName("type") var type: String?,
    @SerializedName("showGrantDialog") var showGrantDialog: Boolean,
    @SerializedName("amount") var amount: Long,
    @SerializedName("balance") var balance: Long,
    @SerializedName("startTime") var startTime: Long,
    @SerializedName("endTime") var endTime: Long,
    @SerializedName("trial") var trial: Boolean
) : Serializable {
    /**
     * Two points are equal only when all eight fields match; null orderId or type equals only
     * null.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ValmeDexAccountPoint) return false

        if (this.orderId != other.orderId) return false
        if (this.type != other.type) return false
        if (this.showGrantDialog != other.showGrantDialog) return false
        if (this.amount != other.amount) return false
        if (this.balance != other.balance) return false
        if (this.startTime != other.startTime) return false
        if (this.endTime != other.endTime) return false
        if (this.trial != other.trial) return false

        return true
    }

    override fun hashCode(): Int {
        // Kotlin's nullable hashCode gives 0 for null, so a record with null orderId and null type
        // starts at 0 before showGrantDialog is mixed in.
        var result = orderId.hashCode() * 31
        result = result + type.hashCode()
        // Each later field multiplies the running total by 31 first, so swapping two field values
        // usually changes the hash.
        result = result * 31 + showGrantDialog.hashCode()
        result = result * 31 + amount.hashCode()
        result = result * 31 + balance.hashCode()
        result = result * 31 + startTime.hashCode()
        result = result * 31 + endTime.hashCode()
        result = result * 31 + trial.hashCode()
        return result
    }

    override fun toString(): String {
        return "ValmeDexAccountPoint(orderId=$orderId, type=$type, showGrantDialog=$showGrantDialog, amount=$amount, balance=$balance, startTime=$startTime, endTime=$endTime, trial=$trial)"
    }
}
