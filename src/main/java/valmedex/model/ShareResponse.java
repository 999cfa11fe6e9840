package valmedex.model;

import org.jetbrains.annotations.Nullable;

import qj.c_2;

public final class ShareResponse extends BaseResponse {

  @c_2("data")
  @Nullable
  public ShareData data;

  /**
   * ShareData does not implement Serializable, so Java-serializing a ShareResponse with non-null
   * data throws NotSerializableException.
   */
  public static final class ShareData {
    @c_2("token")
    @Nullable
    public String token;

    @c_2("link")
    @Nullable
    public String link;

    @c_2("supportFission")
    public boolean supportFission;

    @c_2("shareSwitch")
    @Nullable
    public String shareSwitch;

    @c_2("wechatAbstract")
    @Nullable
    public String wechatAbstract;

    @c_2("wechatCopyText")
    @Nullable
    public String wechatCopyText;

    @c_2("wechatTitle")
    @Nullable
    public String wechatTitle;

    @c_2("copyPreText")
    @Nullable
    public String copyPreText;

    @c_2("copyPostText")
    @Nullable
    public String copyPostText;

    @c_2("panelInfo")
    @Nullable
    public ArticleInfo panelInfo;

    /**
     * token, link aside, supportFission, the copy texts and panelInfo have no getters. Read those
     * public fields directly.
     */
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
