/*
 * Checks the Yoda web page's title-bar back button under Robolectric. The page is started from a
 * plain host activity, and its system web view is told it can go back. One tap must then step back
 * once in history while the activity stays open. Once the launch model's physical back behavior is
 * set to "close", the next tap must finish the activity instead.
 */
package com.velbeno.gifshow.webview.yoda;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.kwai.kling.R;
import com.velbeno.gifshow.webview.KwaiYodaWebViewActivity;
import com.velbeno.gifshow.webview.yoda.view.KwaiYodaWebViewFragment;
import com.velbeno.gifshow.widget.KwaiActionBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class KwaiComponentManagerTest {

    @Test
    public void theYodaPagesBackButtonGoesBackInHistoryUntilThePageAsksToClose() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        KwaiYodaWebViewActivity.startWebView(host, "https://m.example.com/vip");
        KwaiYodaWebViewActivity activity = Robolectric.buildActivity(KwaiYodaWebViewActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        // The web fragment is taken as the first one in the support fragment manager, so the cast
        // fails if the page ever puts another fragment first.
        KwaiYodaWebViewFragment page = (KwaiYodaWebViewFragment) activity.getSupportFragmentManager().getFragments().get(0);
        KwaiActionBar bar = activity.findViewById(R.id.title_root);
        shadowOf(page.getWebView().getSystemWebView()).setCanGoBack(true);

        bar.getLeftButton().performClick();
        assertEquals(1, shadowOf(page.getWebView().getSystemWebView()).getGoBackInvocations());
        assertFalse(activity.isFinishing());

        // The web view can still go back, since setCanGoBack(true) still holds, so the finish
        // below comes from the launch model's close request and not from an empty history.
        page.getWebView().getLaunchModel().setPhysicalBackBehavior("close", 70);
        bar.getLeftButton().performClick();
        assertTrue(activity.isFinishing());
    }
}
