/*
 * On each new intent, returns at once if PatchProxy.applyVoidOneRefs reports true; otherwise
 * handles the intent as below.
 */
package com.kwai.valmedex.wxapi;

import android.content.Intent;

import com.kwai.robust.PatchProxy;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import wxbase.BaseWxActivity;
import app.wechat.WxApiRegistry;

public class WXEntryActivity extends BaseWxActivity {

    @Override
    public final void onNewIntent(Intent intent) {
        if (PatchProxy.applyVoidOneRefs(intent, this, WXEntryActivity.class, "1")) return;
        super.onNewIntent(intent);
        // Stored so getIntent returns this intent, then passed to a WeChat API built for
        // WxApiRegistry.APP_ID, with this activity handling the results.
        setIntent(intent);
        WXAPIFactory.createWXAPI(getApplicationContext(), WxApiRegistry.APP_ID, true)
                .handleIntent(intent, this);

    }

}
