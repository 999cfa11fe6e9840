/*
 * Holds UI color and icon settings as raw strings, filled through setters, and turns them into
 * Android color ints only when asked. Each color getter and each dialog builder passes the stored
 * string and a resource id to ResourceHelper.getColor, so no resolution happens until a Context is
 * available. The four dialog builders create a fresh CacheCleaner.DialogConfig on every call. In
 * all four, title and message use the same two fixed ids, while confirm (and cancel, for exit) use
 * ids passed by the caller. Beyond a lookup, only the status bar text and the loading-page color
 * are interpreted here.
 */
package com.veldavan.face.config;

import android.content.Context;
import android.graphics.Color;

import com.veldavan.face.log.RecordService;

import app.export.CacheCleaner.DialogConfig;
import app.export.ResourceHelper;

public class GuideConfig {
    /**
     * Color settings are kept as unparsed strings; whatever a setter receives, including null, is
     * stored as is and is resolved only later by ResourceHelper.getColor.
     */
    public String dialogExitCancelColor;
    public String dialogExitConfirmColor;
    public String dialogExitMsgColor;
    public String dialogExitTitleColor;
    public String dialogNetworkFailedConfirmColor;
    public String dialogNetworkFailedMsgColor;
    public String dialogNetworkFailedTitleColor;
    public String dialogPermissionFailedConfirmColor;
    public String dialogPermissionFailedMsgColor;
    public String dialogPermissionFailedTitleColor;
    public String dialogSupportFailedConfirmColor;
    public String dialogSupportFailedMsgColor;
    public String dialogSupportFailedTitleColor;
    public String loadingPageColor;
    public String permissionToastBgColor;
    public String permissionToastMsgColor;
    public String permissionToastTitleColor;
    /**
     * Text flag read by isLightStatusBar; it is compared with "true" ignoring case rather than
     * parsed as a boolean.
     */
    public String statusBarLightTxt;
    /**
     * Each title icon has a Base64 form and a path form; both are stored and returned unchanged,
     * and nothing here picks one over the other.
     */
    public String titleBackBase64;
    public String titleBackPath;
    public String titleCloseBase64;
    public String titleClosePath;

    public GuideConfig() {
    }

    public String getTitleBackBase64() {
        return this.titleBackBase64;
    }

    public String getTitleBackPath() {
        return this.titleBackPath;
    }

    public String getTitleCloseBase64() {
        return this.titleCloseBase64;
    }

    public String getTitleClosePath() {
        return this.titleClosePath;
    }

    /**
     * Checks only the raw string through ResourceHelper.isNotEmpty, not whether it resolves to a
     * usable color.
     */
    public boolean hasLoadingPageColor() {
        return ResourceHelper.isNotEmpty(this.loadingPageColor);
    }

    /**
     * Returns false only when statusBarLightTxt is "true" in any letter case, such as "TRUE";
     * null, empty text or "false" all return true.
     */
    public boolean isLightStatusBar() {
        return !String.valueOf(true).equalsIgnoreCase(this.statusBarLightTxt);
    }

    public void setDialogExitCancelColor(String str) {
        this.dialogExitCancelColor = str;
    }

    public void setDialogExitConfirmColor(String str) {
        this.dialogExitConfirmColor = str;
    }

    public void setDialogExitMsgColor(String str) {
        this.dialogExitMsgColor = str;
    }

    public void setDialogExitTitleColor(String str) {
        this.dialogExitTitleColor = str;
    }

    public void setDialogNetworkFailedConfirmColor(String str) {
        this.dialogNetworkFailedConfirmColor = str;
    }

    public void setDialogNetworkFailedMsgColor(String str) {
        this.dialogNetworkFailedMsgColor = str;
    }

    public void setDialogNetworkFailedTitleColor(String str) {
        this.dialogNetworkFailedTitleColor = str;
    }

    public void setDialogPermissionFailedConfirmColor(String str) {
        this.dialogPermissionFailedConfirmColor = str;
    }

    public void setDialogPermissionFailedMsgColor(String str) {
        this.dialogPermissionFailedMsgColor = str;
    }

    public void setDialogPermissionFailedTitleColor(String str) {
        this.dialogPermissionFailedTitleColor = str;
    }

    public void setDialogSupportFailedConfirmColor(String str) {
        this.dialogSupportFailedConfirmColor = str;
    }

    public void setDialogSupportFailedMsgColor(String str) {
        this.dialogSupportFailedMsgColor = str;
    }

    public void setDialogSupportFailedTitleColor(String str) {
        this.dialogSupportFailedTitleColor = str;
    }

    public void setLoadingPageColor(String str) {
        this.loadingPageColor = str;
    }

    public void setPermissionToastBgColor(String str) {
        this.permissionToastBgColor = str;
    }

    public void setPermissionToastMsgColor(String str) {
        this.permissionToastMsgColor = str;
    }

    public void setPermissionToastTitleColor(String str) {
        this.permissionToastTitleColor = str;
    }

    public void setStatusBarLightTxt(String str) {
        this.statusBarLightTxt = str;
    }

    public void setTitleBackBase64(String str) {
        this.titleBackBase64 = str;
    }

    public void setTitleBackPath(String str) {
        this.titleBackPath = str;
    }

    public void setTitleCloseBase64(String str) {
        this.titleCloseBase64 = str;
    }

    public void setTitleClosePath(String str) {
        this.titleClosePath = str;
    }

    /**
     * Resolves the loading color with a fixed resource id and reports true when its alpha byte is
     * 0; for example, 0x00FFFFFF gives true and 0xFF000000 gives false. The try covers only the
     * alpha check, so an exception raised while resolving the color is not caught here. A caught
     * one is recorded through RecordService and yields false.
     */
    public boolean needTransparentLoading(Context context) {
        int loadingPageColor = getLoadingPageColor(context, 2131102603);
        boolean z = false;
        try {
            if (Color.alpha(loadingPageColor) == 0) {
                z = true;
            }
            return z;
        } catch (Throwable th) {
            RecordService.getInstance().recordException(th);
            return false;
        }
    }

    /**
     * Same pattern as the three toast getters below: the stored string and the caller's int go to
     * ResourceHelper.getColor, which decides the result when the string is null or empty.
     */
    public int getLoadingPageColor(Context context, int i) {
        return ResourceHelper.getColor(context, this.loadingPageColor, i);
    }

    public int getPermissionToastBgColor(Context context, int i) {
        return ResourceHelper.getColor(context, this.permissionToastBgColor, i);
    }

    public int getPermissionToastMsgColor(Context context, int i) {
        return ResourceHelper.getColor(context, this.permissionToastMsgColor, i);
    }

    public int getPermissionToastTitleColor(Context context, int i) {
        return ResourceHelper.getColor(context, this.permissionToastTitleColor, i);
    }

    /**
     * The three failure-dialog builders differ only in which stored strings they read, and none of
     * them sets cancelColor. Because a new DialogConfig is built on each call, a caller can change
     * the returned object without affecting later calls.
     */
    public DialogConfig getDialogNetworkFailedConfig(Context context, int i) {
        DialogConfig dialogConfig = new DialogConfig();
        dialogConfig.titleColor = ResourceHelper.getColor(context, this.dialogNetworkFailedTitleColor, 2131102596);
        dialogConfig.messageColor = ResourceHelper.getColor(context, this.dialogNetworkFailedMsgColor, 2131102595);
        dialogConfig.confirmColor = ResourceHelper.getColor(context, this.dialogNetworkFailedConfirmColor, i);
        return dialogConfig;
    }

    public DialogConfig getDialogPermissionFailedConfig(Context context, int i) {
        DialogConfig dialogConfig = new DialogConfig();
        dialogConfig.titleColor = ResourceHelper.getColor(context, this.dialogPermissionFailedTitleColor, 2131102596);
        dialogConfig.messageColor = ResourceHelper.getColor(context, this.dialogPermissionFailedMsgColor, 2131102595);
        dialogConfig.confirmColor = ResourceHelper.getColor(context, this.dialogPermissionFailedConfirmColor, i);
        return dialogConfig;
    }

    public DialogConfig getDialogSupportFailedConfig(Context context, int i) {
        DialogConfig dialogConfig = new DialogConfig();
        dialogConfig.titleColor = ResourceHelper.getColor(context, this.dialogSupportFailedTitleColor, 2131102596);
        dialogConfig.messageColor = ResourceHelper.getColor(context, this.dialogSupportFailedMsgColor, 2131102595);
        dialogConfig.confirmColor = ResourceHelper.getColor(context, this.dialogSupportFailedConfirmColor, i);
        return dialogConfig;
    }

    /**
     * Works like the failure builders but also fills cancelColor from dialogExitCancelColor. Here
     * i pairs with the confirm color and i2 with the cancel color.
     */
    public DialogConfig getDialogExitConfig(Context context, int i, int i2) {
        DialogConfig dialogConfig = new DialogConfig();
        dialogConfig.titleColor = ResourceHelper.getColor(context, this.dialogExitTitleColor, 2131102596);
        dialogConfig.messageColor = ResourceHelper.getColor(context, this.dialogExitMsgColor, 2131102595);
        dialogConfig.confirmColor = ResourceHelper.getColor(context, this.dialogExitConfirmColor, i);
        dialogConfig.cancelColor = ResourceHelper.getColor(context, this.dialogExitCancelColor, i2);
        return dialogConfig;
    }
}
