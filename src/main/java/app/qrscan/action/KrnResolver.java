/*
 * Claims scanned codes that both match a fixed set of app-scheme URL forms and carry a bundleId
 * allowed by a switch config list. It then opens them with an intent built by the located
 * UriIntentFactory. Debug builds skip the bundle check, and the resolver reports priority 1020 and
 * level 2.
 */
package app.qrscan.action;

import util.ShareViewModel;
import util.UriUtils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import app.qrcode.QRCodeResolver;

import com.kwai.sdk.switchconfig.SwitchConfigManager;

import qrlog.QrLog;

import qrrequest.ResolverConfig;

import service.ServiceLocator;

import app.context.AppContextHolder;

import app.router4.UriIntentFactory;

import java.util.Collections;
import java.util.List;

public class KrnResolver extends QRCodeResolver {

    @Override
    public boolean canHandle(@androidx.annotation.NonNull Activity activity, @androidx.annotation.NonNull ResolverConfig request) {
        return isBundleSupport(request) && isSupport(request, "krn");
    }

    @Override
    public boolean handle(@androidx.annotation.NonNull Activity activity, @androidx.annotation.NonNull ResolverConfig request) {
        Intent intent = ((UriIntentFactory) ServiceLocator.get(1725753642)).buildIntent(activity, ShareViewModel.toUri(request.getQRCodeResult()), false, false);
        // A null intent makes handle return false, and nothing is started.
        if (intent == null) {
            return false;
        }
        activity.startActivity(intent);
        return true;
    }

    @Override
    public String getActionName() {
        return "KwaiKnr";
    }

    @Override
    public int getPriority() {
        return 1020;
    }

    @Override
    public int getLevel() {
        return 2;
    }

    private boolean isBundleSupport(@androidx.annotation.NonNull ResolverConfig request) {
        // Debug builds accept every code here, even one with no bundleId.
        if (AppContextHolder.isDebug()) {
            return true;
        }
        String qrCodeResult = request.getQRCodeResult();
        try {
            Uri uri = UriUtils.parse(qrCodeResult);
            if (uri == null) {
                return false;
            }
            String bid = UriUtils.getQueryParameter(uri, "bundleId");
            // 只允许配置中列出的 bundleId
            List<String> bidList = SwitchConfigManager.getInstance().getValue("krnQrcodeSupportUrlJump", new StringListTypeToken(this).getType(), Collections.emptyList());
            // A null or empty config list rejects every code, so the allow list must be non-empty
            // for anything to pass. A missing bundleId gives null, which matches only if the list
            // itself holds null.
            if (bidList != null && bidList.size() > 0) {
                return bidList.contains(bid);
            }
        } catch (Exception e) {
            QrLog.info("KwaiKdsResolver", "origin code" + qrCodeResult);
        }

        return false;
    }

    private boolean isSupport(@androidx.annotation.NonNull ResolverConfig request, String bizName) {
        String source = request.getQRCodeResult();
        String urlRegex = "^(kwai|kling|klingsgp)://(((" + bizName + "|krn_download|ark|adkrn)\\?)|kds/).*$";
        return !TextUtils.isEmpty(source) && source.matches(urlRegex);
    }
}
