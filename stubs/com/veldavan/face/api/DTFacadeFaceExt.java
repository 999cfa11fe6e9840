// Stands in for the face-verification SDK (the Toyger capture SDK behind com.veldavan.face.api.DTFacade),
// which no registry serves. Its face part: it keeps the verification the loading page starts
// (DTFacade's answer callback and the intent of the capture pages) and the work state.
package com.veldavan.face.api;

import android.content.Context;
import android.content.Intent;

import java.util.HashMap;

public final class DTFacadeFaceExt {
    /** The verification running now: its facade, parameters and loading-page intent. */
    public static DTFacade facade;
    public static HashMap<String, String> extParams;
    public static Intent intent;
    public static boolean working;

    private DTFacadeFaceExt() {
    }

    public static void initOthers(Context context, boolean isIPv6) {
    }

    public static String getFaceGuardVersion() {
        return "";
    }

    public static void updateResult(DTResponse response) {
    }

    public static void init() {
    }

    public static void initWorkState() {
        working = false;
    }

    public static void initCallBack(DTFacade dtFacade, HashMap<String, String> params, Intent loadingIntent) {
        facade = dtFacade;
        extParams = params;
        intent = loadingIntent;
        working = true;
    }

    public static void release() {
        facade = null;
        extParams = null;
        intent = null;
        working = false;
    }
}
