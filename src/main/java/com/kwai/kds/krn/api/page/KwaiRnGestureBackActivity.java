package com.kwai.kds.krn.api.page;

import android.os.Bundle;

import hi2.ScreenUtils;
import threading.ThreadPoster;

import ir0.UploadAssetTitleAction;

import theme.ThemeHelper;

import v92.GestureBackController;
import v92.GestureBackHelper;
import v92.GestureBackListener;
import v92.GestureBackManager;

/**
 * KwaiRnActivity with gesture-back navigation attached to its swipe layout.
 */
public class KwaiRnGestureBackActivity extends KwaiRnActivity {

    public static final int GESTURE_BACK_FLAG = 0;
    public GestureBackHelper gestureBackHelper;
    public GestureBackController gestureBackController;

    @Override
    public void refreshWindowState(boolean z) {
        ThreadPoster.post(new UploadAssetTitleAction(this, z));
    }

    @Override
    public void onCreate(Bundle bundle) {
        // swipeLayout is only created in the base onCreate, so this must run first. Its background
        // follows dark mode.
        super.onCreate(bundle);
        if (ThemeHelper.isDark()) {
            swipeLayout.setBackgroundColor(getResources().getColor(android.R.color.black));
        } else {
            swipeLayout.setBackgroundColor(getResources().getColor(android.R.color.white));
        }
        this.gestureBackController = GestureBackManager.attach(this, swipeLayout);
        gestureBackHelper = OfflineOptions.INSTANCE;
        gestureBackController.setGestureListener(new GestureBackListener() {
            @Override
            public void onGestureStart() {
                ScreenUtils.applyImmersive(getWindow());
            }
        });
        // Posts UploadAssetTitleAction rather than the base class's window task.
        refreshWindowState(true);
    }

}
