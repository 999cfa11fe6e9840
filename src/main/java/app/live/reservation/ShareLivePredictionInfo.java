/*
 * Gson model of a live prediction to share: description, reservation id, and optional start date
 * and time. Equality, hashing and text form all cover the same four fields, so two instances
 * parsed from identical JSON compare equal.
 */
package app.live.reservation;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ShareLivePredictionInfo {

    @SerializedName("desc")
    @NotNull
    public String desc;

    @SerializedName("reservationId")
    @NotNull
    public String reservationId;

    /**
     * Date and time are kept as raw JSON strings and are not parsed or validated here.
     */
    @SerializedName("startPushDate")
    @Nullable
    public String mLiveDate; // 直播日期

    @SerializedName("startPushTime")
    @Nullable
    public String mLiveTime; // 直播时间点

    @Override
    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        } else if (!(obj instanceof ShareLivePredictionInfo)) {
            return false;
        } else {
            ShareLivePredictionInfo other = (ShareLivePredictionInfo) obj;
            // Intrinsics.areEqual treats two nulls as equal, so a missing date or time on both
            // sides still matches.
            if (!Intrinsics.areEqual(desc, other.desc)) {
                return false;
            } else if (!Intrinsics.areEqual(reservationId, other.reservationId)) {
                return false;
            } else if (!Intrinsics.areEqual(mLiveDate, other.mLiveDate)) {
                return false;
            } else return Intrinsics.areEqual(mLiveTime, other.mLiveTime);
        }
    }

    @Override
    public int hashCode() {
        // Fields are folded with multiplier 31; desc and reservationId are called without null
        // checks, so they must be set before hashing, while null date or time contributes 0.
        return (
                (
                        (desc.hashCode() * 31 + reservationId.hashCode()) * 31
                                + (mLiveDate == null ? 0 : mLiveDate.hashCode())
                ) * 31
                        + (mLiveTime != null ? mLiveTime.hashCode() : 0)
                );
    }

    @Override
    @NotNull
    public String toString() {
        return ("ShareLivePredictionInfo(desc="
                + desc + ", reservationId="
                + reservationId + ", mLiveDate="
                + mLiveDate + ", mLiveTime="
                + mLiveTime + ')');
    }
}
