/*
 * Builds KrnLaunchModel objects for React Native pages and starts them. openCreateRnPage adds
 * enter and exit animations, soft-input mode, theme and background, and may route to the native
 * create activity. openRnPage builds a lighter model with only theme, background and loading, and
 * always uses KwaiRnActivity. Both add the caller's params last through addParams.
 */
package app.bramevio;

import text.StringUtils;

import android.content.Context;

import com.kwai.kds.krn.api.page.KwaiRnActivity;
import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.valmedex.create.main.ValmeDexCreateRnActivity;

import config.FeatureFlags;
import krn.memory.KrnLaunchModel;

import java.util.HashMap;

public class KwaiRnLauncher {

    public static void openCreateRnPage(Context mContext, String componentName, String moduleName, HashMap<String, String> paramsMap) {
        // When PatchProxy slot "1" handles the call, nothing is built or launched.
        if (PatchProxy.applyVoidFourRefs(mContext, componentName, moduleName, paramsMap, null, KwaiRnLauncher.class, "1")) return;
        KrnLaunchModel.Builder builder = new KrnLaunchModel.Builder();
        builder.setBundleId(componentName);
        builder.setComponentName(moduleName);
        builder.putString("themeStyle", "3");
        builder.putInt("in", R.anim.valmedex_slide_in_from_bottom);
        builder.putInt("out", R.anim.valmedex_slide_out_to_bottom);
        builder.putInt("startExit", R.anim.valmedex_no_anim);
        builder.putInt("openExit", 0);
        builder.putString("bgColor", "#111214");
        builder.putInt("softInputMode", 240);
        builder.putBoolean("enableLoading", false);
        addParams(builder, paramsMap);
        // The model is built before the routing check because the check reads the bundle id and
        // component name back from it, and the flag is written into its launch params.
        KrnLaunchModel launchModel = builder.build();
        // Only the ValmeDexTypes bundle's component "main", and only while the omni flag is on,
        // goes to the native create activity. The flag is written into the built model's launch
        // params.
        if (FeatureFlags.instance.isOmniNativeEnabled() && StringUtils.isEqual(launchModel.getBundleId(), ValmeDexTypes.instance.typeName()) && StringUtils.isEqual(launchModel.getComponentName(), "main")) {
            launchModel.getLaunchParams().putString("kl_feat_omni_native_enable", "1");
            ValmeDexCreateRnActivity.Companion.start(mContext, launchModel);
        } else {
            KwaiRnActivity.launch(mContext, launchModel);
        }
    }

    public static void openRnPage(Context mContext, String componentName, String moduleName, HashMap<String, String> paramsMap) {
        // Slot "3" can take over this call. Unlike openCreateRnPage, there is no animation or
        // soft-input setup and no native routing.
        if (PatchProxy.applyVoidFourRefs(mContext, componentName, moduleName, paramsMap, null, KwaiRnLauncher.class, "3")) return;
        KrnLaunchModel.Builder builder = new KrnLaunchModel.Builder();
        builder.setBundleId(componentName);
        builder.setComponentName(moduleName);
        builder.putString("themeStyle", "3");
        builder.putString("bgColor", "#111214");
        builder.putBoolean("enableLoading", false);
        addParams(builder, paramsMap);
        KwaiRnActivity.launch(mContext, builder.build());
    }

    public static void addParams(KrnLaunchModel.Builder builder, HashMap<String, String> paramsMap) {
        if (PatchProxy.applyVoidTwoRefs(builder, paramsMap, null, KwaiRnLauncher.class, "5")) return;
        // paramsMap must be non-null, since iterating it would throw. Each key is looked up again
        // with get, so values go in exactly as stored.
        for (String key : paramsMap.keySet()) {
            builder.putString(key, paramsMap.get(key));
        }
    }
}
