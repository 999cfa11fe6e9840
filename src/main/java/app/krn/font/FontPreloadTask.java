/*
 * Preloads fonts named in a remote switch config. It reads a list of CDN URLs, empty by default,
 * and starts a preload download for each network URL whose file is not yet on disk.
 */
package app.krn.font;

import util.CollectionUtils;

import com.kuaishou.webkit.URLUtil;
import com.kwai.sdk.switchconfig.SwitchConfigManager;

import java.util.Collections;
import java.util.List;

/**
 * 字体预加载任务
 */
public final class FontPreloadTask implements Runnable {
    public final OfflineTypefaceProvider fontManager;
    @Override
    public final void run() {
        OfflineTypefaceProvider m = fontManager;
        List<String> cdnList =
            SwitchConfigManager.getInstance().getValue("krn_offline_font_v2_cdn_list", // 预加载的字体cdn列表
                 new CdnListTypeToken(m).getType(), Collections.emptyList());
        if (!CollectionUtils.isEmpty(cdnList)) {
            for (String cdn : cdnList) {
                // A URL repeated in the list starts only one download, because downloadFont's
                // loading flag stays set while the first download is in flight.
                if (URLUtil.isNetworkUrl(cdn) && !m.getFontFile(cdn).exists()) {
                    m.downloadFont(cdn, true);
                }
            }
        }
    }

    public FontPreloadTask(OfflineTypefaceProvider fontManager) {
        super();
        this.fontManager = fontManager;
    }
}
