package app.qrcode.log;

import androidx.fragment.app.Fragment;

import com.kwai.sdk.kbar.qrdetection.DecodeRet;

import java.util.HashMap;
import java.util.Map;

import app.evmero.report.EvmeroLogger;

/**
 * Usage log of the scan page, sent through EvmeroLogger against the page's activity: scan
 * outcomes (session, source, status and the decoded content), element shows and clicks. Nothing
 * is sent while the fragment has no activity.
 */
public final class ScanLogger {

    private ScanLogger() {
    }

    /**
     * One outcome of a scan session, with the resolver that handled it if any. The source is
     * "SCAN" or "PICTURE"; the status tells the outcome (1 decoded, 5 not decoded, 7 resolved,
     * 8 failed, 9 left the page).
     */
    public static void report(Fragment fragment, String sessionId, String resolverName, DecodeRet decodeRet,
            String source, int status, String page) {
        Map<String, Object> params = new HashMap<>();
        params.put("session_id", sessionId);
        params.put("source", source);
        params.put("status", status);
        if (resolverName != null) {
            params.put("resolver", resolverName);
        }
        if (decodeRet != null) {
            params.put("content", decodeRet.getUrl());
        }
        EvmeroLogger.reportActivityEvent(page, params, fragment.getActivity());
    }

    /** The named element of the scan page has been shown. */
    public static void logShow(Fragment fragment, String name) {
        EvmeroLogger.reportPageShow(fragment.getActivity(), name, new HashMap<>());
    }

    /** The named element of the scan page has been clicked. */
    public static void logClick(Fragment fragment, String name) {
        EvmeroLogger.reportElementEvent(fragment.getActivity(), name, new HashMap<>());
    }
}
