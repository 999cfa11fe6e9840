package plugin.webview;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;

import com.kwai.framework.init.InitModule;

import plugin.Plugin;

/**
 * Plugin entry of the web view container: hands app start-up its init module and builds the
 * intents that open a web page, by url or by the name of a configured business page.
 */
public interface WebViewPlugin extends Plugin {

    InitModule createInitModule();

    Intent createIntentByName(Context context, @NonNull String activityName);

    @NonNull
    Intent createIntent(Context context, @NonNull String url, @NonNull String bizId);
}
