/*
 * Exposes a rendering engine to the host app through the TKExport interface by forwarding each
 * call to shared singletons: the manager, the initializer, the record-config and container
 * managers, and the bundle loader. Most methods first offer the call to a PatchProxy hook, and any
 * handled result replaces the normal body. getTkInfo is the heaviest path: it walks every
 * registered container and turns its perf recorder's timing marks, bundle identity, preload marks
 * and jank data into nested ConfigInfo objects. Bundle preloading, prefetching and synchronous
 * container creation call TKInitializer.ensureInitialized before they touch the loader or manager.
 */
package com.kuaishou.tk;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.TextView;

import androidx.annotation.Keep;

import tkviews.TKView;

import com.kuaishou.commercial.tach.container.KwaiTKContainer;
import com.kuaishou.tachikoma.api.container.TKContainer;
import com.kuaishou.tachikoma.api.JankInfoProvider;
import com.kuaishou.tachikoma.api.TachikomaManager;
import com.kwai.kling.R;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.zalnedex.core.component.TextStyleUtils;
import com.zalnedex.core.debug.DebugUtils;
import com.zalnedex.core.utility.VersionUtils;
import com.velbeno.gifshow.log.utils.ExceptionHandler;

import tkfunction.ObservableFunction;

import java.lang.ref.WeakReference;
import java.lang.reflect.Method;
import java.util.List;
import java.util.Objects;

import tkbundle.BundleManager;

import tkrecord.RecordConfigManager;

import tkcontainer.TKContainerManager;
import tkcontainer.TKLoader;

import tktext.StringHelper;

import org.json.JSONObject;

import tkwrapper.FontUtils;
import tkwrapper.TKContainerWrapper;

import tkreport.ErrorReporter;
import tkreport.ErrorRecord;
import tkreport.ErrorDetail;
import tkreport.NativeException;

import tkinit.TKInitializer;

import tkparent.TKViewParent;

import tkapi.TKExport;
import tkapi.TKContainerResult;
import tkapi.ViewCreateInfo;

import tkmodel.BundleInfo;
import tkmodel.PreloadCallback;
import tkmodel.RootViewCreateInfo;

import tkjson.ConfigInfo;
import tkjson.ConfigInfoList;

import tkexception.TKExceptionHelper;

import tklog.Logger;

import tkres.ResourceUtils;

import tkfont.FontManager;

import tkrx.TKObservable;

import tkplugin.ImplHolder;

import tkperf.PreloadRecord;
import tkperf.TKPerfRecorder;

import tkutil.StackTraceUtils;

import logconfig.LogConfig;

public class TKExportImp implements TKExport {
    @Keep
    public TKExportImp() {
    }

    /**
     * Reports support unconditionally, with no patch hook, unlike most methods below.
     */
    @Override
    public boolean isSupported() {
        return true;
    }

    @Override
    public String getVersion() {
        return "0.9.113";
    }

    @Override
    public void setImpl(ImplHolder implHolder) {
    }

    @Override // tkapi.TKExport
    public boolean isTkEnabled() {
        // PatchProxy.apply returns the PatchProxyResult.class sentinel when no patch handles the
        // call; any other value is the patched result, which is unboxed and returned as is.
        Object apply = PatchProxy.apply(null, this, TKExportImp.class, "2");
        if (apply != PatchProxyResult.class) {
            return ((Boolean) apply).booleanValue();
        }
        // The unpatched path reads the manager singleton's enabled flag, whereas
        // isTkEnabledForCurrentUser asks the initializer instead.
        return TachikomaManager.getInstance().isEnabled();
    }

    @Override // tkapi.TKExport
    public boolean isTkEnabledForCurrentUser() {
        Object apply = PatchProxy.apply(null, this, TKExportImp.class, "1");
        if (apply != PatchProxyResult.class) {
            return ((Boolean) apply).booleanValue();
        }
        return TKInitializer.instance.isEnabled();
    }

    /**
     * Builds one ConfigInfo per non-null registered container, holding its session id, every
     * positive timing mark, its bundle id and version with preload marks, and a jank list. The
     * list goes under "tk_info_list", and its first entry, or an empty ConfigInfo if the list is
     * empty, goes under "tk_info".
     */
    @Override // tkapi.TKExport
    public ConfigInfo getTkInfo() {
        Object apply = PatchProxy.apply(null, this, TKExportImp.class, "8");
        if (apply != PatchProxyResult.class) {
            return (ConfigInfo) apply;
        }
        // The loader is taken from a patch when one handles this call; otherwise the lazily
        // created static instance is used.
        Object apply2 = PatchProxy.apply(null, null, TKLoader.class, "1");
        TKLoader loader;
        if (apply2 != PatchProxyResult.class) {
            loader = (TKLoader) apply2;
        } else {
            // Lazily created singleton with double-checked locking.
            if (TKLoader.instance == null) {
                synchronized (TKLoader.class) {
                    if (TKLoader.instance == null) {
                        TKLoader.instance = new TKLoader();
                    }
                }
            }
            loader = TKLoader.instance;
        }
        // Fails fast with NullPointerException if a patch handed back a null loader.
        Objects.requireNonNull(loader);
        Object apply3 = PatchProxy.apply(null, loader, TKLoader.class, "2");
        ConfigInfo configInfo;
        if (apply3 != PatchProxyResult.class) {
            configInfo = (ConfigInfo) apply3;
        } else {
            // The instance is only null-checked here; the container list itself is read from the
            // static field containers.
            Objects.requireNonNull(TKContainerManager.getInstance());
            List<TKContainer> containers = TKContainerManager.containers;
            configInfo = new ConfigInfo();
            ConfigInfoList configInfoList = new ConfigInfoList();
            for (TKContainer container : containers) {
                // Null entries in the container list are skipped entirely and add nothing to the
                // output list.
                if (container != null) {
                    Object applyOneRefs = PatchProxy.applyOneRefs(container, loader, TKLoader.class, "3");
                    ConfigInfo configInfo2;
                    if (applyOneRefs != PatchProxyResult.class) {
                        configInfo2 = (ConfigInfo) applyOneRefs;
                    } else if (container.getPerfRecorder() == null) {
                        configInfo2 = null;
                    } else {
                        TKPerfRecorder recorder = container.getPerfRecorder();
                        configInfo2 = new ConfigInfo();
                        Objects.requireNonNull(recorder);
                        // When a patch fills configInfo2, none of the fields below are added, but
                        // the jank list further down still is.
                        if (!PatchProxy.applyVoidOneRefs(configInfo2, recorder, TKPerfRecorder.class, "21")) {
                            configInfo2.addString("container_sessionId", recorder.sessionId);
                            long beginContextInitTime = recorder.timing.beginContextInitTime;
                            // Zero or negative timestamps count as unset and their keys are left
                            // out; for example, beginContextInitTime 0 with endContextInitTime
                            // 1200 yields only the end key.
                            if (beginContextInitTime > 0L) {
                                configInfo2.addNumber("beginContextInitTime", beginContextInitTime);
                            }
                            long endContextInitTime = recorder.timing.endContextInitTime;
                            if (endContextInitTime > 0L) {
                                configInfo2.addNumber("endContextInitTime", endContextInitTime);
                            }
                            long beginBundleLoadTime = recorder.timing.beginBundleLoadTime;
                            if (beginBundleLoadTime > 0L) {
                                configInfo2.addNumber("beginBundleLoadTime", beginBundleLoadTime);
                            }
                            long endBundleLoadTime = recorder.timing.endBundleLoadTime;
                            if (endBundleLoadTime > 0L) {
                                configInfo2.addNumber("endBundleLoadTime", endBundleLoadTime);
                            }
                            long beginEvaluateScriptTime = recorder.timing.beginEvaluateScriptTime;
                            if (beginEvaluateScriptTime > 0L) {
                                configInfo2.addNumber("beginEvaluateScriptTime", beginEvaluateScriptTime);
                            }
                            long endEvaluateScriptTime = recorder.timing.endEvaluateScriptTime;
                            if (endEvaluateScriptTime > 0L) {
                                configInfo2.addNumber("endEvaluateScriptTime", endEvaluateScriptTime);
                            }
                            long beginPreInitTime = recorder.timing.beginPreInitTime;
                            if (beginPreInitTime > 0L) {
                                configInfo2.addNumber("beginPreInitTime", beginPreInitTime);
                            }
                            long preInitSuccessTime = recorder.timing.preInitSuccessTime;
                            if (preInitSuccessTime > 0L) {
                                configInfo2.addNumber("preInitSuccessTime", preInitSuccessTime);
                            }
                            long preInitFailTime = recorder.timing.preInitFailTime;
                            if (preInitFailTime > 0L) {
                                configInfo2.addNumber("preInitFailTime", preInitFailTime);
                            }
                            BundleInfo bundleInfo = recorder.timing.bundleInfo;
                            // Bundle fields are added only for a non-empty bundle id. Preload
                            // marks come from the static preloadRecords map keyed by that id, so
                            // two containers showing the same bundle report the same preload
                            // times.
                            if (bundleInfo != null && !TextUtils.isEmpty(bundleInfo.bundleId)) {
                                configInfo2.addString("bundleId", bundleInfo.bundleId);
                                configInfo2.addNumber("bundleVersionCode", bundleInfo.versionCode);
                                PreloadRecord preloadRecord = TKPerfRecorder.preloadRecords.get(bundleInfo.bundleId);
                                if (preloadRecord != null) {
                                    long beginPreloadTime = preloadRecord.beginPreloadTime;
                                    if (beginPreloadTime > 0L) {
                                        configInfo2.addNumber("beginPreloadTime", beginPreloadTime);
                                    }
                                    long preloadSuccessTime = preloadRecord.preloadSuccessTime;
                                    if (preloadSuccessTime > 0L) {
                                        configInfo2.addNumber("preloadSuccessTime", preloadSuccessTime);
                                    }
                                    long preloadFailTime = preloadRecord.preloadFailTime;
                                    if (preloadFailTime > 0L) {
                                        configInfo2.addNumber("preloadFailTime", preloadFailTime);
                                    }
                                }
                            }
                        }
                        ConfigInfoList configInfoList2 = new ConfigInfoList();
                        // The jank provider is held through a WeakReference, so once it has been
                        // collected the lookup gives null and "createViewKeyList" is still added,
                        // as an empty list.
                        Object apply4 = PatchProxy.apply(null, container, TKContainer.class, "65");
                        JankInfoProvider jankInfoProvider;
                        if (apply4 != PatchProxyResult.class) {
                            jankInfoProvider = (JankInfoProvider) apply4;
                        } else {
                            WeakReference<JankInfoProvider> reference = container.jankInfoProvider;
                            jankInfoProvider = reference == null ? null : reference.get();
                        }
                        if (jankInfoProvider != null) {
                            configInfoList2.add(jankInfoProvider.getJankInfo());
                        }
                        configInfo2.add("createViewKeyList", configInfoList2);
                    }
                    configInfoList.add(configInfo2);
                }
            }
            // Only the first list entry becomes "tk_info". With two containers where the first has
            // no perf recorder, the list is [null, info] and "tk_info" receives that null.
            if (configInfoList.size() > 0) {
                configInfo.add("tk_info", configInfoList.get(0));
            } else {
                configInfo.add("tk_info", new ConfigInfo());
            }
            configInfo.add("tk_info_list", configInfoList);
        }
        return configInfo;
    }

    @Override // tkapi.TKExport
    public void setDebugMode(boolean enabled) {
        // isSupport is checked before the patch call; when it is false, the flag goes straight to
        // RecordConfigManager.
        if (PatchProxy.isSupport(TKExportImp.class) && PatchProxy.applyVoidOneRefs(Boolean.valueOf(enabled), this, TKExportImp.class, "9")) {
            return;
        }
        RecordConfigManager.getInstance().setDebugEnabled(enabled);
    }

    @Override // tkapi.TKExport
    public boolean isTkNativeView(View view) {
        Object applyOneRefs = PatchProxy.applyOneRefs(view, this, TKExportImp.class, "15");
        if (applyOneRefs != PatchProxyResult.class) {
            return ((Boolean) applyOneRefs).booleanValue();
        }
        // A null view is never a native TK view.
        if (view == null) {
            return false;
        }
        // A view counts as native only when its tk_native_id tag is a non-empty String; a missing
        // tag, a tag of another type, or an empty string all give false.
        Object tag = view.getTag(R.id.tk_native_id);
        return (tag instanceof String) && !StringHelper.isEmpty((String) tag);
    }

    @Override // tkapi.TKExport
    public BitmapDrawable loadBitmapDrawable(String source) {
        Object applyOneRefs = PatchProxy.applyOneRefs(source, this, TKExportImp.class, "5");
        if (applyOneRefs != PatchProxyResult.class) {
            return (BitmapDrawable) applyOneRefs;
        }
        TachikomaManager manager = TachikomaManager.getInstance();
        Objects.requireNonNull(manager);
        // The drawable can come from three patch points in turn (this class, the manager,
        // ResourceUtils); only when none handles the call is the source resolved to a path and
        // loaded.
        Object applyOneRefs2 = PatchProxy.applyOneRefs(source, manager, TachikomaManager.class, "19");
        BitmapDrawable drawable;
        if (applyOneRefs2 != PatchProxyResult.class) {
            drawable = (BitmapDrawable) applyOneRefs2;
        } else {
            Object applyOneRefs3 = PatchProxy.applyOneRefs(source, null, ResourceUtils.class, "5");
            if (applyOneRefs3 != PatchProxyResult.class) {
                drawable = (BitmapDrawable) applyOneRefs3;
            } else {
                String path = ResourceUtils.resolvePath(source);
                // An empty resolved path gives a null drawable instead of a load attempt.
                drawable = !TextUtils.isEmpty(path) ? ResourceUtils.loadDrawable(path) : null;
            }
        }
        return drawable;
    }

    @Override // tkapi.TKExport
    public ViewCreateInfo getRootViewCreateViewInfo2(View view) {
        ViewParent parent;
        RootViewCreateInfo rootViewCreateViewInfo;
        Object applyOneRefs = PatchProxy.applyOneRefs(view, this, TKExportImp.class, "14");
        if (applyOneRefs != PatchProxyResult.class) {
            return (ViewCreateInfo) applyOneRefs;
        }
        if (view == null) {
            return null;
        }
        try {
            if (!isTkNativeView(view)) {
                return null;
            }
            // A view that is itself a ViewParent, such as a ViewGroup, is checked first, before
            // its ancestors.
            if (view instanceof ViewParent) {
                parent = (ViewParent) view;
            } else {
                parent = view.getParent();
            }
            // Walk up to the first root TK container.
            for (; parent != null; parent = parent.getParent()) {
                // Non-root TKViewParents are passed over; the first root container found ends the
                // walk.
                if ((parent instanceof TKViewParent) && ((TKViewParent) parent).isRootContainer()) {
                    rootViewCreateViewInfo = ((TKViewParent) parent).getRootViewCreateViewInfo();
                    // If that root has no create info, the method returns null and does not go on
                    // to higher ancestors.
                    if (rootViewCreateViewInfo == null) {
                        return null;
                    }
                    return new ViewCreateInfo(rootViewCreateViewInfo.viewKey, rootViewCreateViewInfo.beginTime, rootViewCreateViewInfo.endTime);
                }
            }
        } catch (Throwable th) {
            Logger.error(null, th);
        }
        return null;
    }

    @Override // tkapi.TKExport
    public void prepareBundleEnv(String bundleId, String bundleSource) {
        if (PatchProxy.applyVoidTwoRefs(bundleId, bundleSource, this, TKExportImp.class, "10")) {
            return;
        }
        // The bundle id and source are stored before debug recording is switched on and before
        // BundleManager.refresh is called; this method switches debug on but never off.
        RecordConfigManager.getInstance().setBundleId(bundleId);
        RecordConfigManager.getInstance().setBundleSource(bundleSource);
        RecordConfigManager.getInstance().setDebugEnabled(true);
        BundleManager.getInstance().refresh();
    }

    @Override // tkapi.TKExport
    public void loadFontFamily(String fontName, String type) {
        // The method does nothing if either patch hook handles the call or the font name is empty.
        if (PatchProxy.applyVoidTwoRefs(fontName, type, this, TKExportImp.class, "13") || PatchProxy.applyVoidTwoRefs(fontName, type, null, FontUtils.class, "1") || TextUtils.isEmpty(fontName)) {
            return;
        }
        // Only the "font" type registers anything, and type must not be null here because equals
        // is called on it.
        if (type.equals("font") && !PatchProxy.applyVoidOneRefs(fontName, null, FontUtils.class, "2")) {
            String fontPath = FontUtils.resolveFontPath(fontName);
            // A font whose path cannot be resolved is silently not registered.
            if (TextUtils.isEmpty(fontPath)) {
                return;
            }
            FontManager.getInstance().registerFont(fontName, fontPath);
        }
    }

    @Override // tkapi.TKExport
    public JSONObject invokeDebugJson(String action, String data) {
        Object applyTwoRefs = PatchProxy.applyTwoRefs(action, data, this, TKExportImp.class, "7");
        if (applyTwoRefs != PatchProxyResult.class) {
            return (JSONObject) applyTwoRefs;
        }
        JSONObject jsonObject = null;
        // A DebugUtils patch may supply the JSON directly; otherwise the reflectively found static
        // method is called.
        Object applyTwoRefs2 = PatchProxy.applyTwoRefs(action, data, null, DebugUtils.class, "19");
        if (applyTwoRefs2 != PatchProxyResult.class) {
            jsonObject = (JSONObject) applyTwoRefs2;
        } else {
            try {
                // The debug method is looked up reflectively and may be absent.
                Method debugMethod = DebugUtils.debugMethod;
                if (debugMethod != null) {
                    // The static method is invoked with (action, data); a failure inside it, or a
                    // result that is not a JSONObject, is caught below, leaving the result null.
                    jsonObject = (JSONObject) debugMethod.invoke(null, action, data);
                }
            } catch (Exception e) {
                if (LogConfig.level != 0) {
                    e.toString();
                }
            }
        }
        return jsonObject;
    }

    @Override // tkapi.TKExport
    public void preloadBundles(List<String> bundleIds, boolean force, PreloadCallback preloadCallback) {
        if (PatchProxy.isSupport(TKExportImp.class) && PatchProxy.applyVoidThreeRefs(bundleIds, Boolean.valueOf(force), preloadCallback, this, TKExportImp.class, "11")) {
            return;
        }
        // Initialization must happen first because the static bundle loader is used right after.
        TKInitializer.ensureInitialized();
        KwaiTKContainer.bundleLoader.preloadBundles(bundleIds, force, preloadCallback);
    }

    @Override // tkapi.TKExport
    public void reportException(Throwable throwable, BundleInfo bundleInfo, String source) {
        if (PatchProxy.applyVoidThreeRefs(throwable, bundleInfo, source, this, TKExportImp.class, "4")) {
            return;
        }
        // Without bundle info nothing is recorded, not even the local exception record.
        if (bundleInfo == null) {
            return;
        }
        TKExceptionHelper.recordException(throwable, bundleInfo, source);
        // After the local record, a remote report is built only when no TKExceptionHelper patch
        // handles the call and the throwable is non-null.
        if (!PatchProxy.applyVoidThreeRefs(throwable, bundleInfo, source, null, TKExceptionHelper.class, "2") && throwable != null) {
            try {
                // The record carries the bundle id, version code, source and current wall-clock
                // time in milliseconds; the other string fields are left empty.
                ErrorRecord errorRecord = new ErrorRecord(bundleInfo.bundleId, Integer.valueOf(bundleInfo.versionCode), "", "", source, Long.valueOf(System.currentTimeMillis()), "");
                ErrorDetail errorDetail = new ErrorDetail();
                NativeException nativeException = new NativeException();
                nativeException.message = throwable.getMessage();
                nativeException.stack = StackTraceUtils.getStackTrace(throwable);
                errorDetail.nativeException = nativeException;
                errorDetail.title = throwable.getClass().getName();
                errorRecord.errorDetail = errorDetail;
                // Extra info is attached only when the manager has an extra-info provider set.
                if (TachikomaManager.getInstance().getExtraInfoProvider() != null) {
                    errorRecord.mExtraInfo = TachikomaManager.getInstance().getExtraInfoProvider().getExtraInfo();
                }
                ErrorReporter.report(errorRecord);
            } catch (Exception e) {
                ExceptionHandler.handleCaughtException(throwable);
            }
        }
    }

    @Override // tkapi.TKExport
    public int compareVersion(String version, String otherVersion, String defaultVersion) {
        Object applyThreeRefs = PatchProxy.applyThreeRefs(version, otherVersion, defaultVersion, this, TKExportImp.class, "3");
        // A patched result may be any Number and is narrowed with intValue; otherwise
        // VersionUtils.compare decides the result.
        return applyThreeRefs != PatchProxyResult.class ? ((Number) applyThreeRefs).intValue() : VersionUtils.compare(version, otherVersion, defaultVersion);
    }

    @Override // tkapi.TKExport
    @Deprecated
    public TKObservable<TKContainerResult> createContainerObservable(final Context context, final boolean async, final String bundleId, final ViewGroup viewGroup) {
        // Unlike createContainer, this path does not call TKInitializer.ensureInitialized and has
        // no patch hook of its own; it goes straight to the manager.
        TachikomaManager manager = TachikomaManager.getInstance();
        Objects.requireNonNull(manager);
        Object apply;
        TKObservable observable;
        if (PatchProxy.isSupport(TachikomaManager.class) && (apply = PatchProxy.apply(new Object[]{context, Boolean.valueOf(async), bundleId, viewGroup, null}, manager,
                TachikomaManager.class, "12")) != PatchProxyResult.class) {
            observable = (TKObservable) apply;
        } else {
            observable = manager.createViewObservable(null, context, async, bundleId, viewGroup, null);
        }
        // Each TKView emitted by the observable is wrapped in a TKContainerWrapper, so callers see
        // TKContainerResult values.
        return observable.map((ObservableFunction<TKView, TKContainerWrapper>) TKContainerWrapper::new);
    }

    @Override // tkapi.TKExport
    public void prefetchBundle(String bundleId, int bundleVersion, boolean force, PreloadCallback preloadCallback) {
        if (PatchProxy.isSupport(TKExportImp.class) && PatchProxy.applyVoidFourRefs(bundleId, Integer.valueOf(bundleVersion), Boolean.valueOf(force), preloadCallback, this, TKExportImp.class, "12")) {
            return;
        }
        TKInitializer.ensureInitialized();
        KwaiTKContainer.bundleLoader.prefetchBundle(bundleId, bundleVersion, force, preloadCallback);
    }

    @Override // tkapi.TKExport
    @Deprecated
    public TKContainerResult createContainer(Context context, boolean async, String bundleId, ViewGroup viewGroup) {
        // Initialization runs first, then the view from the manager's createView is wrapped
        // directly.
        TKInitializer.ensureInitialized();
        return new TKContainerWrapper(TachikomaManager.getInstance().createView(context, async, bundleId, viewGroup));
    }

    @Override // tkapi.TKExport
    public void applyFontStyle(TextView textView, String fontFamily, String fontWeight, String fontStyle, String fontSource) {
        if (PatchProxy.isSupport(TKExportImp.class) && PatchProxy.applyVoid(new Object[]{textView, fontFamily, fontWeight, fontStyle, fontSource}, this, TKExportImp.class, "6")) {
            return;
        }
        if (!PatchProxy.isSupport(TextStyleUtils.class) || !PatchProxy.applyVoid(new Object[]{textView, fontFamily,
                fontWeight, fontStyle, fontSource, null, null, 0}, null, TextStyleUtils.class, "6")) {
            int style;
            // With neither weight nor style given, the view keeps its current typeface style, or 0
            // (Typeface.NORMAL) if it has no typeface; otherwise TextStyleUtils maps weight and
            // style to a style value.
            if (TextUtils.isEmpty(fontWeight) && TextUtils.isEmpty(fontStyle)) {
                if (textView.getTypeface() != null) {
                    style = textView.getTypeface().getStyle();
                } else {
                    style = 0;
                }
            } else {
                style = TextStyleUtils.getTypefaceStyle(fontWeight, fontStyle);
            }
            if (TextUtils.isEmpty(fontFamily)) {
                // An empty family sets a null typeface, which lets Android pick its default family
                // with the computed style.
                textView.setTypeface(null, style);
            } else {
                textView.setTypeface(TextStyleUtils.getTypeface(textView.getContext(), fontFamily, style, fontSource, null, 0), style);
            }
            // Without a bold style, "medium" weight is emulated with fake bold text.
            if (style == 0 && !TextUtils.isEmpty(fontWeight)) {
                if ("medium".equals(fontWeight)) {
                    textView.getPaint().setFakeBoldText(true);
                } else if (textView.getPaint().isFakeBoldText()) {
                    textView.getPaint().setFakeBoldText(false);
                }
            }
        }
    }
}
