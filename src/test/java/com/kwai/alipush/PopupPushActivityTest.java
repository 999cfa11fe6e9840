/*
 * Launches PopupPushActivity with several starting intents and checks that it finishes in each
 * case asserted. Only an ext that parses as JSON and carries a jumpUrl starts an activity.
 */
package com.kwai.alipush;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import app.context.AppContextHolder;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PopupPushActivityTest {

    @Test
    public void anOpenedNoticeOpensItsLinkInThisAppAndClosesThePopup() {
        // AppContextHolder is given the test application before any popup is built.
        AppContextHolder.init(RuntimeEnvironment.getApplication());
        // with no push in the starting intent the popup closes at once
        PopupPushActivity popup = Robolectric.buildActivity(PopupPushActivity.class, new Intent()).setup().get();
        assertTrue(popup.isFinishing());

        // the tapped notice arrives in the starting intent
        Intent notice = new Intent().putExtra("title", "New styles").putExtra("summary", "Try them")
                .putExtra("ext", "{\"jumpUrl\":\"valmedex://home?tab=2\",\"extraInfo\":\"{\\\"id\\\":1}\"}");
        popup = Robolectric.buildActivity(PopupPushActivity.class, notice).setup().get();
        assertTrue(popup.isFinishing());

        // The link must open as ACTION_VIEW restricted to this app's package, so no other app can
        // take it.
        Intent started = shadowOf(popup).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals("valmedex://home?tab=2", started.getDataString());
        assertEquals(RuntimeEnvironment.getApplication().getPackageName(), started.getPackage());
        // extraInfo arrives as an escaped JSON string inside ext and is passed on as its decoded
        // text, {"id":1}.
        assertEquals("{\"id\":1}", started.getStringExtra("extraInfo"));
        // The type extra marks the launch as coming from a push.
        assertEquals("valmedex_push", started.getStringExtra("type"));

        // a notice whose extension can't be read, and one without a link, open nothing
        popup = Robolectric.buildActivity(PopupPushActivity.class, new Intent().putExtra("ext", "jumpUrl")).setup().get();
        assertTrue(popup.isFinishing());
        assertNull(shadowOf(popup).getNextStartedActivity());
        // Without ext there is no link, so nothing is started; finishing is not asserted for this
        // case.
        popup = Robolectric.buildActivity(PopupPushActivity.class, new Intent().putExtra("title", "Hi")).setup().get();
        assertNull(shadowOf(popup).getNextStartedActivity());
    }
}
