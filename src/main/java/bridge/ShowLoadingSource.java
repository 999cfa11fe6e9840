package bridge;

import org.json.JSONObject;

import java.util.concurrent.TimeUnit;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

/**
 * Keeps a page's loading cover up for the "timeout" (ms) its params give, then the hide consumer
 * takes it away; without one the cover stays until the page hides it.
 */
public class ShowLoadingSource implements ObservableOnSubscribe<Object> {
    private final BaseBridgeHandler handler;
    private final String params;
    private final Consumer<Object> hideLoading;

    public ShowLoadingSource(BaseBridgeHandler handler, String params, Consumer hideLoading) {
        this.handler = handler;
        this.params = params;
        this.hideLoading = hideLoading;
    }

    @Override
    public void subscribe(ObservableEmitter<Object> emitter) throws Exception {
        long timeout = params == null || params.isEmpty() ? 0 : new JSONObject(params).optLong("timeout");
        emitter.onNext(timeout);
        if (timeout > 0) {
            AndroidSchedulers.mainThread().scheduleDirect(() -> {
                try {
                    hideLoading.accept(timeout);
                } catch (Exception ignored) {
                    // hiding only sets a view's visibility
                }
            }, timeout, TimeUnit.MILLISECONDS);
        }
        emitter.onComplete();
    }
}
