/*
 * Fragment for a loading screen with a title bar, a spinner, a container for an authorization
 * view, and an alert overlay. onCreateView inflates the layout once and keeps it in mRootView.
 * Every lookup goes through the local findViewById, which returns null until that root exists, and
 * the getters cache the spinner, the container and the overlay on first success. setCloseCallBack
 * wires the back and close buttons and pads the title bar by the status bar height. showMessageBox
 * fills an overlay from its arguments plus a dialog config chosen by error code, and forwards its
 * button clicks to the caller's callback.
 */
package com.veldavan.face.ui.toyger;

import android.app.Fragment;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.veldavan.face.api.IDTFragment;
import com.veldavan.face.api.IDTLoadingFragment;
import com.veldavan.face.api.IDTUIListener;
import com.veldavan.face.config.GuideConfig;
import com.veldavan.face.log.RecordService;
import com.veldavan.face.ui.overlay.CommAlertOverlay;
import com.veldavan.face.ui.widget.iOSLoadingView;
import com.kwai.kling.R;

import java.lang.reflect.Constructor;

import core.AppContextHolder;

import app.density.ResourcesHook;

import va.DisplayUtils;

import app.export.CacheCleaner;

public class FaceLoadingFragment extends Fragment implements IDTLoadingFragment {
    /**
     * Cached by getLoadingView; stays null until a lookup finds the view.
     */
    public iOSLoadingView loadingView;
    //webView的容器
    public FrameLayout mWebviewContainer;
    /**
     * Created once and reused across onCreateView calls; all view lookups in this class search
     * inside it.
     */
    public View mRootView;

    /**
     * When show is true the back and title views become VISIBLE; when false they become INVISIBLE
     * and keep their space. Showing also calls setCloseImagePosition with false on whatever
     * ivTitleClose holds at that moment, which is null until a method here has assigned it.
     */
    @Override
    public void initTitleBar(boolean show) {
        int visibility;
        if (show) {
            visibility = View.VISIBLE;
        } else {
            visibility = View.INVISIBLE;
        }

        if (show) {
            DisplayUtils.setCloseImagePosition(false, ivTitleClose);
        }

        //设置顶部标题栏
        View[] viewByIds = {
                findViewById(R.id.title_back),
                // title
                findViewById(R.id.bar_title)};
        int[] allowVisibility = new int[]{
                View.VISIBLE,
                View.INVISIBLE,
                View.GONE
        };
        if (equalsOne(visibility, allowVisibility)) {
            // Null entries are skipped, so a layout missing either view still works.
            for (View child : viewByIds) {
                if (child != null) {
                    child.setVisibility(visibility);
                }
            }
        }
    }

    /**
     * Looks up the container lazily and caches it; before onCreateView it returns null, and a
     * later call retries the lookup.
     */
    @Override
    public FrameLayout getAuthorizationViewContainer() {
        if (mWebviewContainer == null) {
            mWebviewContainer = findViewById(R.id.fl_webview_container);
        }
        return mWebviewContainer;
    }

    /**
     * 设置标题栏的返回和关闭事件
     */
    @Override
    public void setCloseCallBack(final IDTFragment.ICloseCallBack callBack) {
        // Pads the title bar by the status bar height, then wires the back and close clicks to
        // callBack and applies any cached custom icons.
        int titleHeight = 0;
        // 这里 statusBarHeight 虽然是 int 类型，但是通过计算传给页面是一个 dp 的值
        if (DisplayUtils.statusBarHeight == 0) {
            // DisplayUtils.statusBarHeight holds the height in dp and is computed only while it is
            // still 0: pixels divided by density, plus 0.5, truncated. For example, 74 px at
            // density 3.0 gives 24.67 + 0.5 = 25.17, stored as 25. Without a context it stays 0
            // and a later call tries again.
            Context context = AppContextHolder.getInstance().getContext();
            if (context != null) {
                final float density = ResourcesHook.getDisplayMetrics(context.getResources()).density;
                DisplayUtils.statusBarHeight = (int) (DisplayUtils.getStatusBarHeight(context) / density + 0.5f);
            }
        }

        titleHeight = DisplayUtils.statusBarHeight;
        View titleLayout = findViewById(R.id.loading_title_bar);
        // The title bar gets a top padding of the height minus 6 dp, and the webview container a
        // top margin of the height plus 40 dp. A height of 25 gives 19 dp of padding and a 65 dp
        // margin. A height of 6 or less, including the uncomputed 0, leaves both untouched.
        int statusHeight = titleHeight - 6;
        if (statusHeight > 0 && titleLayout != null) {
            titleLayout.setPadding(0, DisplayUtils.dpToPx(AppContextHolder.getInstance().getContext(), statusHeight), 0, 0);
            View loadingcontainer = findViewById(R.id.fl_webview_container);
            if (loadingcontainer != null){
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) loadingcontainer.getLayoutParams();
                layoutParams.topMargin = DisplayUtils.dpToPx(AppContextHolder.getInstance().getContext(), titleHeight + 40);
                loadingcontainer.setLayoutParams(layoutParams);
            }
        }

        // A back click notifies the callback first and then recomputes the close image position; a
        // cached custom icon, when present, replaces the layout's icon.
        ivTitleBack = findViewById(R.id.title_back);
        if (ivTitleBack != null) {
            ivTitleBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    callBack.onBack();
                    resetExitPosition();
                }
            });
            Bitmap titleBackBitmap = CacheCleaner.getTitleBackBitmap();
            if (titleBackBitmap != null) {
                ivTitleBack.setImageBitmap(titleBackBitmap);
            }
        }
        ivTitleClose = findViewById(R.id.title_close);
        if (ivTitleClose != null) {
            ivTitleClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    callBack.onClose();
                }
            });

            Bitmap titleCloseBitmap = CacheCleaner.getTitleCloseBitmap();
            if (titleCloseBitmap != null) {
                ivTitleClose.setImageBitmap(titleCloseBitmap);
            }
            // Runs only after ivTitleClose is assigned, because it positions that field.
            resetExitPosition();
        }
    }

    /**
     * Assigned by setCloseCallBack and onUILoadSuccess; the close view is also assigned by
     * hideLoadingView. Null until one of these runs.
     */
    public ImageView ivTitleClose;
    public ImageView ivTitleBack;

    /**
     * Positions the close image on the side the registered UI listener asks for, or passes true
     * when no listener is registered.
     */
    public void resetExitPosition() {

        IDTUIListener listener = AppContextHolder.getInstance().getUIListener();
        if (listener != null) {

            DisplayUtils.setCloseImagePosition(listener.onIsPageScanCloseImageLeft(), ivTitleClose);
        }else{

            DisplayUtils.setCloseImagePosition(true, ivTitleClose);
        }
    }

    /**
     * 校验指定的visibility是否是预期的值
     */
    private boolean equalsOne(int visibility, int[] array) {
        // Linear membership test; an empty array gives false.
        for (int target : array) {
            if (target == visibility) {
                return true;
            }
        }
        return false;
    }

    /**
     * Reapplies the cached custom icons. The close button is shown only when the guide config
     * reports a non-transparent loading page; otherwise its visibility is left unchanged.
     */
    @Override
    public void onUILoadSuccess() {
        ivTitleBack = findViewById(R.id.title_back);
        if (ivTitleBack != null) {
            // 1.定制返回按钮图标
            Bitmap titleBackBitmap = CacheCleaner.getTitleBackBitmap();
            if (titleBackBitmap != null) {
                ivTitleBack.setImageBitmap(titleBackBitmap);
            }
        }
        ivTitleClose = findViewById(R.id.title_close);
        if (ivTitleClose != null) {

            // 1.定制关闭按钮图标
            Bitmap titleCloseBitmap = CacheCleaner.getTitleCloseBitmap();
            if (titleCloseBitmap != null) {
                ivTitleClose.setImageBitmap(titleCloseBitmap);
            }

            boolean needTransparentLoading = CacheCleaner.guideConfig.needTransparentLoading(AppContextHolder.getInstance().getContext());
            // 非透明的Loading页面时才显示关闭按钮
            if (!needTransparentLoading) {
                ivTitleClose.setVisibility(View.VISIBLE);// 1.显示关闭按钮
            }
        }
    }

    /**
     * Cached lookup; returns null before onCreateView and retries on the next call.
     */
    public View getLoadingView() {
        //获取loading图标
        if (loadingView == null) {
            loadingView = findViewById(R.id.iOSLoadingView);
        }
        return loadingView;
    }

    /**
     * Cached by getMessageBox; showMessageBox does its own lookup instead of reading this field.
     */
    public CommAlertOverlay mCommAlertOverlay;

    /**
     * Holds the overlay that showMessageBox builds by reflection and adds to loading_container, so
     * the next call can remove it and at most one added overlay exists at a time.
     */
    private CommAlertOverlay mAddedAlertOverlay;

    public View getMessageBox() {
        //获取MessageBox
        if (mCommAlertOverlay == null) {
            mCommAlertOverlay = findViewById(R.id.message_box_overlay);
        }
        return mCommAlertOverlay;
    }

    @Override
    public void hideAuthorizationView() {
        ViewGroup authorizationViewContainer = getAuthorizationViewContainer();
        if (authorizationViewContainer != null) {
            // INVISIBLE keeps the container's layout space.
            authorizationViewContainer.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void showAuthorizationView() {
        ViewGroup authorizationViewContainer = getAuthorizationViewContainer();
        if (authorizationViewContainer != null) {
            authorizationViewContainer.setVisibility(View.VISIBLE);
        }
        FrameLayout container = findViewById(R.id.loading_container);
        if (container != null) {
            // Forces a white background on the loading container whenever the authorization view
            // is shown.
            container.setBackgroundColor(getResources().getColor(android.R.color.white)); // 强制设置白色背景色
        }
    }

    public void showLoadingView() {
        View loadingView = getLoadingView();
        if (loadingView != null) {
            loadingView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void hideLoadingView() {
        //隐藏loading图标
        View loadingView = getLoadingView();
        if (loadingView != null) {
            loadingView.setVisibility(View.INVISIBLE);
        }
        ImageView titleClose = findViewById(R.id.title_close);
        ivTitleClose = titleClose;
        // 显示关闭按钮
        if (titleClose != null) {
            titleClose.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Loading页面的Alert显示方式。
     */
    @Override
    public void showMessageBox(String title, String message, String confirmBt,
                               String cancelBt, String code, IDTLoadingFragment.IMessageBoxCB callback) {
        // Shows the spinner before the alert is set up.
        showLoadingView();
        CommAlertOverlay box = findViewById(R.id.message_box_overlay);

        // Two integer ids passed to the GuideConfig getters below; when AppContextHolder's flag is
        // set, both are swapped for another pair.
        int confirmBtIdName = 2131102594;
        int cancelBtIdName = 2131102593;
        // With the AppContextHolder flag set, the alert becomes a CommAlertOverlay subclass loaded
        // by name and created with the app context and null attrs, then added to
        // loading_container. If loading the class or creating the instance throws, the error is
        // recorded and box keeps the overlay from the layout.
        if (AppContextHolder.getInstance().isElemeVerify()) {
            confirmBtIdName = 2131102604;
            cancelBtIdName = 2131102595;
            try {

                Class<?> aClass =
                        Class.forName("com.veldavan.elemeverify.ui.overlay.ElemeAlertOverlay");
                //第一步拿到构造函数
                Constructor<?> con =
                        aClass.getDeclaredConstructor(Context.class, AttributeSet.class);
                //第二步创建实例
                box = (CommAlertOverlay) con.newInstance(AppContextHolder.getInstance().getContext(), null);
                //第三步加入到loading容器中
                FrameLayout container = findViewById(R.id.loading_container);
                // Removes the overlay added by the previous call so repeated alerts do not stack.
                if (mAddedAlertOverlay != null) {
                    container.removeView(mAddedAlertOverlay);
                }
                container.addView(box);
                mAddedAlertOverlay = box;
            } catch (Throwable e) {
                RecordService.getInstance().recordException(e);
            }
        }
        if (box != null) {
            box.setTitleText(title);
            box.setMessageText(message);
            // setButtonType must run before setConfirmText because the confirm text goes to the
            // view that hasCancel selects. A non-empty cancelBt gives two-button mode; an empty or
            // null one gives single-button mode.
            if (!TextUtils.isEmpty(cancelBt)) {
                box.setButtonType(true);//显示左右button模式显示alert
                box.setCancelText(cancelBt);
            } else {
                box.setButtonType(false);//显示中间注定的按钮文字。
            }
            // An empty confirmBt leaves the confirm view's current text.
            if (!TextUtils.isEmpty(confirmBt)) {
                box.setConfirmText(confirmBt);
            }
            Context context = box.getContext();
            CacheCleaner.DialogConfig dialogConfig = new CacheCleaner.DialogConfig();
            // The default config is kept for codes outside these lists, including null, and
            // comparing against the constant first means a null code cannot throw. Two codes
            // select the permission-failed config, five the network one, and five the support one.
            // Z1008 alone selects the exit config, the only getter given the cancel id.
            GuideConfig guideConfig = CacheCleaner.guideConfig;
            // 根据错误码选择弹窗配置
            if ("Z1030".equals(code) ||
                    "Z1019".equals(code)
            ) {
                dialogConfig = guideConfig.getDialogPermissionFailedConfig(context, confirmBtIdName);
            } else if ("Z1025".equals(code) ||
                    "Z1011".equals(code) ||
                    "Z1012".equals(code) ||
                    "Z1028".equals(code) ||
                    "Z1040".equals(code)
            ) {
                dialogConfig = guideConfig.getDialogNetworkFailedConfig(context, confirmBtIdName);
            } else if ("Z1002".equals(code) ||
                    "Z1021".equals(code) ||
                    "Z1018".equals(code) ||
                    "Z1004".equals(code) ||
                    "Z1003".equals(code)
            ) {
                dialogConfig = guideConfig.getDialogSupportFailedConfig(context, confirmBtIdName);
            } else if ("Z1008".equals(code)) {
                dialogConfig = guideConfig.getDialogExitConfig(context, confirmBtIdName, cancelBtIdName);
            }
            // The config is applied after the texts are set and before the overlay is shown.
            CacheCleaner.applyDialogConfig(box, dialogConfig);
            box.setVisibility(View.VISIBLE);
            // The listener is attached after showing. The overlay calls it and then hides itself;
            // a null callback is tolerated, and onConfirm maps to callback.onOK.
            box.setCommAlertOverlayListener(new CommAlertOverlay.CommAlertOverlayListener() {
                @Override
                public void onCancel() {
                    if (callback != null) {
                        callback.onCancel();
                    }
                }

                @Override
                public void onConfirm() {
                    if (callback != null) {
                        callback.onOK();
                    }
                }
            });
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The root is inflated only once. Later calls detach the retained view from its previous
        // parent so the framework can attach it again. If inflation throws, the error is recorded,
        // null is returned, and the next call tries again.
        if (null == mRootView) {

            try {
                mRootView = inflater.inflate(getLayoutID(), container, false);
            } catch (Throwable e) {
                RecordService.getInstance().recordException(e);
            }
        } else {
            ViewParent parent = mRootView.getParent();

            if (parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeView(mRootView);
            }
        }
        return mRootView;
    }

    public int getLayoutID() {
        // Integer passed to inflater.inflate in onCreateView.
        return 2131558595;
    }

    /**
     * Searches only within mRootView and returns null while no root exists, so every caller
     * null-checks the result.
     */
    public <T extends View> T findViewById(int id) {
        if (mRootView != null) {
            return mRootView.findViewById(id);
        }
        return null;
    }
}
