/*
 * Opens a banner's link with its "source" query parameter set to the banner page-source value. run
 * does nothing when the link is null. Otherwise it rewrites the URL, or takes the hook's result
 * instead. It then hands the URL to JumpPageUtil.openUrl with the banner's context.
 * BannerClickListener creates one task per click and passes it to the login helper.
 */
package com.velbeno.gifshow.valmedex.home.item.entrances.subcomponents;

import android.content.Context;
import android.net.Uri;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.base.component.ValmeDexUiComponent;
import com.velbeno.gifshow.valmedex.common.ValmeDexCreatePageSource;
import com.velbeno.gifshow.widget.banner.model.BannerModel;

import java.util.LinkedHashMap;
import java.util.Map;

import app.cyvadex.JumpPageUtil;

import app.appraise.UrlUtil;

public final class OpenBannerTask implements Runnable {
    public final BannerModel model;
    public final ValmeDexHomeBanner banner;

    public OpenBannerTask(BannerModel model, ValmeDexHomeBanner banner) {
        this.model = model;
        this.banner = banner;
    }

    @Override
    public final void run() {
        if (PatchProxy.applyVoid(this, OpenBannerTask.class, "1")) {
            return;
        }
        String linkUrl = this.model.linkUrl;
        if (linkUrl != null) {
            ValmeDexUiComponent component = this.banner;
            JumpPageUtil jumpPageUtil = JumpPageUtil.INSTANCE;
            Context context = component.context();
            UrlUtil urlUtil = UrlUtil.INSTANCE;
            String value = ValmeDexCreatePageSource.Banner.getValue();
            // A non-default result from this hook is used as the final URL, and the rewrite below
            // is skipped.
            Object apply = PatchProxy.applyThreeRefs(linkUrl, "source", value, urlUtil, UrlUtil.class, "1");
            String url;
            if (apply != PatchProxyResult.class) {
                url = (String) apply;
            } else {
                // Replace any existing "source" query parameter with the banner source
                try {
                    Uri uri = Uri.parse(linkUrl);
                    Uri.Builder builder = uri.buildUpon();
                    // Every parameter is cleared and re-added, which moves source to the end while
                    // other names keep their first-seen order through LinkedHashMap; for example,
                    // a?source=x&id=5 becomes a?id=5&source=<banner value>.
                    builder.clearQuery();
                    LinkedHashMap<String, String> params = new LinkedHashMap<>();
                    for (String name : uri.getQueryParameterNames()) {
                        if (!"source".equals(name)) {
                            String queryParameter = uri.getQueryParameter(name);
                            // getQueryParameter returns only the first value, so a repeated name
                            // collapses to one entry; for example, t=1&t=2 keeps only t=1.
                            if (queryParameter != null) {
                                params.put(name, queryParameter);
                            }
                        }
                    }
                    params.put("source", value.toString());
                    for (Map.Entry<String, String> entry : params.entrySet()) {
                        builder.appendQueryParameter(entry.getKey(), entry.getValue());
                    }
                    url = builder.build().toString();
                } catch (Exception e) {
                    // If the rewrite throws, the original path and parameters are dropped, and the
                    // URL holds only the source parameter, as in "?source=<banner value>".
                    url = Uri.parse("").buildUpon().appendQueryParameter("source", value.toString()).build().toString();
                }
            }
            // Navigation happens only after the URL is final; a null link skips it entirely.
            jumpPageUtil.openUrl(context, url);
        }
    }
}
