/*
 * Round-trips WarmupResourceResult through Gson using the class's own adapter. The tests check the
 * written key names and their order, and that reading skips unknown keys and leaves absent fields
 * at their defaults.
 */
package com.kwai.framework.prefetcher.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WarmupResourceResultTest {

    /**
     * Registering the adapter for this class routes both toJson and fromJson through it instead of
     * Gson's reflective mapping.
     */
    private final Gson gson = new GsonBuilder()
            .registerTypeAdapter(WarmupResourceResult.class, new WarmupResourceResult.WarmupResourceResultAdapter())
            .create();

    @Test
    public void resultsSurviveAWriteAndReadUnderTheirKeys() {
        String json = gson.toJson(new WarmupResourceResult("id1", "key1", 2, 3, -4));
        // Comparing the whole string fixes the key names and their order, and shows the negative
        // error is written as is.
        assertEquals("{\"resourceId\":\"id1\",\"resourceKey\":\"key1\",\"type\":2,\"status\":3,\"error\":-4}", json);

        WarmupResourceResult read = gson.fromJson(json, WarmupResourceResult.class);
        assertEquals("id1", read.resourceId);
        assertEquals("key1", read.resourceKey);
        assertEquals(2, read.type);
        assertEquals(3, read.status);
        assertEquals(-4, read.error);
    }

    @Test
    public void unknownKeysAreSkippedAndMissingOnesKeepDefaults() {
        // extra holds a nested object, so the reader must skip a whole value, not a single token,
        // to reach the end cleanly.
        WarmupResourceResult read = gson.fromJson("{\"status\":1,\"extra\":{\"a\":1}}", WarmupResourceResult.class);

        assertEquals(1, read.status);
        // Fields with no key stay at Java defaults: 0 for the ints and null for the strings.
        assertEquals(0, read.type);
        assertNull(read.resourceId);
        assertNull(read.resourceKey);
    }
}
