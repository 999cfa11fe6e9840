/*
 * Models a pay-reward response that Gson fills by its SerializedName keys: an integer status plus
 * an optional Data holding the order, a string status, an optional hint and reward detail. The
 * derived members read only Data: success and granted compare Data.status to fixed strings, and
 * rewardPoints totals the order's point packages.
 */
package valmedex.model

import com.kwai.robust.PatchProxy
import com.kwai.robust.PatchProxyResult
import java.io.Serializable

public class ValmeDexPayReward : Serializable {

    @com.google.gson.annotations.SerializedName("status")
    public var status: Int = 0

    @com.google.gson.annotations.SerializedName("data")
    public var data: Data? = null

    companion object {
        /**
         * A fixed serialVersionUID keeps Java-serialized instances compatible while the field
         * layout stays unchanged.
         */
        const val serialVersionUID = -18004127977018310L
    }
    /**
     * False when data is null; otherwise true only when Data.status is exactly SUCCESS, regardless
     * of the integer status field.
     */
    val success: Boolean
        get() = data?.status == "SUCCESS"

    /**
     * Uses the same null handling as success but matches GRANTED, so the two are never both true.
     */
    fun granted(): Boolean {
        return data?.status == "GRANTED"
    }

    /**
     * Sums points across order.packageDetail.pointPackage, so packages of 30 and 70 give 100; a
     * null data gives 0, and RewardDetail.pointPackage is never counted.
     */
    val rewardPoints: Long
        get() {
            var rewardPoints = 0L
            data?.order?.packageDetail?.pointPackage?.forEach {
                rewardPoints += it.points
            }
            return rewardPoints
        }

    override fun toString(): String {
        return "ValmeDexPayReward(status=$status, data=$data)"
    }

    public data class Data(

        @com.google.gson.annotations.SerializedName("order")
        public var order: Order,

        @com.google.gson.annotations.SerializedName("status")
        public var status: String,

        @com.google.gson.annotations.SerializedName("hint")
        public val hint: CardInfo? = null,

        @com.google.gson.annotations.SerializedName("rewardDetail")
        public val rewardDetail: RewardDetail? = null,

        @com.google.gson.annotations.SerializedName("firstApply")
        public val firstApply: Boolean,

        @com.google.gson.annotations.SerializedName("activityType")
        public val activityType: String,

        ) : Serializable

    public data class PackageDetail(
        @com.google.gson.annotations.SerializedName("pointPackage")
        public val pointPackage: List<PointPackage>,

        ) : Serializable

    public data class Order(
        @com.google.gson.annotations.SerializedName("status")
        public val status: String,

        @com.google.gson.annotations.SerializedName("packageDetail")
        public val packageDetail: PackageDetail,
        ) : Serializable


    public data class PointPackage(
        @com.google.gson.annotations.SerializedName("type")
        public val type: String,

        @com.google.gson.annotations.SerializedName("points")
        public val points: Long,
    ) : Serializable

    /**
     * Its lists are mutable and nullable, unlike the constructor-bound data classes, so either
     * package list may be absent.
     */
    class RewardDetail : Serializable {

        @com.google.gson.annotations.SerializedName("pointPackage")
        public var pointPackage: ArrayList<PointPackage>? = null

        @com.google.gson.annotations.SerializedName("ticketPackage")
        public var ticketPackage: ArrayList<RedPacketTicket>? = null

        companion object {
            const val serialVersionUID = -1914322583306118196L
        }
    }
}
