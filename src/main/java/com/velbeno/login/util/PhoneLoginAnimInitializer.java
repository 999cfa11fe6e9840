/*
 * Intent callback used by startLogin for both login types; it adds the same two animation resource
 * extras as the other login page initializers.
 */
package com.velbeno.login.util;

import android.content.Intent;

public final class PhoneLoginAnimInitializer
        implements LoginPageLauncher.IntentCallback {
    public static final PhoneLoginAnimInitializer INSTANCE = new PhoneLoginAnimInitializer();

    @Override
    public final void onPrepareIntent(Intent intent) {
        intent.putExtra("start_enter_page_animation", 2130772032);
        intent.putExtra("activityCloseEnterAnimation", 2130772037);
    }
}
