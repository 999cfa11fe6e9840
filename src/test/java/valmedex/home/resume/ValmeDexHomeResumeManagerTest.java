/*
 * Checks how handleDeepLinkUri turns a home link into a feed link. opened asserts that the link
 * was handled and returns the data of the intent the activity started. Fields are looked up in a
 * fixed order, and a link missing its id or type starts nothing.
 */
package valmedex.home.resume;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ValmeDexHomeResumeManagerTest {

    /**
     * JUnit makes a new instance for each test method, so every test gets its own activity with an
     * empty list of started intents.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    private String opened(String link) {
        assertTrue(ValmeDexHomeResumeManager.INSTANCE.handleDeepLinkUri(Uri.parse(link), activity));
        return shadowOf(activity).getNextStartedActivity().getDataString();
    }

    @Test
    public void aSharedWorkLinkOpensThatWorksFeedDetail() {
        // A work_id becomes creative_id with the fixed type "work".
        assertEquals("valmedex://feed?creative_id=7&creative_type=work", opened("valmedex://home?work_id=7"));
    }

    @Test
    public void theLinksIdAndTypeFollowTheirOrderAndALinkWithoutATypeOrIdIsNotOpened() {
        // "%20" decodes to a blank work_id, so the link falls through to skit_id and opens with
        // type "skit". When creative_id and creative_type are given, both are passed on unchanged.
        assertEquals("valmedex://feed?creative_id=9&creative_type=skit", opened("valmedex://home?work_id=%20&skit_id=9"));
        assertEquals("valmedex://feed?creative_id=5&creative_type=TEMPLATE_CREATIVE",
                opened("valmedex://home?creative_id=5&creative_type=TEMPLATE_CREATIVE"));

        // A creative_id without creative_type, and a link with no parameters, both return false.
        assertFalse(ValmeDexHomeResumeManager.INSTANCE.handleDeepLinkUri(Uri.parse("valmedex://home?creative_id=5"), activity));
        assertFalse(ValmeDexHomeResumeManager.INSTANCE.handleDeepLinkUri(Uri.parse("valmedex://home"), activity));
        // Neither rejected link started an activity, so the queue is empty.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
