package app.media3;

import app.api.ApiFactory;
import app.network.ApiConfig;
import app.routing.RouteParams;
import app.scheduling.Schedulers;
import app.upload.UploadApi;

import com.kwai.framework.model.router.RouteType;

import okhttp3.OkHttpClient;

/**
 * Each instance creates its own UploadApi on the upload route.
 */
public class ApiClientHolder {
    public UploadApi api;

    public ApiClientHolder() {
        if (api == null) {
            ApiConfig requestClient = new RequestClient(RouteType.UPLOAD, Schedulers.DEFAULT);
            api = ApiFactory.create(requestClient, UploadApi.class);
        }
    }

    public static class RequestClient extends ApiConfig {
        public RequestClient(RouteType routeType, RouteParams params) {
            super(routeType, params);
        }

        @Override
        public OkHttpClient createClient() {
            return newClientBuilder(60).build();
        }
    }
}
