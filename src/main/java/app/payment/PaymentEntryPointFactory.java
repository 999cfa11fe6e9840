package app.payment;

import app.config2.RouteConfig;
import service.ServiceLocator;
import app.reflect.ProxyCaster;
import app.route.Schedulers;

import com.kwai.framework.model.router.RouteType;
import com.smile.gifshow.annotation.plugin.Factory;

public class PaymentEntryPointFactory extends Factory {

    @Override
    public Object newInstance() {
        RouteConfig routeConfig = (RouteConfig) ServiceLocator.get(-1961311520);
        RouteType routeType = RouteType.PAY;
        // Builds the PAY route on the default scheduler and casts it to PaymentEntryPoint through
        // ProxyCaster; each call builds a new route.
        return (PaymentEntryPoint) ProxyCaster.cast(routeConfig.buildRoute(routeType, Schedulers.DEFAULT), PaymentEntryPoint.class);
    }
}
