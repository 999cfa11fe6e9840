package app.keyconfig;

import com.kwai.framework.model.router.RouteType;
import com.smile.gifshow.annotation.plugin.Factory;

import app.diffinfo.ApiRetrofitConfig;
import app.diffinfo.ApiService;

import network.RetrofitFactory;

public class ApiRouteFactory extends Factory {
    @Override
    public Object newInstance() {
        // Reading KeyConfigFactory.keyConfigRelay loads and initializes KeyConfigFactory if it is
        // not loaded yet.
        Object create = RetrofitFactory.create(new ApiRetrofitConfig(RouteType.API, KeyConfigFactory.keyConfigRelay), ApiService.class);
        return create;
    }
}
