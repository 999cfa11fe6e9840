/*
 * Response carrying a PriceTable of integer prices keyed by short codes. Its helpers turn the xtv
 * and xtvhq entries into floats by dividing by 100. The taskType overload picks between them: a
 * type containing "hq" gets the xtvhq figure, and any other type gets the xtv figure. A fresh
 * response already holds a default PriceTable, so the helpers return numbers before any server
 * data is set.
 */
package valmedex.model;

import com.google.gson.annotations.SerializedName;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import java.io.Serializable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class PriceConfigResponse extends BaseResponse {

  @NotNull
  public static final Companion Companion = new Companion(null);
  public static final long serialVersionUID = -1604477009092975535L;
  /**
   * Starts as a default PriceTable. When Gson reads a data object, it builds the table through the
   * same no-arg constructor, so keys missing from the JSON keep their defaults.
   */
  @SerializedName("data")
  @NotNull
  public PriceTable data;

  @NotNull
  public final PriceTable getData() {
    return this.data;
  }

  public PriceConfigResponse() {
    if (PatchProxy.applyVoid(this, PriceConfigResponse.class, "1")) {
      return;
    }
    this.data = new PriceTable();
  }

  public final float extendedHqVideoPrice() {
    Object result = PatchProxy.apply(this, PriceConfigResponse.class, "3");
    if (result != PatchProxyResult.class) {
      return ((Number) result).floatValue();
    }
    // Returns xtvhq / 100 in floating point; the default 3500 gives 35.0.
    return this.data.getXtvhq() / 100.0f;
  }

  public final float extendedVideoPrice() {
    Object result = PatchProxy.apply(this, PriceConfigResponse.class, "2");
    if (result != PatchProxyResult.class) {
      return ((Number) result).floatValue();
    }
    // Returns xtv / 100 in floating point, so fractions survive: the default 1000 gives 10.0, and
    // 1250 would give 12.5.
    return this.data.getXtv() / 100.0f;
  }

  public final float extendedVideoPrice(@NotNull String str) {
    Object result = PatchProxy.applyOneRefs(str, this, PriceConfigResponse.class, "4");
    if (result != PatchProxyResult.class) {
      return ((Number) result).floatValue();
    }
    Intrinsics.checkNotNullParameter(str, "taskType");
    // The substring match is case-sensitive (ignoreCase is false): "t2vhq10" selects the hq price,
    // while "T2VHQ10" and an empty string fall back to the plain xtv price.
    return kotlin.text.StringsKt.contains(str, "hq", false) ? extendedHqVideoPrice() : extendedVideoPrice();
  }

  /**
   * Maps each JSON key to an int field of the same name. Getters and setters read and write the
   * fields with no range checks, so zero or negative prices pass through. Of these entries, only
   * xtv and xtvhq are read by the enclosing class.
   */
  public static final class PriceTable implements Serializable {

    @NotNull
    public static final Companion Companion = new Companion(null);
    /**
     * A fixed UID means a table serialized with fewer fields can still be read back, with any
     * absent field left at 0.
     */
    public static final long serialVersionUID = 4225824950834223258L;
    @SerializedName("xtv")
    public int xtv;
    @SerializedName("xtvhq")
    public int xtvhq;
    @SerializedName("vls")
    public int vls;
    @SerializedName("iu")
    public int iu;
    @SerializedName("t2i")
    public int t2i;
    @SerializedName("i2i")
    public int i2i;
    @SerializedName("t2v05")
    public int t2v05;
    @SerializedName("t2v10")
    public int t2v10;
    @SerializedName("i2v05")
    public int i2v05;
    @SerializedName("i2v10")
    public int i2v10;
    @SerializedName("t2vhq05")
    public int t2vhq05;
    @SerializedName("t2vhq10")
    public int t2vhq10;
    @SerializedName("i2vhq05")
    public int i2vhq05;
    @SerializedName("i2vhq10")
    public int i2vhq10;

    public final int getI2i() {
      return this.i2i;
    }

    public final int getI2v05() {
      return this.i2v05;
    }

    public final int getI2v10() {
      return this.i2v10;
    }

    public final int getI2vhq05() {
      return this.i2vhq05;
    }

    public final int getI2vhq10() {
      return this.i2vhq10;
    }

    public final int getIu() {
      return this.iu;
    }

    public final int getT2i() {
      return this.t2i;
    }

    public final int getT2v05() {
      return this.t2v05;
    }

    public final int getT2v10() {
      return this.t2v10;
    }

    public final int getT2vhq05() {
      return this.t2vhq05;
    }

    public final int getT2vhq10() {
      return this.t2vhq10;
    }

    public final int getVls() {
      return this.vls;
    }

    public final int getXtv() {
      return this.xtv;
    }

    public final int getXtvhq() {
      return this.xtvhq;
    }

    public final void setI2i(int i) {
      this.i2i = i;
    }

    public final void setI2v05(int i) {
      this.i2v05 = i;
    }

    public final void setI2v10(int i) {
      this.i2v10 = i;
    }

    public final void setI2vhq05(int i) {
      this.i2vhq05 = i;
    }

    public final void setI2vhq10(int i) {
      this.i2vhq10 = i;
    }

    public final void setIu(int i) {
      this.iu = i;
    }

    public final void setT2i(int i) {
      this.t2i = i;
    }

    public final void setT2v05(int i) {
      this.t2v05 = i;
    }

    public final void setT2v10(int i) {
      this.t2v10 = i;
    }

    public final void setT2vhq05(int i) {
      this.t2vhq05 = i;
    }

    public final void setT2vhq10(int i) {
      this.t2vhq10 = i;
    }

    public final void setVls(int i) {
      this.vls = i;
    }

    public final void setXtv(int i) {
      this.xtv = i;
    }

    public final void setXtvhq(int i) {
      this.xtvhq = i;
    }

    // Default prices, used until the server sends its own values
    public PriceTable() {
      // When PatchProxy.applyVoid returns true, every price stays 0 instead of taking the defaults
      // below.
      if (PatchProxy.applyVoid(this, PriceTable.class, "1")) {
        return;
      }
      // iu is the only entry not set here, so it stays 0 until given a value. Each 10 entry is
      // twice its 05 entry: 1000 against 2000, and 3500 against 7000.
      this.t2i = 20;
      this.i2i = 30;
      this.t2v05 = 1000;
      this.t2v10 = 2000;
      this.i2v05 = 1000;
      this.i2v10 = 2000;
      this.t2vhq05 = 3500;
      this.t2vhq10 = 7000;
      this.i2vhq05 = 3500;
      this.i2vhq10 = 7000;
      // xtv and xtvhq match the t2v05 and t2vhq05 defaults, so the helpers report 10.0 and 35.0
      // before server data replaces them.
      this.xtv = 1000;
      this.xtvhq = 3500;
      this.vls = 1000;
    }

    public static final class Companion {
      public Companion() {
      }

      public Companion(DefaultConstructorMarker defaultConstructorMarker) {
      }
    }
  }

  /**
   * Companion holds no state; the static field is built through its DefaultConstructorMarker
   * constructor.
   */
  public static final class Companion {
    public Companion() {
    }

    public Companion(DefaultConstructorMarker defaultConstructorMarker) {
    }
  }
}
