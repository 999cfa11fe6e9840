package valmedex.account;

import netconfig.BaseRetrofitConfig;

import com.kwai.framework.model.router.RouteType;

import config.WebUrlConfig;

import io.reactivex.Scheduler;

import okhttp3.OkHttpClient;

import util.StringUtils2;

/**
 * Configures the Retrofit setup for the account route. Its HTTP client comes from the inherited
 * builder, and its base URL can be redirected to a test host.
 */
public class ValmedexAccountClient extends BaseRetrofitConfig {
    public ValmedexAccountClient(RouteType routeType, Scheduler scheduler) {
        super(routeType, scheduler);
    }

    @Override
    public OkHttpClient createClient() {
        return newClientBuilder(10).build();
    }

    @Override
    public String getBaseUrl() {
        // Test environments may point requests at a configured test IDC host
        if (WebUrlConfig.isTestEnv() && !WebUrlConfig.isProdEnv() && !StringUtils2.isEmpty(WebUrlConfig.getValue("search_test_idc"))) {
            return "http://" + WebUrlConfig.getValue("search_test_idc") + (route.mNeedRest ? "/rest/" : "/");
        }
        // This branch is used outside test environments, in production environments, or when the
        // test host key is empty.
        return super.getBaseUrl();
    }
}
