/*
 * Hosts the face-scan screen as an Android fragment. It inflates one layout once and reuses that
 * root view across onCreateView calls, then exposes its camera and light containers and reacts to
 * the scanning flow through the IDTFragment callbacks. Camera size callbacks pick a landscape or
 * portrait sizing pass, which resizes the scan frame, circle overlay, progress ring and tip text
 * to one computed box. Verify, retry, timer and light-phase callbacks toggle the ring, the upload
 * page and the overlay colour. onMessageBoxShow fills a shared alert overlay, lets a UI listener
 * replace each text, and styles the overlay by error code. Every view lookup goes through
 * mRootView, so nothing is found before the layout is inflated.
 */
package com.veldavan.face.ui.toyger;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.veldavan.face.api.IDTFragment;
import com.veldavan.face.api.IDTUICallBack;
import com.veldavan.face.api.IDTUIListener;
import com.veldavan.face.config.FaceConfig;
import com.veldavan.face.log.RecordService;
import com.veldavan.face.ui.overlay.CommAlertOverlay;
import com.veldavan.face.ui.widget.CircleHoleView;
import com.veldavan.face.ui.widget.RoundProgressBar;
import com.veldavan.face.utils.ClientConfigUtil;
import com.kwai.kling.R;

import ui.ToygerUiConfig;

import app.export.CacheCleaner;
import app.export.ConfigHelper;
import app.export.ResourceHelper;

import core.AppContextHolder;

import va.DisplayUtils;

public class FaceShowFragment extends Fragment implements IDTFragment {
    /**
     * Inflated once and kept when the view is recreated. When it already exists, it is detached
     * from its old parent before being returned again, because a view can have only one parent.
     */
    public View mRootView;

    /**
     * Invoked by the close button click that initClose sets up. While it is null, a click does
     * nothing.
     */
    public ICloseCallBack mCloseCallBack;
    public IDTCallBack mDTCallBack;
    /**
     * Fraction of the frame given to the scan area: the root width in portrait, or the height
     * minus the bottom bar in landscape. For example, a 1000 px wide root gives a 660 px scan
     * width.
     */
    public double cameraSurfaceViewRate = 0.66f;
    /**
     * Passed to the dialog config getters as the confirm text colour argument, and the next field
     * as the cancel one.
     */
    public int confirmTxtColor = 2131102594;
    public int cancelTxtColor = 2131102593;
    /**
     * Last portrait scan-frame size in pixels, written by onPortUIInit. Both start at 1.
     */
    public float previewW = 1;
    public float previewH = 1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Only the first call inflates and runs initView. Later calls reuse the same tree, so
        // initView setup such as texts and the close listener happens once per fragment instance.
        if (mRootView == null) {
            // An inflate failure is only recorded. mRootView then stays null, so initView and
            // every lookup find no views, this call returns null, and the next call tries
            // inflating again.
            try {
                mRootView = inflater.inflate(getLayoutID(), container, false);
            } catch (Throwable e) {
                RecordService.getInstance().recordEvent(2,
                        "ToygerActivityInit",
                        "msg",
                        RecordService.getStackTraceString(e));
            }
            initView();
        } else {
            ViewParent parent = mRootView.getParent();
            if (parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeView(mRootView);
            }
        }
        // Runs on every call, including for a reused root. setPadding replaces the padding instead
        // of adding to it, so repeating it is harmless.
        fixImmersiveStyle();
        return mRootView;
    }

    @Override
    public boolean isActive() {
        return isAdded();
    }

    @Override
    public FrameLayout getCameraContainer() {
        return this.<FrameLayout>findViewById(R.id.toyger_camera_container);
    }

    @Override
    public FrameLayout getPhotinusContainer() {
        return this.<FrameLayout>findViewById(R.id.toyger_photinus_container);
    }

    @Override
    public void setCloseCallBack(ICloseCallBack callBack) {
        this.mCloseCallBack = callBack;
    }

    @Override
    public void setDTCallBack(IDTCallBack callBack) {
        this.mDTCallBack = callBack;
    }

    /**
     * Public and overridable. Any layout returned here must contain the ids looked up below for
     * those features to take effect.
     */
    public int getLayoutID() {
        return 2131558590;
    }

    /**
     * In immersive mode nothing changes. Otherwise toyger_container gets top padding equal to the
     * status bar height, so its content starts below the bar.
     */
    public void fixImmersiveStyle() {
        if (AppContextHolder.getInstance().isImmersive()) return;
        View containerView = findViewById(R.id.toyger_container);
        if (containerView != null) {
            int statusBarHeight = DisplayUtils.getStatusBarHeight(getActivity());
            containerView.setPadding(0, statusBarHeight, 0, 0);
        }
    }

    public View getCloseView() {
        return findViewById(R.id.close_toyger_btn);
    }

    //显示弹窗
    @Override
    public boolean onMessageBoxShow(String title, final String info, String confirm, final String cancel, String errorCode, final IDTUICallBack.MessageBoxCallBack callBack) {
        // Returning false tells the caller that no box was shown because the layout has no alert
        // overlay.
        final CommAlertOverlay alert = getAlertMessageView();
        if (alert == null) {
            return false;
        }

        // One replaced flag is reused for each text. It is reset before each listener call and
        // tells the overlay whether the text came from the listener.
        boolean replaced = false;
        IDTUIListener uiListener = AppContextHolder.getInstance().getUiListener();
        if (uiListener != null) {
            // A non-empty listener result replaces the title. A null or empty result keeps the
            // given title.
            String dialogMsg = uiListener.onAlertTitle(title);
            replaced = !TextUtils.isEmpty(dialogMsg);
            if (replaced) {
                title = dialogMsg;
            }
        }
        alert.setTitleText(title, replaced);

        // An empty info skips the listener and is passed to the overlay as is.
        if (!TextUtils.isEmpty(info)) {
            replaced = false;
            if (uiListener != null) {
                String dialogInfo = uiListener.onAlertMessage(info);
                replaced = !TextUtils.isEmpty(dialogInfo);
                if (replaced) {
                    alert.setMessageText(dialogInfo, true);
                }
            }
            if (!replaced) {
                alert.setMessageText(info, false);
            }
        } else {
            alert.setMessageText(info, false);
        }

        //显示两个按钮
        if (!TextUtils.isEmpty(cancel)) {
            alert.setButtonType(true);
            replaced = false;
            if (uiListener != null) {
                String text = uiListener.onAlertCancelButton(cancel);
                replaced = !TextUtils.isEmpty(text);
                if (replaced) {
                    alert.setCancelText(text, true);
                }
            }
            if (!replaced) {
                alert.setCancelText(cancel, false);
            }
        } else {
            //显示单个按钮
            alert.setButtonType(false);
        }

        // Unlike the cancel text, the confirm text always goes through the listener hook when a
        // listener exists, even if confirm is empty.
        replaced = false;
        if (uiListener != null) {
            String buttonText = uiListener.onAlertOKButton(confirm);
            replaced = !TextUtils.isEmpty(buttonText);
            if (replaced) {
                confirm = buttonText;
                alert.setConfirmText(confirm, true);
            }
        }
        if (!replaced) {
            alert.setConfirmText(confirm, false);
        }
        int okTxtColor = ResourceHelper.getColorByName("toyger_btn_txt_color");
        alert.setConfirmColor(okTxtColor);
        alert.setVisibility(View.VISIBLE);
        // Both buttons forward to the caller's MessageBoxCallBack. A null callBack makes them do
        // nothing here.
        alert.setCommAlertOverlayListener(new CommAlertOverlay.CommAlertOverlayListener() {
            @Override
            public void onCancel() {
                if (callBack != null) {
                    callBack.onCancel();
                }
            }

            @Override
            public void onConfirm() {
                if (callBack != null) {
                    callBack.onOK();
                }
            }
        });

        Activity activity = getActivity();
        int confirmTxtColor = this.confirmTxtColor;
        int cancelTxtColor = this.cancelTxtColor;
        FaceConfig config = CacheCleaner.config;
        // An error code not listed below keeps this default DialogConfig, and only its background
        // alpha is set.
        CacheCleaner.DialogConfig dialogConfig = new CacheCleaner.DialogConfig();
        if ("Z1046".equals(errorCode)) {//中断弹窗样式
            dialogConfig = config.getDialogInterruptConfig(activity, confirmTxtColor, cancelTxtColor);
        } else if ("Z1008".equals(errorCode)) {//退出弹窗样式
            dialogConfig = config.getDialogExitConfig(activity, confirmTxtColor, cancelTxtColor);
        } else if ("Z1025".equals(errorCode) || "Z1028".equals(errorCode) || "Z1026".equals(errorCode) || "Z1027".equals(errorCode) || "Z1011".equals(errorCode) || "Z1012".equals(errorCode)) {//网络异常弹窗样式
            dialogConfig = config.getDialogNetworkFailedConfig(activity, confirmTxtColor);
        } else if ("Z1020".equals(errorCode) || "Z1021".equals(errorCode)) {//摄像头异常弹窗样式
            dialogConfig = config.getDialogCamOpenFailedConfig(activity, confirmTxtColor);
        } else if ("Z1001".equals(errorCode) || "Z1013".equals(errorCode) || "Z1023".equals(errorCode)) {//系统异常弹窗样式
            dialogConfig = config.getDialogSDKErrConfig(activity, confirmTxtColor);
        } else if ("Z1004".equals(errorCode) || "Z1003".equals(errorCode) || "Z1002".equals(errorCode) || "Z1018".equals(errorCode)) {//架构异常弹窗样式
            dialogConfig = config.getDialogArchSysFailedConfig(activity, confirmTxtColor);
        } else if ("Z1005".equals(errorCode)) {//超时弹窗
            dialogConfig = config.getDialogTimeOutConfig(activity, confirmTxtColor);
        } else if ("Z1006".equals(errorCode)) {//超次弹窗
            dialogConfig = config.getDialogTooManyRetriesConfig(activity, confirmTxtColor);
        }
        // Alpha is set on whichever config was chosen, the default included, just before the style
        // is pushed onto the overlay.
        dialogConfig.alpha = (float) config.getDialogBgAlpha();
        CacheCleaner.applyDialogConfig(alert, dialogConfig);
        return true;
    }

    //隐藏弹窗
    @Override
    public void hideMessageBox() {
        // Does nothing when the overlay is missing or already hidden.
        CommAlertOverlay alert = getAlertMessageView();
        if (alert == null) return;
        if (alert.getVisibility() == View.VISIBLE) {
            alert.setVisibility(View.GONE);
        }
    }

    //弹窗是否展示中
    @Override
    public boolean hasShowMessageBox() {
        CommAlertOverlay alert = getAlertMessageView();
        return alert != null && alert.getVisibility() == View.VISIBLE;
    }

    @Override
    public boolean onBackPressed() {
        // Returning false leaves back handling to the caller; this fragment consumes no back
        // presses.
        return false;
    }

    @Override
    public void onCameraPreviewBegin(int width) {
        // The main page and close button are only made visible here, once camera preview starts;
        // the width argument is not used.
        LinearLayout toygerMainPage = findViewById(R.id.toyger_main_page);
        if (toygerMainPage != null) {
            toygerMainPage.setVisibility(View.VISIBLE);
        }
        View close = getCloseView();
        if (close != null) {
            close.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onCameraPreviewEnd() {
        // Stops the ring and resets it to 0 when the preview stops.
        stopFaceScanProcess(true);
    }

    @Override
    public void onCameraSizeChanged(double mRatioOfCameraSizeX, double mRatioOfCameraSizeY) {
        //如果是Pad则强制横屏
        if (DisplayUtils.isTablet() && !AppContextHolder.getInstance().isLandscapeLocked()) {
            // Tablets that are not locked to landscape always use the landscape pass with the
            // ratios as given, skipping the orientation check and the switch below.
            onLandUIInit(mRatioOfCameraSizeX, mRatioOfCameraSizeY);
        } else {
            // Falls back to the helper context when the fragment is detached, and to a blank
            // Configuration if resources cannot be read. A blank Configuration has
            // ORIENTATION_UNDEFINED, so the portrait pass is taken.
            Configuration configuration;
            Context context = getActivity();
            if (context == null) {
                context = ResourceHelper.getContext();
            }
            if (context != null) {
                try {
                    configuration = context.getResources().getConfiguration();
                } catch (Throwable e) {
                    RecordService.getInstance().recordEvent(4,
                            "ResourceError",
                            "exception",
                            RecordService.getStackTraceString(e));
                    configuration = new Configuration();
                }
            } else {
                configuration = new Configuration();
            }

            // cached switch: 0 = not read yet, 1 = on, -1 = off; when on, the camera sizes are used as given
            boolean closeHuaweiUiFix;
            // The switch is only read from client config while closeHuaweiUiFixState is 0. After that, the cached 1 or
            // -1 is reused, so a later config change is not seen here.
            if (ClientConfigUtil.closeHuaweiUiFixState == 0) {
                closeHuaweiUiFix = ClientConfigUtil.isSwitchOn("CLOSE_HUAWEI_UI_FIX_PLAN");
                if (closeHuaweiUiFix) {
                    ClientConfigUtil.closeHuaweiUiFixState = 1;
                } else {
                    ClientConfigUtil.closeHuaweiUiFixState = -1;
                }
            } else {
                closeHuaweiUiFix = ClientConfigUtil.closeHuaweiUiFixState == 1;
            }

            // Landscape orientation takes the landscape pass unless landscape is locked.
            if (configuration != null && configuration.orientation == Configuration.ORIENTATION_LANDSCAPE && !AppContextHolder.getInstance().isLandscapeLocked()) {
                double larger = Math.max(mRatioOfCameraSizeX, mRatioOfCameraSizeY);
                double smaller = Math.min(mRatioOfCameraSizeX, mRatioOfCameraSizeY);
                // With the switch off, the larger ratio becomes the width and the smaller the
                // height, whatever order the camera reported. For example, X=3 and Y=4 become 4 by
                // 3.
                onLandUIInit(!closeHuaweiUiFix ? larger : mRatioOfCameraSizeX, !closeHuaweiUiFix ? smaller : mRatioOfCameraSizeY);
            } else {
                // Portrait mirrors this: with the switch off, the smaller ratio is the width and
                // the larger the height, so X=4 and Y=3 become 3 by 4.
                double larger = Math.max(mRatioOfCameraSizeX, mRatioOfCameraSizeY);
                double smaller = Math.min(mRatioOfCameraSizeX, mRatioOfCameraSizeY);
                onPortUIInit(!closeHuaweiUiFix ? smaller : mRatioOfCameraSizeX, !closeHuaweiUiFix ? larger : mRatioOfCameraSizeY);
            }
        }
    }

    /**
     * Shows the progress ring when showToast is false and hides it when true. Callers in this
     * class pass only false.
     */
    public void showFaceProcessView(boolean showToast) {
        RoundProgressBar circleLoadingView = getFaceProgressView();
        if (circleLoadingView != null) {
            if (!showToast) {
                circleLoadingView.setVisibility(View.VISIBLE);
            } else {
                circleLoadingView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Always stops the ring's running progress. Only with showToast true is the value also reset
     * to 0, as in initView, onCameraPreviewEnd and onVerifyEnd.
     */
    public void stopFaceScanProcess(boolean showToast) {
        RoundProgressBar circleLoadingView = getFaceProgressView();
        if (circleLoadingView != null) {
            circleLoadingView.stopProcess();
            if (showToast) {
                circleLoadingView.setProgress(0);
            }
        }
    }

    /**
     * If the upload page is already visible, this returns early and leaves the close button state
     * as is. If the page is missing, the close button is still disabled.
     */
    public void startFaceUploadProcess() {
        LinearLayout uploadLayout = findViewById(R.id.toyger_face_eye_loading_page);
        if (uploadLayout != null) {
            if (uploadLayout.getVisibility() == View.VISIBLE) {
                return;
            }
            uploadLayout.setVisibility(View.VISIBLE);
        }

        View close = getCloseView();
        if (close != null) {
            close.setEnabled(false);
        }
    }

    /**
     * Undoes startFaceUploadProcess without any already-hidden check: it hides the upload page and
     * enables the close button again.
     */
    public void stopFaceUploadProcess() {
        LinearLayout uploadLayout = findViewById(R.id.toyger_face_eye_loading_page);
        if (uploadLayout != null) {
            uploadLayout.setVisibility(View.GONE);
        }

        View close = getCloseView();
        if (close != null) {
            close.setEnabled(true);
        }
    }

    /**
     * Searches only mRootView and returns null until the root is inflated, or if inflation failed.
     * The generic cast is unchecked, so a wrong target type throws ClassCastException at the call
     * site.
     */
    public <T extends View> T findViewById(int id) {
        return mRootView != null ? mRootView.<T>findViewById(id) : null;
    }

    /**
     * Landscape sizing: the scan height is cameraSurfaceViewRate of the main frame height minus
     * the bottom bar, and the width follows the preview aspect. For example, frame 1000 and bar
     * 100 give height 594; for preview 4 by 3, width = 594 / 3 * 4 = 792.
     */
    public void onLandUIInit(double previewWidth, double previewHeight) {
        View screen_main_frame = findViewById(R.id.screen_main_frame);
        if (screen_main_frame != null) {
            // getHeight reports the laid-out size, which is 0 before the frame has been laid out.
            int screenHeight = screen_main_frame.getHeight();
            double bottom_bar_height = ResourceHelper.getDimension(getActivity(), 2131166188);
            int mainScanHeight = (int) ((screenHeight - bottom_bar_height) * cameraSurfaceViewRate);
            FrameLayout toger_main_scan_frame = findViewById(R.id.toger_main_scan_frame);
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) toger_main_scan_frame.getLayoutParams();
            lp.height = mainScanHeight;
            lp.width = (int) (mainScanHeight / (previewHeight * 1.0) * previewWidth);
            toger_main_scan_frame.setLayoutParams(lp);
            // The circle view takes the full frame box, but both its width and height attributes
            // are set to the frame height.
            CircleHoleView view = findViewById(R.id.toyger_face_circle_hole_view);
            if (view != null) {
                FrameLayout.LayoutParams circleLp = (FrameLayout.LayoutParams) view.getLayoutParams();
                circleLp.width = lp.width;
                circleLp.height = lp.height;
                view.setLayoutParams(circleLp);
                view.setWidthAttr(lp.height);
                view.setHeightAttr(lp.height);
                view.invalidate();
            }
            // The tip text width and the ring's square side are both taken from the frame height.
            FrameLayout.LayoutParams lp_messageCode = null;
            TextView messageCode = getFaceMessageView();
            if (messageCode != null) {
                lp_messageCode = (FrameLayout.LayoutParams) messageCode.getLayoutParams();
                lp_messageCode.width = lp.height;
                messageCode.setLayoutParams(lp_messageCode);
            }
            FrameLayout.LayoutParams lp_scan_progress = null;
            View scanProgress = getFaceProgressView();
            if (scanProgress != null) {
                lp_scan_progress = (FrameLayout.LayoutParams) scanProgress.getLayoutParams();
                lp_scan_progress.width = lp_scan_progress.height = lp.height;
                scanProgress.setLayoutParams(lp_scan_progress);
            }

        }
    }

    /**
     * Hook that adjusts the root width used by portrait sizing. Here it returns the width
     * unchanged and ignores the height.
     */
    public int wishUiFix(int root_width, int root_height) {
        return root_width;
    }

    /**
     * Portrait sizing: the scan width is cameraSurfaceViewRate of the root width, and the height
     * follows the preview aspect. For example, root 1000 and preview 3 by 4 give 660 by 880.
     */
    public void onPortUIInit(double previewWidth, double previewHeight) {
        float circleMarginTop = ResourceHelper.getDimension(getActivity(), 2131165782);
        View screen_main_frame = findViewById(R.id.screen_main_frame);
        if (screen_main_frame != null) {
            int rootWidth = screen_main_frame.getWidth();
            int rootHeight = screen_main_frame.getHeight();
            rootWidth = wishUiFix(rootWidth, rootHeight);
            int mainWidth = (int) (rootWidth * cameraSurfaceViewRate);
            FrameLayout toger_main_scan_frame = findViewById(R.id.toger_main_scan_frame);
            ViewGroup.LayoutParams lp = toger_main_scan_frame.getLayoutParams();
            lp.width = mainWidth;
            lp.height = (int) (mainWidth / (previewWidth * 1.0) * previewHeight);
            toger_main_scan_frame.setLayoutParams(lp);
            int mainScanHeight = lp.height;
            // Keeps the last computed frame size in the public previewW and previewH fields.
            previewW = lp.width;
            previewH = mainScanHeight;

            CircleHoleView faceCircleHoleView = findViewById(R.id.toyger_face_circle_hole_view);
            if (faceCircleHoleView != null) {
                ViewGroup.LayoutParams yuvLayoutParams = faceCircleHoleView.getLayoutParams();
                yuvLayoutParams.width = lp.width;
                yuvLayoutParams.height = lp.height;
                faceCircleHoleView.setLayoutParams(yuvLayoutParams);
                // Both circle attributes use the frame width, unlike the landscape pass, which
                // uses the height.
                faceCircleHoleView.setWidthAttr(lp.width);
                faceCircleHoleView.setHeightAttr(lp.width);
                faceCircleHoleView.invalidate();
            }
            int progressHeight = 0;
            View progressLayout = getFaceProgressView();
            if (progressLayout != null) {
                ViewGroup.LayoutParams progressLayoutParams = progressLayout.getLayoutParams();
                progressLayoutParams.width = lp.width;
                // The ring becomes a square of the frame width. progressHeight stays 0 when there
                // is no ring, which keeps the check below from firing on a missing ring alone.
                progressLayoutParams.height = progressHeight = lp.width;
                progressLayout.setLayoutParams(progressLayoutParams);
            }
            TextView messageCode = getFaceMessageView();
            if (messageCode != null) {
                ViewGroup.LayoutParams messageCodeParams = messageCode.getLayoutParams();
                messageCodeParams.width = lp.width;
                messageCode.setLayoutParams(messageCodeParams);
            }
            // Records a UI event when the frame is shorter than the ring plus its top margin, and
            // leaves the layout as computed. For example, frame 880, ring 660 and margin 250
            // trigger it, since 880 < 910.
            if (mainScanHeight < progressHeight + circleMarginTop) {
                RecordService.getInstance().recordEvent(2,
                        "FaceUiException",
                        "mainScanHeight",
                        String.valueOf(mainScanHeight),
                        "progressHeight",
                        String.valueOf(progressHeight),
                        "circleMarginTop",
                        String.valueOf(circleMarginTop));
            }
        }
    }

    @Override
    public void onFaceTipsUpdateFace(String livenessTip, String faceTip, Bundle bundle) {
        // A face tip replaces the text only when non-empty, so an empty tip keeps the last one
        // shown.
        TextView faceMessage = getFaceMessageView();
        if (faceMessage != null && !TextUtils.isEmpty(faceTip)) {
            faceMessage.setText(faceTip);
        }
        TextView livenessMessage = getLivenessMessageView();
        // The liveness tip is ignored while a fixed ToygerUiConfig.livenessText is set; initView
        // has already shown that text.
        if (livenessMessage != null && !TextUtils.isEmpty(livenessTip) && TextUtils.isEmpty(ToygerUiConfig.livenessText)) {
            livenessMessage.setText(livenessTip);
        }
    }

    public TextView getFaceMessageView() {
        return this.<TextView>findViewById(R.id.messageCode);
    }

    public TextView getLivenessMessageView() {
        return this.<TextView>findViewById(R.id.face_common_tips);
    }

    public CommAlertOverlay getAlertMessageView() {
        return this.<CommAlertOverlay>findViewById(R.id.message_box_overlay);
    }

    public RoundProgressBar getFaceProgressView() {
        return this.<RoundProgressBar>findViewById(R.id.scan_progress);
    }

    @Override
    public void onRetry(int retryTimes) {
        RoundProgressBar progressBar = getFaceProgressView();
        if (progressBar != null) {
            // Re-reads the configured colour on each retry. Color.parseColor throws
            // IllegalArgumentException for a string it cannot parse, and nothing here catches it.
            if (ToygerUiConfig.progressColor != null) {
                progressBar.setGradientColor(Color.parseColor(ToygerUiConfig.progressColor));
            }
            progressBar.setProgress(0);
        }
    }

    @Override
    public void onTimeChanged(int offset, int max) {
        RoundProgressBar progressBar = getFaceProgressView();
        if (progressBar != null) {
            if (ToygerUiConfig.progressColor != null) {
                progressBar.setGradientColor(Color.parseColor(ToygerUiConfig.progressColor));
            }
            // The ring shows max minus offset. For example, max 20 and offset 5 give 15 of 20, and
            // progress reaches 0 when offset equals max.
            progressBar.setMax(max);
            progressBar.setProgress(max - offset);
        }
    }

    @Override
    public void onUILoadSuccess() {
        View screenMainFrame = findViewById(R.id.screen_main_frame);
        if (screenMainFrame != null) {
            // The main frame and the circle overlay get the same face background colour from the
            // config.
            screenMainFrame.setBackgroundColor(CacheCleaner.config.getFaceBgColor(getActivity(), 2131102611));
        }

        CircleHoleView faceCircleHoleView = findViewById(R.id.toyger_face_circle_hole_view);
        if (faceCircleHoleView != null) {
            faceCircleHoleView.changeBackColor(CacheCleaner.config.getFaceBgColor(getActivity(), 2131102611));
        }

        FrameLayout photinus = findViewById(R.id.toyger_photinus_container);
        if (photinus != null) {
            photinus.setVisibility(View.VISIBLE); //默认加载提亮view
        }

        TextView livenessMessage = getLivenessMessageView();
        if (livenessMessage != null) {
            livenessMessage.setTextColor(CacheCleaner.config.getFaceTitleColor(getActivity(), 2131102597));
        }
        TextView messageCode = getFaceMessageView();
        if (messageCode != null) {
            messageCode.setTextColor(CacheCleaner.config.getCircleTxtColor(getActivity(), 2131102599));
            // A failure while reading or setting the tip background colour is swallowed, leaving
            // the layout's own background.
            try {
                messageCode.setBackgroundColor(CacheCleaner.config.getCircleTxtBgColor(getActivity()));
            } catch (Throwable ignored) {
            }
        }
        RoundProgressBar mProgressBar = getFaceProgressView();
        if (mProgressBar != null) {
            mProgressBar.setStartColor(CacheCleaner.config.getFaceProgressStartColor(getActivity(), 2131102615));
            mProgressBar.setGradientColor(CacheCleaner.config.getFaceProgressEndColor(getActivity(), ResourceHelper.getColorByName("toyger_circle_progress_foreground")));
        }
        View closeView = findViewById(R.id.close_toyger_icon);
        // The close image is replaced only if decodeIcon returns a bitmap and the close icon view
        // is an ImageView.
        Bitmap exitIconBitmap = CacheCleaner.decodeIcon(CacheCleaner.config.getExitIconBase64(), CacheCleaner.config.getExitIconPath());
        if (exitIconBitmap != null) {
            if (closeView instanceof ImageView) {
                ((ImageView) closeView).setImageBitmap(exitIconBitmap);
            }
        }

        //====自定义动画====
        View loading = findViewById(R.id.loading_view);
        // A decoded custom submit-loading icon is shown in place of the default loading view.
        Bitmap submitLoadingIconBitmap = CacheCleaner.decodeIcon(CacheCleaner.config.getSubmitLoadingIconBase64(), CacheCleaner.config.getSubmitLoadingIconPath());
        if (submitLoadingIconBitmap != null) {
            ImageView actionLoading = findViewById(R.id.iv_custom_icon);
            if (actionLoading != null) {
                actionLoading.setImageBitmap(submitLoadingIconBitmap);
                actionLoading.setVisibility(View.VISIBLE);
                loading.setVisibility(View.GONE);
            }
        }
        TextView processText = findViewById(R.id.process_loading_text);
        if (processText != null) {
            processText.setTextColor(CacheCleaner.config.getSubmitTextColor(getActivity(), 2131102602));
        }

        ViewStub stubNotice = findViewById(R.id.stub_notice);
        // The notice stub is inflated only when notices are enabled and either notice content or a
        // non-empty verifyNotice text exists. ViewStub.inflate removes the stub from the tree, so
        // a later call finds no stub and skips.
        if (stubNotice != null && ToygerUiConfig.showNotice) {
            if (CacheCleaner.getNoticeContent() != null || !TextUtils.isEmpty(ConfigHelper.getConfigText(getActivity(), "verifyNotice", -1))) {
                stubNotice.inflate();
            }
        }
    }

    @Override
    public void onVerifyBegin() {
        // Shows the ring, shows the upload page and disables the close button.
        showFaceProcessView(false);
        startFaceUploadProcess();
    }

    @Override
    public void onVerifyEnd() {
        // Reverses onVerifyBegin: the ring is stopped at 0 but left visible, the upload page is
        // hidden and close is enabled again.
        stopFaceScanProcess(true);
        showFaceProcessView(false);
        stopFaceUploadProcess();
    }

    @Override
    public void onPhotinusBegin() {
        TextView messageCode = getFaceMessageView();
        if (messageCode != null) {
            // INVISIBLE keeps the tip's layout space reserved during the light phase, so nothing
            // shifts when it returns.
            messageCode.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onPhotinusInterrupt() {
        // An interrupted light phase brings the tip back and resets the overlay to white, as
        // onPhotinusEnd does.
        TextView messageCode = getFaceMessageView();
        if (messageCode != null) {
            messageCode.setVisibility(View.VISIBLE);
        }
        CircleHoleView holeView = findViewById(R.id.toyger_face_circle_hole_view);
        if (holeView != null) {
            holeView.changeBackColor(Color.WHITE);
        }
    }

    @Override
    public void onPhotinusColorUpdate(int alpha) {
        CircleHoleView holeView = findViewById(R.id.toyger_face_circle_hole_view);
        if (holeView != null) {
            // The int is passed unchanged to changeBackColor, the same method that elsewhere
            // receives full colours such as Color.WHITE.
            holeView.changeBackColor(alpha);
        }
    }

    @Override
    public void onPhotinusEnd() {
        CircleHoleView holeView = findViewById(R.id.toyger_face_circle_hole_view);
        if (holeView != null) {
            holeView.changeBackColor(Color.WHITE);
        }
    }

    /**
     * Runs once, right after the first inflation in onCreateView. A configured liveness text is
     * shown at a size read from resources, and it then blocks liveness tips in
     * onFaceTipsUpdateFace.
     */
    public void initView() {
        if (!TextUtils.isEmpty(ToygerUiConfig.livenessText)) {
            TextView livenessMessage = getLivenessMessageView();
            if (livenessMessage != null) {
                float size = ResourceHelper.getDimension(getActivity(), 2131165769);
                livenessMessage.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
                livenessMessage.setText(ToygerUiConfig.livenessText);
            }
        }

        TextView processText = findViewById(R.id.process_loading_text);
        if (processText != null) {
            processText.setText(ConfigHelper.getConfigText(getActivity(), "processing", 2131826501));
        }
        // Starts with the ring stopped and at 0.
        stopFaceScanProcess(true);
        initClose();
    }

    /**
     * The close control's layout depends on the UI listener. With close style "1", the close and
     * audio buttons receive opposite values of onIsPageScanCloseImageLeft. Otherwise the close
     * view moves right only when that call returns false.
     */
    public void initClose() {
        View closeView = getCloseView();
        try {
            IDTUIListener uiListener = AppContextHolder.getInstance().getUiListener();
            if (uiListener != null) {
                String closeStyle = AppContextHolder.getInstance().getCloseStyle();
                if (TextUtils.equals(closeStyle, "1")) {
                    FrameLayout closeLayout = findViewById(R.id.close_toyger_btn);
                    if (closeLayout != null) {
                        DisplayUtils.alignView(uiListener.onIsPageScanCloseImageLeft(), closeLayout);
                    }
                    FrameLayout audioLayout = findViewById(R.id.btn_toyger_audio);
                    if (audioLayout != null) {
                        DisplayUtils.alignView(!uiListener.onIsPageScanCloseImageLeft(), audioLayout);
                    }
                } else if (closeView != null) {
                    boolean alignLeftWhenInScanPage = uiListener.onIsPageScanCloseImageLeft();
                    if (!alignLeftWhenInScanPage) {
                        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) closeView.getLayoutParams();
                        lp.gravity = Gravity.RIGHT;
                        closeView.setLayoutParams(lp);
                    }
                }

                View iconView = findViewById(R.id.close_toyger_icon);
                // A positive resource id from the listener replaces the close icon, as the image
                // of an ImageView or as a background otherwise. Zero or negative keeps the
                // layout's icon.
                int pageCloseImageResId = uiListener.onPageScanCloseImage();
                if (iconView != null && pageCloseImageResId > 0) {
                    if (iconView instanceof ImageView) {
                        ((ImageView) iconView).setImageResource(pageCloseImageResId);
                    } else {
                        iconView.setBackgroundResource(pageCloseImageResId);
                    }
                }
            }
        } catch (Throwable e) {
            // Any failure in the listener-driven styling is recorded and skipped, so the click
            // listener below is still set.
            RecordService.getInstance().recordException(e);
        }
        if (closeView != null) {
            // The click reads mCloseCallBack at click time, so a callback set after initView still
            // takes effect.
            closeView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mCloseCallBack != null) {
                        mCloseCallBack.onClose();
                    }
                }
            });
        }
    }
}
