/*
 * Declares the "platform" bridge module, a set of @BridgeMethod entries that pair a bridge name
 * string with a Java method. Single values are marked @BridgeParam with a key, and whole model
 * objects such as MiniProgramParams with an unnamed @BridgeParam. Each entry returns a value,
 * sometimes with a returnKey in its annotation, or returns void and may take a BridgeCallback. The
 * one default method, loadUriWithOptions, funnels into loadUri with fixed values for the options
 * it leaves out.
 */
package jsbridge;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;
import app.bridge.result.CallbackOptions;
import app.bridge.result.ErrorResult;
import app.bridge2.BridgeCallback;
import app.bridge2.BridgeModule;
import app.bridge3.BridgeMethod;
import app.bridge3.BridgeParam;
import app.bridge.context.BridgeContext;

import java.util.Map;

import bridgemodel.DialogParams;
import bridgemodel.FaceResult;
import bridgemodel.DeviceInfo;
import bridgemodel.DialogButtonResult;
import bridgemodel.MiniProgramParams;

@Deprecated
public interface PlatformBridge extends BridgeModule {


    @Override
    default String getModuleName() {
        return "platform";
    }

    @BridgeMethod("startFaceRecognition")
    void startFaceRecognition(@NonNull Activity activity, @BridgeParam("errorUrl") String errorUrl, BridgeCallback<FaceResult> callback);

    @BridgeMethod("getDeviceInfo")
    DeviceInfo getDeviceInfo();

    /**
     * openWechatMiniProgram and setClientLog are the only methods in this module that set
     * notifySuccess = true, and both return void with no callback.
     */
    @BridgeMethod(value = "openWechatMiniProgram", notifySuccess = true)
    void openWechatMiniProgram(@BridgeParam MiniProgramParams params);

    @BridgeMethod("showToast")
    void showToast(@BridgeParam("type") String type, @BridgeParam("text") String text);

    @BridgeMethod(value = "getClipBoard", returnKey = "text")
    @Deprecated
    String getClipBoard();

    /**
     * Has the same bridge name, annotation and signature as UiBridge.showDialog, so a class
     * implementing both interfaces satisfies them with one method.
     */
    @BridgeMethod(value = "showDialog", forceMainThread = true)
    void showDialog(Activity activity, @BridgeParam DialogParams params, BridgeCallback<DialogButtonResult> callback);

    @BridgeMethod(value = "isBiometricValidForKwai", returnKey = "support")
    int isBiometricValidForKwai(Context context);

    @BridgeMethod(value = "setClientLog", notifySuccess = true)
    @Deprecated
    void setClientLog(BridgeContext context, Activity activity, @BridgeParam String params);


    /**
     * The key "mobile" binds to the Java parameter phone; renaming the Java parameter leaves the
     * key unchanged, while editing the annotation string changes it.
     */
    @BridgeMethod("sendSMS")
    void sendSms(@BridgeParam("mobile") String phone, @BridgeParam("encryptedMobile") String encryptedMobile, @BridgeParam("content") String content);

    void reportLog(String level, String message, String uri);

    @BridgeMethod(returnKey = "isLowPerformanceDevice", value = "isLowPerformanceDevice")
    boolean isLowPerformanceDevice();

    /**
     * Returns void although it declares returnKey "success", with its result carried by the Map
     * callback. Implementations must accept a null context, since loadUriWithOptions passes null
     * for it.
     */
    @BridgeMethod(returnKey = "success", value = "loadUri")
    void loadUri(BridgeContext context, Context activity, @BridgeParam("url") String url,
                 @BridgeParam("newTask") boolean needNewTask, @BridgeParam("cancelExitAnim") boolean needCancelExitAnim,
                 @BridgeParam("exitCurrentPage") boolean needExitCurrentPage,
                 @BridgeParam("disableAnimate") boolean disableAnimate,
                 BridgeCallback<Map<String, Object>> callback);

    /**
     * Fixes exitCurrentPage and disableAnimate to false; e.g. loadUriWithOptions(ctx, url, true,
     * false, cb) becomes loadUri(null, ctx, url, true, false, false, false, cb).
     */
    default void loadUriWithOptions(Context activity, String url, boolean newTask, boolean cancelExitAnimate, BridgeCallback<Map<String, Object>> callback) {
        loadUri(null, activity, url, newTask, cancelExitAnimate, false, false, callback);
    }

    @BridgeMethod(forceMainThread = true, value = "showBottomSheet")
    void showBottomSheet(Context context, @BridgeParam CallbackOptions options, BridgeCallback<ErrorResult> cb);

    @BridgeMethod("clearClipBoard")
    @Deprecated
    void clearClipBoard();

    @BridgeMethod("postJsEvent")
    void postJsEvent(@BridgeParam("type") String type, @BridgeParam("data") String data);

    /**
     * Shares its name with ToolBridge.loadUrlOnNewPage, which adds a cancelExitAnim flag; the
     * differing parameter lists make them two separate methods for a class implementing both
     * modules.
     */
    @BridgeMethod("loadUrlOnNewPage")
    void loadUrlOnNewPage(BridgeContext bridgeContext, @BridgeParam("url") String url, @BridgeParam("leftTopBtnType") String leftTopBtnType);

}
