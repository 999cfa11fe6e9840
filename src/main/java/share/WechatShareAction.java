package share;

import com.velbeno.gifshow.activity.GifshowActivity;
import com.velbeno.gifshow.valmedex.common.share.Platform;
import com.velbeno.gifshow.valmedex.common.share.ValmeDexShareUtil;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import app.insets.ValmeDexUtils;
import app.share3.ShareCallback;

import kotlin.Unit;

/**
 * The spring share panel's WeChat entry. With share type "LINK" it sends the link to WeChat as a
 * web page (the WeChat title when the response gave one); with any other type it copies text,
 * link and abstract joined, then opens WeChat, as the publish copy dialog does.
 */
public final class WechatShareAction implements kotlin.jvm.functions.Function0 {

    public final String shareType;
    public final String title;
    public final String subtitle;
    public final String coverUrl;
    public final String link;
    public final ShareCallback callback;
    public final GifshowActivity activity;
    public final String wechatTitle;

    public WechatShareAction(String shareType, String title, String subtitle, String coverUrl, String link, ShareCallback callback, GifshowActivity activity, String wechatTitle) {
        this.shareType = shareType;
        this.title = title;
        this.subtitle = subtitle;
        this.coverUrl = coverUrl;
        this.link = link;
        this.callback = callback;
        this.activity = activity;
        this.wechatTitle = wechatTitle;
    }

    @Override
    public final Object invoke() {
        ValmeDexShareUtil util = ValmeDexShareUtil.INSTANCE;
        if ("LINK".equals(shareType)) {
            String pageTitle = ValmeDexUtils.INSTANCE.isBlankOrNull(wechatTitle) ? title : wechatTitle;
            util.shareToWechat(pageTitle, subtitle, coverUrl, link, callback);
            return Unit.INSTANCE;
        }
        util.copyShareLink(activity, title + link + subtitle, false);
        IWXAPI wxApi = util.getWxApi();
        if (wxApi != null) {
            wxApi.openWXApp();
        }
        if (callback != null) {
            callback.onPlatformChosen(Platform.SHARE_WECHAT);
        }
        return Unit.INSTANCE;
    }
}
