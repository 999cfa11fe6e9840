/*
 * Declares the "tool" bridge module of @BridgeMethod entries, each pairing a bridge name string
 * with a Java method. Inputs are keyed or unnamed @BridgeParam values, and host objects such as
 * Activity, Context and BridgeContext appear without the annotation. Results come back as return
 * values, some with a returnKey, or through a typed BridgeCallback. Several entries come in pairs
 * with identical parameter lists that differ only in bridge name, so a change to the shared input
 * model affects both.
 */
package jsbridge;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;
import app.bridge.context.BridgeContext;
import app.bridge2.BridgeCallback;
import app.bridge2.BridgeModule;
import app.bridge3.BridgeMethod;
import app.bridge3.BridgeParam;

import com.velbeno.gifshow.log.model.FeedLogCtx;

import exptag.ExpTagResult;

import org.json.JSONObject;

import bridgemodel.ConfigValueResult;
import bridgemodel.ClientLogPageInfo;
import bridgemodel.CommonParamsResult;
import bridgemodel.CityResult;
import bridgemodel.EnvironmentInfo;
import bridgemodel.NavigateBackByPageParams;
import bridgemodel.SwitchQueryParams;
import bridgemodel.NavigateBackByUriParams;
import bridgemodel.NavigateBackParams;
import bridgemodel.PermissionGrantResult;
import bridgemodel.CommentContent;
import bridgemodel.ScanCodeResult;
import bridgemodel.SessionResourceInfo;
import bridgemodel.ZenreVelPresenter;
import bridgemodel.RubasParams;
import bridgemodel.ChildLockResult;
import bridgemodel.ShortcutParams;
import bridgemodel.AtlasSignParams;
import bridgemodel.AtlasSignResult;

public interface ToolBridge extends BridgeModule {

    @Override
    @NonNull
    default String getModuleName() {
        return "tool";
    }

    /**
     * The final modifiers on these parameters have no effect on implementations: final is not part
     * of the signature and does not bind overriding methods.
     */
    @BridgeMethod("scanCode")
    void scanCode(@NonNull Activity activity, final @BridgeParam CommentContent params, final  BridgeCallback<ScanCodeResult> callback);

    @BridgeMethod("getExpTagTransList")
    void getExpTagTransList(BridgeCallback<ExpTagResult> callback);

    /**
     * The key "businessName" binds to a Java parameter named host; renaming the Java parameter
     * does not change the key.
     */
    @BridgeMethod("getHost")
    EnvironmentInfo getHost(@BridgeParam("businessName") String host);

    @BridgeMethod(value = "getCdnHost", returnKey = "host")
    String getCdnHost(@BridgeParam("hostGroupType") String cdnHostGroupType);

    /**
     * setTopPageCode and setTopPageUri share returnKey "success" and forceMainThread, and differ
     * only in whether a page code or a URI is keyed.
     */
    @BridgeMethod(returnKey = "success", value = "setTopPageCode", forceMainThread = true)
    boolean setTopPageCode(@BridgeParam("pageCode") String pageCode);

    @BridgeMethod(returnKey = "success", value = "setTopPageUri", forceMainThread = true)
    boolean setTopPageUri(@BridgeParam("uri") String pageUri);

    @BridgeMethod("navigateBack")
    void navigateBack(Context context, @BridgeParam NavigateBackParams manageParams, BridgeCallback<Object> callback);

    /**
     * Both navigateBackBy methods answer through a PermissionGrantResult callback, while plain
     * navigateBack uses an Object callback and does not set forceMainThread.
     */
    @BridgeMethod(value = "navigateBackByPageCode", forceMainThread = true)
    void navigateBackByPageCode(Context context, @BridgeParam NavigateBackByPageParams closeParams, BridgeCallback<PermissionGrantResult> callback);

    @BridgeMethod(value = "navigateBackByUri", forceMainThread = true)
    void navigateBackByUri(Context context, @BridgeParam NavigateBackByUriParams closeParams, BridgeCallback<PermissionGrantResult> callback);

    @BridgeMethod("markTopPageAsTarget")
    void markTopPageAsTarget();

    @BridgeMethod("unMarkTopPageAsTarget")
    void unMarkTopPageAsTarget();

    /**
     * getKswitchData and getStartUpData share the SwitchQueryParams input and the Object callback;
     * only the bridge name tells them apart.
     */
    @BridgeMethod("getKswitchData")
    void getKswitchData(@BridgeParam SwitchQueryParams params, BridgeCallback<Object> callback);

    @BridgeMethod("getStartUpData")
    void getStartUpData(@BridgeParam SwitchQueryParams params, BridgeCallback<Object> callback);

    /**
     * Two keyed strings go in, and a typed ConfigValueResult comes back through the callback.
     */
    @BridgeMethod("getABTestInfo")
    void getABTestInfo(@BridgeParam("key") String key, @BridgeParam("type") String type, BridgeCallback<ConfigValueResult> callback);

    @BridgeMethod("getParamWithKey")
    ZenreVelPresenter getParamWithKey(@BridgeParam("key") String key);

    @BridgeMethod("getClientLogInfo")
    ClientLogPageInfo getClientLogInfo();

    @BridgeMethod("getAllCommonParams")
    CommonParamsResult getAllCommonParams();

    /**
     * enablePercentile and value are boxed Boolean and Double, so unlike primitive parameters they
     * can hold null; labels is an org.json JSONObject.
     */
    @BridgeMethod("addMetric")
    void addMetric(@BridgeParam("name") String name, @BridgeParam("biz") String biz, @BridgeParam("labels") JSONObject labels, @BridgeParam("enablePercentile") Boolean enablePercentile, @BridgeParam("value") Double value);

    @BridgeMethod(value = "setClientLogCurrentUrl")
    void setClientLogCurrentUrl(@BridgeParam ClientLogPageInfo params, BridgeCallback<ClientLogPageInfo> callback);

    /**
     * getCurrentStidDataInfo, getCurrentStidSnapInfo and getClippedStidInfo each return a String
     * under their own returnKey: stidDataInfo, stidInfo and clippedStid.
     */
    @BridgeMethod(value = "getCurrentStidDataInfo", returnKey = "stidDataInfo")
    String getCurrentStidDataInfo(@BridgeParam("path") String path);

    /**
     * The key "page" binds to the Java parameter appState.
     */
    @BridgeMethod(value = "getCurrentStidSnapInfo", returnKey = "stidInfo")
    String getCurrentStidSnapInfo(@BridgeParam("page") String appState, @BridgeParam("logExtraName") String logExtraName);

    /**
     * Besides labels in addMetric, this is the only keyed parameter here that is an object rather
     * than a string, flag or number.
     */
    @BridgeMethod(value = "getClippedStidInfo", returnKey = "clippedStid")
    String getClippedStidInfo(@BridgeParam("feedLogCtx") FeedLogCtx stidSignParams, @BridgeParam("path") String path);

    @BridgeMethod("getCityInfoByCode")
    void getCityInfoByCode(@BridgeParam("cityCode") String cityCode, BridgeCallback<CityResult> callback);

    /**
     * canIUse and getApiList both take the BridgeContext and answer through an untyped Object
     * callback.
     */
    @BridgeMethod("canIUse")
    void canIUse(BridgeContext bridgeContext, @BridgeParam("namespace") String namespace, @BridgeParam("name") String name, BridgeCallback<Object> callback);

    @BridgeMethod("getApiList")
    void getApiList(BridgeContext bridgeContext, BridgeCallback<Object> callback);

    /**
     * The bridge name "secAtlasSign3" ends in a digit the Java name lacks; renaming the Java
     * method leaves the bridge name as it is.
     */
    @BridgeMethod("secAtlasSign3")
    void secAtlasSign(@BridgeParam AtlasSignParams requestData, BridgeCallback<AtlasSignResult> callback);

    /**
     * Has the same name as PlatformBridge.loadUrlOnNewPage plus a cancelExitAnim flag, so the two
     * are separate methods for a class implementing both modules.
     */
    @BridgeMethod("loadUrlOnNewPage")
    void loadUrlOnNewPage(BridgeContext bridgeContext, @BridgeParam("url") String url, @BridgeParam("leftTopBtnType") String leftTopBtnType, @BridgeParam("cancelExitAnim") boolean cancelExitAnim);

    /**
     * setRubasDimension and setRubasDimensionBatch have identical parameter lists, including the
     * SessionResourceInfo model; publishRubas takes a RubasParams instead.
     */
    @BridgeMethod(value = "setRubasDimension")
    void setRubasDimension(BridgeContext context, @BridgeParam SessionResourceInfo params, BridgeCallback<Object> callback);

    @BridgeMethod(value = "setRubasDimensionBatch")
    void setRubasDimensionBatch(BridgeContext context, @BridgeParam SessionResourceInfo params, BridgeCallback<Object> callback);

    @BridgeMethod(value = "publishRubas")
    void publishRubas(BridgeContext context, @BridgeParam RubasParams params, BridgeCallback<Object> callback);

    /**
     * installSplit and getSplitInfo take the same Context, splitName key and Object callback.
     */
    @BridgeMethod("installSplit")
    void installSplit(Context context, @BridgeParam("splitName") String splitName, BridgeCallback<Object> callback);

    @BridgeMethod("getSplitInfo")
    void getSplitInfo(Context context, @BridgeParam("splitName") String splitName, BridgeCallback<Object> callback);

    @BridgeMethod("startAppSystemSettings")
    void startAppSystemSettings(Context context, BridgeCallback<Object> callback);

    @BridgeMethod("launchApp")
    void launchApp(Context context, @BridgeParam("scheme") String scheme, @BridgeParam("identifier") String identifier, BridgeCallback<Object> callback);

    /**
     * Returns its ChildLockResult model directly, with no inputs and no returnKey.
     */
    @BridgeMethod("isChildLockEnable")
    ChildLockResult isChildLockEnable();

    @BridgeMethod("addShortcut")
    void addShortcut(Activity activity, @BridgeParam ShortcutParams data, BridgeCallback<Object> callback);

}
