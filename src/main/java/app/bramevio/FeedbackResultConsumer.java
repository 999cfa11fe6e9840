/*
 * Turns the response from the feedback endpoint into a boolean for the ResultCallback passed to
 * ValmeDexWorkUtil.submitFeedback.
 */
package app.bramevio;

import com.kwai.robust.PatchProxy;

import io.reactivex.functions.Consumer;

import valmedex.model.BaseResponse;
import valmedex.model.ObjectDataResponse;

public final class FeedbackResultConsumer<T> implements Consumer {
    public final ValmeDexWorkUtil.ResultCallback val$callback;

    public FeedbackResultConsumer(ValmeDexWorkUtil.ResultCallback resultCallback) {
        this.val$callback = resultCallback;
    }

    @Override
    public void accept(Object o) {
        BaseResponse response = (ObjectDataResponse) o;
        if (PatchProxy.applyVoidOneRefs(response, this, FeedbackResultConsumer.class, "1")) {
            return;
        }
        // Only status 200 counts as success; any other status, such as 500, reports false.
        if (response.getStatus() == 200) {
            this.val$callback.onResult(true);
        } else {
            this.val$callback.onResult(false);
        }
    }
}
