/*
 * Prepares the stat packages for "last login information" one-click login. One method covers the
 * attempt and the other covers its result. Both create a StatLogger with the same action name and
 * the caller's source code. The attempt method builds its own content package from the stored
 * login source. The result method reuses the caller's content package and adds an encoded result
 * message.
 */
package app.login.event;

import app.account.AccountPreferences;
import app.log.report.EventLogUtils;
import stat.StatLogger;

import com.kuaishou.client.log.content.packages.nano.ClientContent;
import com.kuaishou.client.log.event.packages.nano.ClientEvent;
import com.kwai.robust.PatchProxy;

import util.StringUtils2;

/**
 * 上次登录信息一键登录日志
 */
public class LastInfoLoginReporter {

    /**
     * 上报上次登录信息一键登录的埋点
     *
     * @param from 来源
     */
    public static void reportLastInfoOneClickLogin(int from) {
      if (PatchProxy.applyVoidInt(LastInfoLoginReporter.class, "3", null, from)) {
        return;
      }
      // from becomes the StatLogger's first argument. Both methods here pair it with the same
      // action string, so the attempt and its result share one action name.
      StatLogger logger = StatLogger.create(from, "LAST_INFORMATION_ONE_CLICK_LOGIN");
      ClientContent.ContentPackage contentPkg = new ClientContent.ContentPackage();
      // The user package is attached empty, with no user fields set.
      contentPkg.userPackage = new ClientContent.UserPackage();
      ClientContent.LoginSourcePackage loginSourcePackage = new ClientContent.LoginSourcePackage();
      // The login source is read from AccountPreferences at call time rather than passed in by the
      // caller.
      loginSourcePackage.source = AccountPreferences.getLoginSource();
      contentPkg.loginSourcePackage = loginSourcePackage;
      ClientEvent.ElementPackage elementPkg = new ClientEvent.ElementPackage();
      logger.setContentPackage(contentPkg);
      logger.setElementPackage(elementPkg);
      float randomFloat = EventLogUtils.randomFloat;
    }

    /**
     * 上报上次登录信息一键登录的结果
     *
     * @param contentPkg
     * @param from    来源
     * @param message 结果信息
     */
    public static void reportLastInfoResult(ClientContent.ContentPackage contentPkg, int from,
        String message) {
      if (PatchProxy
          .applyVoidObjectIntObject(LastInfoLoginReporter.class, "2", null, contentPkg, from,
              message)) {
        return;
      }
      StatLogger logger = StatLogger.create(from, "LAST_INFORMATION_ONE_CLICK_LOGIN");
      ClientEvent.ResultPackage resultPkg = new ClientEvent.ResultPackage();
      // The message is passed through StringUtils2.encode, while the caller's contentPkg is attached
      // without changes by this method.
      resultPkg.message = StringUtils2.encode(message);
      logger.setContentPackage(contentPkg);
      logger.setResultPackage(resultPkg);
      float randomFloat = EventLogUtils.randomFloat;
    }
}
