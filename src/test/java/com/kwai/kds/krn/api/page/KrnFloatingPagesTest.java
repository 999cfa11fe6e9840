/*
 * Opens floating page containers through the app's router under Robolectric and checks what each
 * link produces: which sheet or dialog fragment, or which host activity, appears; its window
 * gravity and size; the launch options handed to the hosted page; and how the container closes.
 * Most tests build a resumed caller with caller(), send a link with route(), then find the
 * container with shown() and the hosted page fragment with page(). Mask taps, touches and drags
 * are synthetic motion events dispatched on the main looper, whose fake clock the tests advance so
 * posted work and animations finish. closePages() runs after every test so pages one test opened
 * do not carry over.
 */
package com.kwai.kds.krn.api.page;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.net.Uri;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.velbeno.gifshow.activity.GifshowActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.bramevio.ValmeDexPageJumper;
import app.router3.KrouterDispatcher;
import com.velbeno.plugin.payment.fragment.KsCoinKrnBottomSheetFragment;
import lr0.FloatingConfigParser;
import route.RouteRequest;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * KRN pages in floating containers, opened through the app's router as its callers open them: a
 * bottom sheet (as a dialog on the calling page or in its own page, V1 or V2), the slide-to-full-
 * screen sheet, and a dialog. No KRN engine runs here, so each container holds the page's
 * fragment with its launch model and no content.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class KrnFloatingPagesTest {
    /**
     * Query part naming a bundle and a component; links that are expected to open a page append
     * it, while the first test leaves componentName out on purpose.
     */
    private static final String PAGE = "bundleId=ValmeDexSettings&componentName=WatermarkSetting";

    /**
     * JUnit runs this after every test, including failed ones, so containers and host activities
     * left open cannot be found by a later test's lookups.
     */
    @After
    public void closePages() {
        com.kwai.framework.activitycontext.OpenActivities.destroyAll();
    }

    /**
     * setup() drives the activity through create, start and resume, so its fragment manager can
     * commit and show dialog fragments as soon as a link arrives.
     */
    private static GifshowActivity caller() {
        return Robolectric.buildActivity(GifshowActivity.class).setup().get();
    }

    /**
     * The router is given no callback. Showing a container can be posted to the main looper, so
     * 500 ms of fake time is run before the caller inspects fragments or started intents; without
     * it the lookups would see nothing yet.
     */
    private static void route(GifshowActivity from, String link) {
        KrouterDispatcher.route(RouteRequest.fromUri(from, link), null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    /**
     * Returns the first top-level fragment, in the manager's order, that isInstance of the type,
     * or null if none; isInstance also matches subclasses, so a query for a base type can return a
     * subtype. Child fragments are not searched.
     */
    private static <T extends Fragment> T shown(GifshowActivity activity, Class<T> type) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        return null;
    }

    /**
     * The hosted page sits in the container's child fragment manager under the rn_container view
     * id; the cast throws if another kind of fragment holds that id, and null comes back when none
     * does.
     */
    private static KwaiRnFragment page(Fragment container) {
        return (KwaiRnFragment) container.getChildFragmentManager().findFragmentById(com.kwai.kling.R.id.rn_container);
    }

    @Test
    public void sheetAndDialogLinksThatNameNoComponentOpenNothing() {
        GifshowActivity activity = caller();
        // Both links carry a bundleId but no componentName. The dialog link asks for its own
        // activity, so its outcome is checked through the started-activity queue rather than the
        // fragment list.
        route(activity, "kwai://kds/react/bottom_sheet?bundleId=ValmeDexSettings&height=0.5");
        route(activity, "kwai://kds/react/dialog?useActivity=1&bundleId=ValmeDexSettings");
        assertNull(shown(activity, KwaiKrnBottomSheetFragment.class));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void bottomSheetLinkShowsThePageInASheetOverTheCallingPageAndTheMaskClosesIt() {
        GifshowActivity activity = caller();
        // height=0.5 is a share of the screen height: at h891dp and xxhdpi (3 px per dp),
        // heightPixels is 2673, so the expected window height is round(1336.5) = 1337. The %23 in
        // bgColor is the URL encoding of '#', so the page's options hold "#1C1D1F".
        route(activity, "kwai://kds/react/bottom_sheet?" + PAGE + "&height=0.5&cornerRadius=16&bgColor=%231C1D1F");

        KwaiKrnBottomSheetFragment sheet = shown(activity, KwaiKrnBottomSheetFragment.class);
        assertNotNull(sheet);
        assertFalse(sheet instanceof KwaiKrnBottomSheetFragmentV2);
        assertEquals(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, sheet.window.getAttributes().gravity);
        assertEquals(Math.round(activity.getResources().getDisplayMetrics().heightPixels * 0.5f), sheet.window.getAttributes().height);
        KwaiRnFragment page = page(sheet);
        assertEquals("WatermarkSetting", page.getLaunchModel().getComponentName());
        // containerSource tells the page which kind of container hosts it; the tests expect a
        // different value for each container kind.
        assertEquals("rn_bottom_sheet_fragment", page.getLaunchModel().getLaunchOptions().getString("containerSource"));
        assertEquals("#1C1D1F", page.getLaunchModel().getLaunchOptions().getString("bgColor"));

        // The page asks to close: the sheet goes.
        page.close(false);
        // The close request goes from the page to its sheet; idle() runs the dismiss transaction
        // before the lookup.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shown(activity, KwaiKrnBottomSheetFragment.class));
    }

    @Test
    public void aSheetPageThatFailsToLoadOpensItsDegradePageAndClosesOnlyTheSheet() {
        GifshowActivity activity = caller();
        // degradeUrl is percent-encoded and must reach the started activity decoded. No page can
        // load here, so the failure path runs: the fallback page starts, the sheet goes, and the
        // calling activity stays.
        route(activity, "kwai://kds/react/bottom_sheet?" + PAGE + "&height=0.5&degradeUrl=https%3A%2F%2Fm.example.com%2Fwm");

        Intent web = shadowOf(activity).getNextStartedActivity();
        assertEquals("https://m.example.com/wm", web.getStringExtra(com.velbeno.gifshow.webview.KwaiYodaWebViewActivity.KEY_URL));
        assertNull(shown(activity, KwaiKrnBottomSheetFragment.class));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void bottomSheetLinkWithUseActivityOpensTheSheetPageWhichClosesWithItsSheet() {
        GifshowActivity activity = caller();
        // useActivity=1 makes the router start a separate host activity instead of adding a
        // fragment, and useBottomSheetV2=1 selects the V2 sheet. The started intent carries the
        // link as its data with fromActivityScene=1 added.
        route(activity, "valmedex://kds/react/bottom_sheet?" + PAGE + "&useActivity=1&useBottomSheetV2=1&height=0.783&maskOpacity=0.6");
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(KwaiRnBottomSheetActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("1", started.getData().getQueryParameter("fromActivityScene"));

        // Robolectric records started intents but does not launch them, so the host is built from
        // the captured intent by hand.
        KwaiRnBottomSheetActivity host = Robolectric.buildActivity(KwaiRnBottomSheetActivity.class, started).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        KwaiKrnBottomSheetFragmentV2 sheet = (KwaiKrnBottomSheetFragmentV2) host.getSupportFragmentManager().getFragments().get(0);
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, sheet.getBehavior().getState());
        // 2673 px × 0.783 = 2092.96, so the sheet view's layout height is expected to be 2093.
        int height = Math.round(host.getResources().getDisplayMetrics().heightPixels * 0.783f);
        assertEquals(height, sheet.getBottomSheetView().getLayoutParams().height);
        assertEquals("rn_bottom_sheet_activity", page(sheet).getLaunchModel().getLaunchOptions().getString("containerSource"));
        // maskOpacity becomes the alpha of the rn_bg mask view behind the sheet.
        assertEquals(0.6f, sheet.getView().findViewById(com.kwai.kling.R.id.rn_bg).getAlpha(), 0.01f);

        // A tap on the mask hides the sheet; once hidden, the sheet and its page close.
        sheet.getView().findViewById(com.kwai.kling.R.id.rn_bg).performClick();
        // A full second of fake time lets the hide animation end and the host activity finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertTrue(host.isFinishing());
    }

    @Test
    public void theMembershipSheetDimsTheCallingPageAsItsLinkAsks() {
        GifshowActivity activity = caller();
        // This is the Kotlin default-arguments bridge: mask 6 sets bits 1 and 2, so the two nulls
        // passed after the activity are replaced by those parameters' defaults.
        ValmeDexPageJumper.openVipRechargeWithParams$default(ValmeDexPageJumper.INSTANCE, activity, null, null, 6, null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        KwaiKrnBottomSheetFragmentV2 sheet = shown(activity, KwaiKrnBottomSheetFragmentV2.class);
        assertEquals("vipRecharge", page(sheet).getLaunchModel().getComponentName());
        // its link had no & before maskOpacity: the sheet read none and dimmed at 0.3
        assertEquals(0.8f, sheet.getView().findViewById(com.kwai.kling.R.id.rn_bg).getAlpha(), 0.01f);
    }

    @Test
    public void aSheetAsTallAsTheScreenKeepsItsBackButtonBelowTheStatusBar() {
        // as the assets page's filter board links its sheet
        GifshowActivity activity = caller();
        // height=1.0h asks for the full screen height; with useActivity=1 the sheet opens in its
        // own host activity, built from the started intent.
        route(activity, "valmedex://kds/react/bottom_sheet?" + PAGE + "&pushOrientation=vertical&height=1.0h&useBottomSheetV2=1&useActivity=1");
        KwaiRnBottomSheetActivity host = Robolectric.buildActivity(KwaiRnBottomSheetActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        ArrayList<View> back = new ArrayList<>();
        // FIND_VIEWS_WITH_TEXT matches views whose text contains "Back"; get(0) throws if no such
        // view exists, which fails the test.
        host.getSupportFragmentManager().getFragments().get(0).getView().findViewsWithText(back, "Back", View.FIND_VIEWS_WITH_TEXT);
        int[] backAt = new int[2];
        back.get(0).getLocationOnScreen(backAt);
        // The back view's top on screen must equal the status bar height, meaning the sheet's
        // content begins right below it.
        assertEquals(statusbar.StatusBarUtils.getStatusBarHeight(host), backAt[1]);
    }

    @Test
    public void aSheetThatMayNotBeClosedFromOutsideStaysOnAMaskTap() {
        GifshowActivity activity = caller();
        // A plain number such as height=600 is read in dp: at 3 px per dp that is 1800 px.
        // outsideCancelable=0 makes the mask ignore taps, so after a second of fake time the sheet
        // is still listed and not closing.
        route(activity, "kwai://kds/react/bottom_sheet?" + PAGE + "&useBottomSheetV2=1&height=600&outsideCancelable=0");
        KwaiKrnBottomSheetFragmentV2 sheet = shown(activity, KwaiKrnBottomSheetFragmentV2.class);
        assertEquals(Math.round(600 * activity.getResources().getDisplayMetrics().density), sheet.getBottomSheetHeight());
        sheet.getView().findViewById(com.kwai.kling.R.id.rn_bg).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertNotNull(shown(activity, KwaiKrnBottomSheetFragmentV2.class));
        assertFalse(sheet.isClosing());
    }

    @Test
    @Config(qualifiers = "w1280dp-h800dp-mdpi")
    public void onATabletAFollowsPushPermissionSheetTakesTheHeightItsLinkGivesInPixels() {
        GifshowActivity activity = caller();
        // The action is given a user record with an id, a name and one avatar URL; invoke(true)
        // opens the sheet without going through route(), hence the explicit idle below.
        new app.insets.AttentionPushDialogAction(new valmedex.model.FollowUserInfo(7L, "Ann",
                java.util.Collections.singletonList("https://cdn.example.com/a.png"), "", null, "")).invoke(true);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));

        KwaiKrnBottomSheetFragmentV2 sheet = shown(activity, KwaiKrnBottomSheetFragmentV2.class);
        assertEquals("attentionPushDialog", page(sheet).getLaunchModel().getComponentName());
        assertEquals(800, sheet.getBottomSheetHeight());
    }

    @Test
    public void aV1SheetClosesOnATouchAboveItOnlyWhenItMayBeClosedFromOutside() {
        GifshowActivity activity = caller();
        // The first sheet forbids closing from outside, so a touch above it leaves its dialog
        // showing.
        route(activity, "kwai://kds/react/bottom_sheet?" + PAGE + "&height=0.5&outsideCancelable=0");
        KwaiKrnBottomSheetFragment sheet = shown(activity, KwaiKrnBottomSheetFragment.class);
        touchAbove(sheet);
        assertTrue(sheet.getDialog().isShowing());

        route(activity, "kwai://kds/react/bottom_sheet?" + PAGE + "&height=0.5");
        KwaiKrnBottomSheetFragment closable = null;
        // The loop keeps overwriting, so it picks the last V1 sheet in the list that is not the
        // first one, the sheet just opened by the second link.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment != sheet && fragment instanceof KwaiKrnBottomSheetFragment) {
                closable = (KwaiKrnBottomSheetFragment) fragment;
            }
        }
        touchAbove(closable);
        // Passes when the dialog is gone or no longer showing; getDialog() may already be null
        // after dismissal.
        assertFalse(closable.getDialog() != null && closable.getDialog().isShowing());
    }

    /** A finger's tap above the sheet's window, as its window hands it on. */
    private static void touchAbove(KwaiKrnBottomSheetFragment sheet) {
        // y = -200 in the decor view's coordinates lies above the dialog window's top edge. Down
        // and up land 50 ms apart at the same point, as a tap; idle() then runs any dismiss it
        // caused.
        View decor = sheet.getDialog().getWindow().getDecorView();
        long now = android.os.SystemClock.uptimeMillis();
        decor.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, 100, -200, 0));
        decor.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 50, android.view.MotionEvent.ACTION_UP, 100, -200, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void slideFullScreenLinkOpensTheSheetAtHalfScreenWithThePageAndCloseRemovesIt() {
        GifshowActivity activity = caller();
        // openSlideFullScreen=1 selects the sliding sheet. With height=0.6 and foldRatio=0.5 the
        // collapsed peek is 0.6 × 0.5 = 0.3 of the screen: 2673 × 0.3 = 801.9, so 802 px.
        route(activity, "kwai://kds/react/bottom_sheet?" + PAGE + "&openSlideFullScreen=1&height=0.6&foldRatio=0.5");
        KwaiKrnBottomSheetSlideFullScreenFragment sheet = shown(activity, KwaiKrnBottomSheetSlideFullScreenFragment.class);
        assertNotNull(sheet);
        assertEquals(BottomSheetBehavior.STATE_COLLAPSED, sheet.getBottomSheetBehavior().getState());
        assertEquals(Math.round(activity.getResources().getDisplayMetrics().heightPixels * 0.3f), sheet.getBottomSheetBehavior().getPeekHeight());
        // The page is read from the sheet's own field rather than via page().
        KwaiRnFragment page = sheet.krnFragment;
        assertNotNull(page);
        // The page's error state is as high as the sheet's shown part, so its message and Retry show.
        View retry = page.getView().findViewById(com.kwai.kling.R.id.retry_btn);
        assertEquals(sheet.bottomSheetHeight, ((View) retry.getParent()).getLayoutParams().height);
        assertEquals("rn_bottom_sheet_slide_fullscreen_fragment", page.getLaunchModel().getLaunchOptions().getString("containerSource"));

        // The page's close goes to the sheet, which goes away.
        page.close(false);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shown(activity, KwaiKrnBottomSheetSlideFullScreenFragment.class));

        // With useActivity=1 the sliding sheet opens in the V2 host activity instead of over the
        // caller.
        route(activity, "kwai://kds/react/bottom_sheet?" + PAGE + "&openSlideFullScreen=1&useActivity=1");
        assertEquals(KwaiRnBottomSheetActivityV2.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aSlidingSheetPulledDownFromFullScreenComesBackToItsHalfScreenPlace() {
        GifshowActivity activity = caller();
        route(activity, "kwai://kds/react/bottom_sheet?" + PAGE + "&openSlideFullScreen=1&height=0.6");
        KwaiKrnBottomSheetSlideFullScreenFragment sheet = shown(activity, KwaiKrnBottomSheetSlideFullScreenFragment.class);
        // The sheet is first set to full screen and given a second of fake time to settle there.
        sheet.getBottomSheetBehavior().setState(BottomSheetBehavior.STATE_EXPANDED);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        // a finger pulls the full-screen sheet down a third of the screen, slowly, and lets go
        View decor = sheet.getView().getRootView();
        // From y=500 to 1300 is 800 px, about a third of 2673.
        slowPull(decor, 500, 1300);
        assertEquals(BottomSheetBehavior.STATE_COLLAPSED, sheet.getBottomSheetBehavior().getState());
        // a short pull from there down to half the container's height: it stays in its place
        View container = sheet.getView().findViewById(com.kwai.kling.R.id.rn_container);
        int[] at = new int[2];
        container.getLocationInWindow(at);
        // The second drag starts 40 px below the container's top in the window and covers half its
        // parent's height less the container's top offset.
        slowPull(decor, at[1] + 40, at[1] + 40 + ((View) container.getParent()).getHeight() / 2 - container.getTop());
        assertEquals(BottomSheetBehavior.STATE_COLLAPSED, sheet.getBottomSheetBehavior().getState());
    }

    /**
     * Steps of 20 px every 50 ms of fake time keep the release speed low, so the sheet settles by
     * where it was let go rather than by a fling.
     */
    private static void slowPull(View decor, int from, int to) {
        long down = android.os.SystemClock.uptimeMillis();
        decor.dispatchTouchEvent(android.view.MotionEvent.obtain(down, down, android.view.MotionEvent.ACTION_DOWN, 600, from, 0));
        // The last step, where y + 20 would pass to, sends ACTION_UP instead of a move. From 500
        // to 1300 that is 40 events, the final one an up at 1300. If to is less than from + 20 the
        // loop never runs and no move or up is sent.
        for (int y = from + 20; y <= to; y += 20) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            // The clock runs only when idleFor advances it, so each event's time is read after the
            // 50 ms step.
            decor.dispatchTouchEvent(android.view.MotionEvent.obtain(down, android.os.SystemClock.uptimeMillis(),
                    y + 20 <= to ? android.view.MotionEvent.ACTION_MOVE : android.view.MotionEvent.ACTION_UP, 600, y, 0));
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
    }

    @Test
    public void aDialogWithNoExitSideStillShowsWhenItsPageComesBackFromUnderAnother() {
        // The controller is kept so the test can drive the caller's lifecycle afterward.
        ActivityController<GifshowActivity> controller = Robolectric.buildActivity(GifshowActivity.class).setup();
        route(controller.get(), "kwai://kds/react/dialog?" + PAGE + "&width=0.8&height=0.4");
        // another page covers the calling page, then closes
        controller.pause().stop().restart().resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shown(controller.get(), KwaiKrnDialogFragment.class).getDialog().isShowing());
    }

    @Test
    public void dialogLinkShowsThePageInACentredDialogOrInItsOwnPage() {
        GifshowActivity activity = caller();
        // width=0.8 is a share of screen width: 411 dp × 3 = 1233 px, × 0.8 = 986.4, so 986.
        route(activity, "kwai://kds/react/dialog?" + PAGE + "&width=0.8&height=300&cornerRadius=12");
        KwaiKrnDialogFragment dialog = shown(activity, KwaiKrnDialogFragment.class);
        assertFalse(dialog instanceof KwaiKrnDialogFragmentV2);
        assertEquals(Gravity.CENTER, dialog.window.getAttributes().gravity);
        assertEquals(Math.round(activity.getResources().getDisplayMetrics().widthPixels * 0.8f), dialog.window.getAttributes().width);
        assertEquals("rn_dialog_fragment", page(dialog).getLaunchModel().getLaunchOptions().getString("containerSource"));
        dialog.dismissAllowingStateLoss();
        shadowOf(Looper.getMainLooper()).idle();
        // "h": a share of the screen's height, for a width too (here a square)
        route(activity, "kwai://kds/react/dialog?" + PAGE + "&width=0.3h&height=0.3h");
        dialog = shown(activity, KwaiKrnDialogFragment.class);
        assertEquals(dialog.window.getAttributes().height, dialog.window.getAttributes().width);
        dialog.dismissAllowingStateLoss();
        shadowOf(Looper.getMainLooper()).idle();

        // floatingType=1 selects the V2 dialog, placed at the bottom with bottom as its exit side.
        // Its container alpha is 1 once shown.
        route(activity, "kwai://kds/react/dialog?" + PAGE + "&floatingType=1&gravity=bottom&out=bottom");
        KwaiKrnDialogFragmentV2 dialogV2 = shown(activity, KwaiKrnDialogFragmentV2.class);
        View container = dialogV2.getView().findViewById(com.kwai.kling.R.id.rn_container);
        assertEquals(1f, container.getAlpha(), 0.01f);
        // Back slides it out toward its exit side, then it goes.
        assertTrue(dialogV2.onBackPressed());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertNull(shown(activity, KwaiKrnDialogFragmentV2.class));

        // With useActivity=1 the dialog gets its own host activity; dismissing the hosted dialog
        // fragment must finish that host.
        route(activity, "kwai://kds/react/dialog?" + PAGE + "&useActivity=1");
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(KwaiKrnDialogActivity.class.getName(), started.getComponent().getClassName());
        KwaiKrnDialogActivity host = Robolectric.buildActivity(KwaiKrnDialogActivity.class, started).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        KwaiKrnDialogFragment hosted = (KwaiKrnDialogFragment) host.getSupportFragmentManager().getFragments().get(0);
        hosted.dismissAllowingStateLoss();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(host.isFinishing());
    }

    @Test
    public void theSchemeRouterPageHandsAFloatingLinkToItsHandlerToOpenInItsOwnPage() {
        // the router page closes at once: a dialog shown on it went with it
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("valmedex://kds/react/dialog?" + PAGE + "&width=0.8&height=0.4"))
                .setClass(RuntimeEnvironment.getApplication(), com.velbeno.gifshow.valmedex.common.schemelink.ValmeDexRouterActivity.class);
        Robolectric.buildActivity(com.velbeno.gifshow.valmedex.common.schemelink.ValmeDexRouterActivity.class, link).setup();
        shadowOf(Looper.getMainLooper()).idle();
        // The start is looked for on the application's shadow, not on the router activity's.
        assertEquals(KwaiKrnDialogActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void coinSheetShowsItsPageAndTellsItsOwnerWhenItFailsAndCloses() {
        GifshowActivity activity = caller();
        List<String> heard = new ArrayList<>();
        KsCoinKrnBottomSheetFragment.Callback callback = new KsCoinKrnBottomSheetFragment.Callback() {
            @Override public void onDismiss() { heard.add("dismiss"); }
            @Override public void onError(String error) { heard.add("error " + error); }
        };
        // This sheet is built and shown directly: its arguments carry a floating config parsed
        // from a bottom sheet link under "krnFloatingConfig".
        KsCoinKrnBottomSheetFragment sheet = new KsCoinKrnBottomSheetFragment();
        Bundle arguments = new Bundle();
        arguments.putParcelable("krnFloatingConfig", FloatingConfigParser.parse(activity,
                Uri.parse("kwai://kds/react/bottom_sheet?bundleId=KwaiPayCashier&componentName=recharge&gravity=bottom&height=0.5")));
        sheet.setArguments(arguments);
        // The callback must be set before show(), since the load failure is reported during the
        // idle that follows it.
        sheet.callback = callback;
        sheet.show(activity.getSupportFragmentManager(), null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("KsCoinKrnBottomSheetFragment", page(sheet).getLaunchModel().getLaunchOptions().getString("containerSource"));
        assertEquals(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, sheet.window.getAttributes().gravity);
        // No engine here: the page fails to load, and its owner hears it.
        assertEquals("[error ]", heard.toString());

        // The page's close dismisses the sheet, and its owner hears it.
        page(sheet).close(false);
        shadowOf(Looper.getMainLooper()).idle();
        // The close adds one dismiss after the earlier error and nothing else.
        assertEquals("[error , dismiss]", heard.toString());
    }
}
