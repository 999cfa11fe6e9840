/*
 * Declares the calls a bridge caller can make into native code, each tagged with a BridgeMethod
 * name that equals its Java method name. Every method receives the current Activity. Most also
 * take one BridgeParam argument object and a typed BridgeCallback through which BridgeModuleImpl
 * returns a result or an error, often after the call itself has returned. login takes no argument
 * object, and checkUpgrade takes neither an argument object nor a callback.
 */
package valmedex.bridge;

import android.app.Activity;

import app.bridge2.BridgeCallback;

import app.bridge3.BridgeMethod;
import app.bridge3.BridgeParam;

import app.valmedex.picker.ValmeDexPickerResult;

import app.model7.CaptureVideoParams;
import app.model7.CaptureVideoResult;
import app.model7.ColorInfo;
import app.model7.EmptyInfo;
import app.model7.EmptyResult;
import app.model7.ResponseWrapper;
import app.model7.UpgradeInfo;
import app.model7.UrlInfo;
import app.model7.UrlResponse;
import app.model7.VideoClipConfig;
import app.model7.WaitKeyInfo;
import app.model7.ResourceInfo;

import org.jetbrains.annotations.NotNull;

import album.bridge.params.SelectAssetParams;

public interface BridgeModule extends app.bridge2.BridgeModule {

  /**
   * Overrides the base module's name with a fixed string that implementations inherit unless they
   * override it again.
   */
  @Override
  @NotNull
  default String getModuleName() {
      return "klingai";
  }


  @BridgeMethod("smartExtractColorFromImage")
  void smartExtractColorFromImage(@NotNull Activity paramActivity, @BridgeParam @NotNull UrlResponse paramLayoutAttrs, @NotNull BridgeCallback<ColorInfo> paramBridgeCallback);


  @BridgeMethod("fetchPreDownloadAssets")
  void fetchPreDownloadAssets(@NotNull Activity paramActivity, @BridgeParam @NotNull WaitKeyInfo paramLayoutAttrs, @NotNull BridgeCallback<ResourceInfo> paramBridgeCallback);


  /**
   * Has no BridgeParam argument; the callback gets an EmptyState on success or error -1 on cancel
   * in BridgeModuleImpl.
   */
  @BridgeMethod("login")
  void login(@NotNull Activity paramActivity, @NotNull BridgeCallback<Object> paramBridgeCallback);

  @BridgeMethod("prefetchVideo")
  void prefetchVideo(@NotNull Activity paramActivity, @BridgeParam @NotNull UrlInfo paramLayoutAttrs, @NotNull BridgeCallback<Object> paramBridgeCallback);


  @BridgeMethod("nativeSelectSheet")
  void nativeSelectSheet(@NotNull Activity paramActivity, @BridgeParam @NotNull SelectAssetParams paramLayoutAttrs, @NotNull BridgeCallback<ValmeDexPickerResult> paramBridgeCallback);

 @BridgeMethod("canUpgrade")
 void canUpgrade(@NotNull Activity paramActivity, @BridgeParam @NotNull EmptyInfo paramLayoutAttrs, @NotNull BridgeCallback<UpgradeInfo> paramBridgeCallback);

 @BridgeMethod("captureVideoForIdentityCreation")
 void captureVideoForIdentityCreation(@NotNull Activity paramActivity, @BridgeParam @NotNull CaptureVideoParams paramLayoutAttrs, @NotNull BridgeCallback<CaptureVideoResult> paramBridgeCallback);

 /**
  * With no callback, the caller gets nothing back from this call, whatever the upgrade check does.
  */
 @BridgeMethod("checkUpgrade")
 void checkUpgrade(@NotNull Activity paramActivity);

 @BridgeMethod("cutVideoWithinDuration")
 void cutVideoWithinDuration(@NotNull Activity paramActivity, @BridgeParam @NotNull VideoClipConfig paramLayoutAttrs, @NotNull BridgeCallback<ResponseWrapper> paramBridgeCallback);


  @BridgeMethod("cancelPrefetchVideo")
  void cancelPrefetchVideo(@NotNull Activity paramActivity, @BridgeParam @NotNull UrlInfo paramLayoutAttrs, @NotNull BridgeCallback<Object> paramBridgeCallback);

  /**
   * The callback is typed Object; BridgeModuleImpl answers it with a LanguageConfig.
   */
  @BridgeMethod("getAppInfo")
  void getAppInfo(@NotNull Activity paramActivity, @BridgeParam @NotNull EmptyResult paramLayoutAttrs, @NotNull BridgeCallback<Object> paramBridgeCallback);

}
