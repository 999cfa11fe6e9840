/*
 * Reacts to an incoming update callback by starting an emergency warmup. The update is acted on
 * only if the bizCode argument and the data's own biz both equal "emergencyResourceWarmup". It
 * must also pass a switch check: the "enableEmergentWarmup" switch is on and the data's
 * "needUpdateWarmup" entry is present and true. When both checks pass, it marks the warmup log
 * start and sets the session controller's source to "startup". Any other outcome is only logged
 * under the "WarmUpEmergencyUpdate" tag.
 */
package warmup;

import com.kwai.sdk.switchconfig.SwitchConfigManager;
import com.velbeno.utility.KLogger;

import app.galterel.GalteRelData;
import app.galterel.UpdateCallback;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import service.ServiceLocator;

import app.player.SessionController;

import warmupcore.WarmupLogger;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.SourceDebugExtension;
import kotlin.jvm.internal.DefaultConstructorMarker;

@SourceDebugExtension("SMAP\nEmergencyGalteRelListener.kt\nKotlin\n*S Kotlin\n*F\n+ 1 EmergencyGalteRelListener.kt\ncom/kwai/framework/warmup/EmergencyGalteRelListener\n+ 2 fake.kt\nkotlin/jvm/internal/FakeKt\n*L\n1#1,53:1\n40#1,2:54\n45#1,2:57\n1#2:56\n1#2:59\n*S KotlinDebug\n*F\n+ 1 EmergencyGalteRelListener.kt\ncom/kwai/framework/warmup/EmergencyGalteRelListener\n*L\n21#1:54,2\n26#1:57,2\n21#1:56\n*E\n")
public final class EmergencyUpdateListener implements UpdateCallback {

    @NotNull
    public final static Companion Companion = new Companion(null);

    public final void log(String str) {
        KLogger.f("WarmUpEmergencyUpdate", str);
    }

    @Override
    public void onUpdateReceived(@Nullable GalteRelData galteRelData, @Nullable String bizCode) {
        boolean isValid;
        // Null data or a mismatch in either biz value makes the update invalid. The data's biz is
        // only read when the argument matches.
        boolean bizMatches = Intrinsics.areEqual(bizCode, "emergencyResourceWarmup");
        if (bizMatches) {
            isValid = galteRelData != null ? Intrinsics.areEqual(galteRelData.getBiz(), "emergencyResourceWarmup") : false;
        } else {
            isValid = false;
        }
        if (!isValid) {
            log("Data NotValid, dataModel: " + galteRelData + ", biz: " + bizCode);
            return;
        }
        // Cannot throw here, since isValid is only true when galteRelData is non-null.
        Intrinsics.checkNotNull(galteRelData);

        boolean switchOff = true;
        // The switch defaults to false when unset. A missing "needUpdateWarmup" entry counts as
        // off rather than failing on getAsBoolean.
        if (SwitchConfigManager.getInstance().getBooleanValue("enableEmergentWarmup", false) && galteRelData.data.get("needUpdateWarmup") != null && galteRelData.data.get("needUpdateWarmup").getAsBoolean()) {
            switchOff = false;
        }
        if (switchOff) {
            log("switch off");
            return;
        }
        log("do emergency update");
        // The start mark is written before the session source changes, the same order that
        // WarmupRequestTask uses.
        WarmupLogger.markStart();
        ((SessionController) ServiceLocator.get(-1480684455)).setSource("startup");
    }

    public final static class Companion {
        public Companion() {
        }

        /**
         * Exists only to delegate to the no-arg constructor; the marker argument is ignored and
         * the companion has no members.
         */
        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }
}
