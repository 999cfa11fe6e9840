/*
 * Keeps process-wide start-up settings for the edit flow as static state. These are a singleton
 * instance, a thread-safe map from string keys to cached boolean results, two feature switches, an
 * optional list of stage-event and flag pairs, and an enabled flag. Nothing here computes
 * anything.
 */
package edit.startperf;

import com.kwai.sdk.switchconfig.SwitchConfigManager;
import stage.PageStageEvent;
import kotlin.Pair;
import kotlin.jvm.internal.SourceDebugExtension;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@SourceDebugExtension("SMAP\nEditStartPerformance.kt\nKotlin\n*S Kotlin\n*F\n+ 1 EditStartPerformance.kt\ncom/velbeno/gifshow/edit/performance/EditStartPerformance\n+ 2 MapsJVM.kt\nkotlin/collections/MapsKt__MapsJVMKt\n+ 3 fake.kt\nkotlin/jvm/internal/FakeKt\n+ 4 _Collections.kt\nkotlin/collections/CollectionsKt___CollectionsKt\n+ 5 Maps.kt\nkotlin/collections/MapsKt__MapsKt\n+ 6 _Maps.kt\nkotlin/collections/MapsKt___MapsKt\n*L\n1#1,145:1\n72#2,2:146\n72#2,2:149\n1#3:148\n1#3:151\n1#3:175\n1755#4,3:152\n785#4:155\n796#4:156\n1872#4,2:157\n797#4,2:159\n1874#4:161\n799#4:162\n1863#4:163\n1863#4:164\n1864#4:172\n1864#4:173\n381#5,7:165\n216#6:174\n217#6:176\n*S KotlinDebug\n*F\n+ 1 EditStartPerformance.kt\ncom/velbeno/gifshow/edit/performance/EditStartPerformance\n*L\n49#1:146,2\n66#1:149,2\n49#1:148\n66#1:151\n91#1:152,3\n97#1:155\n97#1:156\n97#1:157,2\n97#1:159,2\n97#1:161\n97#1:162\n98#1:163\n99#1:164\n99#1:172\n98#1:173\n100#1:165,7\n110#1:174\n110#1:176\n*E\n")
public final class StartPerformanceConfig {

    @NotNull
    public static final StartPerformanceConfig instance = new StartPerformanceConfig();

    /**
     * ConcurrentHashMap allows reads and writes from several threads, and it rejects null keys and
     * null values.
     */
    @NotNull
    public static final ConcurrentHashMap<String, Boolean> resultCache = new ConcurrentHashMap<>();
    /**
     * Both switches are read once, when the class is initialised, and default to false; later
     * switch changes are not seen through these fields.
     */
    public static final boolean openOptV1 = SwitchConfigManager.getInstance().getBooleanValue("post_edit_open_opt_v1", false);
    public static final boolean openOptV2 = SwitchConfigManager.getInstance().getBooleanValue("post_edit_open_opt_v2", false);

    /**
     * Null until some code assigns it, so readers must handle null.
     */
    @Nullable
    public static List<Pair<PageStageEvent, Boolean>> listeners = null;
    /**
     * Starts false and is not final.
     */
    public static boolean enabled;
}
