package api;

import com.smile.gifshow.annotation.plugin.Factory;

import apifactory.ServiceCreator;
import app.valmedex.ValmeDexHttpClientConfig;
import service.ServiceLocator;

/**
 * Builds the assets API on the app's HTTP client, as the IOC table asks it to, and hands out the
 * instance registered under its id.
 */
public class AssetsApi extends Factory<AssetsService> {
    private static final int SERVICE_ID = 2059129781;

    @Override
    public AssetsService newInstance() {
        return ServiceCreator.create(new ValmeDexHttpClientConfig(), AssetsService.class);
    }

    public static AssetsService get() {
        return (AssetsService) ServiceLocator.get(SERVICE_ID);
    }
}
