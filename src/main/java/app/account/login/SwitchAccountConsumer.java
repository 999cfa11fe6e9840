/*
 * Completes an account switch after the switchUser call returns. It finds the target account among
 * the locally stored switch accounts and refreshes that entry and the quick-login preferences from
 * the server response. It then builds a LoginResponse from the stored credentials and applies it
 * through the repository's LoginClient and LoginClient.applyLoginResponse. Afterwards it posts an
 * AccountChangeEvent and asks the user plugin's manager to refresh and reload. The stored list is
 * written back after the search, so changes to the matched entry persist.
 */
package app.account.login;

import util.CollectionUtils;
import util.StringUtils2;

import event.AccountChangeEvent;
import app.log.report.EventLogUtils;
import app.exception.JsonBuilder;
import loginclient.LoginClient;
import app.login.event.LoginStateTracker;
import accountmodel.LoginResponse;
import loginpopup.LoginPopupLogger;
import app.account.AccountPreferences;
import switchaccount.SwitchAccountModel;
import userplugin.UserPlugin;

import com.kwai.framework.model.user.UserInfo;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import io.reactivex.functions.Consumer;

import service.ServiceLocator;

public final class SwitchAccountConsumer implements Consumer {
    public final SwitchAccountRepository repository;

    public final SwitchAccountModel account;
    /**
     * A value of 1 marks the posted event as manual; any other value leaves manual unset.
     */
    public final int switchSource;

    public SwitchAccountConsumer(SwitchAccountRepository switchAccountRepository, SwitchAccountModel account, int switchSource) {
        this.repository = switchAccountRepository;
        this.account = account;
        this.switchSource = switchSource;
    }

    @Override
    public final void accept(Object obj) {
        SwitchAccountRepository switchAccountRepository = this.repository;
        SwitchAccountModel account = this.account;
        int switchSource = this.switchSource;
        // This is the server reply. Its user info only refreshes the stored entry; the login data
        // applied below comes from local storage.
        LoginResponse response = (LoginResponse) obj;
        Objects.requireNonNull(switchAccountRepository);
        String userId = account.mUserId;
        // A PatchProxy result other than PatchProxyResult.class becomes the LoginResponse and
        // skips the local lookup, but prepare, handle and the event below still run.
        Object applyTwoRefs = PatchProxy.applyTwoRefs(userId, response, switchAccountRepository, SwitchAccountRepository.class, "3");
        LoginResponse loginResponse;
        if (applyTwoRefs != PatchProxyResult.class) {
            loginResponse = (LoginResponse) applyTwoRefs;
        } else {
            // This starts empty. If no stored entry matches, it reaches prepare and handle with no
            // user id or tokens set.
            loginResponse = new LoginResponse();
            // The TypeToken supplies the List<SwitchAccountModel> type that the preferences read
            // is given.
            List<SwitchAccountModel> switchAccounts = AccountPreferences.getSwitchAccounts(new SwitchAccountTypeToken(switchAccountRepository).getType());
            // An empty target id or an empty stored list is logged as GET_LOCAL_ACCOUNT_ERROR,
            // with the uid and whether the list is empty. In this case the list is not written
            // back.
            if (StringUtils2.isEmpty(userId) || CollectionUtils.isEmpty(switchAccounts)) {
                if (!PatchProxy.applyVoidTwoRefs(userId, switchAccounts, (Object) null, LoginPopupLogger.class, "4")) {
                    JsonBuilder builder = JsonBuilder.create();
                    builder.putString("uid", userId);
                    builder.putBoolean("accounts", CollectionUtils.isEmpty(switchAccounts));
                    EventLogUtils.logEvent("GET_LOCAL_ACCOUNT_ERROR", builder.toJsonString(), 9);
                }
            } else if (!PatchProxy.applyVoidFourRefs(userId, switchAccounts, response, loginResponse, switchAccountRepository, SwitchAccountRepository.class, "4")) {
                Iterator<SwitchAccountModel> it = switchAccounts.iterator();
                while (true) {
                    if (!it.hasNext()) {
                        break;
                    }
                    SwitchAccountModel next = it.next();
                    // Only the first entry with the same user id is used; the break at the end of
                    // this block stops the search.
                    if (userId.equals(next.mUserId)) {
                        // UserInfo is created before the null check, so the copy below never meets
                        // a null mUserInfo.
                        loginResponse.mUserInfo = new UserInfo();
                        // With no response or no user info, the stored entry and the quick-login
                        // preferences keep their old values.
                        if (!(response == null || response.mUserInfo == null)) {
                            UserInfo userInfo = response.mUserInfo;
                            // The stored entry takes the fresh profile fields and quick-login
                            // token first, so the copy below, which reads from the entry, already
                            // includes them.
                            next.updateSwitchAccountModel(userInfo.mName, userInfo.mHeadUrls, userInfo.mHeadUrl, userInfo.mSex, userInfo.mProfileBgUrl, userInfo.mKwaiId, userInfo.mProfileBgUrls, response.mQuickLoginToken, response.mQuickloginTokenExpireTime);
                            AccountPreferences.setQuickLoginToken(response.mQuickLoginToken);
                            AccountPreferences.setQuickLoginTokenExpireTime(response.mQuickloginTokenExpireTime);
                        }
                        LoginStateTracker loginStateTracker = LoginStateTracker.INSTANCE;
                        Objects.requireNonNull(loginStateTracker);
                        if (!PatchProxy.applyVoidOneRefs(next, loginStateTracker, LoginStateTracker.class, "2")) {
                            // SWITCH_ACCOUNT_ERROR is logged when there is no token and at least
                            // one service token is missing. For example, an empty token with the
                            // api token set and the h5 token empty is logged, while a set token is
                            // never logged.
                            if (StringUtils2.isEmpty(next.mToken) && (StringUtils2.isEmpty(next.mApiServiceToken) || StringUtils2.isEmpty(next.mH5ServiceToken)) && !PatchProxy.applyVoidOneRefs(next, (Object) null, LoginPopupLogger.class, "5")) {
                                JsonBuilder logBuilder = LoginPopupLogger.createLogBuilder();
                                logBuilder.putString("accountUid", next.mUserId);
                                // Only whether each token is present is reported, never its value.
                                logBuilder.putBoolean("token", !StringUtils2.isEmpty(next.mToken));
                                logBuilder.putBoolean("passToken", !StringUtils2.isEmpty(next.mPassToken));
                                logBuilder.putBoolean("apiServiceToken", !StringUtils2.isEmpty(next.mApiServiceToken));
                                logBuilder.putBoolean("h5ServiceToken", !StringUtils2.isEmpty(next.mH5ServiceToken));
                                EventLogUtils.logEvent("SWITCH_ACCOUNT_ERROR", logBuilder.toJsonString(), 9);
                            }
                        }
                        // Every field below comes from the stored entry, so the new session uses
                        // locally kept credentials, not tokens from the server response.
                        UserInfo userInfo2 = loginResponse.mUserInfo;
                        userInfo2.mProfileBgUrls = next.mProfileBgUrls;
                        userInfo2.mProfileBgUrl = next.mProfileBgUrl;
                        userInfo2.mSex = next.mSex;
                        userInfo2.mHeadUrls = next.mAvatars;
                        userInfo2.mKwaiId = next.mKwaiId;
                        userInfo2.mName = next.mNickName;
                        userInfo2.mHeadUrl = next.mAvatar;
                        String accountUserId = next.mUserId;
                        userInfo2.mId = accountUserId;
                        loginResponse.mTokenClientSalt = next.mTokenClientSalt;
                        loginResponse.mSecurityToken = next.mSecurityToken;
                        loginResponse.mUserId = accountUserId;
                        loginResponse.mToken = next.mToken;
                        loginResponse.mPassToken = next.mPassToken;
                        loginResponse.mApiServiceToken = next.mApiServiceToken;
                        loginResponse.mH5ServiceToken = next.mH5ServiceToken;
                        loginResponse.mQuickloginTokenExpireTime = next.mQuickloginTokenExpireTime;
                        loginResponse.mQuickLoginToken = next.mQuickLoginToken;
                        // These preferences are taken from the entry being switched to, before the
                        // response is applied.
                        AccountPreferences.setLastRefreshServiceToken(next.mLastTimeRefreshServiceToken);
                        AccountPreferences.setLastThirdPlatform(next.mLoginType);
                        break;
                    }
                }
                // The whole list is written back even when no entry matched, which persists the
                // updated entry when one did.
                AccountPreferences.setSwitchAccounts(switchAccounts);
            }
        }
        // This runs on every path, including the empty response left by a failed lookup.
        switchAccountRepository.client.prepare(loginResponse);
        // Source 4 is set between prepare and handle, in the same order as the other login
        // consumers.
        loginResponse.mLoginSource = 4;
        switchAccountRepository.client.handle(loginResponse);
        LoginClient.applyLoginResponse(loginResponse);
        AccountChangeEvent.Builder eventBuilder = AccountChangeEvent.Builder.create("doSwitchAccount");
        // success is set to true on every path through this method.
        eventBuilder.success = true;
        if (1 == switchSource) {
            eventBuilder.manual = true;
        }
        eventBuilder.post();
        ((UserPlugin) ServiceLocator.get(1661716883)).getManager().refresh();
        ((UserPlugin) ServiceLocator.get(1661716883)).getManager().reload();
    }
}
