package platform.bridge;

import util.DimensionUtils;
import util.InputUtils;
import util.StringUtils2;
import util.UriUtils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import app.bridge.context.BridgeContext;
import app.bridge.result.CallbackOptions;
import app.bridge.result.ErrorResult;
import app.bridge2.BridgeCallback;
import app.exception.BinaryConstants;
import resource.ResourceUtils;
import app.face.FaceRecognitionLauncher;
import app.face.FaceResultListener;
import app.face.FaceService;
import app.face.FaceSessionListener;
import app.router3.KrouterDispatcher;
import app.router3.RouteErrorListener;

import upgrade.UpgradeChecker;
import plugin.RouteCache;
import route.RouteRequest;
import errors.RouteError;
import deeplink.DeepLinkUtils;
import androidx.annotation.NonNull;
import prefs.AccountPrefs;
import privacy.PrivacyChecker;
import oaid.OaidHelper;
import app.antispam.BiometricAvailability;
import krn.display.DisplayHookHelper;
import module.ClipboardLogModule;
import module.UiModule;
import events.JsEventMessage;
import bridgemodel.DeviceInfo;
import bridgemodel.DialogParams;
import bridgemodel.DialogButtonResult;
import bridgemodel.FaceResult;
import bridgemodel.MiniProgramParams;
import app.krn.bridge2.ZenvoLioContext;
import container.KrnContainer;
import service.ServiceLocator;
import app.context.AppContextHolder;
import global.SimInfo;
import market.AppMarketOpener;
import device.DeviceUtils;

import com.kwai.bridge.BridgeCenter;
import com.kwai.bridge.exception.BridgeInvokeException;
import com.kwai.framework.activitycontext.ActivityContext;
import com.kwai.performance.fluency.ipcproxy.lib.PackageManagerProxy;
import com.kwai.sdk.switchconfig.SwitchConfigManager;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.velbeno.utility.SystemUtil;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import jsbridge.PlatformBridge;
import jsbridge.ToolBridge;
import jsbridge.UiBridge;

import org.apache.commons.codec.binary.Base64;
import org.greenrobot.eventbus.EventBus;

public class BridgeModuleImpl implements PlatformBridge {
    @Override
    public boolean isLowPerformanceDevice() {
        // Reads a remote switch and returns false when the switch has no value.
        return SwitchConfigManager.getInstance().getBooleanValue("activityISLPForH5", false);
    }

    @Override
    public String getClipBoard() {
        // The module is fetched from BridgeCenter on every call rather than kept in a field, and
        // the same holds for the other delegating methods below.
        ClipboardLogModule module = BridgeCenter.getModule(ClipboardLogModule.class);
        return module.getClipBoard();
    }

    @Override
    public void clearClipBoard() {
        ClipboardLogModule module = BridgeCenter.getModule(ClipboardLogModule.class);
        module.clearClipBoard();
    }

    @Override
    public DeviceInfo getDeviceInfo() {
        DeviceInfo deviceInfo = new DeviceInfo();
        // Most fields are copied from static holders such as AppContextHolder and SimInfo, so the
        // result reflects whatever those held at the moment of the call.
        deviceInfo.mAppVersion = AppContextHolder.sAppVersion;
        deviceInfo.mManufacturer = AppContextHolder.sManufacturer;
        deviceInfo.mModel = Build.MODEL;
        deviceInfo.mSystemVersion = AppContextHolder.sSystemVersion;
        deviceInfo.mUUID = AppContextHolder.sUuid;
        deviceInfo.mLocale = String.valueOf(DeviceUtils.getLocale());
        deviceInfo.mNetworkType = InputUtils.getNetworkType(AppContextHolder.sContext);
        // IMEI and MAC pass through nullToEmpty, while OAID goes through orDefault instead.
        deviceInfo.mImei = StringUtils2.nullToEmpty(SystemUtil.getImei(AppContextHolder.sContext));
        deviceInfo.mOaid = StringUtils2.orDefault(OaidHelper.getOaid());
        // The Android ID is read only once the privacy agreement is accepted and is the empty
        // string before that. The MAC lookup receives the same agreement flag as an argument.
        if (PrivacyChecker.isAgreed()) {
            deviceInfo.mAndroidId = SystemUtil.getAndroidId(AppContextHolder.sContext, "");
        } else {
            deviceInfo.mAndroidId = "";
        }
        deviceInfo.mMac = StringUtils2.nullToEmpty(SystemUtil.getMacAddress(AppContextHolder.sContext, PrivacyChecker.isAgreed()));
        deviceInfo.mScreenWidth = DimensionUtils.getScreenWidth(AppContextHolder.sContext);
        deviceInfo.mScreenHeight = DimensionUtils.getScreenHeight(AppContextHolder.sContext);
        deviceInfo.mStatusBarHeight = DimensionUtils.getStatusBarHeight(AppContextHolder.sContext);
        deviceInfo.mTitleBarHeight = ResourceUtils.getDimensionPixelSize(2131166425);
        // Pixel heights are divided by the display density and truncated to int. For example, 72
        // px at density 3.0 gives 24, and 73 px also gives 24. Each line reads the metrics again
        // through DisplayHookHelper.
        deviceInfo.mStatusBarHeightWithoutDPI = (int) (DimensionUtils.getStatusBarHeight(AppContextHolder.sContext) / DisplayHookHelper.getDisplayMetricsHooked(AppContextHolder.sContext.getResources()).density);
        deviceInfo.mTitleBarHeightWithoutDPI = (int) (ResourceUtils.getDimensionPixelSize(2131166425) / DisplayHookHelper.getDisplayMetricsHooked(AppContextHolder.sContext.getResources()).density);
        deviceInfo.carrierName = SimInfo.sCarrierName;
        deviceInfo.mGlobalId = AccountPrefs.getGlobalId();
        // canUpgrade is assigned only when the service locator returns a checker. Otherwise it
        // keeps the default of DeviceInfo.
        UpgradeChecker upgradeInfo = (UpgradeChecker) ServiceLocator.get(1226909415);
        if (upgradeInfo != null) {
            deviceInfo.canUpgrade = upgradeInfo.canUpgrade();
        }
        return deviceInfo;
    }

    @Override
    public int isBiometricValidForKwai(Context context) {
        boolean ava = BiometricAvailability.isBiometricAvailable(context);
        // Turns the boolean availability into 1 or 0, because the bridge method returns an int.
        return ava ? 1 : 0;
    }

    @Override
    public void openWechatMiniProgram(MiniProgramParams params) {
        try {
            // The original id arrives Base64-encoded and AES-encrypted
            byte[] decoded = Base64.decodeBase64(params.mOriginalID);
            // The AES key bytes come from BinaryConstants. ECB mode with PKCS5 padding has to
            // match how the id was encrypted.
            byte[] rawKey = BinaryConstants.bytes;
            SecretKeySpec skeySpec = new SecretKeySpec(rawKey, "AES");
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            // Mode 2 is Cipher.DECRYPT_MODE.
            cipher.init(2, skeySpec);
            byte[] dimension = cipher.doFinal(decoded);
            // The decrypted bytes are read as UTF-8 and become the request's userName.
            String real = new String(dimension, "UTF-8");
            Context context = AppContextHolder.sContext;
            String cachedString = SystemUtil.sCachedString;
            String appId;
            try {
                // Flag 128 is PackageManager.GET_META_DATA, which is needed for metaData to be
                // filled in. The app id is then read from the WECHAT_APP_ID entry.
                appId = PackageManagerProxy.getApplicationInfo(context.getPackageName(), 128).metaData
                        .getString("WECHAT_APP_ID");
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
                // A missing package leaves appId null, and it is replaced by the empty string when
                // the API object is created.
                appId = null;
            }
            IWXAPI api = WXAPIFactory.createWXAPI(context, appId == null ? "" : appId, true);
            WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
            req.userName = real;
            req.path = params.mPath;
            req.miniprogramType = params.mType;
            // A false result from sendReq is reported as a BridgeInvokeException with code 300.
            if (!api.sendReq(req)) {
                throw new BridgeInvokeException(300, "send req failed!", null, null);
            }
        } catch (Exception e) {
            // An exception from decoding, decryption, lookup or sending is rethrown as code 300,
            // with the original attached as the cause.
            throw new BridgeInvokeException(300, "send req exception!", e, null);
        }
    }

    @Override
    public void showToast(String message, String title) {
        UiModule module = BridgeCenter.getModule(UiModule.class);
        module.showToast(message, title);
    }

    @Override
    public void postJsEvent(String name, String data) {
        // Uses the same EventBus path as reportLog, with a null subBiz.
        reportLog(name, data, null);
    }

    @Override
    public void loadUrlOnNewPage(BridgeContext context, String url, String title) {
        ToolBridge bridge = BridgeCenter.getModule(ToolBridge.class);
        bridge.loadUrlOnNewPage(context, url, title, false);
    }

    @Override
    public void showBottomSheet(Context context, CallbackOptions options, BridgeCallback<ErrorResult> callback) {
        UiModule module = BridgeCenter.getModule(UiModule.class);
        module.showBottomSheet(context, options, callback);
    }

    @Override
    public void showDialog(Activity activity, DialogParams params, BridgeCallback<DialogButtonResult> callback) {
        UiBridge bridge = BridgeCenter.getModule(UiBridge.class);
        bridge.showDialog(activity, params, callback);
    }

    @Override
    public void setClientLog(BridgeContext bridgeContext, Activity activity, String log) {
        ClipboardLogModule module = BridgeCenter.getModule(ClipboardLogModule.class);
        module.setClientLog(bridgeContext, activity, log);
    }

    @Override
    public void reportLog(String name, String data, String subBiz) {
        // Builds a JsEventMessage for subscribers of the default EventBus. The name goes in mType,
        // data in mData and subBiz in mCallback.
        JsEventMessage jsEventMessage = new JsEventMessage();
        jsEventMessage.mType = name;
        jsEventMessage.mData = data;
        jsEventMessage.mCallback = subBiz;
        EventBus.getDefault().post(jsEventMessage);
    }

    @Override
    public void startFaceRecognition(@NonNull Activity activity, String bizCode, BridgeCallback<FaceResult> callback) {
        // The session and the authentication both run against the current top activity from
        // ActivityContext, not against the activity argument.
        Activity topActivity = ActivityContext.getInstance().getCurrentActivity();
        FaceRecognitionLauncher.startFaceRecognition(topActivity, new FaceSessionListener() {
            @Override
            public void onSession(FaceService faceService) {
                faceService.startAuthWithListener(topActivity, bizCode, new FaceResultListener() {
                    @Override
                    public void onInfo(HashMap<String, String> responseMap) {
                        // The response map is wrapped in a FaceResult and reported as success.
                        callback.onSuccess(new FaceResult(responseMap));
                    }

                    @Override
                    public void onFailed(int code) {
                        callback.onError(code, "face verify error", null);
                    }
                });
            }

            @Override
            public void onStatus(int code) {
                // A session status report and an authentication failure both reach onError with
                // the same message and differ only in the code.
                callback.onError(code, "face verify error", null);
            }
        }, "ft-platform-PlatformBridge");
    }

    @Override
    public void sendSms(String phone, String defaultPhone, String smsContent) {
        Intent intent;
        // The recipient is phone if non-empty, otherwise defaultPhone, otherwise a bare smsto: URI
        // with no recipient.
        if (!StringUtils2.isEmpty(phone)) {
            intent = new Intent(Intent.ACTION_SENDTO, UriUtils.parse("smsto:" + phone));
        } else if (!StringUtils2.isEmpty(defaultPhone)) {
            intent = new Intent(Intent.ACTION_SENDTO, UriUtils.parse("smsto:" + defaultPhone));
        } else {
            intent = new Intent(Intent.ACTION_SENDTO, UriUtils.parse("smsto:"));
        }

        // NEW_TASK is needed because the activity is started from the application context rather
        // than from an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (!StringUtils2.isEmpty(smsContent)) {
            intent.putExtra("sms_body", smsContent);
        }

        AppContextHolder.getAppContext().startActivity(intent);
    }

    @Override
    public void loadUri(BridgeContext bridgeContext, Context context, String url, boolean useNewTask, boolean isActivityEnterExitAnimation, boolean finishCurrentPage, boolean isNoAnimation, BridgeCallback<Map<String, Object>> callback) {
        // Flags and animations are set on the request before the current page is closed and before
        // routing.
        RouteRequest request = RouteRequest.create(context, url);
        if (useNewTask) {
            request.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }

        if (isActivityEnterExitAnimation) {
            // Both animation options store the same animation resource under different keys.
            request.putAnimation("start_exit_page_animation", 2130772070);
        }

        if (isNoAnimation) {
            request.putAnimation("start_enter_page_animation", 2130772070);
        }

        if (finishCurrentPage) {
            // When an enter/exit animation was requested, the container close is told not to
            // trigger its own animation, and a finished Activity gets no default transition.
            boolean shouldTrigger = !isActivityEnterExitAnimation;
            KrnContainer container;
            // A KrnContainer, when present, closes the page itself. Otherwise an Activity context
            // is finished, and any other context is left open.
            if (bridgeContext instanceof ZenvoLioContext
                    && (container = ((ZenvoLioContext) bridgeContext).getKrnContainer()) != null) {
                container.closePage(shouldTrigger);
            } else if (context instanceof Activity) {
                Activity activity = (Activity) context;
                activity.finish();
                if (!shouldTrigger) {
                    activity.overridePendingTransition(0, 0);
                }
            }
        }

        if (SwitchConfigManager.getInstance().getBooleanValue("bridgeLoadUri3PartyApp", false)) {
            // This remote switch is off by default. When on, it adds the third-party-app parameter
            // to the request.
            request.putParam("com.kwai.platform.krouter.3party_app_allowed", Boolean.TRUE);
        }

        if (!StringUtils2.isEmpty(url) && url.startsWith("market://") && context instanceof Activity && AppMarketOpener.openMarket((Activity) context, url, true)) {
            callback.onSuccess(Collections.<String, Object>singletonMap("success", true));
        } else {
            // This switch is on by default. It resolves a deeplink key from the request URI and
            // records it in RouteCache.
            if (SwitchConfigManager.getInstance().getBooleanValue("bridgeLoadUriDealPlugin", true)) {
                Uri uri = request.getUri();
                String query = uri.getQuery();
                String scheme = uri.getScheme();
                String deeplink;
                // The original path is used when the query contains noReplace=1 or the scheme is
                // neither of the two listed. Otherwise the replaced path is used. For example, a
                // URI with a listed scheme and query a=1 takes the replaced path.
                if ((!TextUtils.isEmpty(query) && query.contains("noReplace=1")) || (!"kwai".equals(scheme) && !"valmedex".equals(scheme))) {
                    deeplink = DeepLinkUtils.resolveOriginalPath(uri);
                } else {
                    deeplink = DeepLinkUtils.resolveReplacedPath(uri);
                }

                // The entry is added only when absent, so repeated loads of the same deeplink
                // leave the cache unchanged.
                if (RouteCache.get(deeplink) == null) {
                    RouteCache.put(deeplink);
                }
            }

            KrouterDispatcher.route(request, new RouteErrorListener() {
                @Override
                public void onError(@NonNull RouteError error) {
                    // The routing outcome always comes back through onSuccess, and success is true
                    // only for code 200. Callers have to read the flag instead of relying on
                    // onError.
                    Map<String, Object> map = Collections.singletonMap("success", error.code == 200);
                    callback.onSuccess(map);
                }
            });
        }
    }
}
