/*
 * Checks that the same-style route activity, opened by a samestyle link, starts a create link in
 * its own package with the same query and a resolved flag, then finishes.
 */
package com.velbeno.gifshow.valmedex.create.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ValmeDexLegacySameStyleRouteActivityTest {

    @Test
    public void aLinkNotMatchedToANativePageReopensOnTheLegacyCreatePageMarkedResolved() {
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("valmedex://samestyle?workId=12&source=feed"));
        ValmeDexLegacySameStyleRouteActivity page =
                Robolectric.buildActivity(ValmeDexLegacySameStyleRouteActivity.class, link).setup().get();

        // the route switch is off by default, so the link goes to the legacy page in this app
        Intent started = shadowOf(page).getNextStartedActivity();
        // Only the host changes: workId=12&source=feed carries over unchanged and in order.
        assertEquals("valmedex://create?workId=12&source=feed", started.getDataString());
        // The started intent is bound to this app's package.
        assertEquals(page.getPackageName(), started.getPackage());
        assertTrue(started.getBooleanExtra("com.kwai.valmedex.extra.LEGACY_SAME_STYLE_RESOLVED", false));
        assertTrue(page.isFinishing());
    }
}
