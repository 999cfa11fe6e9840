/*
 * Web view plugin that supplies the Yoda init module and builds intents for
 * KwaiYodaWebViewActivity. A request by name looks up the biz entry with the same id in Yoda's app
 * config to find its URL. It then builds the intent the same way as a direct URL request, through
 * a launch model that carries the URL and the biz id.
 */
package webview.yoda.glue;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.kwai.framework.init.InitModule;
import com.kwai.yoda.Yoda;
import com.kwai.yoda.model.LaunchModel;
import com.velbeno.gifshow.webview.KwaiYodaWebViewActivity;
import com.velbeno.gifshow.webview.yoda.YodaInitModule;
import com.velbeno.gifshow.webview.yoda.utils.YodaInitializer;

import util.CollectionUtils;

import plugin.webview.WebViewPlugin;

import yoda.cache.BizInfo;
import yoda.config.AppConfigHandler;

import java.util.List;

public class YodaModuleProvider implements WebViewPlugin {

    @Override
    public boolean isAvailable() {
        return true;
    }

    @Override
    public InitModule createInitModule() {
        return new YodaInitModule();
    }

    @Override
    public Intent createIntentByName(Context context, @androidx.annotation.NonNull String activityName) {
        String url = null;
        List<String> allowList = YodaInitializer.allowAllWhitelist;
        AppConfigHandler configHandler = Yoda.get().getAppConfigHandler();
        // A missing config, an empty list or no matching id leaves url null, and null is then
        // returned instead of an intent; null entries are skipped, and the first matching entry
        // wins.
        if (configHandler != null) {
            List<BizInfo> bizInfos = configHandler.getBizInfoList();
            if (!CollectionUtils.isEmpty(bizInfos)) {
                for (BizInfo bizInfo : bizInfos) {
                    if (bizInfo != null && TextUtils.equals(activityName, bizInfo.bizId)) {
                        url = bizInfo.url;
                        break;
                    }
                }
            }
        }
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        return createIntent(context, url, activityName);
    }

    @androidx.annotation.NonNull
    @Override
    public Intent createIntent(Context context, @androidx.annotation.NonNull String url, @androidx.annotation.NonNull String bizId) {
        // The biz id is set on the launch model, so the intent for the opened activity carries
        // both the URL and the id.
        LaunchModel.Builder builder = new LaunchModel.Builder(url);
        builder.setBizId(bizId);
        LaunchModel model = builder.build();
        return new KwaiYodaWebViewActivity.IntentBuilder(context, model).build();
    }
}
