package historywork;

import app.valmedex.ValmeDexApiFactory;
import app.valmedex.media.ValmeDexAsset;

import com.velbeno.gifshow.valmedex.base.recycleview.ValmeDexRecycleViewModel;
import com.velbeno.gifshow.valmedex.model.ValmeDexMyWorkDataWrapper;
import com.velbeno.gifshow.valmedex.model.ValmeDexWorkItem;

import java.util.ArrayList;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import paging.PagedList;
import valmedex.model.WorkHistoryItem;
import valmedex.pick.item.PickPageViewModel;
import valmedex.recycle.decoration.ValmeDexRecycleViewDataHelper;

/**
 * The History tab's works list: the caller's generation history (its tasks, each with the works it
 * made) of the picker's media type, only the favoured ones while the favourites-only switch is on.
 * Each page is turned into the finished works it holds, the assets its cells pick.
 */
public final class HistoryWorkViewModel extends PickPageViewModel {

    /** Replaces a page's tasks, in place, by their finished works, in the same order. */
    static final ValmeDexRecycleViewDataHelper.ResultProcessor<PagedList<ValmeDexAsset>> TASK_WORKS = (page, item) -> {
        ArrayList<Object> list = (ArrayList<Object>) (ArrayList<?>) page.mutableList();
        if (list == null) {
            return;
        }
        ArrayList<Object> works = new ArrayList<>();
        for (Object entry : list) {
            ArrayList<ValmeDexWorkItem> workList = entry instanceof WorkHistoryItem ? ((WorkHistoryItem) entry).getWorkList() : null;
            if (workList == null) {
                continue;
            }
            for (ValmeDexWorkItem work : workList) {
                if (!work.isRunningStatus() && !work.isFailureStatus()) {
                    works.add(work);
                }
            }
        }
        list.clear();
        list.addAll(works);
    };

    @Override
    @Nullable
    @SuppressWarnings({"unchecked", "rawtypes"})
    public Object fetchItems(@NotNull ValmeDexRecycleViewModel.RecycleViewItem item, @NotNull Continuation<? super PagedList<ValmeDexAsset>> cont) {
        boolean favoredOnly = Boolean.TRUE.equals(getPickedManager().getAllowed().getValue());
        ValmeDexRecycleViewDataHelper helper = getDataSource();
        return helper.loadDataWithCallback(
                ValmeDexApiFactory.getService().getPersonalWorks(getPickedManager().mediaType(), favoredOnly, item.getCursor(), null),
                item, ValmeDexMyWorkDataWrapper.class, TASK_WORKS, cont);
    }
}
