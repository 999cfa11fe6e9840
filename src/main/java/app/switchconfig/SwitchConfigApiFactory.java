package app.switchconfig;

import com.kwai.framework.model.router.RouteType;
import com.smile.gifshow.annotation.plugin.Factory;

import apifactory.ServiceCreator;

import app.config2.RouteConfig;

import service.ServiceLocator;

import schedulers.AppSchedulers;

/**
 * Builds the switch config request service on the API route (service id -620506905).
 */
public class SwitchConfigApiFactory extends Factory {

    @Override
    public Object newInstance() {
        return (SwitchConfigApi) ServiceCreator.create(((RouteConfig) ServiceLocator.get(-1961311520)).buildRoute(RouteType.API, AppSchedulers.NETWORKING), SwitchConfigApi.class);
    }
}
