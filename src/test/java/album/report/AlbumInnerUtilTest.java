/*
 * Checks that ensureAvailableOrFinish returns false when the tracker has no configuration and no
 * activity is given.
 */
package album.report;

import static org.junit.Assert.assertFalse;

import album2.AlbumConfig;
import albumsdk.AlbumEventTracker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AlbumInnerUtilTest {

    @Test
    public void unavailableSdkWithoutAnActivityReturnsFalse() {
        // The static configuration is shared by every test in the run, so finally restores it even
        // when the assertion fails.
        AlbumConfig saved = AlbumEventTracker.mConfiguration;
        AlbumEventTracker.mConfiguration = null;
        try {
            assertFalse(AlbumInnerUtil.ensureAvailableOrFinish(null));
        } finally {
            AlbumEventTracker.mConfiguration = saved;
        }
    }
}
