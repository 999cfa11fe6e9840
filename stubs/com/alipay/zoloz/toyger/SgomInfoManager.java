// Stands in for the face-verification SDK (the Toyger capture SDK behind com.veldavan.face.api.DTFacade),
// which no registry serves. The security module of its capture engine; it is not here, so it
// has no token, version or channel, and records nothing.
package com.alipay.zoloz.toyger;

import android.content.Context;

public final class SgomInfoManager {
    public interface IReport {
        void onReport(String node, String msg, Throwable exception, String... args);

        void onException(Throwable throwable);
    }

    private SgomInfoManager() {
    }

    public static void setContext(Context context, IReport report) {
    }

    /** The module's version; "" as none is loaded. */
    public static String initEnv() {
        return "";
    }

    public static String getTokenResult(Context context) {
        return "";
    }

    public static String getDeepSecVersion() {
        return "";
    }

    public static String getSecChannel() {
        return "";
    }

    public static void updateSgomInfo(int key, Object value) {
    }

    public static void release() {
    }
}
