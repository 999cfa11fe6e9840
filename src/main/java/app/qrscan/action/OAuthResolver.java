package app.qrscan.action;

import util.NumberFormats;

import android.app.Activity;
import android.text.TextUtils;

import app.qrcode.QRCodeResolver;

import app.exception.AppContext;

import config.WebUrlConfig;

import com.velbeno.gifshow.activity.GifshowActivity;
import com.velbeno.gifshow.fragment.ProgressFragment;

import qrrequest.ResolverConfig;

import valmedex.account.QrLoginApi;

import service.ServiceLocator;

/**
 * 处理Oauth 授权登录
 */
public class OAuthResolver extends QRCodeResolver {

    /**
     * Written by canHandle and read by handle, so handle must follow a canHandle call for the same
     * request on the same instance.
     */
    public String qrCode = "";

    public String prefix = "";

    @Override
    public boolean canHandle(@androidx.annotation.NonNull Activity activity, @androidx.annotation.NonNull ResolverConfig request) {
        qrCode = request.getQRCodeResult();
        prefix = "http://" + NumberFormats.format(WebUrlConfig.getHost()) + "/l/";
        return !TextUtils.isEmpty(qrCode) && NumberFormats.format(qrCode).startsWith(prefix);
    }

    @Override
    public boolean handle(@androidx.annotation.NonNull Activity activity, @androidx.annotation.NonNull ResolverConfig request) {
        int index = NumberFormats.format(qrCode).indexOf(prefix);
        String sessionToken = qrCode.substring(index + prefix.length());

        ProgressFragment progressFragment = new ProgressFragment();
        progressFragment.setLabel(((GifshowActivity) activity).getString(2131838239));
        int progress = progressFragment.ringColor = AppContext.getColor(2131102819);
        // The color is always stored in ringColor, but it is applied to loadingView only when that
        // view already exists.
        if (progressFragment.loadingView != null) {
            progressFragment.loadingView.setRingColor(progress);
        }
        progressFragment.show(((GifshowActivity) activity).getSupportFragmentManager(), "runner");

        ((QrLoginApi) ServiceLocator.get(618677128)).scanQrCode(sessionToken)
                .doOnError(new ProgressDismissAction(progressFragment))
                .subscribe(new LoginSuccessAction(this, request, activity, sessionToken, progressFragment), new ErrorHandlerAction(this, request, activity));

        // Returns true as soon as the request is subscribed; the login outcome arrives later
        // through the two consumers.
        return true;
    }

    @Override
    public String getActionName() {
        return "OAuth";
    }

    @Override
    public int getPriority() {
        return 990;
    }

    @Override
    public int getLevel() {
        return 3;
    }
}
