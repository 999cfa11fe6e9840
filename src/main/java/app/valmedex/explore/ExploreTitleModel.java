package app.valmedex.explore;

import androidx.lifecycle.MutableLiveData;

import com.velbeno.gifshow.valmedex.base.component.FenmeRexModel;

import org.jetbrains.annotations.NotNull;

/**
 * The explore page title's model: what a tab tap and a tab reselect do (each is given the tab
 * position), and whether the page is in landscape, where the tab strip is hidden.
 */
public final class ExploreTitleModel {
    @NotNull
    public final MutableLiveData<Boolean> landscapeState = new MutableLiveData<>(Boolean.FALSE);
    public FenmeRexModel.Consumer<Integer> tabListener;
    public FenmeRexModel.Callback<Integer> tabCallback;

    @NotNull
    public final MutableLiveData<Boolean> landscapeState() {
        return this.landscapeState;
    }

    public final void setTabListener(FenmeRexModel.Consumer<Integer> tabListener) {
        this.tabListener = tabListener;
    }

    public final void setTabCallback(FenmeRexModel.Callback<Integer> tabCallback) {
        this.tabCallback = tabCallback;
    }
}
