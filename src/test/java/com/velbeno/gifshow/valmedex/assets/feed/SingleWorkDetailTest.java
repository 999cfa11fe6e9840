/*
 * Opens a work's detail feed given only its id, with no work item, while signed in as the owner
 * through a local BackendServer. The detail page must fetch the work and show its prompt. Polling
 * repeats a manual layout pass, because the pager only makes its pages while being laid out.
 */
package com.velbeno.gifshow.valmedex.assets.feed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import app.bramevio.ValmeDexPageJumper;

import backend.BackendServer;
import backend.Store;

import com.kwai.framework.model.user.QCurrentUser;
import com.kwai.kling.R;
import com.velbeno.gifshow.valmedex.base.activity.ValmeDexSingleFragmentActivity;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SingleWorkDetailTest {
    private BackendServer backend;

    @Before
    public void startBackend() throws Exception {
        backend = new BackendServer().start();
        backend.pointApp();
    }

    @After
    public void stopBackend() throws Exception {
        QCurrentUser.me().setId("").setApiServiceToken("");
        // The signed-in user is cleared before the backend stops, so the next test starts signed
        // out.
        backend.shutdown();
    }

    @Test
    public void aWorkOpenedByItsIdAloneIsAskedForAndShown() throws Exception {
        // Takes the first work in the store's iteration order; its owner is looked up by the
        // work's userId.
        Store.Work work = backend.store.works.values().iterator().next();
        Store.User owner = backend.store.users.get(work.userId);
        owner.token = "session-" + owner.id;
        QCurrentUser.me().setId(String.valueOf(owner.id)).setApiServiceToken(owner.token);
        // Any activity can be the caller; its started intent is read from its shadow.
        ValmeDexSingleFragmentActivity caller = Robolectric.buildActivity(ValmeDexSingleFragmentActivity.class).setup().get();
        // as the create bridge's jumpToOmniWorkDetail opens it: the work's id, no work item
        ValmeDexPageJumper.INSTANCE.openWorkDetail(caller, String.valueOf(work.id), null, 2, "Omni", null, false, "", null);
        ValmeDexSingleFragmentActivity page = Robolectric.buildActivity(ValmeDexSingleFragmentActivity.class,
                shadowOf(caller).getNextStartedActivity()).setup().get();

        // the pager asks for the work when it binds, and shows it
        waitFor(() -> laidOut(page).findViewById(R.id.valmedex_work_item_prompt) != null);
        // The shown prompt must equal the stored work's prompt text exactly.
        assertEquals(work.prompt, ((TextView) page.findViewById(R.id.valmedex_work_item_prompt)).getText().toString());
    }

    // a pager makes its pages in a layout pass, as on a screen
    private static View laidOut(Activity page) {
        View decor = page.getWindow().getDecorView();
        // The decor view gets an exact 1080 × 2340 px size, so the pager has room for its pages.
        decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2340, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 1080, 2340);
        return decor;
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // At most 200 rounds of 16 ms looper time and 20 ms real sleep. The final assertTrue fails
        // the test if the condition never held.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            Thread.sleep(20);
        }
        assertTrue(done.getAsBoolean());
    }
}
