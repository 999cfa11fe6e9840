/*
 * Routes a scanned code that contains the logger link through KrouterDispatcher, using the
 * application context. It is active only on test channels or in debug builds and reports priority
 * 950 and level 3.
 */
package app.qrscan.action;

import util.StringUtils2;

import android.app.Activity;

import app.qrcode.QRCodeResolver;

import app.router3.KrouterDispatcher;

import route.RouteRequest;

import qrrequest.ResolverConfig;

import app.context.AppContextHolder;

import java.util.regex.Pattern;

/**
 * 处理扫码跳转logger页面,用于调试
 */
public class LoggerResolver extends QRCodeResolver {

    public static final Pattern LOGGER_PATTERN = Pattern.compile("kwai://openloggerchannel");

    @Override
    public boolean canHandle(@androidx.annotation.NonNull Activity paramActivity, @androidx.annotation.NonNull ResolverConfig paramQRCodeRequest) {
        String url = StringUtils2.nullToEmpty(paramQRCodeRequest.getQRCodeResult());
        // Enabled on test channels, or in a debug build.
        boolean enableTestAction = AppContextHolder.get().isTestChannel() || AppContextHolder.isDebug();
        return enableTestAction &&  LOGGER_PATTERN.matcher(url).find();
    }

    @Override
    public boolean handle(@androidx.annotation.NonNull Activity paramActivity, @androidx.annotation.NonNull ResolverConfig paramQRCodeRequest) {
        String url = StringUtils2.nullToEmpty(paramQRCodeRequest.getQRCodeResult());
        // The whole scanned string is routed, not just the matched part, and the callback is null.
        // handle reports true whatever the routing does.
        KrouterDispatcher.route(new RouteRequest(AppContextHolder.get().getContext(), url), null);
        return true;
    }

    @Override
    public String getActionName() {
        return "KWAI_LOGGER";
    }

    @Override
    public int getPriority() {
        return 950;
    }

    @Override
    public int getLevel() {
        return 3;
    }
}
