package publishstate;

import androidx.lifecycle.MutableLiveData;

import com.velbeno.gifshow.valmedex.model.ValmeDexWorkItem;

/**
 * The unpublished work shown as the publish page's cover; null when there is none.
 */
public final class CoverStateHolder {

    public static final class CoverState {
        public final MutableLiveData<ValmeDexWorkItem> workItem = new MutableLiveData<>();

        public final MutableLiveData<ValmeDexWorkItem> getWorkItem() {
            return workItem;
        }
    }
}
