/*
 * Checks ObjectPool with FrameBuffer entries from a FrameBufferFactory. acquire hands out a free
 * pooled entry when there is one or a new one otherwise, release on the buffer returns it to its
 * pool, and trimIdle drops entries by their last free time. The tests read the pool's count,
 * maxSize and pool array directly.
 */
package app.camera2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import app.camera3.FrameBufferFactory;

import com.kwai.camerasdk.videoCapture.FrameBuffer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ObjectPoolTest {

    /**
     * Each test builds its own pool, so counts start at zero and no buffers are shared between
     * tests.
     */
    private static ObjectPool<FrameBuffer> newPool() {
        return new ObjectPool<>(new FrameBufferFactory(16), false, false);
    }

    @Test
    public void releasedBufferIsReusedAndRewound() {
        ObjectPool<FrameBuffer> pool = newPool();
        FrameBuffer first = pool.acquire();
        // Writing three bytes moves the buffer position to 3, which the rewind check after reuse
        // relies on.
        first.put(new byte[] {1, 2, 3});

        first.release();
        FrameBuffer again = pool.acquire();

        assertSame(first, again);
        assertEquals(0, again.byteBuffer.position());
        // Once the reused buffer is taken back out the pool is empty, so the next acquire must
        // build a new buffer.
        assertEquals(0, pool.count);
        assertNotSame(first, pool.acquire());
    }

    @Test
    public void aFullPoolKeepsNoMore() {
        ObjectPool<FrameBuffer> pool = newPool();
        // With maxSize 1 the second release finds the pool full and b is not kept, so a is the
        // buffer handed out again.
        pool.maxSize = 1;
        FrameBuffer a = pool.acquire();
        FrameBuffer b = pool.acquire();

        a.release();
        b.release();

        assertEquals(1, pool.count);
        assertSame(a, pool.acquire());
    }

    @Test
    public void trimDropsOnlyEntriesIdleOver660msAndDetachesThem() {
        ObjectPool<FrameBuffer> pool = newPool();
        FrameBuffer old = pool.acquire();
        FrameBuffer recent = pool.acquire();
        old.release();
        recent.release();
        // Free times are set by hand: trimIdle(10000) sees idle times of 1000 and 500, and per the
        // test name only entries idle over 660 ms go, so old is dropped and recent stays in slot
        // 0.
        old.lastFreeTime = 9000;
        recent.lastFreeTime = 9500;

        pool.trimIdle(10000);

        assertEquals(1, pool.count);
        assertSame(recent, pool.pool[0]);
        // Releasing the dropped buffer does not put it back, so the count stays 1.
        old.release();
        assertEquals(1, pool.count);
    }
}
