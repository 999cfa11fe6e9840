/*
 * Exercises CustomLimitCount's limit tips and reach-max checks in three setups: pictures only,
 * video mode (first constructor argument true), and pictures sharing a budget with chosen people.
 * Each assertion passes counts and reads back either the tip text or null, or a boolean.
 */
package album.bridge.params;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CustomLimitCountTest {

    @Test
    public void picturesOnlyTipsAboveMaxAndReachesAtMax() {
        CustomLimitCount limit = new CustomLimitCount(false, 9, 1, 0, 0, 0, "tip");

        // With 9 as the picture limit, 10 pictures exceed it and get the tip, while exactly 9 gets
        // none but does count as reaching the maximum.
        assertEquals("tip", limit.getLimitTip(0, 10));
        assertNull(limit.getLimitTip(0, 9));
        assertTrue(limit.reachMax(0, 9));
        assertFalse(limit.reachMax(0, 8));
    }

    @Test
    public void videoModeTipsOnEitherCountButReachesOnlyWithBoth() {
        CustomLimitCount limit = new CustomLimitCount(true, 9, 1, 0, 0, 0, "tip");

        assertEquals("tip", limit.getLimitTip(2, 0));
        assertEquals("tip", limit.getLimitTip(1, 10));
        // In video mode, reaching the maximum needs both a video and the full 9 pictures; one
        // video with 3 pictures is short of it.
        assertFalse(limit.reachMax(1, 3));
        assertTrue(limit.reachMax(1, 9));
        // A video chosen where none is allowed is neither mode.
        CustomLimitCount noVideo = new CustomLimitCount(false, 9, 1, 0, 0, 0, "tip");
        assertNull(noVideo.getLimitTip(1, 100));
        assertFalse(noVideo.reachMax(1, 100));
    }

    @Test
    public void chosenPeopleShareOneBudgetWithPictures() {
        CustomLimitCount limit = new CustomLimitCount(false, 9, 0, 3, 6, 9, "tip");

        // 8 pictures with 2 people make 10 against 9 and draw the tip; 7 with 2 make exactly 9 and
        // draw none.
        assertEquals("tip", limit.getLimitTipWithCameo(0, 8, 2, true));
        assertNull(limit.getLimitTipWithCameo(0, 7, 2, true));
        assertEquals("tip", limit.getLimitTipWithCameo(0, 7, 0, true));
        assertEquals("tip", limit.getLimitTipWithCameo(0, 0, 4, true));
        assertNull(limit.getLimitTipWithCameo(0, 7, 0, false));

        // 7 pictures with 2 people fill the shared 9, so the maximum is reached; 5 pictures with
        // nobody do not.
        assertTrue(limit.reachMaxWithCameoCount(0, 7, 2, true));
        assertFalse(limit.reachMaxWithCameoCount(0, 5, 0, true));
        // Without a person budget the plain picture count decides.
        CustomLimitCount noCameo = new CustomLimitCount(false, 9, 0, 0, 0, 0, "tip");
        assertFalse(noCameo.reachMaxWithCameoCount(0, 5, 0, true));
    }
}
