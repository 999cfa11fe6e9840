/*
 * Round-trips AlbumOptions through a Bundle with saveToBundle and fromBundle. It checks that
 * values set on the builder survive, that keys already in the bundle are kept, and what fromBundle
 * gives for missing keys or a null tab list.
 */
package album2;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import album.report.AlbumTypeMapper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AlbumOptionsTest {

    @Test
    public void optionsSavedToABundleComeBackUnchanged() {
        AlbumOptions.Builder builder = AlbumOptions.Companion.createBuilder()
                .setTabList(new int[] {AlbumTypeMapper.TYPE_IMAGE})
                .setEnableTakePhoto(true)
                .setRequestPermission(false);
        builder.selectTab = 1;
        builder.cameraType = "front";
        builder.hideSingleTab = false;
        Bundle bundle = new Bundle();

        // requestPermission defaults to true (see the second test), so reading back false shows
        // that the false value was really written.
        builder.build().saveToBundle(bundle);
        AlbumOptions restored = AlbumOptions.Companion.fromBundle(bundle);

        assertEquals(1, restored.getSelectTab());
        assertArrayEquals(new int[] {AlbumTypeMapper.TYPE_IMAGE}, restored.getTabList());
        assertTrue(restored.enableTakePhoto);
        assertFalse(restored.isRequestPermission());
        assertFalse(restored.hideSingleTab);
        assertEquals("front", restored.getCameraType());
    }

    @Test
    public void keysAlreadyInTheBundleWinAndMissingKeysKeepDefaults() {
        Bundle bundle = new Bundle();
        bundle.putInt("default_select_tab", 0);
        AlbumOptions.Builder builder = AlbumOptions.Companion.createBuilder();
        builder.selectTab = 1;
        // The bundle already holds 0 under default_select_tab, so saving a builder with 1 leaves
        // that 0 in place: existing keys are not overwritten.
        builder.build().saveToBundle(bundle);
        assertEquals(0, bundle.getInt("default_select_tab"));

        // An empty bundle yields the defaults: select tab 2, the full tab list, and permission
        // requested.
        AlbumOptions defaults = AlbumOptions.Companion.fromBundle(new Bundle());
        assertEquals(2, defaults.getSelectTab());
        assertArrayEquals(AlbumTypeMapper.ALL_TABS, defaults.getTabList());
        assertTrue(defaults.isRequestPermission());

        // A key present with a null array differs from a missing key: it gives the fallback tab
        // list instead of the full one.
        Bundle nullTabs = new Bundle();
        nullTabs.putIntArray("album_tab_list", null);
        assertArrayEquals(AlbumTypeMapper.FALLBACK_TABS, AlbumOptions.Companion.fromBundle(nullTabs).getTabList());
    }
}
