/*
 * Round-trips a FloatingConfig through a Parcel: the builder's flags and sizes go in through
 * writeToParcel and must come back unchanged from CREATOR.
 */
package app.krn.container;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FloatingConfigTest {

    @Test
    public void aRestoredConfigKeepsItsCancelAndSwipeFlags() {
        FloatingConfig.Builder builder = new FloatingConfig.Builder();
        builder.cancelable = true;
        builder.outsideCancelable = true;
        builder.swipeBackEnabled = true;
        builder.height = 600;
        builder.elevation = 8;
        Parcel parcel = Parcel.obtain();
        new FloatingConfig(builder).writeToParcel(parcel, 0);
        // Rewinds to the start; without it createFromParcel would read from past the written data.
        parcel.setDataPosition(0);

        FloatingConfig restored = FloatingConfig.CREATOR.createFromParcel(parcel);
        // Recycling is done only after createFromParcel has read every value out.
        parcel.recycle();

        // cancelable is read as a field, while the other values are read through getters.
        assertTrue(restored.cancelable);
        assertTrue(restored.isOutsideCancelable());
        assertTrue(restored.isSwipeBackEnabled());
        assertEquals(600, restored.getHeight());
        assertEquals(8, restored.getElevation());
    }
}
