/*
 * Builds login-source UI events: each method puts the page's session id, plus its own fields, into
 * element JSON params and the page's login source into a LoginSourcePackage, then passes both to
 * an event builder. Source-event clicks use ClickEventBuilder with type 4; button and bind clicks
 * use ActionEventBuilder with type 1. Every method reads loginPageParams without a null check, so
 * it must be non-null.
 */
package app.login.event;

import app.exception.JsonBuilder;

import loginmodel.LoginPageParams;
import eventlog.ActionEventBuilder;
import eventlog.ClickEventBuilder;
import util.StringUtils2;

import com.kuaishou.client.log.content.packages.nano.ClientContent;
import com.kuaishou.client.log.event.packages.nano.ClientEvent;

public class LoginSourceEventReporter {

    public static void reportLoginSourceEvent(String action, LoginPageParams loginPageParams) {
        ClientEvent.ElementPackage elementPackage = new ClientEvent.ElementPackage();
        // A null action is logged as an empty action2 rather than null.
        elementPackage.action2 = StringUtils2.emptyIfNull(action);

        JsonBuilder params = JsonBuilder.create();
        params.putString("start_login_session_id", loginPageParams.mSourcePageSessionId);
        elementPackage.params = params.toJsonString();

        ClientContent.ContentPackage contentPackage = new ClientContent.ContentPackage();
        ClientContent.LoginSourcePackage sourcePackage = new ClientContent.LoginSourcePackage();
        sourcePackage.source = loginPageParams.mLoginSource;
        contentPackage.loginSourcePackage = sourcePackage;

        new ClickEventBuilder()
                .setType(4)
                .setElementPackage(elementPackage)
                .setContentPackage(contentPackage);
    }

    public static void reportButtonClick(String action, LoginPageParams loginPageParams, String buttonName) {
        ClientEvent.ElementPackage elementPackage = new ClientEvent.ElementPackage();
        elementPackage.action2 = StringUtils2.emptyIfNull(action);

        JsonBuilder params = JsonBuilder.create();
        params.putString("start_login_session_id", loginPageParams.mSourcePageSessionId);
        // buttonName is stored as given under button_name, next to the session id.
        params.putString("button_name", buttonName);
        elementPackage.params = params.toJsonString();

        ClientContent.ContentPackage contentPackage = new ClientContent.ContentPackage();
        ClientContent.LoginSourcePackage sourcePackage = new ClientContent.LoginSourcePackage();
        sourcePackage.source = loginPageParams.mLoginSource;
        contentPackage.loginSourcePackage = sourcePackage;

        new ActionEventBuilder()
                .setType(1)
                .setElementPackage(elementPackage)
                .setContentPackage(contentPackage);
    }

    /**
     * CLICK_BIND 点击事件
     */
    public static void reportBindClick(LoginPageParams loginPageParams, String belongPos, int platform) {
        // Unlike the other two methods, the content package also carries a ThirdPartyBindPackage,
        // and belong_pos joins the session id in the params.
        ClientEvent.ElementPackage elementPackage = new ClientEvent.ElementPackage();
        elementPackage.action2 = "CLICK_BIND";

        JsonBuilder params = JsonBuilder.create();
        params.putString("start_login_session_id", loginPageParams.mSourcePageSessionId);
        params.putString("belong_pos", belongPos);
        elementPackage.params = params.toJsonString();

        ClientContent.ContentPackage contentPackage = new ClientContent.ContentPackage();
        ClientContent.LoginSourcePackage sourcePackage = new ClientContent.LoginSourcePackage();
        ClientContent.ThirdPartyBindPackage bindPackage = new ClientContent.ThirdPartyBindPackage();
        sourcePackage.source = loginPageParams.mLoginSource;
        contentPackage.loginSourcePackage = sourcePackage;
        // The caller's platform code is copied without mapping, unlike the name-to-code lookup
        // used for login results.
        bindPackage.platform = platform;
        contentPackage.thirdPartyBindPackage = bindPackage;

        new ActionEventBuilder()
                .setType(1)
                .setElementPackage(elementPackage)
                .setContentPackage(contentPackage);
    }
}
