/*
 * Collects React Native packages in one static map keyed by their concrete class, keeping the
 * first instance registered for each class. registerDefaults first sets static options on several
 * libraries from switch config values, mostly just before registering their packages, and then
 * registers the full default package set. registerModule and registerPackage behave the same and
 * share the map, locking on it so the presence check and the insert happen together. Calling
 * registerDefaults again reapplies the settings but registers no new instances, because every
 * class is already present.
 */
package app.krn;

import app.krn.bridge.BindingxUpdaterRegistry;
import app.krn.bridge.ElvoToModule;
import app.krn.bridge.KrnFetchBlobRequestFactory;
import app.krn.bridge.LogBridge;
import app.krn.bridge.ViewGroupCallbackBridge;

import bindinghandlers.CodContainerSlideHandler;
import bindinghandlers.SlideFullScreenHandler;

import blurview.BlurViewPackage;

import com.RNFetchBlob.RNFetchBlobPackage;
import com.alibaba.android.bindingx.core.BindingXCore;
import com.alibaba.android.bindingx.plugin.react.BindingXPackage;
import com.horcrux.svg.SvgPackage;
import com.kuaishou.kds.animate.AnimatePackage;
import com.kwai.emotionsdk.EmotionSdk;
import com.kwai.kds.componenthelp.KrnComponentHelpPackage;
import com.kwai.kds.image.KwaiImageReactPackage;
import com.kwai.kds.image.ReactImageManager;
import com.kwai.kds.image.ReactImageView;
import com.kwai.kds.nestscrollview.GestureConflictHandleViewPackage;
import com.kwai.kds.player.KwaiPlayerViewManager;
import com.kwai.sdk.switchconfig.SwitchConfigManager;
import com.reactnativecommunity.cameraroll.CameraRollPackage;
import com.reactnativecommunity.rctaudiotoolkit.AudioPackage;
import com.reactnativecommunity.imageeditor.ImageEditorPackage;
import com.reactnativecommunity.netinfo.NetInfoPackage;
import com.reactnativepagerview.PagerViewPackage;
import com.reactnativepagerview.PagerViewViewManager;
import com.swmansion.gesturehandler.react.RNGestureHandlerPackage;
import com.swmansion.reanimated.ReanimatedPackage;
import com.taobao.gcanvas.bridges.rn.GReactPackage;
import com.th3rdwave.safeareacontext.SafeAreaContextPackage;
import com.zmxv.RNSound.RNSoundPackage;

import log.KrnLog;

import eventbus.react.ReactNativeEventbusPackage;

import dispatch2.Event;

import fetchblob.FetchBlobHelper;

import fr.greweb.reactnativeviewshot.RNViewShotPackage;

import fragments.FragmentRegistry;

import frescoloader.FrescoImageLoader;

import gesture.GestureHandlerHelper;

import io.github.elyx0.reactnativedocumentpicker.DocumentPickerPackage;

import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;

import kdsevent.EventReactPackage;

import kdslog.KdsLogger;

import kdswidget.WidgetReactPackage;

import app.krn.nsr.NsrManager;

import krn.KrnConstants;
import krn.KrnManager;

import app.player4.KwaiPlayerPackage;

import lottie.ImageLoaderRegistry;
import lottie.LottieLoadMonitor;
import lottie.LottiePackage;
import lottie.SoftRenderMode;

import lottielisteners.LottieLoadListener;

import modal.ModalFragmentFactory;
import modal.ModalReactPackage;
import modal.WindowInsetController;

import modalhost.KrnModalHostView;

import netinfo.NetInfoHelper;

import nsr.NsrCallback;

import org.reactnative.maskedview.RNCMaskedViewPackage;

import reactflags.FeatureFlags;

import com.facebook.react.ReactPackage;

import kds.richtext.RichTextPackage;

import rnbase.BaseReactPackage;

import rnlayout.LayoutReactPackage;

import rnmodules.ModulesReactPackage;

import rnutils.UtilsReactPackage;

import app.tabscroll.TabScrollPackage;

public class KrnPackageRegistry {
    /**
     * One entry per concrete ReactPackage class; ConcurrentHashMap keeps no insertion order, so
     * iterating it does not give registration order.
     */
    public static final ConcurrentHashMap<Class<? extends ReactPackage>, ReactPackage> modulesByClass = new ConcurrentHashMap();
    public static boolean packagesRegistered = false;

    /**
     * Each library's static options are set before its package is registered, except the gesture
     * handler weak-ref setting, which follows registration of RNGestureHandlerPackage.
     */
    public static void registerDefaults() {
        NsrManager.getInstance().setCallback(new NsrCallback());
        EmotionSdk.getInstance().init();
        // Goes into the same map as the packages, through the first-wins registration.
        registerModule(new ElvoToModule());
        FeatureFlags.kdsAlertMonitor = SwitchConfigManager.getInstance().getBooleanValue("enableKDSAlertMonitor", false);
        // The modal host attacher and event listener are set only when the alert monitor switch is
        // on, which defaults to false; otherwise they are left untouched.
        if (FeatureFlags.kdsAlertMonitor) {
            KrnModalHostView.setViewAttacher(ViewGroupCallbackBridge.INSTANCE);
            KrnModalHostView.setModalEventListener(new LogBridge());
        }

        // Defaults to 15 when the switch is absent; the value is logged and then passed to
        // LottiePackage.
        int maxCachedImageCount = SwitchConfigManager.getInstance().getIntValue("KdsLottieCachedBundleImageMaxCount", 15);
        KrnLog.info("KdsLottieCachedBundleImageMaxCount:" + maxCachedImageCount);
        LottiePackage.setCachedBundleImageMaxCount(maxCachedImageCount);
        LottiePackage.setUseNetPic(SwitchConfigManager.getInstance().getBooleanValue("RNLottieUseNetPic", true));
        LottiePackage.setFixReactContextLeak(SwitchConfigManager.getInstance().getBooleanValue("FixReactContextLeakedByCallerContext", true));
        LottiePackage.setCanSetNativeAutoPlay(SwitchConfigManager.getInstance().getBooleanValue("CanSetNativeLottieViewAutoPlay", true));
        LottiePackage.setJsonLoadListenerEnabled(SwitchConfigManager.getInstance().getBooleanValue("KrnEnableLottieJsonLoadListener", true));
        LottiePackage.setReportLoadEvent(SwitchConfigManager.getInstance().getBooleanValue("enableLottieReportLoadEvent", true));
        LottieLoadMonitor.getInstance().addListener(new LottieLoadListener());
        // Read as a SoftRenderMode with a null default, so an absent switch passes null.
        LottiePackage.setSoftRenderMode(SwitchConfigManager.getInstance().getValue("KrnEnableLottieSoftRenderMode", SoftRenderMode.class, null));
        // Defaults to true; when it is off, no Fresco loader is registered here.
        if (SwitchConfigManager.getInstance().getBooleanValue("krnLoadImageByHostFrescoImageLibrary", true)) {
            ImageLoaderRegistry.register(new FrescoImageLoader());
        }
        registerPackage(new LottiePackage());
        registerPackage(new BaseReactPackage());
        registerPackage(new AudioPackage());
        registerPackage(new BlurViewPackage());
        registerPackage(new SvgPackage());

        boolean enableKwaiImageUseBitmapCopy = SwitchConfigManager.getInstance().getBooleanValue("enableKwaiImageUseBitmapCopy", true);
        // Release builds use the switch value, which defaults to true; other builds always enable
        // bitmap copy.
        ReactImageView.enableBitmapCopy = KrnManager.getInstance().isRelease() ? enableKwaiImageUseBitmapCopy : true;
        ReactImageManager.setEnableRemoveSourceIntercept(SwitchConfigManager.getInstance().getBooleanValue("enableKwaiImageRemoveSourceIntercept", true));
        registerPackage(new KwaiImageReactPackage());

        boolean enableKwaiPlayerPreUpdataProperty = SwitchConfigManager.getInstance().getBooleanValue("enableKwaiPlayerPreUpdataProperty", true);
        boolean enableKwaiPlayerRemoveScene = SwitchConfigManager.getInstance().getBooleanValue("enableKwaiPlayerRemoveScene", false);
        boolean enableKwaiPlayerOptimiszePropsUpdate = SwitchConfigManager.getInstance().getBooleanValue("enableKwaiPlayerOptimiszePropsUpdate", true);
        boolean enableKwaiPlayerUseWayneProgress = SwitchConfigManager.getInstance().getBooleanValue("enableKwaiPlayerUseWayneProgress", false);
        boolean enableKwaiPlayerHodorCache = SwitchConfigManager.getInstance().getBooleanValue("enableKwaiPlayerHodorCache", true);
        // Outside release builds, pre-update, scene removal and the progress option are forced on
        // whatever the config says; props optimization and the cache setting keep their config
        // values.
        if (!KrnManager.getInstance().isRelease()) {
            enableKwaiPlayerPreUpdataProperty = true;
            enableKwaiPlayerRemoveScene = true;
            enableKwaiPlayerUseWayneProgress = true;
        }
        KwaiPlayerViewManager.Companion.setEnableReportVse(SwitchConfigManager.getInstance().getBooleanValue("enableKwaiPlayerReportVse", false));
        KwaiPlayerViewManager.Companion.setEnablePropertyPreUpdate(enableKwaiPlayerPreUpdataProperty);
        // Reporting of the video finish player is always enabled, with no switch.
        KwaiPlayerViewManager.Companion.setEnableReportVideoFinishPlayer(true);
        KwaiPlayerViewManager.Companion.setEnableRemovePlayerScene(enableKwaiPlayerRemoveScene);
        KwaiPlayerViewManager.Companion.setEnableOptimizePropsUpdate(enableKwaiPlayerOptimiszePropsUpdate);
        KwaiPlayerViewManager.Companion.setEnableUseWayneProgress(enableKwaiPlayerUseWayneProgress);
        KwaiPlayerViewManager.Companion.setEnableCacheForHodor(enableKwaiPlayerHodorCache);
        registerPackage(new KwaiPlayerPackage());
        // The value is logged before it is applied to NetInfoHelper.
        boolean enableNetInfoForceReceiver = SwitchConfigManager.getInstance().getBooleanValue("enableNetInfoForceReceiver", true);
        KdsLogger.INSTANCE.info(KrnConstants.LOG_TAG, "kds-enableNetInfoForceReceiver:" + enableNetInfoForceReceiver);
        NetInfoHelper.setForceReceiver(enableNetInfoForceReceiver);
        registerPackage(new NetInfoPackage());
        registerPackage(new RNGestureHandlerPackage());
        GestureHandlerHelper.setUseWeakRef(SwitchConfigManager.getInstance().getBooleanValue("enableGestureHandlerUseWeakRef", false));
        registerPackage(new SafeAreaContextPackage());
        registerPackage(new LayoutReactPackage());
        registerPackage(new ReanimatedPackage());
        registerPackage(new RNCMaskedViewPackage());
        registerPackage(new AnimatePackage());
        PagerViewViewManager.Companion.setAllowParentInterceptWhenNestedAndDisableScroll(SwitchConfigManager.getInstance().getBooleanValue("allowParentInterceptWhenNestedAndDisableScroll", true));
        registerPackage(new PagerViewPackage());
        registerPackage(new RNViewShotPackage());
        FetchBlobHelper.setRequestFactory(KrnFetchBlobRequestFactory.getInstance());
        registerPackage(new RNFetchBlobPackage());
        registerPackage(new ModulesReactPackage());
        registerPackage(new UtilsReactPackage());
        // Event debug mode is enabled exactly when the manager is not in release mode.
        Event.debugMode = !KrnManager.getInstance().isRelease();
        registerPackage(new EventReactPackage());
        registerPackage(new GReactPackage());
        registerPackage(new CameraRollPackage());
        registerPackage(new ImageEditorPackage());
        // Handlers are registered by event name with constructor references, so each use can
        // create a fresh handler. Both handlers and the updaters are registered before
        // BindingXPackage.
        BindingXCore.registerGlobalEventHandler("slideFullScreen", SlideFullScreenHandler::new);
        BindingXCore.registerGlobalEventHandler("onCodContainerSlide", CodContainerSlideHandler::new);
        BindingxUpdaterRegistry.registerUpdaters();
        registerPackage(new BindingXPackage());
        registerPackage(new WidgetReactPackage());
        registerPackage(new TabScrollPackage());
        registerPackage(new RichTextPackage());
        registerPackage(new RNSoundPackage());

        registerPackage(new ReactNativeEventbusPackage());
        registerPackage(new GestureConflictHandleViewPackage());

        registerPackage(new DocumentPickerPackage());
        registerPackage(new KrnComponentHelpPackage());
        // The fragment factory and inset controller are set before ModalReactPackage is
        // registered.
        FragmentRegistry.setFragmentFactory(new ModalFragmentFactory());
        FragmentRegistry.setInsetController(new WindowInsetController());
        registerPackage(new ModalReactPackage());
    }

    /**
     * A null module throws NullPointerException. A second instance of an already registered class
     * is ignored, so registering two new ElvoToModule instances keeps the first one.
     */
    public static void registerModule(ReactPackage module) {
        Objects.requireNonNull(module);
        // modules are kept in the same map as the packages
        ConcurrentHashMap registered = modulesByClass;
        // Locking on the map makes the containsKey check and the put one step for every caller of
        // these two methods.
        synchronized (registered) {
            if (!registered.containsKey(module.getClass())) {
                registered.put(module.getClass(), module);
            }
        }
    }

    /**
     * A null package throws NullPointerException, and only the first instance per concrete class
     * is kept; calling registerDefaults again adds nothing.
     */
    public static void registerPackage(ReactPackage nodeDescriptor) {
        Objects.requireNonNull(nodeDescriptor);
        synchronized (modulesByClass) {
            if (!modulesByClass.containsKey(nodeDescriptor.getClass())) {
                modulesByClass.put(nodeDescriptor.getClass(), nodeDescriptor);
            }
        }
    }
}
