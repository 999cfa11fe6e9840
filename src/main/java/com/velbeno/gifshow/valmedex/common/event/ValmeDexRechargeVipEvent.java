/*
 * Models a VIP membership recharge with the same two-part shape as the points event. A
 * VipPayResult carries a result code and a custom UUID, and a VipPayload carries productId,
 * packageName and membershipType strings, two prices as doubles and two flags. Gson fills fields
 * by their keys, and the event and both nested data classes use Java serialization with fixed ids.
 * Constructors default the strings to "" and the String setters throw on null. Primitive fields
 * are stored with no checks.
 */
package com.velbeno.gifshow.valmedex.common.event;

import androidx.annotation.Keep;

import com.kwai.robust.PatchProxy;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Keep
public final class ValmeDexRechargeVipEvent implements Serializable {
  /**
   * Java serialization checks this on read. Edit it together with the fields, or stored instances
   * fail to deserialize. It is shared with ValmeDexRechargePointEvent.
   */
  public static final long serialVersionUID = -1100504210726813344L;

  @NotNull
  public static final Companion Companion = new Companion(null);

  /**
   * Empty companion with no members, created once as a static field.
   */
  public static final class Companion {
    public Companion() {
    }

    public Companion(DefaultConstructorMarker defaultConstructorMarker) {
    }
  }

  public static final class VipPayResult implements Serializable {
    /**
     * Same number as PayResult's id; Java serialization also matches class names, so neither class
     * reads the other's stored data.
     */
    public static final long serialVersionUID = 1731822887999477149L;

    @NotNull
    public static final Companion Companion = new Companion(null);

    @NotNull
    @SerializedName("customUUID")
    public String customUUID;

    /**
     * Unchecked int that defaults to 0 when unset or missing from the JSON.
     */
    @SerializedName("result")
    public int result;

    public static final class Companion {
      public Companion() {
      }

      public Companion(DefaultConstructorMarker defaultConstructorMarker) {
      }
    }

    public VipPayResult() {
      // A true hook result returns before the default below, leaving customUUID null.
      if (PatchProxy.applyVoid(this, VipPayResult.class, "1")) {
        return;
      }
      this.customUUID = "";
    }

    @NotNull
    public final String getCustomUUID() {
      return this.customUUID;
    }

    public final int getResult() {
      return this.result;
    }

    public final void setCustomUUID(@NotNull String customUUID) {
      // Hook first, then null check, then assignment; a true hook result skips the last two.
      if (PatchProxy.applyVoidOneRefs(customUUID, this, VipPayResult.class, "2")) {
        return;
      }
      Intrinsics.checkNotNullParameter(customUUID, "<set-?>");
      this.customUUID = customUUID;
    }

    public final void setResult(int result) {
      this.result = result;
    }
  }

  public static final class VipPayload implements Serializable {
    /**
     * Equals PointPayload's id, but serialization still tells the two apart by class name.
     */
    public static final long serialVersionUID = -741736187963899914L;

    @NotNull
    public static final Companion Companion = new Companion(null);

    /**
     * False by default; nothing here checks it against firstPrice.
     */
    @SerializedName("firstDiscount")
    public boolean firstDiscount;

    /**
     * Held as a double with no rounding or range check, so a decimal such as 0.1 is stored only
     * approximately; 0.0 until set.
     */
    @SerializedName("firstPrice")
    public double firstPrice;

    @SerializedName("kolStrategy")
    public boolean kolStrategy;

    @NotNull
    @SerializedName("membershipType")
    public String membershipType;

    @NotNull
    @SerializedName("packageName")
    public String packageName;

    /**
     * Also 0.0 until set, and no relation to firstPrice is enforced.
     */
    @SerializedName("price")
    public double price;

    @NotNull
    @SerializedName("productId")
    public String productId;

    public static final class Companion {
      public Companion() {
      }

      public Companion(DefaultConstructorMarker defaultConstructorMarker) {
      }
    }

    /**
     * Gson calls this no-arg constructor, so fields missing from the JSON keep the defaults set
     * below.
     */
    public VipPayload() {
      if (PatchProxy.applyVoid(this, VipPayload.class, "1")) {
        return;
      }
      // Only the three strings get defaults; both prices stay 0.0 and both flags false.
      this.productId = "";
      this.packageName = "";
      this.membershipType = "";
    }

    public final boolean getFirstDiscount() {
      return this.firstDiscount;
    }

    public final double getFirstPrice() {
      return this.firstPrice;
    }

    public final boolean getKolStrategy() {
      return this.kolStrategy;
    }

    @NotNull
    public final String getMembershipType() {
      return this.membershipType;
    }

    @NotNull
    public final String getPackageName() {
      return this.packageName;
    }

    public final double getPrice() {
      return this.price;
    }

    @NotNull
    public final String getProductId() {
      return this.productId;
    }

    public final void setFirstDiscount(boolean firstDiscount) {
      this.firstDiscount = firstDiscount;
    }

    public final void setFirstPrice(double firstPrice) {
      this.firstPrice = firstPrice;
    }

    public final void setKolStrategy(boolean kolStrategy) {
      this.kolStrategy = kolStrategy;
    }

    public final void setMembershipType(@NotNull String membershipType) {
      // Each setter uses a distinct hook tag, and its null check runs only when the hook returns
      // false.
      if (PatchProxy.applyVoidOneRefs(membershipType, this, VipPayload.class, "4")) {
        return;
      }
      Intrinsics.checkNotNullParameter(membershipType, "<set-?>");
      this.membershipType = membershipType;
    }

    public final void setPackageName(@NotNull String packageName) {
      if (PatchProxy.applyVoidOneRefs(packageName, this, VipPayload.class, "3")) {
        return;
      }
      Intrinsics.checkNotNullParameter(packageName, "<set-?>");
      this.packageName = packageName;
    }

    public final void setPrice(double price) {
      this.price = price;
    }

    public final void setProductId(@NotNull String productId) {
      if (PatchProxy.applyVoidOneRefs(productId, this, VipPayload.class, "2")) {
        return;
      }
      Intrinsics.checkNotNullParameter(productId, "<set-?>");
      this.productId = productId;
    }
  }

  /**
   * Null until set, or when "payResult" is absent from the JSON.
   */
  @Nullable
  @SerializedName("payResult")
  public VipPayResult payResult;

  /**
   * Also null by default; the getter returns the stored reference as is.
   */
  @Nullable
  @SerializedName("payload")
  public VipPayload payload;

  @Nullable
  public final VipPayResult getPayResult() {
    return this.payResult;
  }

  @Nullable
  public final VipPayload getPayload() {
    return this.payload;
  }

  public final void setPayResult(@Nullable VipPayResult vipPayResult) {
    this.payResult = vipPayResult;
  }

  public final void setPayload(@Nullable VipPayload vipPayload) {
    this.payload = vipPayload;
  }
}
