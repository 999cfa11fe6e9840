/*
 * Removes from the home list every item whose user id equals the value read from the incoming
 * account snapshot, then reloads the list. The page is refreshed when the list starts empty, when
 * it ends empty after removal, or when no item matches. The early return on an empty list skips
 * the reload action.
 */
package com.velbeno.gifshow.valmedex.feed;

import com.velbeno.gifshow.valmedex.base.recycleview.ValmeDexRecycleViewModel;
import com.velbeno.gifshow.valmedex.home.list.ValmeDexHomeListViewModel;
import com.velbeno.gifshow.valmedex.model.ValmeDexSkitWorkMixData;

import account.AccountSnapshot;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;

import viewpage2.ValmeDexViewPage2Model;

/**
 * 移除指定用户的作品，列表为空时刷新
 */
public final class RemoveUserWorksConsumer<T> implements Consumer<AccountSnapshot> {
    public final ValmeDexHomeListViewModel listModel;
    public final ValmeDexHomeFeedFragment.Page<T> page;

    public RemoveUserWorksConsumer(ValmeDexHomeListViewModel listModel, ValmeDexHomeFeedFragment.Page<T> page) {
        this.listModel = listModel;
        this.page = page;
    }

    @Override
    public void accept(AccountSnapshot accountSnapshot) {
        // When this value is null no item matches, so nothing is removed and the page is
        // refreshed.
        Long accountId = accountSnapshot.getTimestamp();
        ArrayList<ValmeDexSkitWorkMixData> data = this.listModel.getWorkMixDataList().getData();
        ArrayList arrayList = new ArrayList();
        if (data.isEmpty()) {
            this.page.refresh();
            return;
        }
        int index = 0;
        // Collects the matching indices in ascending order; for example, matches at positions 1
        // and 3 give [1, 3].
        for (Object obj : data) {
            int nextIndex = index + 1;
            ValmeDexSkitWorkMixData valmeDexSkitWorkMixData = (ValmeDexSkitWorkMixData) obj;
            if (accountId != null && valmeDexSkitWorkMixData.getUserId() == accountId.longValue()) {
                arrayList.add(index);
            }
            index = nextIndex;
        }
        if (!arrayList.isEmpty()) {
            // 倒序删除，避免下标错位
            for (int i = arrayList.size() - 1; i >= 0; i--) {
                // The intValue unboxing makes this call remove(int) by position, rather than
                // remove(Object), which would look for an Integer element.
                data.remove(((Number) arrayList.get(i)).intValue());
            }
            if (data.isEmpty()) {
                this.page.refresh();
            }
        } else {
            this.page.refresh();
        }
        ValmeDexViewPage2Model<ValmeDexSkitWorkMixData> workMixDataList = this.listModel.getWorkMixDataList();
        workMixDataList.getActionConsumer().accept(new ValmeDexRecycleViewModel.ReloadAction());
    }
}
