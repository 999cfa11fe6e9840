/*
 * Adds gesture-back to KwaiRnActivity. After the base onCreate builds swipeLayout, it paints that
 * layout to match the theme and attaches a gesture controller to it. The window is made immersive
 * whenever a gesture starts.
 */
package com.kwai.kds.krn.api.page;

import android.os.Bundle;

import com.velbeno.gifshow.valmedex.common.util.SystemUiHelper;
import threading.ThreadPoster;

import ir0.RnActivityWindowTask;

import theme.ThemeHelper;

import gestureback.GestureBackController;
import gestureback.GestureBackHelper;
import gestureback.GestureBackListener;
import gestureback.GestureBackManager;

public class KwaiRnGestureBackActivity extends KwaiRnActivity {

    public static final int GESTURE_BACK_FLAG = 0;
    public GestureBackHelper gestureBackHelper;
    public GestureBackController gestureBackController;

    @Override
    public void refreshWindowState(boolean z) {
        ThreadPoster.post(new RnActivityWindowTask(this, z));
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Must run first, since swipeLayout is created in the base onCreate.
        super.onCreate(bundle);
        // The background is black in the dark theme and white otherwise.
        if (ThemeHelper.isDark()) {
            swipeLayout.setBackgroundColor(getResources().getColor(android.R.color.black));
        } else {
            swipeLayout.setBackgroundColor(getResources().getColor(android.R.color.white));
        }
        this.gestureBackController = GestureBackManager.attach(this, swipeLayout);
        gestureBackHelper = GestureBackHelper.INSTANCE;
        gestureBackController.setGestureListener(new GestureBackListener() {
            @Override
            public void onGestureStart() {
                SystemUiHelper.setImmersive(getWindow());
            }
        });
        // Posts the window-state task with true once the gesture setup is done.
        refreshWindowState(true);
    }

}
