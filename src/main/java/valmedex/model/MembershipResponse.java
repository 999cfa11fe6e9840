/*
 * Response model whose nullable data holds a user's membership details, with two nested
 * Serializable types: MembershipInfo and the UpgradeGuide it owns. Point balances arrive as
 * integer hundredths and both showUserPoint methods format them as a decimal string, the outer one
 * returning an empty string when data is absent. Nested constructors give every non-null field an
 * empty default so partial payloads still produce usable objects. The companion classes are empty
 * holders.
 */
package valmedex.model;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import java.io.Serializable;
import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public final class MembershipResponse extends BaseResponse {

  /**
   * Stays null until JSON supplies it; callers must check before reading, as showUserPoint does.
   */
  @SerializedName("data")
  @org.jetbrains.annotations.Nullable()
  public MembershipInfo data;
  /**
   * Fixed so serialized copies survive field changes; changing it makes older serialized responses
   * unreadable.
   */
  public static final long serialVersionUID = -3467216432976303108L;
  @org.jetbrains.annotations.NotNull()
  public static final MembershipResponse.MembershipCompanion Companion = new MembershipResponse.MembershipCompanion();

  @org.jetbrains.annotations.Nullable()
  public final MembershipInfo getData() {
    return data;
  }

  // User points are stored in hundredths
  @org.jetbrains.annotations.NotNull()
  public final java.lang.String showUserPoint() {
    // A result other than the PatchProxyResult.class sentinel is returned as the formatted string.
    Object result = PatchProxy.apply(this, MembershipResponse.class, "1");
    if (result != PatchProxyResult.class) {
      return (String) result;
    }
    MembershipInfo data = this.data;
    if (data != null) {
      // Float division by 100: 1234 gives "12.34", 500 gives "5.0" with a trailing zero, 1 gives
      // "0.01"; a float keeps about seven significant digits, so very large balances print
      // rounded.
      return String.valueOf(data.getUserPoint() / 100.0F);
    }
    // No membership data yields an empty string rather than "0.0".
    return "";
  }

  public final void setData(@org.jetbrains.annotations.Nullable()
  MembershipInfo data) {
    this.data = data;
  }

  public MembershipResponse() {
    super();
  }

  public static final class MembershipCompanion {

    public MembershipCompanion() {
      super();
    }
  }

  /**
   * Membership details; its own showUserPoint formats userPoint the same way but has no null case.
   */
  public static final class MembershipInfo implements Serializable {

    @SerializedName("contractRunningState")
    @org.jetbrains.annotations.NotNull()
    public java.util.ArrayList<java.lang.String> contractRunningState;
    /**
     * Both Boolean flags default to FALSE; a missing key keeps that, but an explicit JSON null
     * sets them to null.
     */
    @SerializedName("exclusivePointAvailable")
    @org.jetbrains.annotations.Nullable()
    public Boolean exclusivePointAvailable;
    @SerializedName("liteTimestamp")
    @org.jetbrains.annotations.NotNull()
    public String liteTimestamp;
    @SerializedName("membershipName")
    @org.jetbrains.annotations.NotNull()
    public String membershipName;
    /**
     * Primitive long, so a missing key leaves 0.
     */
    @SerializedName("membershipSingleEndTime")
    public long membershipSingleEndTime;
    @SerializedName("membershipType")
    @org.jetbrains.annotations.NotNull()
    public String membershipType;
    @SerializedName("pureTimestamp")
    public long pureTimestamp;
    @SerializedName("timestamp")
    @org.jetbrains.annotations.NotNull()
    public String timestamp;
    @SerializedName("upgradeGuide")
    @org.jetbrains.annotations.NotNull()
    public UpgradeGuide upgradeGuide;
    @SerializedName("userO1ImageFreeAvailable")
    @org.jetbrains.annotations.Nullable()
    public Boolean userO1ImageFreeAvailable;
    @SerializedName("userPoint")
    public int userPoint;
    public static final long serialVersionUID = 4946919657481134558L;
    @org.jetbrains.annotations.NotNull()
    public static final MembershipResponse.MembershipInfo.MembershipInfoCompanion Companion = new MembershipResponse.MembershipInfo.MembershipInfoCompanion();

    @org.jetbrains.annotations.NotNull()
    public final java.util.ArrayList<java.lang.String> getContractRunningState() {
      return contractRunningState;
    }

    @org.jetbrains.annotations.Nullable()
    public final Boolean getExclusivePointAvailable() {
      return exclusivePointAvailable;
    }

    @org.jetbrains.annotations.NotNull()
    public final java.lang.String getLiteTimestamp() {
      return liteTimestamp;
    }

    @org.jetbrains.annotations.NotNull()
    public final java.lang.String getMembershipName() {
      return membershipName;
    }

    public final long getMembershipSingleEndTime() {
      return membershipSingleEndTime;
    }

    @org.jetbrains.annotations.NotNull()
    public final java.lang.String getMembershipType() {
      return membershipType;
    }

    public final long getPureTimestamp() {
      return pureTimestamp;
    }

    @org.jetbrains.annotations.NotNull()
    public final java.lang.String getTimestamp() {
      return timestamp;
    }

    @org.jetbrains.annotations.NotNull()
    public final UpgradeGuide getUpgradeGuide() {
      return upgradeGuide;
    }

    @org.jetbrains.annotations.Nullable()
    public final Boolean getUserO1ImageFreeAvailable() {
      return userO1ImageFreeAvailable;
    }

    public final int getUserPoint() {
      return userPoint;
    }

    public MembershipInfo() {
      super();
      // When PatchProxy handles construction, the defaults below are skipped and the reference
      // fields keep Java's null.
      if (PatchProxy.applyVoid(this, MembershipInfo.class, "1")) {
        return;
      }
      membershipType = "";
      timestamp = "";
      liteTimestamp = "";
      membershipName = "";
      // contractRunningState starts as an empty list rather than null, so it can be iterated at
      // once.
      contractRunningState = new ArrayList<>();
      // Each instance owns a fresh UpgradeGuide with empty title and subtitle.
      upgradeGuide = new UpgradeGuide();
      exclusivePointAvailable = Boolean.FALSE;
      // Both flags hold the same immutable Boolean.FALSE; assigning one later leaves the other
      // unchanged.
      userO1ImageFreeAvailable = exclusivePointAvailable;
    }

    @org.jetbrains.annotations.NotNull()
    public final java.lang.String showUserPoint() {
      Object result = PatchProxy.apply(this, MembershipInfo.class, "7");
      if (result != PatchProxyResult.class) {
        return (String) result;
      }
      // Reads its own field, so on this path it returns a number string, never empty: 0 points
      // gives "0.0", 250 gives "2.5".
      return String.valueOf(userPoint / 100.0F);
    }

    public final void setContractRunningState(@org.jetbrains.annotations.NotNull()
    java.util.ArrayList<java.lang.String> contractRunningState) {
      if (PatchProxy.applyVoidOneRefs(contractRunningState, this, MembershipInfo.class, "6")) {
        return;
      }
      this.contractRunningState = contractRunningState;
    }

    public final void setLiteTimestamp(@org.jetbrains.annotations.NotNull()
    java.lang.String liteTimestamp) {
      if (PatchProxy.applyVoidOneRefs(liteTimestamp, this, MembershipInfo.class, "4")) {
        return;
      }
      this.liteTimestamp = liteTimestamp;
    }

    public final void setMembershipName(@org.jetbrains.annotations.NotNull()
    java.lang.String membershipName) {
      if (PatchProxy.applyVoidOneRefs(membershipName, this, MembershipInfo.class, "5")) {
        return;
      }
      this.membershipName = membershipName;
    }

    public final void setMembershipType(@org.jetbrains.annotations.NotNull()
    java.lang.String membershipType) {
      if (PatchProxy.applyVoidOneRefs(membershipType, this, MembershipInfo.class, "2")) {
        return;
      }
      this.membershipType = membershipType;
    }

    public final void setTimestamp(@org.jetbrains.annotations.NotNull()
    java.lang.String timestamp) {
      if (PatchProxy.applyVoidOneRefs(timestamp, this, MembershipInfo.class, "3")) {
        return;
      }
      this.timestamp = timestamp;
    }

    /**
     * Assigns without a PatchProxy check; fields lacking a setter here, such as pureTimestamp and
     * membershipSingleEndTime, can only be written directly or by Gson.
     */
    public final void setUserPoint(int userPoint) {
      this.userPoint = userPoint;
    }

    public static final class MembershipInfoCompanion {

      public MembershipInfoCompanion() {
        super();
      }
    }
  }

  /**
   * No serialVersionUID is declared, so Java derives one from the class shape and member changes
   * break older serialized copies.
   */
  public static final class UpgradeGuide implements Serializable {

    @SerializedName("subTitle")
    @org.jetbrains.annotations.NotNull()
    public String subTitle;
    @SerializedName("title")
    @org.jetbrains.annotations.NotNull()
    public String title;

    @org.jetbrains.annotations.NotNull()
    public final java.lang.String getSubTitle() {
      return subTitle;
    }

    @org.jetbrains.annotations.NotNull()
    public final java.lang.String getTitle() {
      return title;
    }

    public UpgradeGuide() {
      super();
      // A handled PatchProxy call skips the defaults, leaving title and subTitle null.
      if (PatchProxy.applyVoid(this, UpgradeGuide.class, "1")) {
        return;
      }
      title = "";
      subTitle = "";
    }

    public final void setSubTitle(@org.jetbrains.annotations.NotNull()
    java.lang.String subTitle) {
      // Each setter assigns only when PatchProxy did not handle the call under its key.
      if (PatchProxy.applyVoidOneRefs(subTitle, this, UpgradeGuide.class, "3")) {
        return;
      }
      this.subTitle = subTitle;
    }

    public final void setTitle(@org.jetbrains.annotations.NotNull()
    java.lang.String title) {
      if (PatchProxy.applyVoidOneRefs(title, this, UpgradeGuide.class, "2")) {
        return;
      }
      this.title = title;
    }
  }
}
