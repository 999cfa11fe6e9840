package app.qrscan.action;

import util.ShareViewModel;

import android.app.Activity;

import app.qrcode.QRCodeResolver;

import qrrequest.ResolverConfig;

import app.context.AppContextHolder;

import app.startup2.LogOptFlag;

public class MockEnvResolver extends QRCodeResolver  {

    @Override
    public boolean canHandle(@androidx.annotation.NonNull Activity activity, @androidx.annotation.NonNull ResolverConfig request) {
        // A null code is rejected before startsWith is reached, and the prefix check is
        // case-sensitive.
        return AppContextHolder.get().isTestChannel() && request.getQRCodeResult() != null && request.getQRCodeResult().startsWith("kwaimockenv://qrcode");
    }

    @Override
    public boolean handle(@androidx.annotation.NonNull Activity activity, @androidx.annotation.NonNull ResolverConfig request) {
        if (LogOptFlag.logOptFlag != 0) {
            request.getQRCodeResult();
        }
        return ShareViewModel.toUri(request.getQRCodeResult()) != null;
    }

    @Override
    public String getActionName() {
        return "KWAI_MOCK_ENV_TOOL";
    }

    @Override
    public int getPriority() {
        return 911;
    }

    @Override
    public int getLevel() {
        return 2;
    }
}
