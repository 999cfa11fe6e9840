package com.velbeno.gifshow.valmedex.my.kmp;

import androidx.lifecycle.Observer;

import com.velbeno.gifshow.util.rx.RxBus;
import com.velbeno.gifshow.valmedex.my.MyPageViewModel;
import com.velbeno.gifshow.valmedex.my.kmp.my.ValmeDexMyLikeFragment_KMP;

import java.util.List;

import core.StateHolder;

import valmedex.tabs.ValmeDexTabComponent;

/**
 * Whether the like list is private: posts it with the index of the liked tab (-1 when there is
 * none), so that tab's icon can follow it.
 */
public final class ValmeDexMyPageStateObserver<T> implements Observer<Boolean> {
    public final MyComponentPage page;

    public ValmeDexMyPageStateObserver(MyComponentPage page) {
        this.page = page;
    }

    @Override
    public void onChanged(Boolean isPrivate) {
        List<ValmeDexTabComponent.TabItem> items = ((MyPageViewModel) this.page.model()).getTabModel().getUiData().getItems();
        int likeTabIndex = -1;
        for (int i = items.size() - 1; i >= 0; i--) {
            if (items.get(i).getFragment() instanceof ValmeDexMyLikeFragment_KMP) {
                likeTabIndex = i;
                break;
            }
        }
        RxBus.INSTANCE.post(new StateHolder(likeTabIndex, isPrivate));
    }
}
