/*
 * Activity that takes callback intents, both at creation and on a new intent, passes each to a
 * fresh KwaiOpenAPI for dispatch, and then finishes itself.
 */
package com.kwai.opensdk.sdk.openapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class KwaiHandlerActivity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handlerIntent(getIntent());
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        handlerIntent(intent);
    }


    /**
     * 处理回调
     *
     * @param intent Intent
     */
    public final void handlerIntent(Intent intent) {
        try {
            KwaiOpenAPI kwaiOpenAPI = new KwaiOpenAPI(KwaiHandlerActivity.this);
            kwaiOpenAPI.handleIntent(intent);
        } catch (Throwable throwable) {
            // If handling throws, the intent is cleared; only if clearing also fails is the
            // activity finished and that second error rethrown.
            try {
                setIntent(null);
            } catch (Throwable setIntentError) {
                finish();
                throw setIntentError;
            }
        }
        finish();
    }
}
