/*
 * Holds a Serializable set of nullable dialog settings that Gson fills from the JSON keys named by
 * each @SerializedName: one show flag and eight LocalizedValue<String> texts. The getters and
 * setters only read and write the fields, with no defaults, checks or PatchProxy calls, so any key
 * absent from the input stays null and every caller must handle that.
 */
package valmedex.create.skill;

import java.io.Serializable;

import valmedex.model.LocalizedValue;

import org.jetbrains.annotations.Nullable;

import com.google.gson.annotations.SerializedName;

public final class IdentityLimitDialogConfig implements Serializable {
  /**
   * Boxed Boolean, so an absent key (null) stays distinct from an explicit false.
   */
  @SerializedName("show")
  @Nullable
  public Boolean show;

  /**
   * Each text below is a LocalizedValue wrapper rather than a plain string; other code in this
   * package reads such wrappers through curValue().
   */
  @SerializedName("title")
  @Nullable
  public LocalizedValue<String> title;

  @SerializedName("content")
  @Nullable
  public LocalizedValue<String> content;

  @SerializedName("detail")
  @Nullable
  public LocalizedValue<String> detail;

  @SerializedName("freeDetail")
  @Nullable
  public LocalizedValue<String> freeDetail;

  @SerializedName("positive")
  @Nullable
  public LocalizedValue<String> positive;

  @SerializedName("negative")
  @Nullable
  public LocalizedValue<String> negative;

  @SerializedName("know")
  @Nullable
  public LocalizedValue<String> know;

  @SerializedName("vipPositive")
  @Nullable
  public LocalizedValue<String> vipPositive;

  /**
   * Unboxing a null result into a primitive boolean at a call site throws NullPointerException.
   */
  @Nullable
  public final Boolean getShow() {
    return this.show;
  }

  public final void setShow(@Nullable Boolean show) {
    this.show = show;
  }

  @Nullable
  public final LocalizedValue<String> getTitle() {
    return this.title;
  }

  public final void setTitle(@Nullable LocalizedValue<String> title) {
    this.title = title;
  }

  @Nullable
  public final LocalizedValue<String> getContent() {
    return this.content;
  }

  public final void setContent(@Nullable LocalizedValue<String> content) {
    this.content = content;
  }

  @Nullable
  public final LocalizedValue<String> getDetail() {
    return this.detail;
  }

  public final void setDetail(@Nullable LocalizedValue<String> detail) {
    this.detail = detail;
  }

  @Nullable
  public final LocalizedValue<String> getFreeDetail() {
    return this.freeDetail;
  }

  public final void setFreeDetail(@Nullable LocalizedValue<String> freeDetail) {
    this.freeDetail = freeDetail;
  }

  @Nullable
  public final LocalizedValue<String> getPositive() {
    return this.positive;
  }

  public final void setPositive(@Nullable LocalizedValue<String> positive) {
    this.positive = positive;
  }

  @Nullable
  public final LocalizedValue<String> getNegative() {
    return this.negative;
  }

  public final void setNegative(@Nullable LocalizedValue<String> negative) {
    this.negative = negative;
  }

  @Nullable
  public final LocalizedValue<String> getKnow() {
    return this.know;
  }

  public final void setKnow(@Nullable LocalizedValue<String> know) {
    this.know = know;
  }

  @Nullable
  public final LocalizedValue<String> getVipPositive() {
    return this.vipPositive;
  }

  public final void setVipPositive(@Nullable LocalizedValue<String> vipPositive) {
    this.vipPositive = vipPositive;
  }
}
