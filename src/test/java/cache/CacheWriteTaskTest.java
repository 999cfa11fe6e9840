/*
 * Checks that a CacheWriteTask built with no merger overwrites an existing entry, reading the
 * result back through the same CacheManager it seeded.
 */
package cache;

import static org.junit.Assert.assertEquals;

import com.kwai.framework.cache.CacheManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import service.ServiceLocator;

@RunWith(RobolectricTestRunner.class)
public class CacheWriteTaskTest {

    @Test
    public void aTaskWithoutAMergerStoresTheNewValue() {
        CacheManager cache = (CacheManager) ServiceLocator.get(1596841652);
        // Seeds an old value that is still valid, since its expiry is one minute ahead, so the
        // task has an entry to replace rather than an empty slot.
        cache.put("write_task_key", "old", String.class, System.currentTimeMillis() + 60000L);

        new CacheWriteTask<>("write_task_key", "new", String.class, 60000L, null, null).execute();

        assertEquals("new", cache.get("write_task_key", String.class));
    }
}
