package app.qrcode.scan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.album.AlbumPlugin;

import com.kwai.framework.activitycontext.OpenActivities;
import com.kwai.kling.R;
import com.velbeno.gifshow.lorvavan.AlbumGifshowActivity;
import com.velbeno.gifshow.lorvavan.DeviceMedia;
import com.velbeno.gifshow.valmedex.ValmeDexHomeActivity;
import com.velbeno.plugin.qrcode.api.QRCodeScanActivity;
import com.velbeno.plugin.qrcode.api.scan.QRScanFragmentV2;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

/**
 * A code picked from the album on the scan page: the album lists the device's pictures for a single
 * pick, the picked picture is decoded, and a code goes through the scan's resolvers (an app link
 * opens its page); a picture without a code leaves the page scanning.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AlbumScanTest {

    /**
     * Lets the main looper run until done holds: the album reads the media store, and the picture is
     * decoded, off the main thread, which a busy machine may hold up for many seconds, so this waits
     * up to 60 s of real time.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 60_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            Thread.sleep(20);
        }
        assertTrue(done.getAsBoolean());
    }

    /** The scan page's scanner, which the page's pager adds once it lays out. */
    private static QRScanFragmentV2 scanner(Fragment parent) {
        for (Fragment child : parent.getChildFragmentManager().getFragments()) {
            QRScanFragmentV2 found = child instanceof QRScanFragmentV2 ? (QRScanFragmentV2) child : scanner(child);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * Taps the scan page's album button, picks the album's cell at the position and confirms, then
     * waits until the page has handled the picture (decoded).
     */
    private static void pickFromAlbum(QRCodeScanActivity scanPage, int position, BooleanSupplier decoded) throws InterruptedException {
        AlbumPlugin.getInstance().lastOpenTime = 0L;
        // the button lets no second tap through within 800 ms of the last, as a user's next tap comes later
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        scanPage.findViewById(R.id.album_layout).performClick();
        ShadowActivity.IntentForResult opened = shadowOf(scanPage).getNextStartedActivityForResult();
        assertEquals(AlbumGifshowActivity.class.getName(), shadowOf(scanPage).getNextStartedActivity().getComponent().getClassName());
        ActivityController<AlbumGifshowActivity> albumPage = Robolectric.buildActivity(AlbumGifshowActivity.class, opened.intent).setup();
        AlbumGifshowActivity album = albumPage.get();
        RecyclerView cells = album.findViewById(R.id.album_view_list);
        waitFor(() -> cells.getAdapter() != null && cells.getAdapter().getItemCount() == 3
                && cells.findViewHolderForAdapterPosition(position) != null);
        // the bar does not say the album is empty over its pictures
        assertNotEquals("No photos or videos", ((TextView) album.findViewById(R.id.selected_des)).getText().toString());
        cells.findViewHolderForAdapterPosition(position).itemView.performClick();
        waitFor(() -> album.findViewById(R.id.next_step).isEnabled());
        album.findViewById(R.id.next_step).performClick();
        shadowOf(scanPage).receiveResult(opened.intent, shadowOf(album).getResultCode(), shadowOf(album).getResultIntent());
        albumPage.pause().stop().destroy();
        waitFor(decoded);
    }

    @After
    public void destroyOpenActivities() {
        OpenActivities.destroyAll();
    }

    @Test
    public void aCodePickedFromTheAlbumOpensItsLinkAndAPictureWithoutOneLeavesThePageScanning() throws Exception {
        DeviceMedia.install();
        DeviceMedia.addPicture("beach.jpg", Color.BLUE, 1_700_000_000L);
        DeviceMedia.addCode("ticket.png", "kwai://home", 1_700_000_300L);
        DeviceMedia.addPicture("forest.jpg", Color.GREEN, 1_700_000_200L);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.CAMERA",
                "android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_VIDEO");
        // as the settings drawer's scan button opens it
        QRCodeScanActivity scanPage = Robolectric.buildActivity(QRCodeScanActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), QRCodeScanActivity.class)).setup().get();
        waitFor(() -> scanner(scanPage.fragment) != null && scanPage.findViewById(R.id.album_layout) != null
                && scanPage.findViewById(R.id.album_layout).hasOnClickListeners());
        QRScanFragmentV2 scanner = scanner(scanPage.fragment);

        // a picture without a code: no result, the page stays and its album button works again
        // (the failed scan is logged and a new scan session begins)
        String session = scanner.scanSession.getSessionId();
        pickFromAlbum(scanPage, 1, () -> !session.equals(scanner.scanSession.getSessionId()));
        assertNull(shadowOf(scanPage).getResultIntent());
        assertTrue(scanPage.findViewById(R.id.album_layout).isEnabled());
        assertNull(shadowOf(scanPage).getNextStartedActivity());

        // the code (the newest picture): its text is the page's result and its link opens home
        pickFromAlbum(scanPage, 0, () -> shadowOf(scanPage).peekNextStartedActivity() != null);
        assertEquals(Activity.RESULT_OK, shadowOf(scanPage).getResultCode());
        assertEquals("kwai://home", shadowOf(scanPage).getResultIntent().getStringExtra("scan_result"));
        Intent opened = shadowOf(scanPage).getNextStartedActivity();
        assertEquals(ValmeDexHomeActivity.class.getName(), opened.getComponent().getClassName());
    }
}
