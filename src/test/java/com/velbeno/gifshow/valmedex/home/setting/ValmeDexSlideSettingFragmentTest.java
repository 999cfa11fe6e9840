/*
 * Checks the home page's side drawer: its user header and rows, reopening, clearing the cache,
 * signing out, and the scan, feedback, member-card and about-us actions. Most tests sign a user in
 * locally and open the drawer with the settings button through openDrawer; the feedback and
 * member-card tests also start a local backend server and point the app at it. findRow and
 * collectRows walk the drawer's views to find rows by their label text. The teardown destroys
 * activities and clears the signed-in user.
 */
package com.velbeno.gifshow.valmedex.home.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.kwai.framework.activitycontext.OpenActivities;
import com.kwai.framework.model.user.QCurrentUser;
import com.kwai.kling.R;
import com.kwai.yoda.Yoda;
import com.velbeno.gifshow.valmedex.ValmeDexHomeActivity;
import com.velbeno.gifshow.valmedex.base.activity.ValmeDexSingleFragmentActivity;
import com.velbeno.gifshow.valmedex.home.setting.userInfo.ValmeDexUserInfoFragment;

import android.net.Uri;
import android.os.Looper;


import app.yoda.storage.InsertHyItemTask;
import app.yoda.storage.LoadHyItemsTask;
import app.yoda.storage.YodaStorageImpl;
import backend.BackendServer;
import backend.Store;

import com.velbeno.gifshow.valmedex.home.setting.customerServiceCenter.ValmeDexLiveXWebViewActivity;
import com.velbeno.gifshow.webview.KwaiYodaWebViewActivity;
import com.velbeno.plugin.qrcode.api.QRCodeScanActivity;
import com.velbeno.plugin.qrcode.api.manager.QRCodeManagerFragment;
import com.velbeno.plugin.qrcode.api.scan.QRScanFragmentV2;

import config.ConfigManager;

import storage.KeyValueStore;

import yoda.offline.match.OfflinePackageMatchInfoDB;

import java.io.File;
import java.time.Duration;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ValmeDexSlideSettingFragmentTest {

    @After
    public void signOut() {
        OpenActivities.destroyAll();
        // Clears id, token and name so the next test starts signed out.
        QCurrentUser.me().setId("").setApiServiceToken("").setName("");
    }

    private static ValmeDexHomeActivity openDrawer() {
        // Sets the local user before the activity is built, so the drawer's first read sees a
        // signed-in user.
        QCurrentUser.me().setId("12").setApiServiceToken("token").setName("Mia Chen");
        ValmeDexHomeActivity activity = Robolectric.buildActivity(ValmeDexHomeActivity.class).setup().get();
        // The drawer fragment is created by this click, so callers can use lazyFragment right
        // after.
        activity.findViewById(R.id.valmedex_btn_setting).performClick();
        return activity;
    }

    @Test
    public void theMenuButtonOpensTheNativeDrawerWithTheUserItsRowsAndTheUserInfoPage() {
        ValmeDexHomeActivity activity = openDrawer();

        // The drawer is the native fragment, not a web page.
        assertTrue(activity.getMainPresenter().lazyFragment instanceof ValmeDexSlideSettingFragment);
        View drawer = activity.getMainPresenter().lazyFragment.getView();
        TextView name = drawer.findViewById(R.id.valmedex_user_name);
        assertEquals("Mia Chen", name.getText().toString());
        List<String> rows = new ArrayList<>();
        collectRows(drawer, rows);
        // the language row shows the app's language by its name
        assertEquals(List.of("Credits", "Member center", "English", "Clear cache", "Help center", "Feedback", "About us"), rows);

        ((View) name.getParent().getParent()).performClick();
        // Clicking the header's grandparent, the clickable user area, starts the single-fragment
        // activity.
        Intent opened = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(ValmeDexSingleFragmentActivity.class.getName(), opened.getComponent().getClassName());
        // The fragment class travels as a serializable extra under "fragment".
        assertSame(ValmeDexUserInfoFragment.class, opened.getSerializableExtra("fragment"));
    }

    @Test
    public void theDrawerReadsTheUserAgainEachTimeItOpens() {
        ValmeDexHomeActivity activity = openDrawer();
        DrawerLayout drawerLayout = activity.findViewById(R.id.valmedex_drawlayout);
        // Settling after both the open and the close makes the next click a real reopen rather
        // than a click during a slide.
        settle(drawerLayout);
        drawerLayout.closeDrawer(GravityCompat.START);
        settle(drawerLayout);
        // the profile changes while the home page stays on screen (no resume)
        QCurrentUser.me().setName("Mia Lin");

        // Reopening, with no resume in between, must read the current user again.
        activity.findViewById(R.id.valmedex_btn_setting).performClick();
        settle(drawerLayout);

        TextView name = activity.getMainPresenter().lazyFragment.getView().findViewById(R.id.valmedex_user_name);
        assertEquals("Mia Lin", name.getText().toString());
    }

    /** Lets the drawer's slide run to its end, frame by frame, as drawing does. */
    private static void settle(DrawerLayout drawerLayout) {
        // 60 frames of 16 ms is about one second of slide; computeScroll applies each frame's step
        // as drawing would.
        for (int i = 0; i < 60; i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            drawerLayout.computeScroll();
        }
    }

    @Test
    public void clearCacheEmptiesTheCacheFoldersThroughTheSettingsRoute() throws Exception {
        ValmeDexHomeActivity activity = openDrawer();
        // A 2048-byte file in a subfolder of the cache directory; the test checks that both the
        // file and its folder go.
        File cached = new File(activity.getCacheDir(), "images/a.bin");
        cached.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(cached)) {
            out.write(new byte[2048]);
        }
        // a web offline package, which the app's ClearCacheTask clears
        File offline = new File(activity.getFilesDir(), "yoda_offline_package/hy1/index.html");
        offline.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(offline)) {
            out.write(new byte[1024]);
        }
        // its record in the yoda storage, through the app's own store tasks
        YodaStorageImpl storage = Yoda.get().getYodaStorage();
        // Inserts one offline package record so the clear can be seen to empty the store.
        storage.runSafely(new InsertHyItemTask(storage, new OfflinePackageMatchInfoDB("hy1")));
        assertEquals(1, storage.runSafely(new LoadHyItemsTask(storage)).size());

        // The click runs the clear synchronously enough for the checks that follow without idling.
        findRow(activity.getMainPresenter().lazyFragment.getView(), "Clear cache").performClick();

        assertEquals(0, storage.runSafely(new LoadHyItemsTask(storage)).size());
        assertFalse(cached.exists());
        assertFalse(cached.getParentFile().exists());
        assertFalse(offline.exists());
        TextView toast = ShadowToast.getLatestToast().getView().findViewById(R.id.toast_text);
        // 3072 bytes shown in decimal kilobytes round to "3.1 kB"; only the start of the text is
        // checked.
        assertTrue(toast.getText().toString().startsWith("Cache cleared: 3.1 kB"));
    }

    @Test
    public void signOutEndsTheSessionOnThisDevice() {
        ValmeDexHomeActivity activity = openDrawer();

        // Reset first, so a null latest toast means sign-out showed none.
        ShadowToast.reset();
        activity.getMainPresenter().lazyFragment.getView().findViewById(R.id.valmedex_setting_btn_logout).performClick();

        // The session ends locally; no server is started for this test.
        assertFalse(QCurrentUser.me().isLogined());
        assertNull(ShadowToast.getLatestToast());
    }

    @Test
    public void theScanButtonOpensTheScanPageScanningOverTheCamera() {
        ValmeDexHomeActivity activity = openDrawer();

        activity.getMainPresenter().lazyFragment.getView().findViewById(R.id.iv_scan).performClick();

        Intent opened = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(QRCodeScanActivity.class.getName(), opened.getComponent().getClassName());
        // Camera permission is granted before the scan page is built, so its setup can start
        // scanning.
        Shadows.shadowOf(activity.getApplication()).grantPermissions("android.permission.CAMERA");
        QRCodeScanActivity scanPage = Robolectric.buildActivity(QRCodeScanActivity.class, opened).setup().get();
        // One second of looper time lets the scan page add its child fragments.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        QRCodeManagerFragment manager = (QRCodeManagerFragment) scanPage.fragment;
        // The manager's first child fragment is the scanning one; a non-null scanManager and a
        // visible box show scanning has started.
        QRScanFragmentV2 scan = (QRScanFragmentV2) manager.getChildFragmentManager().getFragments().get(0);
        assertNotNull(scan.scanManager);
        assertEquals(View.VISIBLE, scan.getView().findViewById(R.id.scan_box_view).getVisibility());
    }

    @Test
    public void feedbackOpensTheCustomerServicePageAtTheAddressTheStartFetched() throws Exception {
        BackendServer backend = new BackendServer().start();
        backend.pointApp();
        // Clears any stored address so the loop below waits for the one fetched from this server.
        KeyValueStore.putString("ValmeDexCustomerServiceUrl", "");
        try {
            ValmeDexHomeActivity activity = openDrawer();
            View feedback = findRow(activity.getMainPresenter().lazyFragment.getView(), "Feedback");
            // the home page's first frame ends the launch, whose tasks fetch the address
            for (int i = 0; i < 500 && ConfigManager.getString("ValmeDexCustomerServiceUrl", "").isEmpty(); i++) {
                Shadows.shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(10);
            }
            feedback.performClick();
            Intent opened = Shadows.shadowOf(activity).getNextStartedActivity();
            assertEquals(ValmeDexLiveXWebViewActivity.class.getName(), opened.getComponent().getClassName());
            // The address appears URL-encoded inside the intent's URI form.
            assertTrue(opened.toUri(0).contains(Uri.encode(backend.baseUrl() + "h5/customer-service")));
        } finally {
            KeyValueStore.putString("ValmeDexCustomerServiceUrl", "");
            backend.shutdown();
        }
    }

    @Test
    public void theMemberCardShowsTheCreditsTheServerHolds() throws Exception {
        BackendServer backend = new BackendServer().start();
        backend.pointApp();
        try {
            Store.User me = backend.store.users.values().iterator().next();
            me.token = "session-" + me.id;
            QCurrentUser.me().setId(String.valueOf(me.id)).setApiServiceToken(me.token).setName(me.name);
            ValmeDexHomeActivity activity = Robolectric.buildActivity(ValmeDexHomeActivity.class).setup().get();
            activity.findViewById(R.id.valmedex_btn_setting).performClick();
            Shadows.shadowOf(Looper.getMainLooper()).idle();

            TextView points = activity.getMainPresenter().lazyFragment.getView().findViewById(R.id.valmedex_member_points);
            // Points formatted with two decimals, so 120 points read "Credits: 120.00".
            String credits = "Credits: " + String.format("%.2f", (float) me.points);
            // the home page asks the server for the member info as it shows; the card reads the stored
            // credits again when the user centre posts them, after storing them (up to 10 s: a loaded machine answers late)
            for (int i = 0; i < 1000 && !credits.contentEquals(points.getText()); i++) {
                Shadows.shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(10);
            }
            assertEquals(credits, points.getText().toString());
        } finally {
            // Resets the stored points so later tests do not start with this user's credits.
            KeyValueStore.putInt("valmedex_user_point", 0);
            backend.shutdown();
        }
    }

    @Test
    public void aboutUsOpensTheAboutUsPage() {
        ValmeDexHomeActivity activity = openDrawer();

        findRow(activity.getMainPresenter().lazyFragment.getView(), "About us").performClick();

        Intent opened = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(KwaiYodaWebViewActivity.class.getName(), opened.getComponent().getClassName());
        // The about-us row opens the yoda web view activity with that encoded address in its
        // intent.
        assertTrue(opened.toUri(0).contains(Uri.encode("https://app.example/h5-app")));
    }

    /**
     * Depth-first search for the name text with exactly this label; it returns the name's parent,
     * the row that takes clicks, or null if none matches.
     */
    private static View findRow(View view, String text) {
        if (view.getId() == R.id.valmedex_setting_item_name && text.equals(((TextView) view).getText().toString())) {
            return (View) view.getParent();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View row = findRow(((ViewGroup) view).getChildAt(i), text);
                if (row != null) {
                    return row;
                }
            }
        }
        return null;
    }

    private static void collectRows(View view, List<String> rows) {
        // Pre-order walk, so labels come out in view-tree order, which for these rows is their
        // order on screen.
        if (view.getId() == R.id.valmedex_setting_item_name) {
            rows.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectRows(((ViewGroup) view).getChildAt(i), rows);
            }
        }
    }
}
