/*
 * Holds the state shared by the asset detail page's components: the loaded work history item, the
 * selected index into its work list, favorite and loading state as observable values, and nullable
 * callbacks that other classes invoke. getCurrentWork resolves the selected work from workDetail
 * and currentIndex, and isFavored reads the favored flag from the item's task. Both therefore
 * return null or false until workDetail is set. Observers in this package read isActionsHidden and
 * getDownloadState to decide which title actions to show. Result consumers update favoredLiveData,
 * favoriteState and the current work's deleted flag.
 */
package valmedex.detail.component;

import androidx.lifecycle.MutableLiveData;

import app.callback6.CallbackRegistrar;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.valmedex.assets.detail.component.NoOpStringFunction;
import com.velbeno.gifshow.valmedex.base.component.FenmeRexModel;
import com.velbeno.gifshow.valmedex.model.ValmeDexTaskRecord;
import com.velbeno.gifshow.valmedex.model.ValmeDexWorkItem;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import valmedex.model.WorkHistoryItem;
import observable.ObservableValue;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class AssetDetailModel extends FenmeRexModel {

    /**
     * When true, the more and collect actions stay hidden whatever the visibility flag says; the
     * download action does not look at it.
     */
    public boolean actionsHidden;

    /**
     * The title bar checks this only for null: a non-null value lets the download action appear
     * when the flag is true.
     */
    @Nullable
    public Consumer<Integer> downloadState;
    @Nullable
    public IntAction exitCallback;

    /**
     * Starts at 0; FavoriteResultConsumer sets it to 1 after a successful favorite and to 2 after
     * a successful unfavorite.
     */
    public int favoriteState;

    @Nullable
    public IntAction refreshCallback;
    @Nullable
    public IntAction removeCallback;
    @Nullable
    public WorkHistoryItem workDetail;

    /**
     * Index into workDetail's work list. It starts at 0, and both getCurrentWork and the delete
     * callback read a null value as 0.
     */
    @NotNull
    public MutableLiveData<Integer> currentIndex = new MutableLiveData<>(0);

    public boolean active;

    /**
     * Starts as true until some other code changes it.
     */
    @NotNull
    public final ObservableValue<Boolean> loadingState = new ObservableValue<>(Boolean.TRUE);

    @NotNull
    public final MutableLiveData<Boolean> favoredLiveData = new MutableLiveData<>(Boolean.FALSE);

    @NotNull
    public Function1<? super String, Unit> toastAction = NoOpStringFunction.INSTANCE;

    /**
     * Receives the current index after a successful delete; a null index is passed as 0.
     */
    @Nullable
    public IntAction deleteCallback;

    /**
     * Whether the selected work succeeded; the page view model publishes it on each selection.
     */
    @NotNull
    public final MutableLiveData<Boolean> successState = new MutableLiveData<>(Boolean.FALSE);

    /**
     * Latest task status the page received; the bottom bar model gets the same value.
     */
    @NotNull
    public final MutableLiveData<Integer> taskStatus = new MutableLiveData<>();

    /**
     * Called with the id of a work that was published. Defaults to a no-op.
     */
    @NotNull
    public Function1<? super String, Unit> onPublished = NoOpStringFunction.INSTANCE;

    public AssetDetailModel(@NotNull CallbackRegistrar vmOb) {
        super(vmOb);
        Intrinsics.checkNotNullParameter(vmOb, "vmOb");
    }

    public final int getFavoriteState() {
        return this.favoriteState;
    }

    @NotNull
    public final MutableLiveData<Boolean> getSuccessState() {
        return this.successState;
    }

    @NotNull
    public final MutableLiveData<Integer> getTaskStatus() {
        return this.taskStatus;
    }

    @NotNull
    public final MutableLiveData<Integer> getCurrentIndex() {
        return this.currentIndex;
    }

    @NotNull
    public final ObservableValue<Boolean> getLoadingState() {
        return this.loadingState;
    }

    @Nullable
    public final WorkHistoryItem getWorkDetail() {
        return this.workDetail;
    }

    @Nullable
    public final IntAction getExitCallback() {
        return this.exitCallback;
    }

    @Nullable
    public final Consumer<Integer> getDownloadState() {
        return this.downloadState;
    }

    @NotNull
    public final MutableLiveData<Boolean> getFavoredLiveData() {
        return this.favoredLiveData;
    }

    public final boolean isActionsHidden() {
        return this.actionsHidden;
    }

    /**
     * Returns null when no work list is loaded or the index is out of range. Example: with three
     * works, index 3 fails the bounds check and gives null, while index 2 gives the last work.
     */
    @Nullable
    public final ValmeDexWorkItem getCurrentWork() {
        // Any patch result other than the PatchProxyResult.class marker replaces the whole lookup.
        Object apply = PatchProxy.apply(this, AssetDetailModel.class, "3");
        if (apply != PatchProxyResult.class) {
            return (ValmeDexWorkItem) apply;
        }
        ArrayList<ValmeDexWorkItem> list = null;
        if (this.workDetail != null) {
            WorkHistoryItem workHistoryItem = this.workDetail;
            if (workHistoryItem != null) {
                list = workHistoryItem.getWorkList();
            }
        }
        Integer value = this.currentIndex.getValue();
        if (value == null) {
            value = 0;
        }
        int intValue = value.intValue();
        if (list == null || intValue < 0 || intValue >= list.size() || list.isEmpty()) {
            return null;
        }
        return list.get(intValue);
    }

    /**
     * False when there is no work detail or it has no task; otherwise the task's own favored flag.
     */
    public final boolean isFavored() {
        Object apply = PatchProxy.apply(this, AssetDetailModel.class, "4");
        if (apply != PatchProxyResult.class) {
            return ((Boolean) apply).booleanValue();
        }
        WorkHistoryItem workHistoryItem = this.workDetail;
        boolean favored = false;
        if (workHistoryItem != null) {
            ValmeDexTaskRecord task = workHistoryItem.getTask();
            if (task != null) {
                favored = task.getFavored();
            }
        }
        return favored;
    }

    public final void setFavoriteState(int favoriteState) {
        this.favoriteState = favoriteState;
    }
}
