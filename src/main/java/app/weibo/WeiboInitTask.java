/*
 * Runnable that creates the Weibo API object for a context and registers the app with it, using
 * the key, redirect URL and scope from ShareKitConfig. The registration listener writes the
 * outcome into WeiboSdkHolder's static fields and reports it through the optional callback. A
 * synchronous exception from creation or registration is caught and reported as failure; in that
 * case this run does not assign wbApi.
 */
package app.weibo;

import android.content.Context;

import app.share.ShareKitConfig;

import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.openapi.IWBAPI;
import com.sina.weibo.sdk.openapi.SdkListener;
import com.sina.weibo.sdk.openapi.WBAPIFactory;

import org.jetbrains.annotations.Nullable;

import kotlin.Unit;

public final class WeiboInitTask implements Runnable {
    public final Context context;
    public final Callback2 callback;

    @Override
    public final void run() {
        try {
            IWBAPI iwbapi = WBAPIFactory.createWBAPI(this.context);
            Context context = this.context;
            iwbapi.registerApp(context, new AuthInfo(context, ShareKitConfig.weiboAppKey, ShareKitConfig.weiboRedirectUrl, ShareKitConfig.weiboScope), new SdkListener() {

                @Override // com.sina.weibo.sdk.openapi.SdkListener
                public void onInitSuccess() {
                    WeiboSdkHolder.initialized = true;
                    WeiboSdkHolder.handler = null;
                    // Success clears the retry state: the handler reference is dropped and the
                    // attempt count returns to 0.
                    WeiboSdkHolder.initAttempts = 0;
                    Callback2 callback2 = WeiboInitTask.this.callback;
                    if (callback2 != null) {
                        callback2.onResult(true);
                    }
                }

                @Override // com.sina.weibo.sdk.openapi.SdkListener
                public void onInitFailure(@Nullable Exception e) {
                    // Failure only clears the flag; the handler, initAttempts and any wbApi
                    // already stored are left as they were.
                    WeiboSdkHolder.initialized = false;
                    Callback2 callback2 = WeiboInitTask.this.callback;
                    if (callback2 != null) {
                        callback2.onResult(false);
                    }
                }
            });
            Unit unit = Unit.INSTANCE;
            // Published only after registration was started without throwing.
            WeiboSdkHolder.wbApi = iwbapi;
        } catch (Exception e) {
            WeiboSdkHolder.initialized = false;
            Callback2 callback2 = this.callback;
            if (callback2 != null) {
                callback2.onResult(false);
            }
        }
    }

    public WeiboInitTask(Context context2, Callback2 callback2) {
        this.context = context2;
        this.callback = callback2;
    }
}
