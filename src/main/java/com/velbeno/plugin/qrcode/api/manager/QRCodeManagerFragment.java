/*
 * Root fragment of the scan screen, acting as the ScanPageProvider for its presenters and pages.
 * It holds the camera, the light level detector, the ScanPageController and several
 * BehaviorSubjects through which scan results, readiness, permission, torch and manager view state
 * are shared. onCreateView inflates the layout and adjusts it around the status bar. onViewCreated
 * builds the controllers and a PresenterV2 with four presenters bound to this fragment, which
 * onDestroyView destroys. The scan parameter is read lazily from the hosting activity's intent.
 */
package com.velbeno.plugin.qrcode.api.manager;

import util.DimensionUtils;
import util.IntentExtras;

import android.hardware.Camera;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import com.kwai.kling.R;
import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.velbeno.gifshow.recycler.fragment.BaseFragment;
import com.velbeno.plugin.qrcode.api.weight.CameraPreviewV2;
import com.velbeno.plugin.qrcode.api.weight.LightLevelDetector;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import kcmp.tag.TagQuery;

import qrcode2.CameraPermissionPresenter;
import qrcode2.QrCameraPresenter;
import qrcode2.QrCodeBottomPresenter;
import qrcode2.QrScanPagerPresenter;

import org.jetbrains.annotations.NotNull;

import qrdata.QrCodeDataProvider;

import qrmanagerinject.QrManagerRegistrar;

import qrscan.ScanPageController;
import qrscan.ScanPageProvider;

import scanparam.ScanParam;

import statusbar.StatusBarUtils;

import inflater.ViewInflater;

public class QRCodeManagerFragment extends BaseFragment implements ScanPageProvider, TagQuery {
    public ScanParam scanParam;
    /**
     * Null until setCamera is called.
     */
    public Camera camera;
    /**
     * This field, previewController and presenter are created in onViewCreated and are null before
     * it.
     */
    public ScanPageController presenterController;
    public PresenterV2 presenter;
    public LightLevelDetector previewController;
    /**
     * BehaviorSubjects replay their latest value, so a late subscriber still sees the current
     * state. They are created with the fragment, not with its view.
     */
    public io.reactivex.subjects.Subject<Object> scanResultSubject = io.reactivex.subjects.BehaviorSubject.create();
    public io.reactivex.subjects.Subject<Boolean> readySubject = io.reactivex.subjects.BehaviorSubject.create();
    public io.reactivex.subjects.Subject<Boolean> permissionSubject = io.reactivex.subjects.BehaviorSubject.create();
    public io.reactivex.subjects.Subject<Boolean> torchSubject = io.reactivex.subjects.BehaviorSubject.create();
    /** Shows or hides the bottom bar and back button (QrCodeBottomPresenter). */
    public io.reactivex.subjects.Subject<Boolean> managerViewSubject = io.reactivex.subjects.BehaviorSubject.create();
    /** The pager's pages; each page's fragment gets this fragment as its ScanPageProvider. */
    public QrCodeDataProvider dataProvider = new QrCodeDataProvider(this);

    @Override
    public io.reactivex.subjects.Subject<Boolean> getPermissionSubject() {
        return this.permissionSubject;
    }

    @Override
    public io.reactivex.subjects.Subject<Boolean> getReadySubject() {
        return this.readySubject;
    }

    @Override
    public Camera getCamera() {
        return this.camera;
    }

    @Override
    public LightLevelDetector getPreviewController() {
        return this.previewController;
    }

    @Override
    public io.reactivex.subjects.Subject<Object> getScanResultSubject() {
        return this.scanResultSubject;
    }
    
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the presenter built in onViewCreated once the view is torn down.
        presenter.destroy();
    }

    @Override
    public io.reactivex.subjects.Subject<Boolean> getTorchSubject() {
        return this.torchSubject;
    }

    @Override
    public ScanParam getScanParam() {
        // A cached value, or a missing activity, returns scanParam as it stands, which may be
        // null.
        if (this.scanParam != null || this.getActivity() == null) {
            return this.scanParam;
        }
        Serializable as = IntentExtras.getSerializable(this.getActivity().getIntent(), "KEY_SCAN_PARAM");
        // Caches only a real ScanParam. If the extra is absent or of another type, scanParam stays
        // null and the intent is read again on the next call.
        if (as instanceof ScanParam) {
            this.scanParam = (ScanParam)IntentExtras.getSerializable(this.getActivity().getIntent(), "KEY_SCAN_PARAM");
        }
        return this.scanParam;
    }

    @Override
    public CameraPreviewV2 getCameraPreview() {
        CameraPreviewV2 cameraPreview = null;
        // Searches this fragment's own view first.
        if (getView() != null) {
            cameraPreview = getView().findViewById(R.id.camera_preview_layout);
        }
        // Fall back to the hosting activity's layout
        if (cameraPreview == null) {
            cameraPreview = getActivity().findViewById(R.id.camera_preview_layout);
        }
        return cameraPreview;
    }

    public void setCamera(Camera camera) {
        this.camera = camera;
    }

    @Override
    public ScanPageController getPresenterController() {
        return presenterController;
    }

    public Object getObjectByTag(String tag) {
        if (tag.equals("provider")) {
            // A new registrar per call; other tags give null.
            return new QrManagerRegistrar();
        } else {
            return null;
        }
    }

    public Map<Class, Object> getObjectsByTag(String tag) {
        HashMap<Class, Object> map;
        map = new HashMap<>();
        if (tag.equals("provider")) {
            // One entry keyed by QRCodeManagerFragment.class, with a null value for tags other
            // than provider.
            map.put(QRCodeManagerFragment.class, new QrManagerRegistrar());
        } else {
            map.put(QRCodeManagerFragment.class, null);
        }
        return map;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The controllers are set before bind, so getPresenterController and getPreviewController
        // already return them at that point. getCameraPreview can search this fragment's view
        // because the view exists here.
        presenterController = new ScanPageController(this);
        previewController = new LightLevelDetector(this.getCameraPreview());
        presenter = new PresenterV2();
        presenter.create(this.getView());
        presenter.add(new CameraPermissionPresenter());
        presenter.add(new QrCameraPresenter());
        presenter.add(new QrScanPagerPresenter());
        presenter.add(new QrCodeBottomPresenter());
        presenter.bind(this);
    }

    @Override
    public View onCreateView(@androidx.annotation.NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // back_iv is used below without a null check, so the inflated layout must contain it.
        View v = ViewInflater.inflate(container, 2131559323);
        FragmentActivity act = this.getActivity();
        View back = v.findViewById(R.id.back_iv);
        StatusBarUtils.setStatusBar(act, 0, false, true);
        // Keep the back button below the status bar
        back.setTranslationY(DimensionUtils.getStatusBarHeight(act));
        StatusBarUtils.fitStatusBar(v.findViewById(R.id.title_tv));
        return v;
    }

    @Override
    public int getPageId() {
        // Fixed page id, also reported by QRCodeScanActivity.getPageId through its fragment.
        return 26;
    }

    @Override
    @NotNull
    public String getUrl() {
        // Also returned by the hosting activity's getUrl.
        return "ks://qrcodescan";
    }
}
