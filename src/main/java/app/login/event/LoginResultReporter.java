/*
 * Builds a "LOGIN_OR_SIGNUP" stat event from a caller-supplied content package. Login params and
 * the provider's result type go into element params, and code and message go into a result
 * package. The caller's contentPackage is modified in place before it is attached.
 */
package app.login.event;

import app.exception.JsonBuilder;

import com.kuaishou.client.log.content.packages.nano.ClientContent;
import com.kuaishou.client.log.event.packages.nano.ClientEvent;
import com.kwai.robust.PatchProxy;

import app.log.report.EventLogUtils;
import app.log.report.LoginResultProvider;
import stat.StatLogger;

import loginmodel.LoginPageParams;

import login3.LogParamsFactory;

public class LoginResultReporter {

    public static void reportLoginStatus(int type, int code, String message,
                                         ClientContent.ContentPackage contentPackage,
                                         LoginResultProvider logger, LoginPageParams loginParams) {
      if (PatchProxy.isSupport(LoginResultReporter.class) && PatchProxy
          .applyVoid(new Object[]{
                  Integer.valueOf(type), Integer.valueOf(code), message, contentPackage, logger,
                  loginParams}, null, LoginResultReporter.class,
              "9")) {
        return;
      }
      StatLogger statLogger = StatLogger.create(type, "LOGIN_OR_SIGNUP");
      ClientEvent.ElementPackage elementPackage = new ClientEvent.ElementPackage();
      JsonBuilder jsonBuilder = LogParamsFactory.createParams(loginParams);
      // logger is dereferenced unconditionally, so a null logger throws NullPointerException here.
      jsonBuilder.putString("login_result_type", logger.getLoginResultType());
      // Only type 7 adds "status":"LOGIN" to the params. Other types leave the key absent.
      if (type == 7) {
        jsonBuilder.putString("status", "LOGIN");
      }
      elementPackage.params = jsonBuilder.toJsonString();
      // This overwrites any third-party bind package the caller had set on contentPackage and
      // fixes the platform to 1. A null contentPackage throws here.
      contentPackage.thirdPartyBindPackage = new ClientContent.ThirdPartyBindPackage();
      contentPackage.thirdPartyBindPackage.platform = 1;
      ClientEvent.ResultPackage resultPackage = new ClientEvent.ResultPackage();
      resultPackage.code = code;
      resultPackage.message = message;
      statLogger.setContentPackage(contentPackage);
      statLogger.setResultPackage(resultPackage);
      statLogger.setElementPackage(elementPackage);
      float randomFloat = EventLogUtils.randomFloat;
    }
}
