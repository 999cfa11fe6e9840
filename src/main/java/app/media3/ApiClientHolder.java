/*
 * Builds the upload service client when a holder is constructed. The constructor wraps a
 * RequestClient, set up for the upload route and the default scheduler, and passes it to
 * ServiceCreator, which returns the UploadApi that callers read from the public field.
 */
package app.media3;

import apifactory.ServiceCreator;
import io.reactivex.Scheduler;
import schedulers.AppSchedulers;
import app.upload.UploadApi;

import com.kwai.framework.model.router.RouteType;

import netconfig.BaseRetrofitConfig;

import okhttp3.OkHttpClient;

public class ApiClientHolder {
    public UploadApi api;

    public ApiClientHolder() {
        if (api == null) {
            BaseRetrofitConfig requestClient = new RequestClient(RouteType.UPLOAD, AppSchedulers.DEFAULT);
            api = ServiceCreator.create(requestClient, UploadApi.class);
        }
    }

    /**
     * Overrides only client creation; the route type and scheduler go unchanged to the base
     * configuration.
     */
    public static class RequestClient extends BaseRetrofitConfig {
        public RequestClient(RouteType routeType, Scheduler params) {
            super(routeType, params);
        }

        @Override
        public OkHttpClient createClient() {
            return newClientBuilder(60).build();
        }
    }
}
