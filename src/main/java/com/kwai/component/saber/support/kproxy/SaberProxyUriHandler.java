/*
 * Router handler that reads proxy settings from the requested URI and starts the proxy through
 * ProxyManager. It acts only when the request context resolves to an Activity and AppContextHolder
 * reports a test channel. In that case it collects the URI's query parameters, starts the proxy
 * with the parsed numbers and finishes the Activity.
 */
package com.kwai.component.saber.support.kproxy;

import android.app.Activity;
import android.net.Uri;

import app.router3.RouteCallback;

import com.kwai.platform.krouter.RouteRequest;

import com.kwai.platform.krouter.handler.AnnotationUriHandler;

import proxysetup.ProxySetup;

import java.util.HashMap;

import logconfig.LogConfig;

import androidx.annotation.NonNull;

public class SaberProxyUriHandler extends AnnotationUriHandler {

    @Override
    public void handleRequest(@NonNull RouteRequest request, @NonNull RouteCallback callback) {
        if (LogConfig.level != 0) {
            new StringBuilder()
                    .append("handleInternal: uri = ")
                    .append(request.getUri());
        }
        Activity activity = ui.ActivityUtils.toActivity(request.getContext());
        qrcode.QRCodeResult result = new qrcode.QRCodeResult();
        result.setQRCodeResult(request.getUri().toString());
        if (activity != null && app.context.AppContextHolder.get().isTestChannel()) {
            ProxySetup.prepare();
            new proxyqr.ProxyQRCodeHandler();
            String qrCodeResult = result.getQRCodeResult();
            HashMap<String, String> params = new HashMap<>();
            // proxy settings come as query parameters of the scanned uri
            if (qrCodeResult.contains("port") && qrCodeResult.contains("mask")) {
                try {
                    Uri uri = Uri.parse(qrCodeResult);
                    for (String name : uri.getQueryParameterNames()) {
                        params.put(name, uri.getQueryParameter(name));
                    }
                } catch (Exception e) {
                    if (LogConfig.level != 0) {
                        e.toString();
                    }
                }
            } else {
                params = null;
            }
            if (params != null) {
                String port = params.get("port");
                String mask = params.get("mask");
                String startup = params.get("startup");
                // A missing port or mask becomes 0, and startup is true only for the exact string
                // 1. Example: ?port=8888&mask=3&startup=1 calls start with 8888, 3, 1 and true. A
                // non-numeric value throws NumberFormatException, which is swallowed, so the proxy
                // is not started.
                try {
                    proxycore.ProxyManager.holder.get()
                            .start("http://relay.example:1902", port == null ? 0 : Integer.parseInt(port),
                            mask == null ? 0 : Integer.parseInt(mask), 1, startup != null && startup.equals("1"));
                } catch (NumberFormatException e) {
                    if (LogConfig.level != 0) {
                        e.toString();
                    }
                }
            }
            // Reached in the test-channel branch whether or not the proxy started.
            activity.finish();
        }
    }

}
