/*
 * Checks conversion of camera size arrays into PreviewSize arrays, which keeps order, width and
 * height, and that toString joins the two as width*height. A null input to either converter gives
 * an empty array rather than null.
 */
package app.camera2;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.util.Size;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PreviewSizeTest {

    @Test
    public void camera2SizesBecomePreviewSizesInOrder() {
        PreviewSize[] sizes = PreviewSize.fromAndroidSizes(new Size[] {new Size(1920, 1080), new Size(1280, 720)});

        // assertArrayEquals compares element by element with equals, so this passes only if
        // PreviewSize has value equality.
        assertArrayEquals(new PreviewSize[] {new PreviewSize(1920, 1080), new PreviewSize(1280, 720)}, sizes);
        assertEquals("1920*1080", sizes[0].toString());
    }

    @Test
    public void noSizesGiveAnEmptyArray() {
        assertEquals(0, PreviewSize.fromAndroidSizes(null).length);
        assertEquals(0, PreviewSize.fromCameraSizes(null).length);
    }
}
