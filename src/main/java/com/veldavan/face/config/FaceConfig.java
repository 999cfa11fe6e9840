/*
 * Keeps display settings as raw strings, either written to the public fields or passed through
 * setters, and turns them into Android color ints only when a getter that takes a Context is
 * called. Most color getters pass the stored string and a fallback to ResourceHelper.getColor. Two
 * alpha settings are parsed as numbers and checked against a range, with a default used when the
 * check fails. The dialog getters collect title, message and button colors into a new
 * CacheCleaner.DialogConfig for each dialog type. The only state is the instance fields, so a
 * setting has to be stored before the getter that reads it is called.
 */
package com.veldavan.face.config;

import android.content.Context;

import com.veldavan.face.R;

import core.AppContextHolder;
import app.export.CacheCleaner;
import app.export.ResourceHelper;

/**
 * The fields are public and the setters only assign, so nothing is checked when a value is stored.
 * Any parsing or fallback happens when a value is read, in the getters that take a Context.
 */
public class FaceConfig {
    //通知图标
    public String noticeIconPath;
    /**
     * Stored beside noticeIconPath; the two getters return whatever was set, and callers decide
     * which of the two to use.
     */
    public String noticeIconBase64;
    /**
     * Stays a string until getNoticeBgColor resolves it, with the caller's fallback;
     * noticeTxtColor works the same way through getNoticeTxtColor.
     */
    public String noticeBgColor; //上层背景
    public String noticeTxtColor; //文字颜色

    //提交颜色
    public String submitLoadingIconPath;
    public String submitLoadingIconBase64;
    public String submitTextColor;

    //语音播放图标
    public String audioOnIconPath;
    public String audioOnIconBase64;
    public String audioOffIconPath;
    public String audioOffIconBase64;

    //退出图标
    public String exitIconPath;
    public String exitIconBase64;

    //人脸验证布局
    public String faceBgColor; //背景色
    public String faceTitleColor; //标题颜色

    //人脸验证进度条
    public String faceProgressStartColor; //进度起始色
    public String faceProgressEndColor; //进度结束色

    //圆圈中文字
    public String circleTxtColor; // 提示文字的颜色
    /**
     * Holds numeric text, not a color. getCircleTxtBgColor accepts it from 0 to 1 inclusive and
     * builds a black background with that alpha.
     */
    public String circleTxtBgAlpha;
    public String suitableExitBtnColor; // 取消按钮的背景色
    public String suitableExitTxtColor; // 取消按钮的文字颜色

    /**
     * Numeric text read by getDialogBgAlpha, which keeps it only when it lies strictly between 0
     * and 1.
     */
    public String dialogBgAlpha; //弹窗背景alpha

    // 取消拍摄
    public String dialogExitTitleColor;
    public String dialogExitMsgColor;
    public String dialogExitCancelColor;
    public String dialogExitConfirmColor;

    public String dialogInterruptTitleColor;
    public String dialogInterruptMsgColor;
    public String dialogInterruptCancelColor;
    public String dialogInterruptConfirmColor;

    //其它异常弹窗
    //相机打开失败
    public String dialogCamOpenFailedTitleColor;
    public String dialogCamOpenFailedMsgColor;
    public String dialogCamOpenFailedCancelColor;
    public String dialogCamOpenFailedConfirmColor;

    //SDK出错弹窗
    public String dialogSDKErrTitleColor;
    public String dialogSDKErrMsgColor;
    public String dialogSDKErrConfirmColor;

    //拍摄超时弹窗
    public String dialogTimeOutTitleColor;
    public String dialogTimeOutMsgColor;
    public String dialogTimeOutConfirmColor;

    //网络请求失败弹窗
    public String dialogNetworkFailedTitleColor;
    public String dialogNetworkFailedMsgColor;
    public String dialogNetworkFailedConfirmColor;

    /**
     * This cancel/confirm background pair is read only by getEleDialogCancelBgColor and
     * getEleDialogConfirmBgColor. The per-dialog DialogConfig getters do not read it.
     */
    public String dialogCancelBgColor;
    public String dialogConfirmBgColor;
    /**
     * The three ArchSysFailed fields are consumed together by getDialogArchSysFailedConfig.
     */
    public String dialogArchSysFailedTitleColor;
    public String dialogArchSysFailedMsgColor;
    public String dialogArchSysFailedConfirmColor;

    /**
     * Consumed together by getDialogTooManyRetriesConfig; title and message fall back to fixed
     * color resources, confirm to the caller's value.
     */
    public String dialogTooManyRetriesTitleColor;
    public String dialogTooManyRetriesMsgColor;
    public String dialogTooManyRetriesConfirmColor;

    public String getNoticeIconPath() {
        return noticeIconPath;
    }

    public void setNoticeIconPath(String noticeIconPath) {
        this.noticeIconPath = noticeIconPath;
    }

    public String getNoticeIconBase64() {
        return noticeIconBase64;
    }

    public void setNoticeIconBase64(String noticeIconBase64) {
        this.noticeIconBase64 = noticeIconBase64;
    }

    public void setNoticeBgColor(String noticeBgColor) {
        this.noticeBgColor = noticeBgColor;
    }

    public void setNoticeTxtColor(String noticeTxtColor) {
        this.noticeTxtColor = noticeTxtColor;
    }

    public String getSubmitLoadingIconPath() {
        return submitLoadingIconPath;
    }

    public void setSubmitLoadingIconPath(String submitLoadingIconPath) {
        this.submitLoadingIconPath = submitLoadingIconPath;
    }

    public String getSubmitLoadingIconBase64() {
        return submitLoadingIconBase64;
    }

    public void setSubmitLoadingIconBase64(String submitLoadingIconBase64) {
        this.submitLoadingIconBase64 = submitLoadingIconBase64;
    }

    public String getExitIconPath() {
        return exitIconPath;
    }

    public void setExitIconPath(String exitIconPath) {
        this.exitIconPath = exitIconPath;
    }

    public String getExitIconBase64() {
        return exitIconBase64;
    }

    public void setExitIconBase64(String exitIconBase64) {
        this.exitIconBase64 = exitIconBase64;
    }

    public void setSubmitTextColor(String submitTextColor) {
        this.submitTextColor = submitTextColor;
    }

    public String getAudioOnIconPath() {
        return audioOnIconPath;
    }

    public void setAudioOnIconPath(String audioOnIconPath) {
        this.audioOnIconPath = audioOnIconPath;
    }

    public String getAudioOnIconBase64() {
        return audioOnIconBase64;
    }

    /**
     * Despite the name, this writes audioOnIconBase64, the value that getAudioOnIconBase64
     * returns.
     */
    public void setAudioIconBase64(String audioOnIconBase64) {
        this.audioOnIconBase64 = audioOnIconBase64;
    }

    public String getAudioOffIconPath() {
        return audioOffIconPath;
    }

    public void setAudioOffIconPath(String audioOffIconPath) {
        this.audioOffIconPath = audioOffIconPath;
    }

    public String getAudioOffIconBase64() {
        return audioOffIconBase64;
    }

    public void setAudioOffIconBase64(String audioOffIconBase64) {
        this.audioOffIconBase64 = audioOffIconBase64;
    }

    /**
     * Returns the dialog background alpha as a double and never throws. Any stored value outside
     * the open interval (0, 1), or any value that fails to parse, gives 0.25. For example "0.6"
     * gives 0.6, while "0", "1", "1.5" and "abc" all give 0.25.
     */
    public double getDialogBgAlpha() {
        try {
            // When the field is null, Double.parseDouble throws NullPointerException; for
            // non-numeric text it throws NumberFormatException. The catch of Throwable below turns
            // both into the 0.25 default.
            double alpha = Double.parseDouble(dialogBgAlpha);
            // Both bounds are exclusive, so a fully transparent or fully opaque setting is
            // replaced rather than used.
            if (alpha > 0 && alpha < 1) {
                return alpha;
            } else {
                return 0.25;
            }
        } catch (Throwable t) {
            return 0.25;
        }
    }

    public void setDialogBgAlpha(String dialogBgAlpha) {
        this.dialogBgAlpha = dialogBgAlpha;
    }

    public void setFaceBgColor(String faceBgColor) {
        this.faceBgColor = faceBgColor;
    }

    public void setFaceTitleColor(String faceTitleColor) {
        this.faceTitleColor = faceTitleColor;
    }

    public void setFaceProgressStartColor(String faceProgressStartColor) {
        this.faceProgressStartColor = faceProgressStartColor;
    }

    public void setFaceProgressEndColor(String faceProgressEndColor) {
        this.faceProgressEndColor = faceProgressEndColor;
    }

    public void setCircleTxtColor(String circleTxtColor) {
        this.circleTxtColor = circleTxtColor;
    }

    /**
     * Stored unparsed; getCircleTxtBgColor parses it later.
     */
    public void setCircleTxtBgAlpha(String circleTxtBgAlpha) {
        this.circleTxtBgAlpha = circleTxtBgAlpha;
    }

    public void setDialogCancelBgColor(String dialogCancelBgColor) {
        this.dialogCancelBgColor = dialogCancelBgColor;
    }

    public void setDialogConfirmBgColor(String dialogConfirmBgColor) {
        this.dialogConfirmBgColor = dialogConfirmBgColor;
    }

    /**
     * Builds an #AARRGGBB string with black RGB and the configured alpha, then resolves it through
     * ResourceHelper.getColor with bioassay_cancel_bg_color as the fallback. Unlike
     * getDialogBgAlpha, both 0 and 1 are accepted here.
     */
    public int getCircleTxtBgColor(Context context) {
        // A null field becomes -1 so that it takes the default branch below. A non-null value must
        // be numeric text, because this parse has no try/catch and a NumberFormatException would
        // reach the caller.
        double alpha = circleTxtBgAlpha != null ? Double.parseDouble(circleTxtBgAlpha) : -1;
        // 未配置或超出范围时使用资源中的默认透明度
        if (alpha < 0 || alpha > 1) {
            // The resource integer is treated as hundredths. For example a stored 40 becomes 0.4f,
            // which is widened to double when it is assigned to alpha.
            float discreteFloatValue = (ResourceHelper.getInt(context, R.integer.bioassay_intensity_value_discrete_alpha) / 100.0f);
            // When AppContextHolder reports alpha as disabled, the default becomes 0, which later
            // gives "#00000000", fully transparent black.
            alpha = AppContextHolder.get().isAlphaDisabled() ? 0f : discreteFloatValue;
        }
        // The cast truncates. For example 0.5 * 255 = 127.5 becomes 127, which is "7f", and 1.0
        // gives 255, which is "ff".
        String hexAlpha = Integer.toHexString((int) (alpha * 255.00));
        // 透明度补足两位十六进制
        hexAlpha = hexAlpha.length() == 1 ? "0" + hexAlpha : hexAlpha;
        // The RGB part is fixed at black, so only the alpha comes from configuration.
        return ResourceHelper.getColor(context, "#" + hexAlpha + "000000", R.color.bioassay_cancel_bg_color);
    }

    /**
     * defValue is forwarded as the fallback argument of ResourceHelper.getColor, the same slot
     * where other methods here pass R.color ids. The face, notice, submit and exit-button getters
     * below follow the same pattern with their own fields.
     */
    public int getCircleTxtColor(Context context, int defValue) {
        return ResourceHelper.getColor(context, circleTxtColor, defValue);
    }

    /**
     * Reads the shared dialog cancel background; the confirm variant below reads
     * dialogConfirmBgColor in the same way.
     */
    public int getEleDialogCancelBgColor(Context context, int defValue) {
        return ResourceHelper.getColor(context, dialogCancelBgColor, defValue);
    }

    public int getEleDialogConfirmBgColor(Context context, int defValue) {
        return ResourceHelper.getColor(context, dialogConfirmBgColor, defValue);
    }

    public int getFaceBgColor(Context context, int defValue) {
        return ResourceHelper.getColor(context, faceBgColor, defValue);
    }

    public int getFaceProgressEndColor(Context context, int defValue) {
        return ResourceHelper.getColor(context, faceProgressEndColor, defValue);
    }

    public int getFaceProgressStartColor(Context context, int defValue) {
        return ResourceHelper.getColor(context, faceProgressStartColor, defValue);
    }

    public int getFaceTitleColor(Context context, int defValue) {
        return ResourceHelper.getColor(context, faceTitleColor, defValue);
    }

    public int getNoticeBgColor(Context context, int defValue) {
        return ResourceHelper.getColor(context, noticeBgColor, defValue);
    }

    public int getNoticeTxtColor(Context context, int defValue) {
        return ResourceHelper.getColor(context, noticeTxtColor, defValue);
    }

    public int getSubmitTextColor(Context context, int defValue) {
        return ResourceHelper.getColor(context, submitTextColor, defValue);
    }

    /**
     * Builds a new DialogConfig on each call, so callers can change it freely. Title and message
     * fall back to bioassay_tip_result_msg_color and bioassay_tip_result_tip_color, and confirm
     * falls back to defConfirmColor. cancelColor is not assigned here, so it keeps whatever value
     * DialogConfig starts with.
     */
    public CacheCleaner.DialogConfig getDialogArchSysFailedConfig(Context context, int defConfirmColor) {
        CacheCleaner.DialogConfig dialogConfig = new CacheCleaner.DialogConfig();
        dialogConfig.titleColor = ResourceHelper.getColor(context, dialogArchSysFailedTitleColor, R.color.bioassay_tip_result_msg_color);
        dialogConfig.msgColor = ResourceHelper.getColor(context, dialogArchSysFailedMsgColor, R.color.bioassay_tip_result_tip_color);
        dialogConfig.confirmColor = ResourceHelper.getColor(context, dialogArchSysFailedConfirmColor, defConfirmColor);
        return dialogConfig;
    }

    /**
     * Same three-color shape as the ArchSysFailed builder, reading the CamOpenFailed title,
     * message and confirm fields.
     */
    public CacheCleaner.DialogConfig getDialogCamOpenFailedConfig(Context context, int defConfirmColor) {
        CacheCleaner.DialogConfig dialogConfig = new CacheCleaner.DialogConfig();
        dialogConfig.titleColor = ResourceHelper.getColor(context, dialogCamOpenFailedTitleColor, R.color.bioassay_tip_result_msg_color);
        dialogConfig.msgColor = ResourceHelper.getColor(context, dialogCamOpenFailedMsgColor, R.color.bioassay_tip_result_tip_color);
        dialogConfig.confirmColor = ResourceHelper.getColor(context, dialogCamOpenFailedConfirmColor, defConfirmColor);
        return dialogConfig;
    }

    /**
     * Same three-color shape, reading the NetworkFailed fields; only the confirm fallback comes
     * from the caller.
     */
    public CacheCleaner.DialogConfig getDialogNetworkFailedConfig(Context context, int defConfirmColor) {
        CacheCleaner.DialogConfig dialogConfig = new CacheCleaner.DialogConfig();
        dialogConfig.titleColor = ResourceHelper.getColor(context, dialogNetworkFailedTitleColor, R.color.bioassay_tip_result_msg_color);
        dialogConfig.msgColor = ResourceHelper.getColor(context, dialogNetworkFailedMsgColor, R.color.bioassay_tip_result_tip_color);
        dialogConfig.confirmColor = ResourceHelper.getColor(context, dialogNetworkFailedConfirmColor, defConfirmColor);
        return dialogConfig;
    }

    /**
     * Same three-color shape, reading the SDKErr fields.
     */
    public CacheCleaner.DialogConfig getDialogSDKErrConfig(Context context, int defConfirmColor) {
        CacheCleaner.DialogConfig dialogConfig = new CacheCleaner.DialogConfig();
        dialogConfig.titleColor = ResourceHelper.getColor(context, dialogSDKErrTitleColor, R.color.bioassay_tip_result_msg_color);
        dialogConfig.msgColor = ResourceHelper.getColor(context, dialogSDKErrMsgColor, R.color.bioassay_tip_result_tip_color);
        dialogConfig.confirmColor = ResourceHelper.getColor(context, dialogSDKErrConfirmColor, defConfirmColor);
        return dialogConfig;
    }

    /**
     * Same three-color shape, reading the TimeOut fields.
     */
    public CacheCleaner.DialogConfig getDialogTimeOutConfig(Context context, int defConfirmColor) {
        CacheCleaner.DialogConfig dialogConfig = new CacheCleaner.DialogConfig();
        dialogConfig.titleColor = ResourceHelper.getColor(context, dialogTimeOutTitleColor, R.color.bioassay_tip_result_msg_color);
        dialogConfig.msgColor = ResourceHelper.getColor(context, dialogTimeOutMsgColor, R.color.bioassay_tip_result_tip_color);
        dialogConfig.confirmColor = ResourceHelper.getColor(context, dialogTimeOutConfirmColor, defConfirmColor);
        return dialogConfig;
    }

    /**
     * Same three-color shape, reading the TooManyRetries fields.
     */
    public CacheCleaner.DialogConfig getDialogTooManyRetriesConfig(Context context, int defConfirmColor) {
        CacheCleaner.DialogConfig dialogConfig = new CacheCleaner.DialogConfig();
        dialogConfig.titleColor = ResourceHelper.getColor(context, dialogTooManyRetriesTitleColor, R.color.bioassay_tip_result_msg_color);
        dialogConfig.msgColor = ResourceHelper.getColor(context, dialogTooManyRetriesMsgColor, R.color.bioassay_tip_result_tip_color);
        dialogConfig.confirmColor = ResourceHelper.getColor(context, dialogTooManyRetriesConfirmColor, defConfirmColor);
        return dialogConfig;
    }

    /**
     * Unlike the single-button builders above, this one also fills cancelColor, from
     * dialogExitCancelColor with its own caller-given fallback. The caller therefore passes both
     * the confirm and the cancel default.
     */
    public CacheCleaner.DialogConfig getDialogExitConfig(Context context, int defConfirmColor, int defCancelColor) {
        CacheCleaner.DialogConfig dialogConfig = new CacheCleaner.DialogConfig();
        dialogConfig.titleColor = ResourceHelper.getColor(context, dialogExitTitleColor, R.color.bioassay_tip_result_msg_color);
        dialogConfig.msgColor = ResourceHelper.getColor(context, dialogExitMsgColor, R.color.bioassay_tip_result_tip_color);
        dialogConfig.cancelColor = ResourceHelper.getColor(context, dialogExitCancelColor, defCancelColor);
        dialogConfig.confirmColor = ResourceHelper.getColor(context, dialogExitConfirmColor, defConfirmColor);
        return dialogConfig;
    }

    /**
     * Same four-color shape as getDialogExitConfig, reading the Interrupt fields, with separate
     * confirm and cancel fallbacks.
     */
    public CacheCleaner.DialogConfig getDialogInterruptConfig(Context context, int defConfirmColor, int defCancelColor) {
        CacheCleaner.DialogConfig dialogConfig = new CacheCleaner.DialogConfig();
        dialogConfig.titleColor = ResourceHelper.getColor(context, dialogInterruptTitleColor, R.color.bioassay_tip_result_msg_color);
        dialogConfig.msgColor = ResourceHelper.getColor(context, dialogInterruptMsgColor, R.color.bioassay_tip_result_tip_color);
        dialogConfig.cancelColor = ResourceHelper.getColor(context, dialogInterruptCancelColor, defCancelColor);
        dialogConfig.confirmColor = ResourceHelper.getColor(context, dialogInterruptConfirmColor, defConfirmColor);
        return dialogConfig;
    }

    /**
     * Resolves the exit-button background with the caller's fallback; the matching text color
     * getter below works the same way.
     */
    public int getSuitableExitBtnColor(Context context, int defValue) {
        return ResourceHelper.getColor(context, suitableExitBtnColor, defValue);
    }

    public void setSuitableExitBtnColor(String suitableExitBtnColor) {
        this.suitableExitBtnColor = suitableExitBtnColor;
    }

    public int getSuitableExitTxtColor(Context context, int defValue) {
        return ResourceHelper.getColor(context, suitableExitTxtColor, defValue);
    }

    public void setSuitableExitTxtColor(String suitableExitTxtColor) {
        this.suitableExitTxtColor = suitableExitTxtColor;
    }

    /**
     * This setter and the next two store the strings that getDialogArchSysFailedConfig resolves.
     * Nothing is checked until that getter runs.
     */
    public void setDialogArchSysFailedTitleColor(String dialogArchSysFailedTitleColor) {
        this.dialogArchSysFailedTitleColor = dialogArchSysFailedTitleColor;
    }

    public void setDialogArchSysFailedMsgColor(String dialogArchSysFailedMsgColor) {
        this.dialogArchSysFailedMsgColor = dialogArchSysFailedMsgColor;
    }

    public void setDialogArchSysFailedConfirmColor(String dialogArchSysFailedConfirmColor) {
        this.dialogArchSysFailedConfirmColor = dialogArchSysFailedConfirmColor;
    }

    /**
     * The Exit setters fill all four fields read by getDialogExitConfig, cancel included.
     */
    public void setDialogExitTitleColor(String dialogExitTitleColor) {
        this.dialogExitTitleColor = dialogExitTitleColor;
    }

    public void setDialogExitMsgColor(String dialogExitMsgColor) {
        this.dialogExitMsgColor = dialogExitMsgColor;
    }

    public void setDialogExitCancelColor(String dialogExitCancelColor) {
        this.dialogExitCancelColor = dialogExitCancelColor;
    }

    public void setDialogExitConfirmColor(String dialogExitConfirmColor) {
        this.dialogExitConfirmColor = dialogExitConfirmColor;
    }

    /**
     * The Interrupt setters fill the four fields read by getDialogInterruptConfig.
     */
    public void setDialogInterruptTitleColor(String dialogInterruptTitleColor) {
        this.dialogInterruptTitleColor = dialogInterruptTitleColor;
    }

    public void setDialogInterruptMsgColor(String dialogInterruptMsgColor) {
        this.dialogInterruptMsgColor = dialogInterruptMsgColor;
    }

    public void setDialogInterruptCancelColor(String dialogInterruptCancelColor) {
        this.dialogInterruptCancelColor = dialogInterruptCancelColor;
    }

    public void setDialogInterruptConfirmColor(String dialogInterruptConfirmColor) {
        this.dialogInterruptConfirmColor = dialogInterruptConfirmColor;
    }

    /**
     * Stores the title string that getDialogCamOpenFailedConfig resolves with the
     * bioassay_tip_result_msg_color fallback.
     */
    public void setDialogCamOpenFailedTitleColor(String dialogCamOpenFailedTitleColor) {
        this.dialogCamOpenFailedTitleColor = dialogCamOpenFailedTitleColor;
    }

    public void setDialogCamOpenFailedMsgColor(String dialogCamOpenFailedMsgColor) {
        this.dialogCamOpenFailedMsgColor = dialogCamOpenFailedMsgColor;
    }

    public void setDialogCamOpenFailedCancelColor(String dialogCamOpenFailedCancelColor) {
        this.dialogCamOpenFailedCancelColor = dialogCamOpenFailedCancelColor;
    }

    public void setDialogCamOpenFailedConfirmColor(String dialogCamOpenFailedConfirmColor) {
        this.dialogCamOpenFailedConfirmColor = dialogCamOpenFailedConfirmColor;
    }

    /**
     * The SDKErr setters store title, message and confirm strings for getDialogSDKErrConfig.
     */
    public void setDialogSDKErrTitleColor(String dialogSDKErrTitleColor) {
        this.dialogSDKErrTitleColor = dialogSDKErrTitleColor;
    }

    public void setDialogSDKErrMsgColor(String dialogSDKErrMsgColor) {
        this.dialogSDKErrMsgColor = dialogSDKErrMsgColor;
    }

    public void setDialogSDKErrConfirmColor(String dialogSDKErrConfirmColor) {
        this.dialogSDKErrConfirmColor = dialogSDKErrConfirmColor;
    }

    /**
     * The TimeOut setters store the three strings read by getDialogTimeOutConfig.
     */
    public void setDialogTimeOutTitleColor(String dialogTimeOutTitleColor) {
        this.dialogTimeOutTitleColor = dialogTimeOutTitleColor;
    }

    public void setDialogTimeOutMsgColor(String dialogTimeOutMsgColor) {
        this.dialogTimeOutMsgColor = dialogTimeOutMsgColor;
    }

    public void setDialogTimeOutConfirmColor(String dialogTimeOutConfirmColor) {
        this.dialogTimeOutConfirmColor = dialogTimeOutConfirmColor;
    }

    /**
     * The NetworkFailed setters store the three strings read by getDialogNetworkFailedConfig.
     */
    public void setDialogNetworkFailedTitleColor(String dialogNetworkFailedTitleColor) {
        this.dialogNetworkFailedTitleColor = dialogNetworkFailedTitleColor;
    }

    public void setDialogNetworkFailedMsgColor(String dialogNetworkFailedMsgColor) {
        this.dialogNetworkFailedMsgColor = dialogNetworkFailedMsgColor;
    }

    public void setDialogNetworkFailedConfirmColor(String dialogNetworkFailedConfirmColor) {
        this.dialogNetworkFailedConfirmColor = dialogNetworkFailedConfirmColor;
    }

    /**
     * The TooManyRetries setters store the three strings read by getDialogTooManyRetriesConfig,
     * with no format check.
     */
    public void setDialogTooManyRetriesTitleColor(String dialogTooManyRetriesTitleColor) {
        this.dialogTooManyRetriesTitleColor = dialogTooManyRetriesTitleColor;
    }

    public void setDialogTooManyRetriesMsgColor(String dialogTooManyRetriesMsgColor) {
        this.dialogTooManyRetriesMsgColor = dialogTooManyRetriesMsgColor;
    }

    public void setDialogTooManyRetriesConfirmColor(String dialogTooManyRetriesConfirmColor) {
        this.dialogTooManyRetriesConfirmColor = dialogTooManyRetriesConfirmColor;
    }
}
