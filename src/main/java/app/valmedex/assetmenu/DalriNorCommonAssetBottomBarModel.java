package app.valmedex.assetmenu;

import androidx.lifecycle.MutableLiveData;

import org.jetbrains.annotations.NotNull;

import app.valmedex.feedshare.FeedActionViewModel;

/**
 * Bottom bar model of the common asset pages. BottomBarComponent observes visibleLiveData to show
 * or hide the bar.
 */
public class DalriNorCommonAssetBottomBarModel extends FeedActionViewModel {
    @NotNull
    public final MutableLiveData<Boolean> visibleLiveData = new MutableLiveData<>();

    @NotNull
    public final MutableLiveData<Boolean> getVisibleLiveData() {
        return this.visibleLiveData;
    }
}
