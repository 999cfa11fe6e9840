/*
 * Drives ClipboardUrlParser against Robolectric's clipboard. A link on a recognised host is
 * returned with the clip's trimmed text, and the clip is then cleared. Text whose only match for a
 * known host sits inside a path returns null and leaves the clip in place.
 */
package clipboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ClipboardUrlParserTest {

    @Test
    public void aCopiedShareLinkIsFoundByItsHostAndTheClipIsClearedWhileOtherTextStays() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CLIPBOARD_SERVICE);

        // The scheme and host are in mixed case, and an unrelated link comes first, so the match
        // must ignore case and skip links on other hosts.
        String text = "see https://example.com/a then HTTPS://WWW.Instagram.com/reel/x1 now";
        // The clip adds leading spaces and a trailing newline that the expected text lacks, so the
        // parser must trim the clip before returning it.
        clipboard.setPrimaryClip(ClipData.newPlainText("share", "  " + text + "\n"));
        assertEquals(new ClipboardUrlParser.SocialUrlResult("HTTPS://WWW.Instagram.com/reel/x1", 1, text),
                ClipboardUrlParser.instance.parseClipboard(activity));
        assertFalse(clipboard.hasPrimaryClip());

        // The known host name appears only as part of the path here, not as the link's host, so
        // nothing matches and the clip is kept.
        clipboard.setPrimaryClip(ClipData.newPlainText("share", "https://example.com/vt.tiktok.com/x"));
        assertNull(ClipboardUrlParser.instance.parseClipboard(activity));
        assertTrue(clipboard.hasPrimaryClip());
    }
}
