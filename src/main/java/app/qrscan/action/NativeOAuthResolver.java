/*
 * Recognises QR authorization links by host, exact path and a non-empty shortKey parameter. It
 * then opens the login page of the located LoginHost, passing the link with native and source
 * markers appended. The result comes back to KwaiAuthResultHandler, which logs it and finishes the
 * activity; priority is 980 and level is 3.
 */
package app.qrscan.action;

import util.UriUtils;

import android.app.Activity;
import android.net.Uri;
import android.text.TextUtils;

import app.login4.LoginHost;
import app.qrcode.QRCodeResolver;

import com.velbeno.gifshow.activity.GifshowActivity;

import qrrequest.ResolverConfig;

import service.ServiceLocator;

import applog.Logger;

import app.context.AppContextHolder;

public class NativeOAuthResolver extends QRCodeResolver {
    @Override
    public boolean canHandle(@androidx.annotation.NonNull Activity paramActivity, @androidx.annotation.NonNull ResolverConfig paramQRCodeRequest) {
        String qrResult = paramQRCodeRequest.getQRCodeResult();
        if (TextUtils.isEmpty(qrResult)) {
            return false;
        }
        Uri uri = UriUtils.parse(qrResult);
        if (uri == null) {
            return false;
        }
        // The first host is accepted only on test channels, the second on any channel. The path
        // must equal /oauth2/qr/authorize exactly, so a trailing slash fails.
        if (((AppContextHolder.get().isTestChannel()) && "qrauth-staging.example".equals(uri.getHost())) || "qrauth.example".equals(uri.getHost())) {
            if ("/oauth2/qr/authorize".equals(uri.getPath())) {
                if (!TextUtils.isEmpty(UriUtils.getQueryParameter(uri, "shortKey")))  {
                    return true;
                }
            }
        }

        return false;
    }

    @Override
    public boolean handle(@androidx.annotation.NonNull Activity paramActivity, @androidx.annotation.NonNull ResolverConfig paramQRCodeRequest) {
        Uri uri = UriUtils.parse(paramQRCodeRequest.getQRCodeResult());
        StringBuilder builder = new StringBuilder();
        // Appending with & relies on an existing query, which canHandle guarantees through
        // shortKey. For example, ...?shortKey=k becomes
        // ...?shortKey=k&isNative=true&source=camera, or source=image for album scans.
        builder.append(uri.toString()).append("&isNative=true");
        builder.append("&source=").append(paramQRCodeRequest.isFromAlbum() ? "image" : "camera");
        Logger.log(Logger.build("KwaiAuthResolver", "URL is： " + builder.toString(), null), "qrcode");
        ((LoginHost) ServiceLocator.get(-1712118428)).showLoginPage((GifshowActivity) paramActivity, builder.toString(), 100, new KwaiAuthResultHandler(paramActivity));
        return true;
    }

    @Override
    public String getActionName() {
        return "NativeOAuth";
    }

    @Override
    public int getPriority() {
        return 980;
    }

    @Override
    public int getLevel() {
        return 3;
    }
}
