/*
 * Activity that hosts the QR scan screen in a single QRCodeManagerFragment. getRootFragment
 * creates that fragment once and passes it the intent's tag extra, and the page name, id and URL
 * are read back from it. onCreate keeps the screen on and passes the scan parameter on unless it
 * is a ScanParam flagged mIsFromNative. It then logs which permissions are already granted.
 */
package com.velbeno.plugin.qrcode.api;

import util.IntentExtras;

import android.os.Bundle;
import android.view.WindowManager;

import androidx.fragment.app.Fragment;

import app.activity3.FragmentHostActivity;
import app.evmero.report.EvmeroLogger;

import com.velbeno.gifshow.valmedex.common.util.MediaPermissionHelper;
import com.velbeno.gifshow.recycler.fragment.BaseFragment;
import com.velbeno.gifshow.util.PermissionRequester;
import com.velbeno.plugin.qrcode.api.manager.QRCodeManagerFragment;

import java.io.Serializable;
import java.util.HashMap;

import scanentry.ScanParamHandler;
import scanparam.ScanParam;

public class QRCodeScanActivity extends FragmentHostActivity {
    public static final int DEFAULT_CODE = 0;
    /**
     * Read by getPageName, getPageId and getUrl without a null check, so those need
     * getRootFragment to have run first.
     */
    public BaseFragment fragment;
    public String tag;

    @Override
    public String getPageName() {
        return this.fragment.getPageName();
    }

    @Override
    public int getPageId() {
        return this.fragment.getPageId();
    }

    @Override
    public String getUrl() {
        return this.fragment.getUrl();
    }

    @Override
    public Fragment getRootFragment() {
        // Reads the tag on each call and gives the fragment a fresh argument bundle holding it.
        tag = IntentExtras.getString(getIntent(), "tag");
        Bundle a = new Bundle();
        a.putString("tag", this.tag);
        // An existing fragment is reused rather than replaced.
        if (this.fragment == null) {
            this.fragment = new QRCodeManagerFragment();
        }
        fragment.setArguments(a);
        return this.fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_KEEP_SCREEN_ON
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        Serializable param = IntentExtras.getSerializable(getIntent(), "KEY_SCAN_PARAM");
        // Any value that is not a ScanParam, including null, is handled. A ScanParam with
        // mIsFromNative true is skipped, and one with false is handled.
        if (!(param instanceof ScanParam) || !((ScanParam) param).mIsFromNative) {
            ScanParamHandler.handle(param);
        }

        // The event records the camera and storage permission states as they are when the screen
        // opens, under is_camera and is_picture.
        boolean isCameraGranted = PermissionRequester.hasPermission(this, "android.permission.CAMERA");
        boolean isPictureGranted = MediaPermissionHelper.INSTANCE.hasStoragePermission();
        HashMap<String, Object> params = new HashMap<>();
        params.put("is_camera", Boolean.valueOf(isCameraGranted));
        params.put("is_picture", Boolean.valueOf(isPictureGranted));
        EvmeroLogger.reportEvent(EvmeroLogger.createEventWithParams("KLAPP_SCAN_LOGIN", params));
    }

    @Override
    public boolean isForcePortrait() {
        return true;
    }

    @Override
    public boolean isCustomImmersiveMode() {
        return true;
    }
}
