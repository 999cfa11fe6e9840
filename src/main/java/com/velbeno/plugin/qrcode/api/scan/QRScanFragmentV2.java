package com.velbeno.plugin.qrcode.api.scan;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kwai.kling.R;
import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.velbeno.plugin.qrcode.api.fragment.QRBaseFragment;
import com.velbeno.plugin.qrcode.api.weight.QRCodeScanBoxView;
import com.velbeno.plugin.qrcode.api.weight.QrCodeScanManager;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import app.qrcode.result.ScanResult;
import app.qrcode.scan.AlbumButtonPresenter;
import app.qrcode.scan.MaskPresenter;
import app.qrcode.scan.QRScanBackPresenter;
import app.qrcode.scan.QRScanInitPresenter;
import app.qrcode.scan.QRScanPresenter;
import app.qrcode.scan.ScanResultPresenter;
import app.qrcode.scan.ScanSessionPresenter;
import app.qrcode.scan.ZXingLocalScanPresenter;
import app.qrscan.DecodeResult;
import app.qrscan.QrContent;
import app.qrscan.QrScanAccessorRegistrar;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

import qrscan.ScanPageProvider;

/**
 * One camera scan page of the QR code screen. Its presenters share the signals below through the
 * accessor registry (QrScanAccessorRegistrar): resource load, decode results, the scanner on/off
 * signal and the result mask. Its view is the scan box over the camera preview of the hosting
 * QRCodeManagerFragment, with the info text the scan presenter places under the box.
 */
public class QRScanFragmentV2 extends QRBaseFragment {
    public Map<String, PublishSubject> qrcodeSubjects = new HashMap<>();
    public Subject<Boolean> resourceLoadFinish = PublishSubject.create();
    public Subject<DecodeResult> scanResult = PublishSubject.create();
    public Subject<Boolean> scannerSpoter = PublishSubject.create();
    public Subject<ScanResult> showMask = PublishSubject.create();
    /** Set by ScanSessionPresenter while it is bound. */
    public QrContent qrContent;
    /** Set by QRScanPresenter when it builds the manager. */
    public QrCodeScanManager scanManager;
    public final ScanSession scanSession = new ScanSession();
    /** The page's presenters, made with its content and bound to this fragment. */
    public PresenterV2 presenter;

    public QRScanFragmentV2() {
    }

    public QRScanFragmentV2(ScanPageProvider provider) {
        super(provider);
    }

    @Nullable
    @Override
    public View onCreateViewLazy(@NonNull LayoutInflater inflater, @NonNull ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        FrameLayout root = new FrameLayout(inflater.getContext());
        QRCodeScanBoxView scanBox = new QRCodeScanBoxView(inflater.getContext());
        scanBox.setId(R.id.scan_box_view);
        // Hidden until the scan presenter shows it.
        scanBox.setVisibility(View.INVISIBLE);
        root.addView(scanBox, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        TextView scanInfo = new TextView(inflater.getContext());
        scanInfo.setId(R.id.qrcode_scan_info);
        scanInfo.setText(R.string.create_qr_scan_info);
        scanInfo.setTextColor(0xFFFFFFFF);
        root.addView(scanInfo, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.CENTER_HORIZONTAL));
        // the album entry: scans a code in a picture picked from the album (AlbumButtonPresenter)
        TextView album = new TextView(inflater.getContext());
        album.setId(R.id.album_layout);
        album.setText(R.string.create_qr_scan_album);
        album.setTextColor(0xFFFFFFFF);
        album.setTextSize(16);
        int pad = (int) (12 * inflater.getContext().getResources().getDisplayMetrics().density);
        album.setPadding(pad * 2, pad, pad * 2, pad);
        album.setBackgroundColor(0x99000000);
        FrameLayout.LayoutParams albumParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM);
        // above the page's bottom bar (qr_code_manager_fragment's bottom_container, 75dp high)
        albumParams.bottomMargin = pad * 8;
        root.addView(album, albumParams);
        return root;
    }

    @Override
    public void onViewCreatedLazy(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreatedLazy(view, savedInstanceState);
        presenter = new PresenterV2();
        presenter.create(view);
        // Presenters bind in this order: the scan presenter builds the scan manager and subscribes
        // to the resource signal before the init presenter emits on it.
        presenter.add(new ScanSessionPresenter());
        presenter.add(new QRScanPresenter());
        presenter.add(new ZXingLocalScanPresenter());
        presenter.add(new ScanResultPresenter());
        presenter.add(new MaskPresenter());
        presenter.add(new QRScanBackPresenter());
        presenter.add(new QRScanInitPresenter());
        presenter.add(new AlbumButtonPresenter());
        presenter.bind(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The presenters are made with the content, so they are torn down with the view.
        if (presenter != null) {
            presenter.destroy();
            presenter = null;
        }
    }

    /** Adds this page's signals (QrScanAccessorRegistrar) to the base fragment's providers. */
    @Override
    public Map<Class, Object> getObjectsByTag(String tag) {
        Map<Class, Object> map = super.getObjectsByTag(tag);
        map.put(QRScanFragmentV2.class, "provider".equals(tag) ? new QrScanAccessorRegistrar() : null);
        return map;
    }

    /** Resumed and the selected page of its pager: only then does this page scan. */
    public boolean isActive() {
        return isResumed() && selectionState().isSelected();
    }

    /** The page's selection, then each change: true starts scanning again, false stops it. */
    public Observable<Boolean> observeToggle() {
        return selectionState().observeSelected();
    }

    /** The id that ties the logs of one scan together; a new one after each logged outcome. */
    public static final class ScanSession {
        private String sessionId = UUID.randomUUID().toString();

        public String getSessionId() {
            return sessionId;
        }

        public void refreshSession() {
            sessionId = UUID.randomUUID().toString();
        }
    }
}
