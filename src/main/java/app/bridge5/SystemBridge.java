/*
 * Serves system-level bridge calls: clipboard read, write and clear, CRC32 and signature
 * computation, AES-GCM decryption, opening URLs, entry tags and share event reporting. Clipboard
 * methods read the Application stored by BridgeModule, so that module must be constructed first.
 * Synchronous results carry a result code of 1, while copyToClipboard and openUrl answer through a
 * BridgeCallback. The constructor creates the tag helper used by getEntryTags and the report
 * listener used by both share methods.
 */
package app.bridge5;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;

import appconfig.AppConfigHolder;
import com.kwai.middleware.azeroth.Velvara;

import app.bridge.context.BridgeContext;

import app.bridge2.BridgeCallback;

import checksum.Crc32Utils;

import com.kwai.privacykit.interceptor.ClipboardInterceptor;
import com.velbeno.utility.Log;

import commonutils.Base64Codec;
import commonutils.SignatureUtils;
import util.StringUtils2;
import util.UriUtils;

import com.kwai.middleware.azeroth.ErrorReporter;

import reporting.DefaultReportListener;
import event.EntryTagHelper;
import app.event.ReportListener;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import jsbridgeapi.SourceAwareContext;
import jsbridgeapi.SystemModule;
import app.bridge.result.CallbackUrl;
import app.bridge.result.Crc32Result;
import app.bridge.result.EntryTagsResult;
import app.bridge.result.ValueResult;

import app.startup2.LogOptFlag;

public class SystemBridge implements SystemModule {
    public EntryTagHelper tagHelper;
    public ReportListener shareHelper;

    public SystemBridge() {
        ReportListener reportListener = new DefaultReportListener();
        this.shareHelper = reportListener;
        this.tagHelper = new EntryTagHelper();
    }

    @Override
    public void clearClipboard() {
        ClipboardManager clipboardManager = (ClipboardManager) BridgeModule.application.getSystemService("clipboard");
        if (clipboardManager != null) {
            clipboardManager.clearPrimaryClip();
        }
    }

    @Override
    public Crc32Result computeCrc32(String text) {
        Crc32Result crc32Result = new Crc32Result();
        crc32Result.mResult = 1;
        crc32Result.crc32 = Crc32Utils.compute(text);
        return crc32Result;
    }

    @Override
    public ValueResult computeSignature(String text, String key) {
        ValueResult valueResult = new ValueResult();
        valueResult.mResult = 1;
        valueResult.value = SignatureUtils.sign(text, key);
        return valueResult;
    }

    @Override
    public EntryTagsResult getEntryTags(BridgeContext bridgeContext, String bizType) {
        EntryTagsResult entryTagsResult = new EntryTagsResult();
        entryTagsResult.result = 1;
        EntryTagsResult.EntryTags entryTags = new EntryTagsResult.EntryTags();
        // fromHost is true only when the bridge context is a SourceAwareContext that reports a
        // host origin. The context must also be an Activity for the cast below.
        boolean fromHost = bridgeContext instanceof SourceAwareContext && ((SourceAwareContext) bridgeContext).isFromHost();
        entryTags.entryTags = this.tagHelper.getEntryTags((Activity) bridgeContext.getContext(), bizType, fromHost);
        entryTagsResult.data = entryTags;
        return entryTagsResult;
    }

    @Override
    public String getClipboardText() {
        ClipData clipData;
        ClipboardManager clipboardManager = (ClipboardManager) BridgeModule.application.getSystemService("clipboard");
        String clipText = "";
        if (clipboardManager != null) {
            // Reads through ClipboardInterceptor and returns only the first item's text. An absent
            // manager, clip, item or text gives an empty string.
            clipData = ClipboardInterceptor.getPrimaryClip(clipboardManager);
            if (clipData != null && clipData.getItemCount() > 0) {
                CharSequence text = clipData.getItemAt(0).getText();
                if (text != null) {
                    clipText = text.toString();
                }
            }
        }
        return clipText;
    }

    @Override
    public void copyToClipboard(String text, BridgeCallback<Object> bridgeCallback) {
        ClipboardManager clipboardManager = (ClipboardManager) BridgeModule.application.getSystemService("clipboard");
        if (clipboardManager != null) {
            // The clip gets an empty label, and success is reported as soon as the clip is set. A
            // missing manager fails with 125002.
            clipboardManager.setPrimaryClip(ClipData.newPlainText("", text));
            bridgeCallback.onSuccess(null);
            return;
        }
        bridgeCallback.onError(125002, "clipboard manager is null", null);
    }

    @Override
    public ValueResult decrypt(String str, String str2) {
        ValueResult valueResult = new ValueResult();
        // mResult stays 1 even when decryption fails, and failure shows only as a null value.
        valueResult.mResult = 1;
        String defaultValue = SignatureUtils.DEFAULT_VALUE;
        String result;
        try {
            // The first 12 bytes of the input are the GCM nonce, the rest is the ciphertext
            byte[] data = Base64Codec.getInstance().decode(str);
            // An empty key argument falls back to a fixed key text. Either way the key is
            // Base64-decoded and must come to 16, 24 or 32 bytes for AES.
            String keyText = StringUtils2.isEmpty(str2) ? "YOUR_DEFAULT_AES_KEY" : str2;
            byte[] key = Base64Codec.getInstance().decode(keyText);
            GCMParameterSpec spec = new GCMParameterSpec(128, data, 0, 12);
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"), spec);
            // GCM with a 128-bit tag expects the tag at the end of the ciphertext. A 40-byte input
            // is 12 nonce bytes plus 28 bytes, of which 16 are the tag, leaving 12 bytes of
            // plaintext decoded with the platform charset.
            byte[] plain = cipher.doFinal(data, 12, data.length - 12);
            result = new String(plain);
        } catch (Exception e) {
            // Any failure yields null, such as bad Base64, an input shorter than 12 bytes, a wrong
            // key or a tag mismatch. The warning is logged only when the flag is non-zero.
            if (LogOptFlag.logOptFlag != 0) {
                Log.warn("tag", "ex " + e.getMessage());
            }
            result = null;
        }
        valueResult.value = result;
        return valueResult;
    }

    @Override
    public void openUrl(Context context, CallbackUrl callbackUrl, BridgeCallback<Object> bridgeCallback) {
        // Success is reported right after startActivity returns. If no activity handles the URI,
        // startActivity throws and the callback is never called.
        context.startActivity(new Intent("android.intent.action.VIEW", UriUtils.parseUri(callbackUrl.url)));
        bridgeCallback.onSuccess(null);
    }

    @Override
    public void showShareDialog(Activity activity, String action, boolean isDestroy) {
        try {
            // Only reports the share event with the common parameters. Exceptions go to the
            // configured error reporter, or are dropped when none is set.
            this.shareHelper.reportEventWithSource(Velvara.get().getCommonParams(), activity, action, isDestroy);
        } catch (Exception e) {
            ErrorReporter reporter = AppConfigHolder.INSTANCE.getErrorReporter();
            if (reporter != null) {
                reporter.report(e);
            }
        }
    }

    @Override
    public void showShareForView(BridgeContext bridgeContext, Activity activity, String action) {
        boolean fromHost = true;
        // fromHost follows the same rule as in getEntryTags and fills the last argument of
        // reportEventWithSource.
        if (!(bridgeContext instanceof SourceAwareContext) || !((SourceAwareContext) bridgeContext).isFromHost()) {
            fromHost = false;
        }
        try {
            this.shareHelper.reportEventWithSource(Velvara.get().getCommonParams(), activity, action, fromHost);
        } catch (Exception e) {
            ErrorReporter reporter = AppConfigHolder.INSTANCE.getErrorReporter();
            if (reporter != null) {
                reporter.report(e);
            }
        }
    }
}
