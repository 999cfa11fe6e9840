package valmedex.model

import com.kwai.robust.PatchProxy
import com.kwai.robust.PatchProxyResult
import java.io.Serializable

public class ValmeDexPayReward : Serializable {

    @qj.c_2("status")
    public var status: Int = 0

    @qj.c_2("data")
    public var data: Data? = null

    companion object {
        /**
         * Changing this stops instances serialized with the old value from being read back.
         */
        const val serialVersionUID = -18004127977018310L
    }
    /**
     * Reads the nested data status, not the top-level status code, and is false when data is null.
     */
    val success: Boolean
        get() = data?.status == "SUCCESS"

    fun granted(): Boolean {
        return data?.status == "GRANTED"
    }

    val rewardPoints: Long
        get() {
            var rewardPoints = 0L
            // Sums only the order's package points, not rewardDetail's, and yields 0 when data,
            // order or the list is absent. For example, packages of 100 and 50 give 150.
            data?.order?.packageDetail?.pointPackage?.forEach {
                rewardPoints += it.points
            }
            return rewardPoints
        }

    override fun toString(): String {
        return "ValmeDexPayReward(status=$status, data=$data)"
    }

    public data class Data(

        @qj.c_2("order")
        public var order: Order,

        @qj.c_2("status")
        public var status: String,

        @qj.c_2("hint")
        public val hint: CardInfo? = null,

        @qj.c_2("rewardDetail")
        public val rewardDetail: RewardDetail? = null,

        @qj.c_2("firstApply")
        public val firstApply: Boolean,

        @qj.c_2("activityType")
        public val activityType: String,

        ) : Serializable

    public data class PackageDetail(
        @qj.c_2("pointPackage")
        public val pointPackage: List<PointPackage>,

        ) : Serializable

    public data class Order(
        @qj.c_2("status")
        public val status: String,

        @qj.c_2("packageDetail")
        public val packageDetail: PackageDetail,
        ) : Serializable


    public data class PointPackage(
        @qj.c_2("type")
        public val type: String,

        @qj.c_2("points")
        public val points: Long,
    ) : Serializable

    class RewardDetail : Serializable {

        @qj.c_2("pointPackage")
        public var pointPackage: ArrayList<PointPackage>? = null

        @qj.c_2("ticketPackage")
        public var ticketPackage: ArrayList<RedPacketTicket>? = null

        companion object {
            const val serialVersionUID = -1914322583306118196L
        }
    }
}
