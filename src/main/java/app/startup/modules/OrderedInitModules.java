/*
 * Creates the app's startup init modules in a fixed index order from 0 to 119, where each index
 * yields a module, a null or a side effect. A shared atomic counter hands out the indices, so
 * separate buildModules calls, on one thread or many, each take a disjoint, ascending run of them
 * and record index-module pairs in a RecordBuffer. getCachedModules builds one such buffer lazily
 * and keeps it. createModules builds another, fetches the cached one and merges both by index into
 * a single list with nulls dropped. Every index below 120 has to land in one of the two buffers,
 * or the merge throws.
 */
package app.startup.modules;

import app.buffer.RecordBuffer;
import app.context.AppContextHolder;
import appstate.AppFrontBackPlugin;
import collectclass.CollectClassPlugin;
import com.kuaishou.gifshow.kswebview.KsWebViewPlugin;
import com.kwai.feature.platform.misc.privacykit.PrivacyKitInitModule;
import com.kwai.feature.post.api.feature.encode.VideoProcessorInitModule;
import com.kwai.framework.abtest.ABTestInitModule;
import com.kwai.framework.config.heartbeat.HeartbeatInitModule;
import com.kwai.framework.download.DownloadManagerInitModule;
import com.kwai.framework.httpdns.DnsResolverInitModule;
import com.kwai.framework.imagebase.ImageManagerInitModule;
import com.kwai.framework.init.CoreInitModule;
import com.kwai.framework.init.InitModule;
import com.kwai.framework.init.kanans.KanasInitModule;
import com.kwai.framework.initmodule.ActivityContextInitModule;
import com.kwai.framework.initmodule.VelvaraInitModule;
import com.kwai.framework.initmodule.FoundationInfoInitModule;
import com.kwai.framework.initmodule.MVPInitModule;
import com.kwai.framework.initmodule.ResourceManagerInitModule;
import com.kwai.framework.initmodule.RxJavaErrorHandlerInitModule;
import com.kwai.framework.instant.update.InstantUpdateInitModule;
import com.kwai.framework.kcmp.init.KcmpInitModule;
import com.kwai.framework.kxb.KxbInitModule;
import com.kwai.framework.logger.LogManagerInitModule;
import com.kwai.framework.logger.uploader.DebugLoggerConfigInitModule;
import com.kwai.framework.network.RetrofitInitModule;
import com.kwai.framework.network.access.AccessParamsInitModule;
import com.kwai.framework.network.cronet.CronetInitModule;
import com.kwai.framework.network.degrade.DegradeInitModule;
import com.kwai.framework.network.keyconfig.KeyConfigInitModule;
import com.kwai.framework.player.KsMediaPlayerInitModule;
import com.kwai.framework.player.KsTCConfInitModule;
import com.kwai.framework.privacy.AppListInitModule;
import com.kwai.framework.switchs.SwitchConfigInitModule;
import com.kwai.framework.ui.debugtools.locate.LocateCodeInitModule;
import com.kwai.framework.ui.debugtools.touchtrack.TouchTrackInitModule;
import com.kwai.framework.ui.effictools.FloatToolsInitModule;
import com.kwai.framework.ui.popupmanager.PopupConfigInitModule;
import com.kwai.kds.krn.api.init.KrnInitModule;
import com.velbeno.gifshow.init.module.ArscHackInitModule;
import com.velbeno.gifshow.init.module.AsyncLogDelegateInitModule;
import com.velbeno.gifshow.init.module.AvoidClipboardLeakInitModule;
import com.velbeno.gifshow.init.module.DFPInitModule;
import com.velbeno.gifshow.init.module.DebugLogInitModule;
import com.velbeno.gifshow.init.module.DensityInitModule;
import com.velbeno.gifshow.init.module.DesignWidgetInitModule;
import com.velbeno.gifshow.init.module.KLinkInitModule;
import com.velbeno.gifshow.init.module.KcardInitModule;
import com.velbeno.gifshow.init.module.MultiLanguageInitModule;
import com.velbeno.gifshow.init.module.PerfAutoTestInitModule;
import com.velbeno.gifshow.init.module.PltHackInitModule;
import com.velbeno.gifshow.init.module.PreDeserializerInitModule;
import com.velbeno.gifshow.init.module.RobustInitModule2;
import com.velbeno.gifshow.init.module.StartupInitModule;
import com.velbeno.gifshow.init.module.StethoInitModule;
import com.velbeno.gifshow.init.module.TKFaradayReplayInitModule;
import com.velbeno.gifshow.init.module.TMFInitModule;
import com.velbeno.gifshow.init.module.UpdateAppVersionModule;
import com.velbeno.gifshow.init.module.VersionUpgradeInitModule;
import com.velbeno.gifshow.init.module.WeaponSdkInitModule;
import com.velbeno.gifshow.valmedex.ValmeDexInitModule;
import com.velbeno.gifshow.performance.monitor.PerformanceMonitorInitModule;
import com.velbeno.gifshow.performance.monitor.battery.CpuPerfInitModule;
import com.velbeno.gifshow.tti.module.ThreadInfoInitModule;
import com.velbeno.utility.SystemUtil;

import cookie.CookieInitPlugin;
import extension.ExtensionPlugin;
import app.bridge2.BridgeInitializer;
import service.ServiceLocator;
import plugin.PluginManager;
import pluginhub.PluginHub;
import rnkernel.RnKernelPlugin;
import startupconfig.StartupSwitches;
import warmup.WarmupModuleProvider;

import java.util.ArrayList;
import java.util.Collection;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 按固定序号(0 ~ 119)创建 InitModule，返回结果与序号顺序一致。
 * 序号由全局计数器分配，每个序号只会在某一次 buildModules 中被创建。
 */
public class OrderedInitModules extends InitModuleProvider {

    /**
     * Next index to claim, shared by every buildModules call in the process. Nothing in this class
     * resets it, so once it reaches 120, later builds only claim out-of-range indices that map to
     * null.
     */
    public static final AtomicInteger buildCounter = new AtomicInteger();

    /**
     * Volatile, so a thread that takes the unlocked path in getCachedModules sees a fully built
     * buffer.
     */
    public static volatile RecordBuffer<InitModule> cachedModules;

    /**
     * Returns the cached buffer and builds it on first use. It holds whichever indices are still
     * unclaimed at that moment, so if it is built after the counter reached 120, it holds one null
     * entry with an index of 120 or more.
     */
    public static RecordBuffer<InitModule> getCachedModules() {
        // Double-checked locking: the unlocked check keeps later calls cheap, and the second check
        // under the class lock lets only one thread run buildModules for the cache.
        if (cachedModules == null) {
            synchronized (OrderedInitModules.class) {
                if (cachedModules == null) {
                    cachedModules = buildModules();
                }
            }
        }
        return cachedModules;
    }

    /**
     * Merges the two buffers into the final list. A repeated call succeeds only if the cached
     * buffer alone holds every index below 120; otherwise some index is in neither buffer and the
     * call throws.
     */
    @Override
    public Collection<InitModule> createModules() {
        final ArrayList<InitModule> result = new ArrayList<>(256);
        try {
            // Counter value before this build, used only in the error message.
            final int start = buildCounter.get();
            // Claims the indices still free, from start upward, until the counter reaches 120. If
            // start is already 120 or more, it records a single null entry.
            final RecordBuffer<InitModule> buffer1 = buildModules();
            // Because buffer1 has already pushed the counter to 120, a cache built here holds only
            // one out-of-range null entry. A cache built earlier or concurrently holds the indices
            // buffer1 did not get. Example: a cache built earlier that claimed 0 to 49 makes start
            // 50, and buffer1 then holds 50 to 119.
            final RecordBuffer<InitModule> buffer2 = getCachedModules();
            // x and y are read positions in buffer1 and buffer2. Each buffer's offsets ascend
            // because one thread claimed them in order, so only the next unread entry of each
            // needs checking.
            int x = 0, y = 0;
            // 两次构建各自领取了一部分序号，这里按序号合并
            for (int i = 0; i < 120; i++) {
                // Each index below 120 is in at most one buffer, so whichever buffer's next entry
                // matches takes it. Entries at 120 or above are never reached.
                if (x < buffer1.size() && buffer1.offsetAt(x) == i) {
                    final InitModule module = buffer1.valueAt(x);
                    // Null entries, from disabled modules, index 28 and unlisted indices, still
                    // advance the read position but add nothing.
                    if (module != null) {
                        result.add(module);
                    }
                    x++;
                } else if (y < buffer2.size() && buffer2.offsetAt(y) == i) {
                    final InitModule module = buffer2.valueAt(y);
                    if (module != null) {
                        result.add(module);
                    }
                    y++;
                } else {
                    // Reached when neither buffer holds i, for example when another caller of the
                    // public buildModules took that index. start and both sizes show how the
                    // indices were split.
                    throw new RuntimeException("unknown InitModule(index = " + i + "; start = " + start + "; size1 = " + buffer1.size() + "; size2 = " + buffer2.size() + ")");
                }
            }
            return result;
        } catch (Throwable e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Claims indices one at a time from the shared counter and records each with what its case
     * produced, until the counter reaches 120. One call records at most 120 entries, and
     * concurrent calls split the indices without overlap.
     */
    public static RecordBuffer<InitModule> buildModules() {
        final RecordBuffer buffer = new RecordBuffer<>(120);
        InitModule lastModule;
        int index;
        do {
            // getAndIncrement gives each index to exactly one caller across threads, and within
            // this call the indices increase, which the merge in createModules relies on.
            index = buildCounter.getAndIncrement();
            // Order in the final list follows these case numbers, not dependencies. dependsOn
            // names a class, so a dependency may sit later: DebugLogInitModule at 27 is later than
            // the module at 3 that depends on it.
            switch (index) {
                case 0: {
                    lastModule = new PreDeserializerInitModule();
                    break;
                }
                case 1: {
                    lastModule = new FoundationInfoInitModule();
                    break;
                }
                case 2: {
                    // Uses the same service key as the first entry of LegacyInitModules. The cast
                    // means an object that is not an InitModule fails here with
                    // ClassCastException, which createModules wraps.
                    lastModule = (InitModule) ServiceLocator.get(-2098776724);
                    lastModule.dependsOn(FoundationInfoInitModule.class);
                    break;
                }
                case 3: {
                    lastModule = new RxJavaErrorHandlerInitModule();
                    lastModule.dependsOn(DebugLogInitModule.class);
                    break;
                }
                case 4: {
                    lastModule = new DFPInitModule();
                    break;
                }
                case 5: {
                    lastModule = new PerformanceMonitorInitModule();
                    break;
                }
                case 6: {
                    lastModule = new MVPInitModule();
                    break;
                }
                case 7: {
                    lastModule = new SwitchConfigInitModule();
                    break;
                }
                case 8: {
                    lastModule = new LogManagerInitModule();
                    break;
                }
                case 9: {
                    // Cronet depends on SwitchConfigInitModule, which sits just before it at index
                    // 7, as it also does in LegacyInitModules.
                    lastModule = new CronetInitModule();
                    lastModule.dependsOn(SwitchConfigInitModule.class);
                    break;
                }
                case 10: {
                    lastModule = new VelvaraInitModule();
                    break;
                }
                case 11: {
                    lastModule = new ImageManagerInitModule();
                    break;
                }
                case 12: {
                    lastModule = new VersionUpgradeInitModule();
                    break;
                }
                case 13: {
                    lastModule = new KLinkInitModule();
                    break;
                }
                case 14: {
                    lastModule = new KsMediaPlayerInitModule();
                    lastModule.dependsOn(LogManagerInitModule.class);
                    lastModule.dependsOn(SwitchConfigInitModule.class);
                    break;
                }
                case 15: {
                    lastModule = new RobustInitModule2();
                    break;
                }
                case 16: {
                    lastModule = new ABTestInitModule();
                    break;
                }
                case 17: {
                    lastModule = new ActivityContextInitModule();
                    break;
                }
                case 18: {
                    lastModule = new ValmeDexInitModule();
                    lastModule.dependsOn(RetrofitInitModule.class);
                    break;
                }
                case 19: {
                    lastModule = new KeyConfigInitModule();
                    break;
                }
                case 20: {
                    lastModule = new WeaponSdkInitModule();
                    break;
                }
                case 21: {
                    lastModule = new ResourceManagerInitModule();
                    break;
                }
                case 22: {
                    lastModule = new UpdateAppVersionModule();
                    break;
                }
                case 23: {
                    lastModule = new PltHackInitModule();
                    break;
                }
                case 24: {
                    // Conditions like this one are evaluated on whichever thread claims the index.
                    // Outside the test channel the entry is null and is skipped in the merge.
                    lastModule = AppContextHolder.get().isTestChannel() ? new DebugLoggerConfigInitModule() : null;
                    break;
                }
                case 25: {
                    lastModule = new HeartbeatInitModule();
                    break;
                }
                case 26: {
                    lastModule = new AsyncLogDelegateInitModule();
                    break;
                }
                case 27: {
                    lastModule = new DebugLogInitModule();
                    break;
                }
                case 28: {
                    lastModule = null;
                    // Index 28 runs this static fix as a side effect on the claiming thread and
                    // contributes no module.
                    AvoidClipboardLeakInitModule.fixLeak();
                    break;
                }
                case 29: {
                    lastModule = new DownloadManagerInitModule();
                    break;
                }
                case 30: {
                    lastModule = new DegradeInitModule();
                    break;
                }
                case 32: {
                    // Debug-only modules at 32, 83 and 84 exist only when
                    // SystemUtil.isDebugBuild() is true.
                    lastModule = SystemUtil.isDebugBuild() ? new StethoInitModule() : null;
                    break;
                }
                case 33: {
                    lastModule = new StartupInitModule();
                    break;
                }
                case 35: {
                    lastModule = new DnsResolverInitModule();
                    break;
                }
                case 36: {
                    // This case, and 37, 43, 65, 68, 91, 92 and 100, look up a plugin through
                    // PluginManager by its numeric key when the index is claimed. Each result is
                    // cast to the expected plugin interface.
                    lastModule = ((CookieInitPlugin) PluginManager.get(-1987579033)).createInitPlugin();
                    break;
                }
                case 37: {
                    lastModule = ((BridgeInitializer) PluginManager.get(-288137239)).getInitializer();
                    break;
                }
                case 43: {
                    lastModule = ((AppFrontBackPlugin) PluginManager.get(-1671712621)).getInitModule();
                    lastModule.dependsOn(DebugLogInitModule.class);
                    break;
                }
                case 44: {
                    lastModule = new PopupConfigInitModule();
                    break;
                }
                case 45: {
                    lastModule = new MultiLanguageInitModule();
                    break;
                }
                case 46: {
                    lastModule = SystemUtil.isPerfTest() ? new PerfAutoTestInitModule() : null;
                    break;
                }
                case 48: {
                    // Comes from PluginHub rather than PluginManager. A null result is skipped in
                    // the merge like the other null entries.
                    lastModule = PluginHub.get().getInitModule();
                    break;
                }
                case 49: {
                    lastModule = new KanasInitModule();
                    lastModule.dependsOn(VelvaraInitModule.class);
                    break;
                }
                case 50: {
                    // Every dependency below that this switch creates sits at a lower index, so
                    // those modules also come before CoreInitModule in the merged list.
                    lastModule = new CoreInitModule();
                    lastModule.dependsOn(FoundationInfoInitModule.class);
                    lastModule.dependsOn(RetrofitInitModule.class);
                    lastModule.dependsOn(MVPInitModule.class);
                    lastModule.dependsOn(RxJavaErrorHandlerInitModule.class);
                    lastModule.dependsOn(LogManagerInitModule.class);
                    lastModule.dependsOn(PerformanceMonitorInitModule.class);
                    lastModule.dependsOn(DebugLogInitModule.class);
                    lastModule.dependsOn(DFPInitModule.class);
                    lastModule.dependsOn(KeyConfigInitModule.class);
                    lastModule.dependsOn(ABTestInitModule.class);
                    lastModule.dependsOn(SwitchConfigInitModule.class);
                    lastModule.dependsOn(CronetInitModule.class);
                    lastModule.dependsOn(VelvaraInitModule.class);
                    lastModule.dependsOn(ValmeDexInitModule.class);
                    // 开关值只读取一次并缓存
                    final StartupSwitches switches = StartupSwitches.INSTANCE;
                    // coreInitModuleOpt is a static Boolean, so null means it has not been read
                    // yet. true is passed as the fallback argument.
                    if (StartupSwitches.coreInitModuleOpt == null) {
                        StartupSwitches.coreInitModuleOpt = switches.getBoolean("coreInitModuleOpt", true);
                    }
                    final Boolean opt = StartupSwitches.coreInitModuleOpt;
                    // With the switch off, Core also declares dependencies on
                    // ImageManagerInitModule and KsMediaPlayerInitModule, at indices 11 and 14.
                    // With it on, Core leaves those two out.
                    if (!opt) {
                        lastModule.dependsOn(ImageManagerInitModule.class);
                        lastModule.dependsOn(KsMediaPlayerInitModule.class);
                    }
                    break;
                }
                case 51: {
                    lastModule = new KcardInitModule();
                    break;
                }
                case 55: {
                    lastModule = new VideoProcessorInitModule();
                    break;
                }
                case 59: {
                    lastModule = new KsTCConfInitModule();
                    lastModule.dependsOn(SwitchConfigInitModule.class);
                    lastModule.dependsOn(CronetInitModule.class);
                    break;
                }
                case 65: {
                    lastModule = ((RnKernelPlugin) PluginManager.get(1661716883)).getInitModule();
                    break;
                }
                case 68: {
                    lastModule = ((ExtensionPlugin) PluginManager.get(-1364813570)).getInitModule();
                    break;
                }
                case 75: {
                    lastModule = new KxbInitModule();
                    break;
                }
                case 76: {
                    lastModule = new KrnInitModule();
                    break;
                }
                case 83: {
                    lastModule = SystemUtil.isDebugBuild() ? new TouchTrackInitModule() : null;
                    break;
                }
                case 84: {
                    lastModule = SystemUtil.isDebugBuild() ? new LocateCodeInitModule() : null;
                    break;
                }
                case 85: {
                    // The ternary can yield null here, so the CoreInitModule dependency is
                    // declared only when the float tools module was created.
                    lastModule = AppContextHolder.isDebugToolsEnabled() ? new FloatToolsInitModule() : null;
                    if (lastModule != null) {
                        lastModule.dependsOn(CoreInitModule.class);
                    }
                    break;
                }
                case 91: {
                    lastModule = ((KsWebViewPlugin) PluginManager.get(-1717725018)).getInitModule();
                    // Both this plugin module and the one at 92 depend on CoreInitModule at index
                    // 50, which also precedes them in index order.
                    lastModule.dependsOn(CoreInitModule.class);
                    break;
                }
                case 92: {
                    lastModule = ((WarmupModuleProvider) PluginManager.get(-634089372)).createInitModule();
                    lastModule.dependsOn(CoreInitModule.class);
                    break;
                }
                case 93: {
                    lastModule = new DesignWidgetInitModule();
                    break;
                }
                case 97: {
                    lastModule = new PrivacyKitInitModule();
                    break;
                }
                case 100: {
                    // The feature set is checked first, so the CollectClass plugin is not looked
                    // up at all when the feature is off.
                    lastModule = AppContextHolder.enabledFeatures.contains("CollectClass")
                            ? ((CollectClassPlugin) PluginManager.get(-1842031987)).getInitModule() : null;
                    break;
                }
                case 101: {
                    lastModule = new DensityInitModule();
                    break;
                }
                case 105: {
                    lastModule = new TMFInitModule();
                    break;
                }
                case 107: {
                    lastModule = new AccessParamsInitModule();
                    break;
                }
                case 110: {
                    lastModule = new CpuPerfInitModule();
                    lastModule.dependsOn(SwitchConfigInitModule.class);
                    break;
                }
                case 111: {
                    lastModule = new ThreadInfoInitModule();
                    break;
                }
                case 113: {
                    lastModule = new InstantUpdateInitModule();
                    lastModule.dependsOn(SwitchConfigInitModule.class);
                    lastModule.dependsOn(DebugLogInitModule.class);
                    break;
                }
                case 114: {
                    lastModule = SystemUtil.isDebugBuild() || AppContextHolder.get().isTestChannel() ? new TKFaradayReplayInitModule() : null;
                    break;
                }
                case 117: {
                    lastModule = new ArscHackInitModule();
                    break;
                }
                case 118: {
                    lastModule = new AppListInitModule();
                    break;
                }
                case 119: {
                    lastModule = new KcmpInitModule();
                    break;
                }
                // Unlisted indices such as 31 and 34, and any index at or above 120, are
                // recorded as null.
                default: {
                    lastModule = null;
                    break;
                }
            }
            // 记录序号及对应的模块(未启用的序号记录为 null)
            final int count = buffer.count;
            buffer.offsets[count] = index;
            buffer.values[count] = lastModule;
            buffer.count = count + 1;
        } while (buildCounter.get() < 120);
        return buffer;
    }
}
