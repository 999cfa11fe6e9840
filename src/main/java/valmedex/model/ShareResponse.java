/*
 * BaseResponse carrying share settings under "data": a token and link, text pieces for WeChat and
 * for copying, a panel of type ArticleInfo and one boolean flag. The strings and the panel may be
 * null; supportFission defaults to false.
 */
package valmedex.model;

import org.jetbrains.annotations.Nullable;

import com.google.gson.annotations.SerializedName;

public final class ShareResponse extends BaseResponse {

  @SerializedName("data")
  @Nullable
  public ShareData data;

  /**
   * Getters exist only for link, shareSwitch and the three wechat fields; token, supportFission,
   * copyPreText, copyPostText and panelInfo are read through their public fields.
   */
  public static final class ShareData {
    @SerializedName("token")
    @Nullable
    public String token;

    @SerializedName("link")
    @Nullable
    public String link;

    @SerializedName("supportFission")
    public boolean supportFission;

    /**
     * Held as a string, not a boolean, so whatever value arrives is kept as text.
     */
    @SerializedName("shareSwitch")
    @Nullable
    public String shareSwitch;

    @SerializedName("wechatAbstract")
    @Nullable
    public String wechatAbstract;

    @SerializedName("wechatCopyText")
    @Nullable
    public String wechatCopyText;

    @SerializedName("wechatTitle")
    @Nullable
    public String wechatTitle;

    @SerializedName("copyPreText")
    @Nullable
    public String copyPreText;

    @SerializedName("copyPostText")
    @Nullable
    public String copyPostText;

    @SerializedName("panelInfo")
    @Nullable
    public ArticleInfo panelInfo;

    @Nullable
    public final String getLink() {
      return this.link;
    }

    @Nullable
    public final String getShareSwitch() {
      return this.shareSwitch;
    }

    @Nullable
    public final String getWechatAbstract() {
      return this.wechatAbstract;
    }

    @Nullable
    public final String getWechatCopyText() {
      return this.wechatCopyText;
    }

    @Nullable
    public final String getWechatTitle() {
      return this.wechatTitle;
    }
  }

  @Nullable
  public final ShareData getData() {
    return this.data;
  }

  public final void setData(@Nullable ShareData shareData) {
    this.data = shareData;
  }
}
