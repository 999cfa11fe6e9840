/*
 * Starts an account switch. It logs the current and target user ids, sends AccountApi.switchUser
 * with the target account's API service token when it has one, and maps the reply with
 * ResponseMapper. SwitchAccountConsumer then finishes the switch, and the chain is subscribed on
 * AppSchedulers.ASYNC. The consumer reads this repository's client, so both use the same
 * LoginClient instance.
 */
package app.account.login;

import util.StringUtils2;

import app.account2.AccountApi;
import loginclient.LoginClient;
import app.login.event.AccountLogger;
import app.login.event.LoginLogHelper;
import accountmodel.LoginResponse;
import switchaccount.SwitchAccountModel;

import network.ResponseMapper;

import com.kwai.framework.model.user.QCurrentUser;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import java.util.HashMap;

import io.reactivex.Observable;

import service.ServiceLocator;

import schedulers.AppSchedulers;

public class SwitchAccountRepository {
    public LoginClient client;

    public SwitchAccountRepository() {
        if (!PatchProxy.applyVoid(this, SwitchAccountRepository.class, "1")) {
            this.client = new LoginClient();
        }
    }

    /**
     * switchSource is passed to SwitchAccountConsumer unchanged; there a value of 1 marks the
     * switch as manual.
     */
    public Observable<LoginResponse> switchAccount(SwitchAccountModel account, int switchSource) {
        Object applyObjectInt = PatchProxy.applyObjectInt(SwitchAccountRepository.class, "2", this, account, switchSource);
        if (applyObjectInt != PatchProxyResult.class) {
            return (Observable) applyObjectInt;
        }
        String id = QCurrentUser.me().getId();
        String userId = account.mUserId;
        if (!PatchProxy.applyVoidTwoRefs(id, userId, (Object) null, AccountLogger.class, "20")) {
            LoginLogHelper.logInfo("开始切换账号切换账号源uid :" + id + "切换账号切往uid :" + userId, "帐号日志");
        }
        HashMap<String, String> hashMap = new HashMap<>();
        // An empty token is left out, so the request can go out with an empty map.
        if (!StringUtils2.isEmpty(account.mApiServiceToken)) {
            hashMap.put("switchUserNewServiceToken", account.mApiServiceToken);
        }
        return ((AccountApi) ServiceLocator.get(1559932927)).switchUser(hashMap).map(new ResponseMapper<>()).doOnNext(new SwitchAccountConsumer(this, account, switchSource)).subscribeOn(AppSchedulers.ASYNC);
    }
}
