/*
 * Checks stripQueryAndFragment on fixed cases: it cuts the query, or the fragment when there is no
 * query, and then one trailing slash.
 */
package app.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UrlUtilTest {

    @Test
    public void queryOrElseFragmentAndOneTrailingSlashAreCut() {
        assertEquals("https://a.com/p", UrlUtil.stripQueryAndFragment("https://a.com/p/?x=1#f"));
        // Only the last '?' starts the cut here: "a/b??c?d" keeps "a/b??c".
        assertEquals("a/b??c", UrlUtil.stripQueryAndFragment("a/b??c?d"));
        assertEquals("https://a.com/p", UrlUtil.stripQueryAndFragment("https://a.com/p#frag"));
        assertEquals("#top", UrlUtil.stripQueryAndFragment("#top"));
        assertEquals("", UrlUtil.stripQueryAndFragment(""));
    }
}
