/*
 * Checks three work pages reached through ValmeDexPageJumper, each built from the intent a plain
 * caller activity started. The detail page opened from my creations gets the very WorkHistoryItem
 * it was handed, in both the view model and its state model. A confirmed delete of the first of
 * three works leaves two pages, with the pager on the work that followed it. The single watch page
 * on an image url shows the image view, hides the video view and finishes on close.
 */
package com.velbeno.gifshow.valmedex.assets.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import androidx.viewpager2.widget.ViewPager2;

import app.bramevio.ValmeDexPageJumper;

import com.kwai.framework.activitycontext.OpenActivities;
import com.kwai.kling.R;
import com.velbeno.gifshow.valmedex.model.ValmeDexStatus;
import com.velbeno.gifshow.valmedex.model.ValmeDexWorkItem;
import com.velbeno.gifshow.valmedex.assets.detail.watchpage.ValmeDexSingleWatchActivity;

import java.util.ArrayList;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import valmedex.model.WorkHistoryItem;

@RunWith(RobolectricTestRunner.class)
public class WorkViewPagesTest {

    @After
    public void closePages() {
        // Destroys every activity opened so no page outlives its test.
        OpenActivities.destroyAll();
    }

    @Test
    public void workDetailFromMyCreationsShowsTheHistoryItemItWasHanded() {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        WorkHistoryItem item = new WorkHistoryItem();
        item.generateText = "a cat on the moon";
        ValmeDexPageJumper.openHomeDetail$default(ValmeDexPageJumper.INSTANCE, caller, item, "my_create", null, null, false, 56, null);

        Intent intent = shadowOf(caller).getNextStartedActivity();
        ValmeDexHomeDetailActivity page = Robolectric.buildActivity(ValmeDexHomeDetailActivity.class, intent).setup().get();

        ValmeDexWorkDetailFragment fragment = (ValmeDexWorkDetailFragment) page.fragment;
        assertTrue(fragment.isAdded());
        assertTrue(fragment.page.fromMyCreate);
        // The model's workListData must be the handed item itself, checked by its text here and by
        // identity against the state model below.
        WorkHistoryItem shown = ((DalriNorPageViewModel) fragment.page.model()).workListData;
        assertEquals("a cat on the moon", shown.generateText);
        assertSame(shown, ((DalriNorPageViewModel) fragment.page.model()).stateModel.workDetail);
    }

    @Test
    public void deletingAWorkDropsItsPageAndShowsTheNextPicture() {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        WorkHistoryItem item = new WorkHistoryItem();
        item.workList = new ArrayList<>();
        // Three completed works with ids 1 to 3 give the pager three pages.
        for (long id = 1; id <= 3; id++) {
            ValmeDexWorkItem work = new ValmeDexWorkItem();
            work.setWorkId(id);
            work.setStatus(ValmeDexStatus.COMPLETED.getValue());
            item.workList.add(work);
        }
        ValmeDexPageJumper.openHomeDetail$default(ValmeDexPageJumper.INSTANCE, caller, item, "my_create", null, null, false, 56, null);
        ValmeDexHomeDetailActivity page = Robolectric.buildActivity(ValmeDexHomeDetailActivity.class,
                shadowOf(caller).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ViewPager2 pager = page.findViewById(R.id.valmedex_viewpage2);
        DalriNorPageViewModel model = (DalriNorPageViewModel) ((ValmeDexWorkDetailFragment) page.fragment).page.model();
        assertEquals(3, pager.getAdapter().getItemCount());
        // The work after the one to be deleted, captured before the delete so it can be compared
        // by identity.
        Object next = model.getComponentModel().getVideoPageModel().getItems().get(1);

        // what the confirmed Delete's answer calls
        model.stateModel.deleteCallback.acceptInt(0);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, pager.getAdapter().getItemCount());
        assertSame(next, model.getComponentModel().getVideoPageModel().getDataList().get(pager.getCurrentItem()));
    }

    @Test
    public void singleWatchOfAnImageShowsTheImageAndClosesOnTheCloseButton() {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        // Only the url is given; the other arguments are null, 0 or false.
        ValmeDexPageJumper.INSTANCE.openWatch(caller, "https://img.example/a.jpg", null, null, 0, null, null, false);

        Intent intent = shadowOf(caller).getNextStartedActivity();
        assertEquals(ValmeDexSingleWatchActivity.class.getName(), intent.getComponent().getClassName());
        ValmeDexSingleWatchActivity page = Robolectric.buildActivity(ValmeDexSingleWatchActivity.class, intent).setup().get();

        assertEquals(View.VISIBLE, page.findViewById(R.id.valmedex_single_watch_image).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.valmedex_single_watch_video).getVisibility());
        // iv_close finishes the activity, so isFinishing turns true without a lifecycle step.
        page.findViewById(R.id.iv_close).performClick();
        assertTrue(page.isFinishing());
    }
}
