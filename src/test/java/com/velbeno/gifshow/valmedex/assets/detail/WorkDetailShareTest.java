/*
 * Covers two ways a work is shared. The first opens the home detail page, as from my creations,
 * with one completed work. Its visible title-bar Share must start the single-fragment activity
 * hosting DalriNorPageFeedFragment for work id "7". The second builds a SharedItem from a work
 * with a title and introduction but no author. It runs XhsShareUtil's suspending poster generation
 * under runBlocking and expects a poster 400 dp wide.
 */
package com.velbeno.gifshow.valmedex.assets.detail;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;

import app.bramevio.ValmeDexPageJumper;
import app.exception.AppContext;

import com.kwai.kling.R;
import com.velbeno.gifshow.valmedex.assets.feed.DalriNorPageFeedFragment;
import com.velbeno.gifshow.valmedex.base.activity.ValmeDexSingleFragmentActivity;
import com.velbeno.gifshow.valmedex.common.share.ValmeDexShareUtil;
import com.velbeno.gifshow.valmedex.model.ValmeDexStatus;
import com.velbeno.gifshow.valmedex.model.ValmeDexWorkItem;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.XhsShareUtil;

import valmedex.model.WorkHistoryItem;

@RunWith(RobolectricTestRunner.class)
public class WorkDetailShareTest {

    @Test
    public void theTitleBarsShareOpensTheShownWorksDetailFeed() {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        WorkHistoryItem item = new WorkHistoryItem();
        ValmeDexWorkItem work = new ValmeDexWorkItem();
        work.setWorkId(7L);
        // Completed status is set on the one work so the detail page shows it.
        work.setStatus(ValmeDexStatus.COMPLETED.getValue());
        item.workList = new ArrayList<>();
        item.workList.add(work);
        ValmeDexPageJumper.openHomeDetail$default(ValmeDexPageJumper.INSTANCE, caller, item, "my_create", null, null, false, 56, null);
        ValmeDexHomeDetailActivity page = Robolectric.buildActivity(ValmeDexHomeDetailActivity.class,
                shadowOf(caller).getNextStartedActivity()).setup().get();
        // Idling runs the work the page posted during setup, so the title bar is ready before it
        // is clicked.
        shadowOf(Looper.getMainLooper()).idle();

        // the shown work's Share, in the title bar, opens the work's detail feed (its share panel's page)
        View share = page.findViewById(R.id.valmedex_title_btn_share);
        assertEquals(View.VISIBLE, share.getVisibility());
        share.performClick();
        Intent opened = shadowOf(page).getNextStartedActivity();
        assertEquals(ValmeDexSingleFragmentActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(DalriNorPageFeedFragment.class, opened.getSerializableExtra("fragment"));
        // The long id 7 set on the work reaches the extra as the string "7".
        assertEquals("7", opened.getStringExtra("work_id"));
    }

    @Test
    public void sharingOnesOwnWorkToXhsMakesItsPosterThoughTheWorkNamesNoAuthor() throws Exception {
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        ValmeDexWorkItem work = new ValmeDexWorkItem();
        work.setWorkId(7L);
        work.setTitle("A cat");
        work.setIntroduction("in the sun");
        ValmeDexShareUtil.SharedItem item = ValmeDexShareUtil.INSTANCE.workToSharedItem(work);
        Bitmap cover = Bitmap.createBitmap(108, 192, Bitmap.Config.ARGB_8888);

        // runBlocking drives the suspending call; the lambda passes its continuation as
        // generatePostBitmap's last argument.
        Bitmap poster = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) ->
                XhsShareUtil.INSTANCE.generatePostBitmap(item, cover, new WeakReference<>(page), continuation));
        // The expected width goes through dpToPx, so the check holds at whatever density the test
        // runs.
        assertEquals(AppContext.dpToPx(400f), poster.getWidth());
    }
}
