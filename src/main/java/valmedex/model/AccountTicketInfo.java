/*
 * Holds one account ticket record mapped from JSON by its Gson SerializedName keys, with value
 * equality, hashing and a readable text form. Each method first offers the call to PatchProxy: a
 * true from applyVoid, or any result other than the PatchProxyResult.class sentinel, replaces the
 * method's own body. equals, hashCode and toString walk the same seven fields in the same order,
 * so when no patch intervenes, equal instances share a hash. Only balance has a getter; other
 * fields are used directly.
 */
package valmedex.model;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import java.io.Serializable;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

/**
 * All seven fields are boxed or String values and may hold null.
 */
public final class AccountTicketInfo implements Serializable {
  @SerializedName("orderId")
  @Nullable
  public String orderId;

  @SerializedName("type")
  @Nullable
  public String type;

  @SerializedName("packageType")
  @Nullable
  public String packageType;

  @SerializedName("amount")
  @Nullable
  public Integer amount;

  @SerializedName("balance")
  @Nullable
  public Integer balance;

  @SerializedName("startTime")
  @Nullable
  public Long startTime;

  @SerializedName("endTime")
  @Nullable
  public Long endTime;

  @Nullable
  public final Integer getBalance() {
    return this.balance;
  }

  public AccountTicketInfo() {
    // The defaults are boxed into locals first so the same objects are both passed to PatchProxy
    // and stored in the fields.
    Integer defaultAmount = 0;
    Integer defaultBalance = 0;
    Long defaultStartTime = 0L;
    Long defaultEndTime = 0L;
    // The body runs when patching is unsupported for this class or applyVoid reports the call
    // unhandled, leaving the three strings null and the four numbers at 0.
    if (!PatchProxy.isSupport(AccountTicketInfo.class)
        || !PatchProxy.applyVoid(new Object[]{null, null, null, defaultAmount, defaultBalance, defaultStartTime, defaultEndTime}, this, AccountTicketInfo.class, "1")) {
      this.orderId = null;
      this.type = null;
      this.packageType = null;
      this.amount = defaultAmount;
      this.balance = defaultBalance;
      this.startTime = defaultStartTime;
      this.endTime = defaultEndTime;
    }
  }

  @Override
  public boolean equals(@Nullable Object obj) {
    // Any value other than the sentinel is taken as the Boolean answer.
    Object result = PatchProxy.applyOneRefs(obj, this, AccountTicketInfo.class, "6");
    if (result != PatchProxyResult.class) {
      return ((Boolean) result).booleanValue();
    }
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof AccountTicketInfo)) {
      return false;
    }
    AccountTicketInfo accountTicketInfo = (AccountTicketInfo) obj;
    // Intrinsics.areEqual treats two nulls as equal and null against a value as unequal, so an
    // unset field only matches another unset field.
    if (!Intrinsics.areEqual(this.orderId, accountTicketInfo.orderId)) {
      return false;
    }
    if (!Intrinsics.areEqual(this.type, accountTicketInfo.type)) {
      return false;
    }
    if (!Intrinsics.areEqual(this.packageType, accountTicketInfo.packageType)) {
      return false;
    }
    // Boxed Integer and Long are compared by value, not by reference, so two separately parsed
    // amounts of 5 match.
    if (!Intrinsics.areEqual(this.amount, accountTicketInfo.amount)) {
      return false;
    }
    if (!Intrinsics.areEqual(this.balance, accountTicketInfo.balance)) {
      return false;
    }
    if (!Intrinsics.areEqual(this.startTime, accountTicketInfo.startTime)) {
      return false;
    }
    return Intrinsics.areEqual(this.endTime, accountTicketInfo.endTime);
  }

  @Override
  public int hashCode() {
    Object result = PatchProxy.apply(this, AccountTicketInfo.class, "5");
    if (result != PatchProxyResult.class) {
      return ((Number) result).intValue();
    }
    // Uses a multiply-by-31 chain with null counted as 0. Example: strings null, amount 1, the
    // rest 0 gives 31 after amount, 961 after balance, 29791 after startTime, and endTime adds 0
    // for 29791.
    String orderId = this.orderId;
    int orderIdPart = (orderId == null ? 0 : orderId.hashCode()) * 31;
    String type = this.type;
    int typePart = (orderIdPart + (type == null ? 0 : type.hashCode())) * 31;
    String packageType = this.packageType;
    int packageTypePart = (typePart + (packageType == null ? 0 : packageType.hashCode())) * 31;
    Integer amount = this.amount;
    int amountPart = (packageTypePart + (amount == null ? 0 : amount.hashCode())) * 31;
    Integer balance = this.balance;
    int balancePart = (amountPart + (balance == null ? 0 : balance.hashCode())) * 31;
    Long startTime = this.startTime;
    int startTimePart = (balancePart + (startTime == null ? 0 : startTime.hashCode())) * 31;
    Long endTime = this.endTime;
    return startTimePart + (endTime == null ? 0 : endTime.hashCode());
  }

  @Override
  @NotNull
  public String toString() {
    Object result = PatchProxy.apply(this, AccountTicketInfo.class, "4");
    if (result != PatchProxyResult.class) {
      return (String) result;
    }
    // The label starts with ValmeDexAccountTicketInfo, not the class name; null fields print as
    // "null".
    return "ValmeDexAccountTicketInfo(orderId=" + ((Object) this.orderId) + ", type=" + ((Object) this.type) + ", packageType=" + ((Object) this.packageType) + ", amount=" + this.amount + ", balance=" + this.balance + ", startTime=" + this.startTime + ", endTime=" + this.endTime + ')';
  }
}
