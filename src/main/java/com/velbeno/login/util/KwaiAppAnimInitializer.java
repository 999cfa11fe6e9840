/*
 * Intent callback that adds two animation resource ids to the login page intent, one for the
 * entering page and one for closing; startKwaiAppLogin uses it.
 */
package com.velbeno.login.util;

import android.content.Intent;

public final class KwaiAppAnimInitializer
        implements LoginPageLauncher.IntentCallback {
    public static final KwaiAppAnimInitializer INSTANCE = new KwaiAppAnimInitializer();

    @Override
    public final void onPrepareIntent(Intent intent) {
        intent.putExtra("start_enter_page_animation", 2130772032);
        intent.putExtra("activityCloseEnterAnimation", 2130772037);
    }
}
