/*
 * Returns whatever ServiceCreator.create builds for the ApiService interface, given a
 * RetrofitConfig for RouteType.API and the scheduler KeyConfigFactory creates once when it loads.
 */
package app.keyconfig;

import com.kwai.framework.model.router.RouteType;
import com.smile.gifshow.annotation.plugin.Factory;

import retrofit.RetrofitConfig;
import app.diffinfo.ApiService;

import apifactory.ServiceCreator;

public class ApiRouteFactory extends Factory {
    @Override
    public Object newInstance() {
        Object create = ServiceCreator.create(new RetrofitConfig(RouteType.API, KeyConfigFactory.keyConfigRelay), ApiService.class);
        return create;
    }
}
