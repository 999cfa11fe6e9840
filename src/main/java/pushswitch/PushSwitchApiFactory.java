package pushswitch;

import com.kwai.framework.model.router.RouteType;
import com.smile.gifshow.annotation.plugin.Factory;

import apifactory.ServiceCreator;

import app.config2.RouteConfig;

import service.ServiceLocator;

import schedulers.AppSchedulers;

// -----------------------------------------------------------------------------------
// 网络请求服务工厂
// -----------------------------------------------------------------------------------
public class PushSwitchApiFactory extends Factory {

    /**
     * 创建业务网络请求服务。
     *
     * @return 网络请求服务接口。
     */
    @Override
    public Object newInstance() {
        // 获取业务请求路由并构建网络服务接口。
        return ServiceCreator.create(((RouteConfig) ServiceLocator.get(-1961311520)).buildRoute(RouteType.API, AppSchedulers.NETWORKING), PushSwitchApi.class);
    }
}
