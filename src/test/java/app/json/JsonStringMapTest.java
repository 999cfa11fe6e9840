/*
 * Looks up an absent key in the static JsonStringMap.values map and expects null, which also shows
 * the map already exists without any setup.
 */
package app.json;

import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class JsonStringMapTest {

    @Test
    public void aLookupInTheMapFindsNothingRatherThanThrowing() {
        assertNull(JsonStringMap.values.get("key"));
    }
}
