/*
 * Handles a wallet route by building a KRN deep link to the KwaiPayCWallet bundle and handing it
 * to KrouterDispatcher with a null callback; the callback passed to handleRequest is not invoked
 * here.
 */
package com.velbeno.plugin.payment;

import android.net.Uri;

import com.kwai.platform.krouter.handler.AnnotationUriHandler;

import com.kwai.sdk.switchconfig.SwitchConfigManager;

import kotlin.jvm.internal.DefaultConstructorMarker;

import hi2.UriParamUtils;

import app.router3.RouteCallback;
import app.router3.KrouterDispatcher;

import org.jetbrains.annotations.NotNull;

import com.kwai.platform.krouter.RouteRequest;

/**
 * 我的钱包路由处理器，转发到KRN钱包页面
 */
public final class MyWalletRouterUriHandler extends AnnotationUriHandler {

    @NotNull
    public static final Companion Companion = new Companion(null);

    @Override
    public void handleRequest(@NotNull RouteRequest request, @NotNull RouteCallback callback) {
        // 获取krn 参数
        String krnExtraParams = SwitchConfigManager.getInstance().getStringValue("krnWalletExtraParams", "");

        // 拼接krn参数
        String krnUrl = "kwai://krn?bundleId=KwaiPayCWallet&componentName=KwaiPayCWallet&source=" + Uri.encode(UriParamUtils.getQueryParameter(request.getUri(), "source")) + krnExtraParams;
        // The source query parameter is URI-encoded, but the remotely configured
        // krnWalletExtraParams string is appended as is, so it must already be encoded and begin
        // with its own separator; the empty default adds nothing.
        KrouterDispatcher.route(new route.RouteRequest(request.getContext(), krnUrl), null);
    }

    public static final class Companion {

        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
        }
    }
}
