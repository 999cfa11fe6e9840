/*
 * Builds, during class initialization, the list of preset bundles and a map of preset asset file
 * names to versions. The React framework bundle is added first as built-in, then each file under
 * the klingrn assets folder whose name starts with a listed business prefix becomes a bundle with
 * a version parsed from its name. A count check afterwards throws an Error on test channels and
 * only logs elsewhere.
 */
package krn.preset;

import android.content.res.AssetManager;

import com.kuaishou.krn.instance.JsFramework;

import iv0.PresetBundle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;

import app.krn.bridge4.KrnApiHolder;

import app.context.AppContextHolder;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * KRN预置包配置
 */
public final class KrnPresetConfig {

    @NotNull
    public static final Companion Companion = new Companion(null);

    @NotNull
    public static final ArrayList<PresetBundle> PRESET_BUNDLES;

    @NotNull
    public static final HashMap<String, Integer> PRESET_VERSIONS = new HashMap<>();

    static {
        PRESET_BUNDLES = new ArrayList<>();
        JsFramework reactNative = JsFramework.REACT;
        PresetBundle reactNativeBundle = new PresetBundle(
                reactNative.getBundleId(),
                reactNative.getPresetVersionCode(),
                reactNative.getPresetVersion(),
                reactNative.getBundleId() + ".png"
        );
        reactNativeBundle.builtIn = true;
        PRESET_BUNDLES.add(reactNativeBundle);
        // KRN 业务预置包
        String[] krns = new String[]{
                "ValmeDexPayment",
                "ValmeDexCreate",
                "ValmeDexReports",
                "ValmeDexReminderPopup",
                "ValmeDexSettings",
                "ValmeDexRelationship",
                "ValmeDexWorkDetail",
                "ValmeDexSpecialEffect",
                "ValmeDexCampaign"
        };
        AssetManager assets = AppContextHolder.get().getContext().getAssets();
        try {
            String[] fileNameList = assets.list("klingrn");
            if (null != fileNameList) {
                for (String fileName : fileNameList) {
                    for (String krn : krns) {
                        if (fileName.startsWith(krn)) {
                            // Example: a file named ValmeDexPayment_123.png becomes
                            // ValmeDexPayment_123, splits on underscores into ValmeDexPayment and
                            // 123, and yields version 123, version name 0.0.123 and asset path
                            // klingrn/ValmeDexPayment_123.png.
                            List<String> split = StringsKt.split(StringsKt.replace(fileName, ".png", "", false), new String[]{"_"}, false, 0);
                            // A name with no underscore or a non-numeric second part throws here
                            // and lands in the catch below.
                            int krnVersion = Integer.parseInt(split.get(1));
                            PRESET_VERSIONS.put(fileName, krnVersion);
                            PRESET_BUNDLES.add(new PresetBundle(
                                    krn,
                                    krnVersion,
                                    "0.0." + krnVersion,
                                    "klingrn/" + fileName
                            ));
                        }
                    }
                }
            }
            // Expects exactly one asset per prefix: nine map entries and ten bundles counting the
            // framework bundle; a missing or extra asset fails the check.
            if (PRESET_VERSIONS.size() != krns.length || PRESET_BUNDLES.size() != 1 + krns.length) {
                if (AppContextHolder.get().isTestChannel()) {
                    // An Error is not an Exception, so it escapes the catch below and fails class
                    // initialization.
                    throw new Error("KRN 预置包配置异常");
                } else {
                    KrnApiHolder.INSTANCE.log("KrnPresetConfig", "KRN 预置包配置异常");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            KrnApiHolder.INSTANCE.log("KrnPresetConfig", "KRN 预置包配置异常");
            if (AppContextHolder.get().isTestChannel()) {
                throw new Error("KRN 预置包配置异常");
            }
        }
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
        }
    }
}
