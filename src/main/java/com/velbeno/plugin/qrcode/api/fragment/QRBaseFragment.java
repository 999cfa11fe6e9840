/*
 * Base for lazily initialised scan page fragments. It takes its ScanPageProvider from the
 * constructor or from a parent fragment that implements it. It uses that provider's scan parameter
 * or builds a default one, and pushes an integer code into lifecycleSubject on create, resume,
 * pause, stop and destroy. As a TagQuery, it answers the provider tag with a new QrCodeRegistrar.
 */
package com.velbeno.plugin.qrcode.api.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.velbeno.gifshow.lazy.LazyInitSupportedFragment;
import com.velbeno.plugin.qrcode.api.weight.QrCodeScanManager;

import java.util.HashMap;
import java.util.Map;

import kcmp.tag.TagQuery;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import qrcode.injection.QrCodeRegistrar;

import qrscan.ScanPageHelper;
import qrscan.ScanPageProvider;

import scanparam.ScanParam;

public class QRBaseFragment extends LazyInitSupportedFragment implements TagQuery {
    public ScanParam scanParam;
    public ScanPageHelper helper;
    public ScanPageProvider provider;
    public @Nullable QrCodeScanManager listener;
    public QRBaseFragment self;
    /**
     * Created in onCreate, so the other lifecycle callbacks rely on onCreate having run. As a
     * BehaviorSubject, it replays the latest code to each new subscriber.
     */
    public io.reactivex.subjects.Subject<Integer> lifecycleSubject;

    @Override
    public boolean isLazyInit() {
        return true;
    }

    /**
     * Only fills an empty provider, so one given to the constructor takes precedence over the
     * parent.
     */
    public final void initProviderFromParent() {
        Fragment parent = getParentFragment();
        if (provider == null && (parent instanceof ScanPageProvider)) {
            provider = (ScanPageProvider)parent;
        }
    }

    /**
     * Returns null when neither the constructor nor a parent supplied one.
     */
    public ScanPageProvider getProvider() {
        if (provider == null) {
            initProviderFromParent();
        }
        return provider;
    }

    public String getPageParams() {
        return super.getPageParams();
    }

    public void onDestroy() {
        super.onDestroy();
        // Each lifecycle override emits its code after the superclass call.
        lifecycleSubject.onNext(7);
    }

    public void onPause() {
        super.onPause();
        lifecycleSubject.onNext(5);
    }

    public void onResume() {
        super.onResume();
        lifecycleSubject.onNext(4);
    }

    public void onStop() {
        super.onStop();
        lifecycleSubject.onNext(6);
    }

    /**
     * Once a value is set, it is never replaced. With no provider, or a provider returning null, a
     * default ScanParam is built, so scanParam is non-null afterwards.
     */
    public final void initScanParam() {
        if (scanParam != null) {
            return ;
        }
        if (getProvider() != null) {
            scanParam = getProvider().getScanParam();
        }
        if (scanParam == null) {
            ScanParam.Builder builder = new ScanParam.Builder();
            scanParam = builder.build();
        }
    }

    public QRBaseFragment() {

    }

    public QRBaseFragment(ScanPageProvider provider) {
        this.provider = provider;
    }

    public Object getObjectByTag(String tag) {
        if (tag.equals("provider")) {
            // Each call builds a new registrar; any other tag yields null.
            return new QrCodeRegistrar();
        } else {
            return null;
        }
    }

    public Map<Class, Object> getObjectsByTag(String tag) {
        HashMap<Class, Object> map;
        map = new HashMap<>();
        // The map always holds one entry keyed by QRBaseFragment.class, with a null value for
        // other tags.
        if (tag.equals("provider")) {
            map.put(QRBaseFragment.class, new QrCodeRegistrar());
        } else {
            map.put(QRBaseFragment.class, null);
        }
        return map;
    }

    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        self = this;
        // The scan parameter is resolved before the subject exists, so code 1 is the subject's
        // first value.
        initScanParam();
        lifecycleSubject = io.reactivex.subjects.BehaviorSubject.create();
        lifecycleSubject.onNext(1);
    }

    public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Checks the parent again once the view exists, in case no provider was found earlier.
        initProviderFromParent();
    }
}
