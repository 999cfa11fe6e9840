/*
 * Checks the filter panel view model. accept fills listModel with filter rows tagged by group
 * type, and buildSelectTaskType sends one FilterAction that holds the chosen row of each group,
 * then hides the panel. Task rows come from a JSON list held in a switch and are filtered by app
 * version. Each test initializes AppContextHolder before it builds the view model.
 */
package app.filter2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import app.context.AppContextHolder;

import com.kwai.framework.preference.ValmeDexSwitchManager;
import com.velbeno.gifshow.valmedex.assets.data.ValmeDexFilterItem;
import com.velbeno.gifshow.valmedex.base.recycleview.ValmeDexRecycleViewModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RalviRiaFilterPageViewModelTest {

    @Test
    public void confirmingThePanelHandsOnTheChosenRowOfEachGroupAndHidesIt() {
        AppContextHolder.init(RuntimeEnvironment.getApplication());
        RalviRiaFilterPageViewModel panel = new RalviRiaFilterPageViewModel();
        // Loads the panel rows that the loop below changes.
        panel.accept(new ValmeDexRecycleViewModel.RecycleViewItem("", 1));
        // Selects only the asset row reported as "VIDEOS" and clears every task row, leaving the
        // other groups as loaded; the test expects the loaded collect group to give "false".
        for (ValmeDexFilterItem row : panel.listModel.getDataList()) {
            if (row.getFilterType() == ValmeDexFilterItem.FilterType.ASSERT_TYPE.getValue()) {
                row.setSelected("VIDEOS".equals(row.getReportName()));
            }
            if (row.getFilterType() == ValmeDexFilterItem.FilterType.TASK_TYPE.getValue()) {
                row.setSelected(false);
            }
        }
        List<RalviRiaFilterPageViewModel.FilterAction> applied = new ArrayList<>();
        // Registers a listener for FilterAction; returning Unit.INSTANCE meets the Kotlin function
        // type from Java.
        panel.onAction(RalviRiaFilterPageViewModel.FilterAction.class, action -> {
            applied.add(action);
            return Unit.INSTANCE;
        });

        panel.buildSelectTaskType();

        // One confirm sends exactly one action.
        assertEquals(1, applied.size());
        assertEquals("video", applied.get(0).getAssetItem().getFilterValue());
        assertEquals("false", applied.get(0).getCollectItem().getFilterValue());
        // With no task row selected, the action's task item is null.
        assertNull(applied.get(0).getTaskItem());
        // 8 matches View.GONE, the hidden state named in the test title.
        assertEquals(Integer.valueOf(8), panel.getVisibility().getValue());
    }

    @Test
    public void aTaskRowForALaterVersionOfTheAppIsLeftOut() {
        AppContextHolder.init(RuntimeEnvironment.getApplication());
        String version = AppContextHolder.appVersion;
        // Written before the view model is created and loaded, so accept sees these two entries.
        ValmeDexSwitchManager.INSTANCE.putValue("kl_asset_sift_task_item_list",
                "[{\"minVersion\":\"" + version + "\",\"reportValue\":\"NOW\",\"value\":\"1\"},"
                        + "{\"minVersion\":\"" + version + ".0.1\",\"reportValue\":\"LATER\",\"value\":\"2\"}]");
        RalviRiaFilterPageViewModel panel = new RalviRiaFilterPageViewModel();

        panel.accept(new ValmeDexRecycleViewModel.RecycleViewItem("", 1));

        List<String> taskRows = new ArrayList<>();
        for (ValmeDexFilterItem row : panel.listModel.getDataList()) {
            if (row.getFilterType() == ValmeDexFilterItem.FilterType.TASK_TYPE.getValue()) {
                taskRows.add(row.getReportName());
            }
        }
        // Task rows are named by their reportValue, and only "NOW" survives the version filter.
        assertEquals(Arrays.asList("NOW"), taskRows);
    }
}
