package publishstate;

import androidx.lifecycle.MutableLiveData;

/**
 * Whether the publish page's submit button is enabled.
 */
public final class SubmitStateHolder {

    public static final class SubmitState {
        public final MutableLiveData<Boolean> enabled = new MutableLiveData<>(false);

        public final MutableLiveData<Boolean> getEnabled() {
            return enabled;
        }
    }
}
