/*
 * Holds a member's point count, VIP and frozen flags, and five optional VIP text fields as a
 * mutable value object. Its equals, hashCode and toString all read the same eight fields in
 * constructor order. Two instances with equal fields compare equal and hash alike until one of the
 * public fields is reassigned.
 */
package app.userstate;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class MemberInfoState {

    public int userPoint;

    public boolean isFrozen;

    public boolean isVip;

    @Nullable
    public String vipGuideDesc;

    @Nullable
    public String vipGuideTitle;

    @Nullable
    public String vipShowName;

    @Nullable
    public String vipTime;

    @Nullable
    public String vipType;

    public final boolean isVip() {
        return this.isVip;
    }

    // Default-argument constructor: the mask picks defaults for the first three values; the strings are always null.
    public MemberInfoState(int i2, boolean z2, boolean z3, String str, String str2, String str3, String str4, String str5, int i3, DefaultConstructorMarker defaultConstructorMarker) {
        // The mask bits map in order: bit 1 to the point count, bit 2 to the VIP flag and bit 4 to
        // the frozen flag. A set bit replaces the passed value with 0 or false.
        this((i3 & 1) != 0 ? 0 : i2, (i3 & 2) != 0 ? false : z2, (i3 & 4) != 0 ? false : z3, null, null, null, null, null);
    }

    /**
     * The string parameters arrive in the order vipType, vipGuideTitle, vipGuideDesc, vipShowName,
     * vipTime, which differs from the field declaration order, so callers must pass them
     * positionally in this order.
     */
    public MemberInfoState(int i2, boolean z2, boolean z3, @Nullable String str, @Nullable String str2, @Nullable String str3, @Nullable String str4, @Nullable String str5) {
        this.userPoint = i2;
        this.isVip = z2;
        this.isFrozen = z3;
        this.vipType = str;
        this.vipGuideTitle = str2;
        this.vipGuideDesc = str3;
        this.vipShowName = str4;
        this.vipTime = str5;
    }

    @Nullable
    public final String getVipType() {
        return this.vipType;
    }

    public final boolean isFrozen() {
        return this.isFrozen;
    }

    public MemberInfoState() {
        // A mask of 255 sets every low bit, so the three leading values become 0, false and false
        // and all five strings stay null.
        this(0, false, false, null, null, null, null, null, 255, null);
    }

    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MemberInfoState)) {
            return false;
        }
        MemberInfoState memberInfoState = (MemberInfoState) obj;
        // Intrinsics.areEqual counts two null strings as equal, so two default instances are
        // equal.
        if (this.userPoint != memberInfoState.userPoint || this.isVip != memberInfoState.isVip || this.isFrozen != memberInfoState.isFrozen || !Intrinsics.areEqual(this.vipType, memberInfoState.vipType) || !Intrinsics.areEqual(this.vipGuideTitle, memberInfoState.vipGuideTitle) || !Intrinsics.areEqual(this.vipGuideDesc, memberInfoState.vipGuideDesc) || !Intrinsics.areEqual(this.vipShowName, memberInfoState.vipShowName) || !Intrinsics.areEqual(this.vipTime, memberInfoState.vipTime)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Each field is folded in with a factor of 31. A null string adds 0, and int overflow
        // simply wraps.
        int hashCode = ((((Integer.hashCode(this.userPoint) * 31) + Boolean.hashCode(this.isVip)) * 31) + Boolean.hashCode(this.isFrozen)) * 31;
        String str = this.vipType;
        int i2 = 0;
        int hashCode2 = (hashCode + (str == null ? 0 : str.hashCode())) * 31;
        String str2 = this.vipGuideTitle;
        int hashCode3 = (hashCode2 + (str2 == null ? 0 : str2.hashCode())) * 31;
        String str3 = this.vipGuideDesc;
        int hashCode4 = (hashCode3 + (str3 == null ? 0 : str3.hashCode())) * 31;
        String str4 = this.vipShowName;
        int hashCode5 = (hashCode4 + (str4 == null ? 0 : str4.hashCode())) * 31;
        String str5 = this.vipTime;
        if (str5 != null) {
            i2 = str5.hashCode();
        }
        return hashCode5 + i2;
    }

    @NotNull
    public String toString() {
        // Null strings print as the text null, for example vipType=null.
        return "MemberInfoState(userPoint=" + this.userPoint + ", isVip=" + this.isVip + ", isFrozen=" + this.isFrozen + ", vipType=" + this.vipType + ", vipGuideTitle=" + this.vipGuideTitle + ", vipGuideDesc=" + this.vipGuideDesc + ", vipShowName=" + this.vipShowName + ", vipTime=" + this.vipTime + ')';
    }
}
