package com.kwai.framework.router.krouter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.annotation.NonNull;

import com.kwai.platform.krouter.handler.AnnotationUriHandler;
import com.kwai.platform.krouter.handler.RootUriHandler;

import java.util.HashMap;
import java.util.Map;

import app.cache.clear.ClearCacheUriHandler;

import com.kwai.kds.krn.api.page.KwaiKrnBottomSheetUriHandler;
import com.kwai.kds.krn.api.page.KwaiKrnDialogUriHandler;
import app.router3.RouteCallback;

import app.router3.RouteErrorListener;
import errors.RouteError;
import route.RouteRequest;
import app.router4.UriIntentFactory;
import service.ServiceLocator;

/**
 * The app's root route handler: a URI that a handler of its own takes (HANDLERS) goes to that
 * handler; any other opens the page whose intent filter takes the request's URI, with
 * the request's extras, flags and page animations. The completion listener the request carries
 * hears 200 once the page is started, or error 404 when no page takes it.
 */
public class KwaiRootHandler extends RootUriHandler {
    private static final String COMPLETE_LISTENER = "com.kwai.platform.krouter.CompleteListener";
    private static final String THIRD_PARTY_ALLOWED = "com.kwai.platform.krouter.3party_app_allowed";

    /** The handlers that take a URI (scheme, host and path) themselves, before any page. */
    private static final Map<String, AnnotationUriHandler> HANDLERS = new HashMap<>();

    static {
        HANDLERS.put("kwai://settings/clear_cache", new ClearCacheUriHandler());
        HANDLERS.put("kwai://mywallet", new com.velbeno.plugin.payment.MyWalletRouterUriHandler());
        // KRN pages in a bottom sheet or a dialog, under each scheme the KRN router page takes.
        for (String scheme : new String[]{"kwai", "valmedex", "klingsgp"}) {
            HANDLERS.put(scheme + "://kds/react/bottom_sheet", new KwaiKrnBottomSheetUriHandler());
            HANDLERS.put(scheme + "://kds/react/dialog", new KwaiKrnDialogUriHandler());
        }
    }

    /** True when a handler of the table takes the link (its scheme, host and path). */
    public static boolean takes(Uri uri) {
        return HANDLERS.containsKey(uri.buildUpon().clearQuery().fragment(null).build().toString());
    }

    @Override
    public void handle(@NonNull RouteRequest request) {
        Context context = request.getContext();
        AnnotationUriHandler handler = HANDLERS.get(request.getUri().buildUpon().clearQuery().fragment(null).build().toString());
        if (handler != null) {
            Object handlerListener = request.getField(COMPLETE_LISTENER);
            handler.handleRequest(new com.kwai.platform.krouter.RouteRequest(context, request.getUri().toString()), new RouteCallback() {
                @Override
                public void onComplete() {
                    onError(new RouteError(200));
                }

                @Override
                public void onError(@NonNull RouteError error) {
                    if (handlerListener instanceof RouteErrorListener) {
                        ((RouteErrorListener) handlerListener).onError(error);
                    }
                }
            });
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, request.getUri());
        intent.putExtras(request.getParams());
        intent.addFlags(request.getFlags());
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        // Only this app's pages take a route, unless the request lets other apps take it.
        if (!request.getParams().getBoolean(THIRD_PARTY_ALLOWED, false)) {
            intent.setPackage(context.getPackageName());
        }
        Object listener = request.getField(COMPLETE_LISTENER);
        if (intent.resolveActivity(context.getPackageManager()) == null) {
            // the app's link router at its default entry: its web view takes webview links and network urls
            Intent routed = ((UriIntentFactory) ServiceLocator.get(1725753642)).toIntent(context, request.getUri());
            if (routed != null) {
                intent = routed.putExtras(request.getParams()).addFlags(intent.getFlags());
            }
        }
        if (intent.resolveActivity(context.getPackageManager()) == null) {
            if (listener instanceof RouteErrorListener) {
                ((RouteErrorListener) listener).onError(new RouteError(404));
            }
            return;
        }
        context.startActivity(intent);
        if (listener instanceof RouteErrorListener) {
            ((RouteErrorListener) listener).onError(new RouteError(200));
        }
        Map<String, Integer> animations = request.getAnimations();
        Integer enter = animations.get("start_enter_page_animation");
        Integer exit = animations.get("start_exit_page_animation");
        if (context instanceof Activity && (enter != null || exit != null)) {
            ((Activity) context).overridePendingTransition(enter != null ? enter : 0, exit != null ? exit : 0);
        }
    }
}
