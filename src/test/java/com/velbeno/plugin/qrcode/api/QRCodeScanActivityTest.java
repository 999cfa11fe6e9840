/*
 * Opens the QR scan page with camera permission and a scan parameter naming its source, then
 * checks what the page built. The manager fragment must carry the parameter. Its first child must
 * be the scan fragment, with a scanner and a visible box. No scan result may have been emitted,
 * and the back button must close the page.
 */
package com.velbeno.plugin.qrcode.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.kwai.kling.R;
import com.velbeno.plugin.qrcode.api.manager.QRCodeManagerFragment;
import com.velbeno.plugin.qrcode.api.scan.QRScanFragmentV2;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import scanparam.ScanParam;

@RunWith(RobolectricTestRunner.class)
public class QRCodeScanActivityTest {

    @Test
    public void theScanPageScansWithItsBoxOverTheCameraFindsNothingAndClosesOnBack() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.CAMERA");
        ScanParam param = new ScanParam();
        param.mScanPageSource = "settings";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), QRCodeScanActivity.class)
                .putExtra("KEY_SCAN_PARAM", param);

        QRCodeScanActivity page = Robolectric.buildActivity(QRCodeScanActivity.class, intent).setup().get();
        // One second of looper time lets the fragments attach and the scanner start.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        QRCodeManagerFragment manager = (QRCodeManagerFragment) page.fragment;
        assertEquals("settings", manager.getScanParam().mScanPageSource);
        // The scan fragment is the manager's first child fragment.
        QRScanFragmentV2 scan = (QRScanFragmentV2) manager.getChildFragmentManager().getFragments().get(0);
        // the scan page runs its scanner over the camera preview, its box shown
        assertNotNull(scan.scanManager);
        assertEquals(View.VISIBLE, scan.getView().findViewById(R.id.scan_box_view).getVisibility());
        // the detector here finds no code, so no result is shown and the page stays
        assertTrue(!((io.reactivex.subjects.BehaviorSubject<Object>) manager.scanResultSubject).hasValue());
        assertTrue(!page.isFinishing());

        page.findViewById(R.id.back_iv).performClick();
        assertTrue(page.isFinishing());
    }
}
