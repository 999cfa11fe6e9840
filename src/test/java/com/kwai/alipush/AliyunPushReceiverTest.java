/*
 * Sends a notification-opened broadcast addressed to this package. It checks that the app's
 * receiver starts an activity on the jumpUrl carried in the ext JSON, with the type extra marking
 * it as a push.
 */
package com.kwai.alipush;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AliyunPushReceiverTest {

    @Test
    public void aTappedNoticeReachesTheAppsReceiverWhichOpensItsLinkInThisApp() {
        Application app = RuntimeEnvironment.getApplication();

        app.sendBroadcast(new Intent("com.alibaba.push2.action.NOTIFICATION_OPENED").setPackage(app.getPackageName())
                .putExtra("title", "New styles").putExtra("ext", "{\"jumpUrl\":\"valmedex://home?tab=explore\"}"));
        // The broadcast is delivered on the main looper, so that looper is idled before the
        // started activity is read.
        shadowOf(Looper.getMainLooper()).idle();

        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals("valmedex://home?tab=explore", started.getDataString());
        assertEquals("valmedex_push", started.getStringExtra("type"));
    }
}
