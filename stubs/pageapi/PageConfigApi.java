// Stands in for the page monitor SDK's page-config API (pageapi), which is not here: its endpoint
// is not named in the tree, so the fetch answers a response without data, which leaves the saved
// page config as it is.
package pageapi;

import io.reactivex.Observable;

import pageresponse.PageConfigResponse;

import retrofit2.Response;

public final class PageConfigApi {
    private static final PageConfigApi INSTANCE = new PageConfigApi();

    public static PageConfigApi get() {
        return INSTANCE;
    }

    public Observable<Response<PageConfigResponse>> fetchPageConfig() {
        return Observable.just(Response.success(new PageConfigResponse()));
    }
}
