/*
 * Models a points recharge as two nullable parts: a PayResult with an int result and a customUUID
 * string, and a PointPayload with productId, packageName, secondLineText, a giftPoint count and a
 * kolStrategy flag. Gson maps every field by its @SerializedName key. The event and both nested
 * data classes support Java serialization with fixed ids. The nested constructors start each
 * String at "" and the String setters reject null, which backs the non-null getters. The int and
 * boolean fields are never checked.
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
public final class ValmeDexRechargePointEvent implements Serializable {
  /**
   * Java serialization compares this value on read. Changing the fields without changing it breaks
   * stored copies. It equals the value in ValmeDexRechargeVipEvent.
   */
  public static final long serialVersionUID = -1100504210726813344L;

  /**
   * Empty holder with no members; one instance is made when the class loads.
   */
  @NotNull
  public static final Companion Companion = new Companion(null);

  public static final class Companion {
    public Companion() {
    }

    public Companion(DefaultConstructorMarker defaultConstructorMarker) {
    }
  }

  public static final class PayResult implements Serializable {
    public static final long serialVersionUID = 1731822887999477149L;

    @NotNull
    public static final Companion Companion = new Companion(null);

    @NotNull
    @SerializedName("customUUID")
    public String customUUID;

    /**
     * No range check; it is 0 after construction and stays 0 when the JSON has no "result" key.
     */
    @SerializedName("result")
    public int result;

    public static final class Companion {
      public Companion() {
      }

      public Companion(DefaultConstructorMarker defaultConstructorMarker) {
      }
    }

    public PayResult() {
      // A true hook result returns early, so the default below is skipped and customUUID keeps the
      // JVM default of null.
      if (PatchProxy.applyVoid(this, PayResult.class, "1")) {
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
      // The hook runs first; when it returns true, the null check and the assignment are both
      // skipped.
      if (PatchProxy.applyVoidOneRefs(customUUID, this, PayResult.class, "2")) {
        return;
      }
      // Throws on null before the field changes, so the previous value survives a bad call.
      Intrinsics.checkNotNullParameter(customUUID, "<set-?>");
      this.customUUID = customUUID;
    }

    public final void setResult(int result) {
      this.result = result;
    }
  }

  public static final class PointPayload implements Serializable {
    public static final long serialVersionUID = -741736187963899914L;

    @NotNull
    public static final Companion Companion = new Companion(null);

    /**
     * Stored as given, with no lower bound; 0 when unset.
     */
    @SerializedName("giftPoint")
    public int giftPoint;

    @SerializedName("kolStrategy")
    public boolean kolStrategy;

    @NotNull
    @SerializedName("packageName")
    public String packageName;

    @NotNull
    @SerializedName("productId")
    public String productId;

    @NotNull
    @SerializedName("secondLineText")
    public String secondLineText;

    public static final class Companion {
      public Companion() {
      }

      public Companion(DefaultConstructorMarker defaultConstructorMarker) {
      }
    }

    /**
     * Gson uses this no-arg constructor, so any key missing from the JSON leaves its field at the
     * default set here.
     */
    public PointPayload() {
      if (PatchProxy.applyVoid(this, PointPayload.class, "1")) {
        return;
      }
      this.productId = "";
      this.packageName = "";
      this.secondLineText = "";
    }

    public final int getGiftPoint() {
      return this.giftPoint;
    }

    public final boolean getKolStrategy() {
      return this.kolStrategy;
    }

    @NotNull
    public final String getPackageName() {
      return this.packageName;
    }

    @NotNull
    public final String getProductId() {
      return this.productId;
    }

    @NotNull
    public final String getSecondLineText() {
      return this.secondLineText;
    }

    public final void setGiftPoint(int giftPoint) {
      this.giftPoint = giftPoint;
    }

    public final void setKolStrategy(boolean kolStrategy) {
      this.kolStrategy = kolStrategy;
    }

    public final void setPackageName(@NotNull String packageName) {
      // Each String setter passes its own tag to the hook and keeps the same order as PayResult:
      // hook, then null check, then assignment.
      if (PatchProxy.applyVoidOneRefs(packageName, this, PointPayload.class, "3")) {
        return;
      }
      Intrinsics.checkNotNullParameter(packageName, "<set-?>");
      this.packageName = packageName;
    }

    public final void setProductId(@NotNull String productId) {
      if (PatchProxy.applyVoidOneRefs(productId, this, PointPayload.class, "2")) {
        return;
      }
      Intrinsics.checkNotNullParameter(productId, "<set-?>");
      this.productId = productId;
    }

    public final void setSecondLineText(@NotNull String secondLineText) {
      if (PatchProxy.applyVoidOneRefs(secondLineText, this, PointPayload.class, "4")) {
        return;
      }
      Intrinsics.checkNotNullParameter(secondLineText, "<set-?>");
      this.secondLineText = secondLineText;
    }
  }

  /**
   * Null until set, and whenever the JSON lacks "payResult"; callers read both parts through
   * nullable getters.
   */
  @Nullable
  @SerializedName("payResult")
  public PayResult payResult;

  @Nullable
  @SerializedName("payload")
  public PointPayload payload;

  @Nullable
  public final PayResult getPayResult() {
    return this.payResult;
  }

  @Nullable
  public final PointPayload getPayload() {
    return this.payload;
  }

  public final void setPayResult(@Nullable PayResult payResult) {
    this.payResult = payResult;
  }

  public final void setPayload(@Nullable PointPayload pointPayload) {
    this.payload = pointPayload;
  }
}
