/*
 * Checks that clearUrlTokens empties token, passToken and kpn.api_st and moves them after the
 * other parameters. A URL without them, and a non-URL, come back unchanged.
 */
package app.welnenix;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UrlParamUtilTest {

    @Test
    public void tokenParametersAreEmptiedAndOthersKept() {
        assertEquals("https://pay.example.com/a?x=1&token=&passToken=&kpn.api_st=",
                UrlParamUtil.clearUrlTokens("https://pay.example.com/a?token=t1&x=1&passToken=p&kpn.api_st=s"));
        assertEquals("https://pay.example.com/a?x=1", UrlParamUtil.clearUrlTokens("https://pay.example.com/a?x=1"));
        assertEquals("not a url", UrlParamUtil.clearUrlTokens("not a url"));
    }
}
