/*
 * Checks that cloning the follow-page data wrapper gives a separate object that carries the same
 * cache id.
 */
package com.velbeno.gifshow.valmedex.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ValmeDexExploreFollowMixDataWrapperTest {

    @Test
    public void aCloneIsAnotherFollowPageWithTheSameCache() throws Exception {
        ValmeDexExploreFollowMixDataWrapper page = new ValmeDexExploreFollowMixDataWrapper();
        page.setCacheId("follow-1");

        ValmeDexExploreFollowMixDataWrapper copy = page.clone();

        // This is an identity check, so a clone() that returned the original object would fail
        // even though the cache id matches.
        assertNotSame(page, copy);
        assertEquals("follow-1", copy.getCacheId());
    }
}
