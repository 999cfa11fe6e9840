/*
 * Handles a publish event by putting the newly published item into the home list, showing a
 * notification with its cover, and passing the event on through RxBus. The item and cover come
 * from the event's publish data; when getShitData is set it takes precedence over getWorkData.
 * Where the item lands depends on whether the list is currently empty.
 */
package com.velbeno.gifshow.valmedex.feed;

import androidx.fragment.app.Fragment;

import com.velbeno.gifshow.valmedex.base.recycleview.ValmeDexRecycleViewModel;
import com.velbeno.gifshow.valmedex.home.list.ValmeDexHomeListViewModel;
import com.velbeno.gifshow.valmedex.model.ValmeDexSkitWorkMixData;
import com.velbeno.gifshow.valmedex.model.ValmeDexSkitWorkMixDataWrap;
import com.velbeno.gifshow.util.rx.RxBus;
import com.velbeno.utility.KLogger;

import event.PublishEvent;

import io.reactivex.functions.Consumer;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import text.StringUtils;

import valmedex.ui.NotificationPopup;

import work.HostActivity;

public final class PublishEventConsumer<T> implements Consumer<PublishEvent> {
    public final ValmeDexHomeListViewModel listModel;
    public final ValmeDexHomeFeedFragment fragment;

    public PublishEventConsumer(ValmeDexHomeListViewModel listModel, ValmeDexHomeFeedFragment fragment) {
        this.listModel = listModel;
        this.fragment = fragment;
    }

    @Override
    public void accept(PublishEvent exploreEvent) {
        KLogger.e("ValmeDexHomeFeedFragment", "ValmeDexExplorePageEvent");
        List<ValmeDexSkitWorkMixData> dataList = this.listModel.getWorkMixDataList().getData();
        // Stays empty when neither item is found, which later skips the notification.
        String str = "";
        ValmeDexSkitWorkMixData valmeDexSkitWorkMixData = null;

        // 取出发布成功的新作品及其封面
        ValmeDexSkitWorkMixData skiWorkMixData = null;
        ValmeDexSkitWorkMixDataWrap dataWrap = exploreEvent.getPublishData();
        if(dataWrap != null){
            skiWorkMixData = dataWrap.getWorkData();
            if(skiWorkMixData!=null){
                str = skiWorkMixData.coverUrl();
            }
        }

        // 有 shitData 时优先使用它及其封面
        dataWrap = exploreEvent.getPublishData();
        // Example: work data with cover "a" and shit data with cover "b" end as item = shit data
        // and cover "b"; if shit data is null, the work data and "a" stay.
        if(dataWrap != null){
            valmeDexSkitWorkMixData = dataWrap.getShitData();
            if(valmeDexSkitWorkMixData!=null){
                str = valmeDexSkitWorkMixData.coverUrl();
                skiWorkMixData = valmeDexSkitWorkMixData;
            }
        }

        // An empty list gets the item appended. A non-empty list inserts it at the top.
        if (dataList.isEmpty()) {
            //发布中
            this.listModel.publishing = true;
            this.listModel.getCardListModel().clickAction = "PUBLISH";
            if (skiWorkMixData != null) {
                this.listModel.getWorkMixDataList().getData().add(skiWorkMixData);
            }
            //加载模式
            ValmeDexRecycleViewModel.LoadType loadType = ValmeDexRecycleViewModel.LoadType.LOADING;
            Set<ValmeDexRecycleViewModel.LoadType> loadTypeSet = new HashSet<>(Arrays.asList(ValmeDexRecycleViewModel.LoadType.EMPTY, loadType));
            ValmeDexRecycleViewModel.LoadType value = this.listModel.getWorkMixDataList().loadTypeData.getValue();
            // A reload is dispatched only while the load type is EMPTY or LOADING, and a type not
            // yet set counts as LOADING; in any other state the item is added without a reload.
            if (loadTypeSet.contains(value == null ? loadType : value)) {
                this.listModel.getWorkMixDataList().dispatch(new ValmeDexRecycleViewModel.ReloadAction());
            }
        } else if (skiWorkMixData != null) {
            //有数据
            this.listModel.getWorkMixDataList().getData().add(0, skiWorkMixData);
            // Reloading lets the pager pick up the item inserted at index 0; a non-empty list with
            // no published item is left untouched and not reloaded.
            this.listModel.getWorkMixDataList().dispatch(new ValmeDexRecycleViewModel.ReloadAction());
        }

        if (!StringUtils.isEmpty(str)) {
            HostActivity host = this.fragment.getActivity();
            // No popup is shown once the fragment has no activity, but the event is still
            // re-posted below.
            if (host != null) {
                Fragment it = this.fragment;
                NotificationPopup notificationPopup = new NotificationPopup(host);
                String string = it.getString(2131830483);
                notificationPopup.showNotification(str, string, it.getString(2131830439), 0L, 1000L, null, null, null);
            }
        }

        // Re-posted in every case, whether or not an item was added or a popup shown.
        RxBus.INSTANCE.post(exploreEvent);
    }
}
