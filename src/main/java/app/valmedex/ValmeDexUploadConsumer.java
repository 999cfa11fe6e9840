/*
 * Starts a file upload when an upload token response arrives. It takes the token data, points the
 * uploader's network manager at the first issued endpoint, builds a KSUploaderKit for the stored
 * file path and media type, attaches the stored listener and starts it. Since accept casts each
 * item to ResponseWrapper<UploadTokenResponse>, it fits a subscription to getUploadIssueToken or
 * getUploadVerifyVideo. ValmeDexUploadErrorConsumer reports failures to the same kind of listener.
 */
package app.valmedex;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.kwai.video.ksuploaderkit.KSUploaderKit;
import com.kwai.video.ksuploaderkit.KSUploaderKitCommon;
import com.kwai.video.ksuploaderkit.KSUploaderKitConfig;
import com.kwai.video.ksuploaderkit.KSUploaderKitEventListener;
import com.kwai.video.ksuploaderkit.KSUploaderKitNetManager;
import com.velbeno.gifshow.valmedex.net.ValmeDexUploadFileUtil;

import java.util.Objects;

import valmedex.model.UploadTokenData;
import valmedex.model.UploadTokenResponse;

import io.reactivex.functions.Consumer;

import api.ResponseWrapper;

import app.context.AppContextHolder;

public final class ValmeDexUploadConsumer<T> implements Consumer {
    /**
     * These are fixed at construction and passed unchanged into the uploader config and listener
     * for every item.
     */
    public final String filePath;
    public final KSUploaderKitEventListener listener;
    public final KSUploaderKitCommon.MediaType mediaType;

    public ValmeDexUploadConsumer(String filePath, KSUploaderKitEventListener eventListener, KSUploaderKitCommon.MediaType type) {
        this.filePath = filePath;
        this.listener = eventListener;
        this.mediaType = type;
    }

    @Override
    public final void accept(Object o) {
        ResponseWrapper<UploadTokenResponse> responseWrapper = (ResponseWrapper<UploadTokenResponse>) o;
        if (!PatchProxy.applyVoidOneRefs(responseWrapper, this, ValmeDexUploadConsumer.class, "1")) {
            UploadTokenData tokenData = responseWrapper.body().getTokenData();
            String path = this.filePath;
            KSUploaderKitEventListener eventListener = this.listener;
            KSUploaderKitCommon.MediaType type = this.mediaType;
            // get(0) throws when the endpoint list is empty, and a null body or token data throws
            // before any upload starts. The address is set through a static call before the
            // uploader is created.
            KSUploaderKitNetManager.setOnlineServerAddress(tokenData.getHttpEndpoints().get(0));
            ValmeDexUploadFileUtil valmeDexUploadFileUtil = ValmeDexUploadFileUtil.INSTANCE;
            String token = tokenData.getToken();
            Objects.requireNonNull(valmeDexUploadFileUtil);
            // Build an uploader for the issued token and start the upload
            Object applyFourRefs = PatchProxy.applyFourRefs(path, token, eventListener, type, valmeDexUploadFileUtil, ValmeDexUploadFileUtil.class, "15");
            KSUploaderKit uploaderKit;
            // When hook 15 supplies a KSUploaderKit, this code does not attach the listener; the
            // supplied kit is started as is.
            if (applyFourRefs != PatchProxyResult.class) {
                uploaderKit = (KSUploaderKit) applyFourRefs;
            } else {
                Object applyThreeRefs;
                uploaderKit = new KSUploaderKit(AppContextHolder.getContext(),
                        (applyThreeRefs = PatchProxy.applyThreeRefs(path, token, type, valmeDexUploadFileUtil, ValmeDexUploadFileUtil.class, "17"))
                        != PatchProxyResult.class ? (KSUploaderKitConfig) applyThreeRefs
                        : new KSUploaderKitConfig(token, path, "", type, KSUploaderKitCommon.ServiceType.General));
                // The default config gets the token and path, an empty third argument and the
                // General service type.
                uploaderKit.setEventListener(eventListener);
            }
            uploaderKit.startUpload();
        }
    }
}
