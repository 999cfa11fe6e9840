package loader;

import edit.ReferenceRefreshCallback;

import io.reactivex.functions.Consumer;

import valmedex.model.WorkResponse;

/**
 * Hands a loaded work to the edit model. source is the page source, workId the work asked for.
 */
public final class WorkLoadedConsumer implements Consumer<WorkResponse> {
    public final String source;
    public final String workId;
    public final ReferenceRefreshCallback refreshCallback;

    public WorkLoadedConsumer(String source, String workId, ReferenceRefreshCallback refreshCallback) {
        this.source = source;
        this.workId = workId;
        this.refreshCallback = refreshCallback;
    }

    @Override
    public void accept(WorkResponse response) {
        if (response != null && response.getWorkData() != null) {
            this.refreshCallback.onWorkLoaded(response.getWorkData());
        }
    }
}
