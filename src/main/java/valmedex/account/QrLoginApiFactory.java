/*
 * Creates a new account client and a QrLoginApi service on each newInstance call, passing the
 * client the account route type and the network scheduler.
 */
package valmedex.account;

import com.kwai.framework.model.router.RouteType;
import com.smile.gifshow.annotation.plugin.Factory;

import apifactory.ServiceCreator;

import schedulers.AppSchedulers;

public class QrLoginApiFactory extends Factory {
    @Override
    public Object newInstance() {
        return (QrLoginApi) ServiceCreator.create(new ValmedexAccountClient(RouteType.VALMEDEX_ACCOUNT, AppSchedulers.network), QrLoginApi.class);
    }
}
