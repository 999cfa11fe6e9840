/*
 * Checks that the delete option ValmeDexShareUtil builds for a shared work calls only onDelete on
 * the feed item's ShareActionListener. A recording listener appends one tag per callback, and a
 * ShareSheetAdapter wraps it. Running the option's onClick must leave exactly ["delete"].
 */
package com.velbeno.gifshow.valmedex.common.share;

import static org.junit.Assert.assertEquals;

import app.context.AppContextHolder;

import com.velbeno.gifshow.activity.GifshowActivity;
import com.velbeno.gifshow.valmedex.feed.item.ShareSheetAdapter;
import com.velbeno.gifshow.valmedex.feed.item.ValmeDexFeedRightComponent;
import com.velbeno.gifshow.valmedex.model.ValmeDexSkitWorkMixData;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DeleteShareOptionTest {

    @Test
    public void theSharePanelsDeleteOptionRunsTheFeedItemsDeleteAndNothingElse() {
        // The app context holder is initialised before the activity and the option are created.
        AppContextHolder.init(RuntimeEnvironment.getApplication());
        // The activity is only built, not set up; it is passed to createDeleteOption as an
        // instance.
        GifshowActivity activity = Robolectric.buildActivity(GifshowActivity.class).get();
        // Tags are kept in call order, so comparing with a one-element list catches any extra or
        // repeated callback.
        List<String> calls = new ArrayList<>();
        ValmeDexFeedRightComponent.ShareActionListener listener = new ValmeDexFeedRightComponent.ShareActionListener() {
            @Override
            public void onDownload() {
                calls.add("download");
            }

            @Override
            public void onDelete() {
                calls.add("delete");
            }

            @Override
            public void onShareReported() {
                calls.add("report");
            }
        };
        ValmeDexShareUtil.SharedItem item = new ValmeDexShareUtil.SharedItem(false, ValmeDexSkitWorkMixData.Type.WORK,
                "title", "intro", "cover", "w1", true, "url", true, null, null, null, null);

        ValmeDexShareFragment.ShareItem option =
                ValmeDexShareUtil.INSTANCE.createDeleteOption(activity, item, new ShareSheetAdapter(listener));
        // The option's click action is invoked directly, so no view or share panel needs to be
        // shown.
        option.onClick.invoke();

        assertEquals(List.of("delete"), calls);
    }
}
