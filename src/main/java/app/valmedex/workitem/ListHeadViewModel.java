/*
 * Holds the state of a published-list header: the selected type, the same type as an Integer
 * LiveData, a publish-visibility flag, and an optional listener for type changes.
 */
package app.valmedex.workitem;

import androidx.lifecycle.MutableLiveData;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.my.published.item.ValmeDexMyPublishedListHeadComponent;

import app.valmedex.component.BaseViewModel;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ListHeadViewModel extends BaseViewModel {
    /**
     * Stays null until a caller assigns it; nothing in this class invokes it.
     */
    @Nullable
    public OnSelectedTypeListener typeListener;
    @NotNull
    public MutableLiveData<Integer> typeLiveData;
    @NotNull
    public ValmeDexMyPublishedListHeadComponent.SelectedType selectedType;
    @NotNull
    public MutableLiveData<Boolean> showPublishLiveData;

    public ListHeadViewModel() {
        if (PatchProxy.applyVoid(this, ListHeadViewModel.class, "1")) {
            return;
        }
        // selectedType and typeLiveData both start at ALL, but nothing here keeps them in step
        // once either one changes.
        ValmeDexMyPublishedListHeadComponent.SelectedType type = ValmeDexMyPublishedListHeadComponent.SelectedType.ALL;
        typeLiveData = new MutableLiveData<>(Integer.valueOf(type.getValue()));
        selectedType = type;
        // The publish flag starts false.
        showPublishLiveData = new MutableLiveData<>(Boolean.FALSE);
    }

    @NotNull
    public final MutableLiveData<Integer> getTypeLiveData() {
        return typeLiveData;
    }
}
