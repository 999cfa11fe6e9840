/*
 * Shares a video file, with an optional cover image, to an external app through KwaiOpenAPI. The
 * constructor builds the API with the application context, applies its SDK config and registers a
 * response listener. isAppInstalled and shareVideo then build SingleVideoPublish requests for the
 * same platform list. shareVideo turns local files into FileProvider content URIs, grants the
 * target package read access, and sends the request from the given activity.
 */
package valmedex.publish;

import android.app.Activity;
import android.net.Uri;

import androidx.core.content.FileProvider;

import app.context.AppContextHolder;

import com.kwai.opensdk.sdk.model.base.BaseReq;
import com.kwai.opensdk.sdk.model.base.BaseResp;
import com.kwai.opensdk.sdk.model.base.OpenSdkConfig;
import com.kwai.opensdk.sdk.model.postshare.PostShareMediaInfo;
import com.kwai.opensdk.sdk.model.postshare.SingleVideoPublish;
import com.kwai.opensdk.sdk.openapi.IKwaiAPIEventListener;
import com.kwai.opensdk.sdk.openapi.KwaiOpenAPI;
import com.kwai.opensdk.sdk.utils.KwaiPlatformUtil;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.activity.GifshowActivity;

import java.io.File;
import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

import app.startup2.LogOptFlag;

public final class KwaiShareHelper {
   @NotNull
   public KwaiOpenAPI api;
   @NotNull
   public String shareSource;

   public KwaiShareHelper()  {
      // When PatchProxy.applyVoid returns true, construction stops here and none of the setup
      // below runs.
      if (PatchProxy.applyVoid(this, KwaiShareHelper.class, "1")) {
         return;
      }

      this.api = new KwaiOpenAPI(AppContextHolder.getAppContext());
      this.shareSource = "KLingShare2Kuaishou";
      OpenSdkConfig config = (new OpenSdkConfig.Builder())
            .setGoToMargetAppNotInstall(true)
            .setGoToMargetAppVersionNotSupport(true)
            .setSetNewTaskFlag(true)
            .setSetClearTaskFlag(true)
            .setShowDefaultLoading(false)
            .build();
      // The config is applied before any request is sent, so every later isAppSupportUri and
      // sendReq call uses it.
      this.api.setOpenSdkConfig(config);
      this.api.addKwaiAPIEventListerer((IKwaiAPIEventListener)(new IKwaiAPIEventListener() {
         @Override
         public final void onRespResult(@NotNull BaseResp resp) {
            if (PatchProxy.applyVoidOneRefs(resp, this, getClass(), "1")) {
               return;
            }

            if(LogOptFlag.logOptFlag!=0){
               String tag = shareSource;
               StringBuilder message = (new StringBuilder()).append("resp=").append(resp);
            }
         }
      }));
   }

   public final boolean isAppInstalled(@NotNull GifshowActivity activity) {
      Object result = PatchProxy.applyOneRefs(activity, this, KwaiShareHelper.class, "4");
      // Any result other than the PatchProxyResult.class sentinel is taken as the Boolean answer,
      // and the SDK is not queried.
      if (result != PatchProxyResult.class) {
         return (Boolean)result;
      } else {
         SingleVideoPublish.Req req = new SingleVideoPublish.Req();
         // Uses the same platform array as shareVideo, so the check and the share look at the same
         // apps; change both together.
         req.setPlatformArray(new String[]{"kwai_app", "nebula_app"});
         return this.api.isAppSupportUri((Activity)activity, (BaseReq)req);
      }
   }

   public final void shareVideo(Activity activity, File mp4Video, File coverImage) {
      if (PatchProxy.applyVoidThreeRefs(activity, mp4Video, coverImage, this, KwaiShareHelper.class, "3")) {
         return;
      }

      SingleVideoPublish.Req req = new SingleVideoPublish.Req();
      req.transaction = "SingleVideoPublish";
      req.sessionId = this.api.getOpenAPISessionId();
      req.setPlatformArray(new String[]{"kwai_app", "nebula_app"});

      Uri coverUri = null;
      req.mediaInfo = new PostShareMediaInfo();
      ArrayList<String> assets = new ArrayList<>();
      Uri.fromFile(mp4Video);
      // The authority is the package name plus .fileprovider, which must match a FileProvider
      // declared for the app, or getUriForFile throws.
      Uri videoUri = FileProvider.getUriForFile(AppContextHolder.getAppContext(), AppContextHolder.getAppContext().getPackageName() + ".fileprovider", mp4Video);
      // A null cover leaves mCover unset and skips its permission grant.
      if (coverImage != null) {
         Uri.fromFile(coverImage);
         coverUri = FileProvider.getUriForFile(AppContextHolder.getAppContext(), AppContextHolder.getAppContext().getPackageName() + ".fileprovider", coverImage);
         req.mCover = coverUri.toString();
      }

      assets.add(videoUri.toString());
      PostShareMediaInfo mediaInfo = req.mediaInfo;


      mediaInfo.mMultiMediaAssets = assets;
      mediaInfo.mTag = "#可灵AI #可灵 #可灵AI创意大赏";

      try {
         if (coverUri != null) {
            // Flag 1 is Intent.FLAG_GRANT_READ_URI_PERMISSION, granted to the package the SDK
            // resolves for this request so that it can read the content URIs.
            activity.grantUriPermission(KwaiPlatformUtil.getPackageNameByReq(activity, (BaseReq)req), coverUri, 1);
         }
         activity.grantUriPermission(KwaiPlatformUtil.getPackageNameByReq(activity, (BaseReq)req), videoUri, 1);
      } catch (Exception e) {
         e.printStackTrace();
      }

      this.api.sendReq((BaseReq)req, activity);
   }
}
