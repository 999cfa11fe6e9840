/*
 * Declares the bridge methods a page can call in the "system" module. Each annotation gives the
 * bridge name and flags such as forceMainThread, notifySuccess or returnKey. Some methods return a
 * result object directly, others answer through a BridgeCallback. Parameters marked BridgeParam
 * carry the key of the page's parameter.
 */
package jsbridgeapi;

import android.app.Activity;
import android.content.Context;

import app.bridge.context.BridgeContext;
import app.bridge.result.CallbackUrl;
import app.bridge.result.Crc32Result;
import app.bridge.result.EntryTagsResult;
import app.bridge.result.ValueResult;
import app.bridge2.BridgeCallback;
import app.bridge2.BridgeModule;
import app.bridge3.BridgeMethod;
import app.bridge3.BridgeParam;

/**
 * The system module of the bridge package app.bridge5: the clipboard, checksums, signatures and
 * decryption, entry tags, opening a link and the share dialog. Its bridge names are the method
 * names.
 */
public interface SystemModule extends BridgeModule {
    /**
     * Overrides the BridgeModule name, so every method below sits under "system".
     */
    @Override
    default String getModuleName() {
        return "system";
    }

    @BridgeMethod(value = "clearClipboard", notifySuccess = true)
    void clearClipboard();

    /**
     * Returns its result object directly, with no callback parameter.
     */
    @BridgeMethod("computeCrc32")
    Crc32Result computeCrc32(@BridgeParam("text") String text);

    /**
     * Takes text and key parameters, the same two as decrypt.
     */
    @BridgeMethod("computeSignature")
    ValueResult computeSignature(@BridgeParam("text") String text, @BridgeParam("key") String key);

    /**
     * Receives the BridgeContext of the call alongside the bizType key.
     */
    @BridgeMethod("getEntryTags")
    EntryTagsResult getEntryTags(BridgeContext bridgeContext, @BridgeParam("bizType") String bizType);

    /**
     * Declares a plain String return with returnKey "text".
     */
    @BridgeMethod(value = "getClipboardText", returnKey = "text")
    String getClipboardText();

    /**
     * Answers through an Object callback rather than a return value.
     */
    @BridgeMethod("copyToClipboard")
    void copyToClipboard(@BridgeParam("text") String text, BridgeCallback<Object> callback);

    @BridgeMethod("decrypt")
    ValueResult decrypt(@BridgeParam("text") String text, @BridgeParam("key") String key);

    /**
     * The CallbackUrl parameter is marked BridgeParam with no key, like the options of
     * showActionSheet and showDatePicker.
     */
    @BridgeMethod(value = "openUrl", forceMainThread = true)
    void openUrl(Context context, @BridgeParam CallbackUrl url, BridgeCallback<Object> callback);

    /**
     * Marked both forceMainThread and notifySuccess; takes the Activity plus action and isDestroy
     * keys.
     */
    @BridgeMethod(value = "showShareDialog", forceMainThread = true, notifySuccess = true)
    void showShareDialog(Activity activity, @BridgeParam("action") String action, @BridgeParam("isDestroy") boolean isDestroy);

    /**
     * Takes both the BridgeContext and the Activity, with only an action key.
     */
    @BridgeMethod(value = "showShareForView", forceMainThread = true, notifySuccess = true)
    void showShareForView(BridgeContext bridgeContext, Activity activity, @BridgeParam("action") String action);
}
