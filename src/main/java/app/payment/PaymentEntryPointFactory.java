/*
 * Factory whose newInstance takes the RouteConfig service from ServiceLocator and builds the PAY
 * route on AppSchedulers.DEFAULT. It returns what ServiceCreator.create makes of that route for
 * PaymentEntryPoint.class.
 */
package app.payment;

import app.config2.RouteConfig;
import service.ServiceLocator;
import apifactory.ServiceCreator;
import schedulers.AppSchedulers;

import com.kwai.framework.model.router.RouteType;
import com.smile.gifshow.annotation.plugin.Factory;

public class PaymentEntryPointFactory extends Factory {

    @Override
    public Object newInstance() {
        RouteConfig routeConfig = (RouteConfig) ServiceLocator.get(-1961311520);
        RouteType routeType = RouteType.PAY;
        return (PaymentEntryPoint) ServiceCreator.create(routeConfig.buildRoute(routeType, AppSchedulers.DEFAULT), PaymentEntryPoint.class);
    }
}
