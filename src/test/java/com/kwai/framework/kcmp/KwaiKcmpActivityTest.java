/*
 * Checks how KwaiKcmpActivity gets its launch model. In one case the model comes from the intent
 * that KcmpNavigator.reportEvent starts. In the other it comes from the query of a kcmp link. A
 * link with no page name makes the page finish during setup.
 */
package com.kwai.framework.kcmp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import app.kcmp.KcmpNavigator;

import com.kwai.kling.R;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class KwaiKcmpActivityTest {

    @Test
    public void aPageTheNavigatorOpensGetsItsContainerAndModel() throws Exception {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        // reportEvent starts the page from the caller, so the started intent is taken from the
        // caller's shadow and used to build the page.
        new KcmpNavigator().reportEvent(caller, "vipCenter", new JSONObject("{\"id\":\"7\"}"));

        KwaiKcmpActivity page = Robolectric.buildActivity(KwaiKcmpActivity.class,
                shadowOf(caller).getNextStartedActivity()).setup().get();

        assertFalse(page.isFinishing());
        assertNotNull(page.findViewById(R.id.kcmp_container));
        // The page name and the JSON data pass through unchanged; data is kept as text, here
        // {"id":"7"}.
        assertEquals("vipCenter", page.launchModel.pageName);
        assertEquals("{\"id\":\"7\"}", page.launchModel.data);
        // the engine's page takes the whole page, not the height of what it drew first
        android.view.View container = page.findViewById(R.id.kcmp_container);
        // Equal heights show the container fills its parent rather than wrapping the first content
        // the engine drew.
        assertEquals(((android.view.View) container.getParent()).getHeight(), container.getHeight());
    }

    @Test
    public void aLinkGivesTheModelFromItsQueryAndNoModelClosesThePage() {
        // The query carries pageName=home, an unrelated x=1, and data=%7B%7D, which URL-decodes to
        // {}.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("kwai://kcmp?pageName=home&x=1&data=%7B%7D"))
                .setClass(org.robolectric.RuntimeEnvironment.getApplication(), KwaiKcmpActivity.class);
        KwaiKcmpActivity page = Robolectric.buildActivity(KwaiKcmpActivity.class, link).setup().get();
        assertFalse(page.isFinishing());
        assertEquals("home", page.launchModel.pageName);
        assertEquals("{}", page.launchModel.data);

        // A link with no query yields no page name, so the page finishes during setup.
        Intent bare = new Intent(Intent.ACTION_VIEW, Uri.parse("kwai://kcmp"));
        assertTrue(Robolectric.buildActivity(KwaiKcmpActivity.class, bare).setup().get().isFinishing());
    }
}
