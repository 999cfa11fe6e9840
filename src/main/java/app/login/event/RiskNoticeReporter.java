/*
 * Reports clicks on and displays of the risk-notice popup. Both methods tag an element package
 * with action2 "RISK_NOTICE_POPUP" and put the popup type, from, into its JSON params. Each method
 * then sends a click or show event through the LogManager obtained from ServiceLocator.
 */
package app.login.event;

import app.exception.JsonBuilder;

import com.kuaishou.client.log.event.packages.nano.ClientEvent;
import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.activity.GifshowActivity;
import com.velbeno.gifshow.log.LogManager;

import app.log.report.EventLogUtils;

import service.ServiceLocator;

/**
 * 登录保护上报类
 */
public class RiskNoticeReporter {

    /**
     * 登录保护 End弹窗点击
     *
     * @param isConfirm 是否点击确认
     * @param activity
     * @param from      弹窗类型
     */
    public static void reportRiskNoticeClick(boolean isConfirm, GifshowActivity activity, int from) {
      if (PatchProxy.isSupport(RiskNoticeReporter.class) && PatchProxy
          .applyVoidThreeRefs(Boolean.valueOf(isConfirm), activity, Integer.valueOf(from), null,
              RiskNoticeReporter.class, "1")) {
        return;
      }
      ClientEvent.ElementPackage elementPkg = new ClientEvent.ElementPackage();
      ClientEvent.ClickEvent clickEvent = new ClientEvent.ClickEvent();
      elementPkg.action2 = "RISK_NOTICE_POPUP";
      clickEvent.elementPackage = elementPkg;
      // isConfirm is reduced to one of two strings. For example, isConfirm true with from 2 gives
      // params {"click_area":"confirm","type":2}.
      String clickArea = isConfirm ? "confirm" : "cancel";
      JsonBuilder builder = JsonBuilder.create();
      builder.putString("click_area", clickArea);
      builder.putNumber("type", from);
      elementPkg.params = builder.toJsonString();
      ((LogManager) ServiceLocator.get(1261527171)).logClickEvent(clickEvent);
      float randomFloat = EventLogUtils.randomFloat;
    }

    /**
     * 登录保护 End弹窗曝光
     *
     * @param activity
     * @param from     弹窗类型
     */
    public static void reportRiskNoticeShow(GifshowActivity activity, int from) {
      // Unlike the click report, this method has no PatchProxy guard, and its params carry only
      // the type. For example, from 2 gives {"type":2}.
      ClientEvent.ElementPackage elementPkg = new ClientEvent.ElementPackage();
      ClientEvent.ShowEvent showEvent = new ClientEvent.ShowEvent();
      elementPkg.action2 = "RISK_NOTICE_POPUP";
      showEvent.elementPackage = elementPkg;
      JsonBuilder builder = JsonBuilder.create();
      builder.putNumber("type", from);
      elementPkg.params = builder.toJsonString();
      ((LogManager) ServiceLocator.get(1261527171)).logShowEvent(showEvent);
      float randomFloat = EventLogUtils.randomFloat;
    }
}
