/*
 * Caches the tab category list. Each response with status 200 and a non-empty data list is
 * serialized with JsonSerializer and stored in ConfigManager under the view model's tabKey.
 */
package hometab;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.home.ValmeDexHomeTabPageViewModel;
import com.velbeno.utility.KLogger;

import json.JsonSerializer;

import valmedex.model.RewardListResponse;

import config.ConfigManager;

public final class WorkCategoryConsumer<T> implements io.reactivex.functions.Consumer {
    public final ValmeDexHomeTabPageViewModel viewModel;

    public WorkCategoryConsumer(ValmeDexHomeTabPageViewModel valmeDexHomeTabPageViewModel) {
        this.viewModel = valmeDexHomeTabPageViewModel;
    }

    @Override
    public void accept(Object o) {
        RewardListResponse rewardListData = (RewardListResponse) o;
        // Nothing is written when a patch handles the event, the status is not 200, or data is
        // null or empty, so any value stored earlier stays.
        if (PatchProxy.applyVoidOneRefs(rewardListData, this, WorkCategoryConsumer.class, "1") || rewardListData.status != 200 || rewardListData.getData() == null || rewardListData.getData().isEmpty()) {
            return;
        }
        try {
            ConfigManager.INSTANCE.put(this.viewModel.tabKey, JsonSerializer.INSTANCE.serialize(rewardListData.getData()));
        } catch (Exception e) {
            // Errors from serializing or storing are caught and logged with their message, so they
            // do not reach the Rx stream.
            KLogger.c("ValmeDexHomeTabPageViewModel", "getWorkCategoryType error " + e.getMessage());
        }
    }
}
